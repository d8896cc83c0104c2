/*
 * Models a store statistics response: a code and message envelope around a DataBean. The DataBean
 * holds merchant-wide totals and a list of per-store ListBean rows. Both nested types are static
 * and Serializable, as is the outer class. The whole object graph can therefore be serialized when
 * the list implementation is also Serializable.
 */
package com.evvalio.jincai_plus.model;

import java.io.Serializable;
import java.util.List;

public class StoreDataResult implements Serializable {

    /**
     * The status code of the response; this class attaches no meaning to any value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so getData().getList() needs a null check at both steps.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Money, profit and rate figures are strings, so summing or comparing them requires
         * parsing; the two store counts below are ints.
         */
        private String order_amount;
        private String profit_rate;
        /**
         * Two store counts held as ints; the class keeps no relation between them.
         */
        private int total_store;
        private int order_store;
        private String merchant_name;
        private String profit;
        private String out_amount;
        /**
         * Holds ListBean entries. ListBean is the sibling nested type declared below, not a type
         * nested inside DataBean.
         */
        private List<ListBean> list;

        public String getOut_amount() {
            return out_amount;
        }

        public void setOut_amount(String out_amount) {
            this.out_amount = out_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public void setProfit_rate(String profit_rate) {
            this.profit_rate = profit_rate;
        }

        public int getTotal_store() {
            return total_store;
        }

        public void setTotal_store(int total_store) {
            this.total_store = total_store;
        }

        public int getOrder_store() {
            return order_store;
        }

        public void setOrder_store(int order_store) {
            this.order_store = order_store;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One row per store: its address id, name, order amount, out amount, order count, profit and
     * profit rate.
     */
    public static class ListBean implements Serializable {

        /**
         * The int key of the row's address; a value never set reads as 0.
         */
        private int address_id;
        private String order_amount;
        private String out_amount;
        private String store_name;
        /**
         * Unlike the int store counts in DataBean, the per-store order count is a string.
         */
        private String order_count;
        private String profit;
        private String profit_rate;



        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public void setProfit_rate(String profit_rate) {
            this.profit_rate = profit_rate;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOut_amount() {
            return out_amount;
        }

        public void setOut_amount(String out_amount) {
            this.out_amount = out_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }



    }
}
