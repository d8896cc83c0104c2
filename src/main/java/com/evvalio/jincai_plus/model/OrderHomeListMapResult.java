/*
 * Carries the map list answer. Data holds a list of merchants, each with its delivery code,
 * address and merchant name, order count and total as strings, its ids and city, and its orders as
 * OrderHomeListResult.ListBean rows. OrderLngLatModel takes these same objects as its points when
 * it is written out as JSON.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/order/mapList.
 */
public class OrderHomeListMapResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MeachantBean> list;

        public List<MeachantBean> getList() {
            return list;
        }
    }

    public static class MeachantBean {

        /**
         * Reuses the order list row type, so a merchant's orders carry the same fields and setters
         * as rows of OrderHomeListResult.
         */
        private List<OrderHomeListResult.ListBean> order;
        private String delivery_code;
        private String address_name;
        private String merchant_name;
        /**
         * order_count and total_amount are strings as received, unlike the int ids below.
         */
        private String order_count;
        private String total_amount;
        /**
         * clicked has only a setter here, so it is set in the app; it is still written out as a
         * key when Gson serializes the object through OrderLngLatModel.
         */
        private int clicked;
        private int merchant_id;
        private int city;

        public List<OrderHomeListResult.ListBean> getOrder() {
            return order;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public String getAddress_name() {
            return address_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setClicked(int clicked) {
            this.clicked = clicked;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public int getCity() {
            return city;
        }
    }
}
