/*
 * Holds a list of orders parsed from the reply: DataBean wraps the list, and each ListBean carries
 * only integer ids, status and type.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/constant/order.
 */
public class OrderTodayResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        /**
         * Every field is an int with no setter, so a key missing from the reply reads as 0 and
         * cannot be told apart from a sent 0.
         */
        private int status;
        private int id;
        private int merchant_id;
        private int address_id;
        private int order_type;

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public int getAddress_id() {
            return address_id;
        }

        public int getOrder_type() {
            return order_type;
        }
    }
}
