/*
 * Holds the parsed answer of the warning list call: data carries three totals and a list of
 * ListBean warnings, and each warning can hold a list of StoreBean entries. ListBean and StoreBean
 * implement Serializable but DataBean does not, so single warnings can be serialized but the whole
 * data object cannot. open and is_read are the only fields with setters.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET manage/warn/list.
 */
public class WarnListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total_1;
        private int total_2;
        private int total_3;
        private List<ListBean> list;

        public int getTotal_1() {
            return total_1;
        }

        public int getTotal_2() {
            return total_2;
        }

        public int getTotal_3() {
            return total_3;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Serializing a ListBean also serializes its store list. StoreBean must therefore stay
     * Serializable, and the runtime List type must be serializable too, or writing fails with
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        /**
         * open and is_read can be changed after parsing through their setters. open is a boolean
         * and starts false when it is not set.
         */
        private boolean open;
        /**
         * is_read, is_deal and is_change are ints, so each reads 0 when its key is missing.
         */
        private int is_read;
        private int is_deal;
        private int is_change;
        private String create_time;
        private String goods_name;
        private String spec_name;
        private String delivery_date;
        private String supplier_name;
        /**
         * Amounts, rates and profits are Strings, so any arithmetic needs parsing and a guard
         * against null or non-numeric text.
         */
        private String purchase_amount;
        private String unit_name;
        private String rate;
        private String merchant_name;
        private String sell_amount;
        private String profit_rate;
        private String profit;
        private int id;
        private String deal_name;
        private String deal_time;
        private String deal;
        private String total_amount;
        private String total_purchase_price;
        /**
         * Null when the answer has no store key. ListBean's own totals sit in separate fields and
         * are not computed from this list.
         */
        private List<StoreBean> store;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getIs_deal() {
            return is_deal;
        }

        public int getIs_change() {
            return is_change;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getDelivery_date() {
            return delivery_date;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getPurchase_amount() {
            return purchase_amount;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getRate() {
            return rate;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getSell_amount() {
            return sell_amount;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public String getProfit() {
            return profit;
        }

        public int getId() {
            return id;
        }

        public String getDeal_name() {
            return deal_name;
        }

        public String getDeal_time() {
            return deal_time;
        }

        public String getDeal() {
            return deal;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTotal_purchase_price() {
            return total_purchase_price;
        }

        public List<StoreBean> getStore() {
            return store;
        }
    }

    /**
     * StoreBean repeats four of ListBean's figures, profit_rate, total_amount,
     * total_purchase_price and profit, next to a store_name. Neither serializable class declares a
     * serialVersionUID, so one is derived from the class shape. Adding or removing fields then
     * makes copies written before the change fail to read back.
     */
    public static class StoreBean implements Serializable {

        private String profit_rate;
        private String store_name;
        private String total_amount;
        private String total_purchase_price;
        private String profit;

        public String getProfit_rate() {
            return profit_rate;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTotal_purchase_price() {
            return total_purchase_price;
        }

        public String getProfit() {
            return profit;
        }
    }
}
