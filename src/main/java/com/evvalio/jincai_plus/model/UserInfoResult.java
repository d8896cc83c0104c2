/*
 * Holds the parsed answer of the center index call: data carries account details, approval counts,
 * order counts, bank fields and a subject list.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/center/index.
 */
public class UserInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String use_car_no;
        private int is_approval;
        private int approval_count;
        private String open_id;
        /**
         * Uses UserDistriInfoResult.SubjectBean, so its fields and their parsing follow that
         * class, and edits there affect this list too.
         */
        private List<UserDistriInfoResult.SubjectBean> subject;
        private String name;
        private String account;
        /**
         * warn_goods, wait_order and delivery_order are Strings while sell_order is an int. When
         * missing, the Strings read null and the int reads 0.
         */
        private String warn_goods;
        private String wait_order;
        private String delivery_order;
        private int sell_order;
        /**
         * Like every field here, bankno and pay_bank have only getters, and they stay null when
         * absent.
         */
        private String bankno;
        private String pay_bank;

        public String getBankno() {
            return bankno;
        }

        public String getPay_bank() {
            return pay_bank;
        }

        public String getUse_car_no() {
            return use_car_no;
        }

        public int getIs_approval() {
            return is_approval;
        }

        public int getApproval_count() {
            return approval_count;
        }

        public String getOpen_id() {
            return open_id;
        }

        public List<UserDistriInfoResult.SubjectBean> getSubject() {
            return subject;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getWarn_goods() {
            return warn_goods;
        }

        public String getWait_order() {
            return wait_order;
        }

        public String getDelivery_order() {
            return delivery_order;
        }

        public int getSell_order() {
            return sell_order;
        }
    }
}
