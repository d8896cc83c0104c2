/*
 * Models a sales result as a DataBean holding a total_amount String and two lists, one of ListBean
 * rows and one of OrderCateBean rows. ListBean and OrderCateBean are nested directly in
 * ManageSaleResult rather than in DataBean, and DataBean is the only class here that refers to
 * them. All of these are plain mutable beans whose getters return the stored value or reference
 * and whose setters overwrite it. Amounts and rates are Strings, while merchant_id, store_num,
 * cate_id and colorType are ints.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * 销售
 */
public class ManageSaleResult extends BaseResult {

    /**
     * Null until setData is called; callers must check it before reading the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Both lists are null until set, so callers must check for null before calling size() or
         * iterating.
         */
        private List<OrderCateBean> order_cate;

        /**
         * total_amount is stored apart from the rows; nothing here sums the rows' order_amount
         * values into it.
         */
        private String total_amount;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        /**
         * Returns the stored list reference, so changes made through it alter this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<OrderCateBean> getOrder_cate() {
            return order_cate;
        }

        public void setOrder_cate(List<OrderCateBean> order_cate) {
            this.order_cate = order_cate;
        }

    }

    /**
     * Declared static, so an instance can be created without a ManageSaleResult; each instance is
     * one element of DataBean.list.
     */
    public static class ListBean {

        private int merchant_id;
        private String order_amount;
        private String out_amount;
        private String profit;
        private String merchant_name;
        private int store_num;
        /**
         * profit and profit_rate are stored as given; nothing here derives profit from
         * order_amount and out_amount.
         */
        private String profit_rate;

        public String getProfit_rate() {
            return profit_rate;
        }

        public void setProfit_rate(String profit_rate) {
            this.profit_rate = profit_rate;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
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

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public int getStore_num() {
            return store_num;
        }

        public void setStore_num(int store_num) {
            this.store_num = store_num;
        }

    }

    /**
     * Also static and nested in the outer class; each instance is one element of
     * DataBean.order_cate.
     */
    public static class OrderCateBean {

        private int cate_id;
        private String order_amount;
        private String cate_name;
        /**
         * rate and profit_rate are separate Strings; setting one leaves the other unchanged.
         */
        private String rate;
        private String out_amount;
        private String profit;
        private String profit_rate;
        /**
         * colorType is the only camelCase field in this class and reads 0 until setColorType is
         * called.
         */
        private int colorType;

        public String getOut_amount() {
            return out_amount;
        }

        public void setOut_amount(String out_amount) {
            this.out_amount = out_amount;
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

        public int getColorType() {
            return colorType;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
