/*
 * Parses one task: DataBean joins a StoreBean with the store's name, address, contact and code,
 * and an OrderBean whose list holds one ListBean per order with its detail rows. Store and order
 * sit side by side, linked only by the shared DataBean. Only the sel flag on each order can be
 * changed after parsing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/task/info.
 */
public class PeiSongDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * store and order are parsed independently; either may be null when its key is missing.
         */
        private DataBean.StoreBean store;
        private DataBean.OrderBean order;

        public DataBean.StoreBean getStore() {
            return store;
        }

        public DataBean.OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {

            /**
             * total is a String sent beside list, so it is not computed from the list and need not
             * match its size.
             */
            private String total;
            private List<ListBean> list;

            public String getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }
        }

        public static class StoreBean {

            private String address;
            /**
             * city is an int, so a missing key reads as 0; distance is a String and needs parsing
             * before any arithmetic.
             */
            private int city;
            private String phone;
            private String name;
            private String merchant_name;
            private String distance;
            private String delivery_code;

            public String getAddress() {
                return address;
            }

            public int getCity() {
                return city;
            }

            public String getPhone() {
                return phone;
            }

            public String getName() {
                return name;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getDistance() {
                return distance;
            }

            public String getDelivery_code() {
                return delivery_code;
            }
        }
    }

    /**
     * One order inside the task. sel is the only field with a setter, starts false, and is the one
     * value code can change after parsing; category_num and order_num are Strings, and detail
     * holds HomeSendSunModle rows.
     */
    public static class ListBean {

        private boolean sel;
        private int id;
        private String allot_time;
        private String order_no;
        private String category_num;
        private String order_num;
        private List<HomeSendSunModle> detail;

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public int getId() {
            return id;
        }

        public String getAllot_time() {
            return allot_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCategory_num() {
            return category_num;
        }

        public String getOrder_num() {
            return order_num;
        }

        public List<HomeSendSunModle> getDetail() {
            return detail;
        }
    }
}
