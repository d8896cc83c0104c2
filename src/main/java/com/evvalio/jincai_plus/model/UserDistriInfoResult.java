/*
 * Holds the parsed answer of the center home call: data carries account and company details, a
 * list of SubjectBean entries, a PlanBean with three counts and several order counts. SubjectBean
 * sits at the top level because UserInfoResult reuses it for its own subject list, so a change to
 * it changes both parsed answers.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/center/home.
 */
public class UserDistriInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String use_car_no;
        private List<SubjectBean> subject;
        private String company_name;
        private String account;
        private String name;
        /**
         * PlanBean is nested in DataBean. plan is null when the answer has no plan object, and its
         * wait, delivery and yet each read 0 when missing.
         */
        private DataBean.PlanBean plan;
        /**
         * wait_sale_order and yet_sale_order are Strings while num1 and today_num are ints. The
         * ints read 0 when absent and the Strings read null.
         */
        private String wait_sale_order;
        private String yet_sale_order;
        private int num1;
        private int today_num;

        public String getUse_car_no() {
            return use_car_no;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public DataBean.PlanBean getPlan() {
            return plan;
        }

        public String getWait_sale_order() {
            return wait_sale_order;
        }

        public String getYet_sale_order() {
            return yet_sale_order;
        }

        public int getNum1() {
            return num1;
        }

        public int getToday_num() {
            return today_num;
        }

        public static class PlanBean {

            private int wait;
            private int delivery;
            private int yet;

            public int getWait() {
                return wait;
            }

            public int getDelivery() {
                return delivery;
            }

            public int getYet() {
                return yet;
            }
        }
    }

    public static class SubjectBean {

        /**
         * Every field except subject_name is an int, including the is_ and open_pick flags, so a
         * missing key reads as 0.
         */
        private int subject_id;
        private String subject_name;
        private int is_check;
        private int id;
        private int open_pick;
        private int city;
        private int is_sys;

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public int getIs_check() {
            return is_check;
        }

        public int getId() {
            return id;
        }

        public int getOpen_pick() {
            return open_pick;
        }

        public int getCity() {
            return city;
        }

        public int getIs_sys() {
            return is_sys;
        }
    }
}
