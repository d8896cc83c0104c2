/*
 * Holds a decoded order list in three levels: DataBean carries five int counters and the orders,
 * each ListBean is one order with its supplier, times and totals, and each order's details hold
 * DetailsBean goods lines. The classes expose only getters, so instances are read-only once
 * decoded. Missing keys leave null for strings and lists and 0 for ints.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/buyer/list.
 */
public class BuyHomeListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These counters are stored as sent; none of them is computed from list, so they need not
         * match list.size().
         */
        private int total1;
        private int no_send;
        private int total3;
        private int total4;
        private int total2;
        private List<ListBean> list;

        public int getTotal1() {
            return total1;
        }

        public int getNo_send() {
            return no_send;
        }

        public int getTotal3() {
            return total3;
        }

        public int getTotal4() {
            return total4;
        }

        public int getTotal2() {
            return total2;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * One goods line of an order; every quantity and money value, num, delivery_num and
     * delivery_money included, is text, so arithmetic needs a parse and must handle null.
     */
    public static class DetailsBean {

        private String goods_image;
        private String num;
        private String delivery_num;
        private String delivery_money;
        private String goods_name;
        private String code;
        private String unit_name;
        private String spec_name;
        /**
         * remark is a list of strings rather than a single note, and is null when the key is
         * missing.
         */
        private List<String> remark;

        public String getGoods_image() {
            return goods_image;
        }

        public String getNum() {
            return num;
        }

        public String getDelivery_num() {
            return delivery_num;
        }

        public String getDelivery_money() {
            return delivery_money;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCode() {
            return code;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public List<String> getRemark() {
            return remark;
        }
    }

    /**
     * One order; its delivery_num, no_delivery_num, num and spec_count are strings too, and each
     * time field is text as received, with no date parsing here.
     */
    public static class ListBean {

        private String delivery_date;
        private String cancel_time;
        private String delivery_num;
        private String delivery_money;
        private String supplier_name;
        private String no_delivery_num;
        private String create_time;
        private String send_time;
        private String delivery_time;
        private String complete_time;
        private String order_no;
        private String spec_count;
        private String num;
        /**
         * The order's goods lines; getDetails() hands out this same list, so edits to it change
         * the order object.
         */
        private List<DetailsBean> details;
        private int id;

        public String getDelivery_date() {
            return delivery_date;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public String getDelivery_num() {
            return delivery_num;
        }

        public String getDelivery_money() {
            return delivery_money;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getNo_delivery_num() {
            return no_delivery_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getSpec_count() {
            return spec_count;
        }

        public String getNum() {
            return num;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public int getId() {
            return id;
        }
    }
}
