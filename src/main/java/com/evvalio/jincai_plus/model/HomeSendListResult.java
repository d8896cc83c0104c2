/*
 * Models a reply that lists orders: DataBean holds the ListBean rows, a total, today_num and the
 * counters num0 to num7. Each ListBean row holds order, merchant, address, goods, refund and
 * delivery data, plus a list of HomeSendSunModle detail entries. Only sel and a few names and
 * counts have setters, and the other fields are read-only once filled. Keys left out of the reply
 * keep null or 0.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/order/sale, GET manage/delivery/list, GET manage/delivery/wait.
 */
public class HomeSendListResult extends BaseResult {

    /**
     * getData is null when the reply has no data object, so read list and the counters only after
     * a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * list may be shorter than total, because total is read from the reply, not counted from
         * list.
         */
        private List<ListBean> list;
        /**
         * num0 to num7 are separate counters read as sent and declared out of order; nothing here
         * derives them from list or total.
         */
        private int num1;
        private int num2;
        private int num3;
        private int num4;
        private int num5;
        private int today_num;
        private int num0;
        private int num7;
        private int num6;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getNum1() {
            return num1;
        }

        public int getNum2() {
            return num2;
        }

        public int getNum3() {
            return num3;
        }

        public int getNum4() {
            return num4;
        }

        public int getNum5() {
            return num5;
        }

        public int getToday_num() {
            return today_num;
        }

        public int getNum0() {
            return num0;
        }

        public int getNum7() {
            return num7;
        }

        public int getNum6() {
            return num6;
        }
    }

    public static class ListBean {

        private int id;
        private String name;
        private String address_name;
        private String merchant_name;
        private String order_no;
        /**
         * spec_count is an int, while good_num, price, refund_quantity and can_delivery_count are
         * text that needs parsing before arithmetic.
         */
        private int spec_count;
        private String good_num;
        private String delivery_code;
        private String good_name;
        private String price;
        private String spec_name;
        private String refund_quantity;
        /**
         * create_time, deal_refund_time, distr_time, finish_time, sorter_time, allot_time and
         * distr_date are raw strings, so comparing or formatting them needs parsing first, and
         * each may be null.
         */
        private String create_time;
        private String refund_desc;
        /**
         * refund_type, refund_status, delivery_status, status, is_check, order_type and is_stash
         * are ints that start at 0, so a missing key reads the same as a 0 sent in the reply.
         */
        private int refund_type;
        private String good_picture;
        private String deal_refund_time;
        private int refund_status;
        /**
         * sel starts false and changes only through setSel; no other field depends on it.
         */
        private boolean sel;
        /**
         * order_id is separate from id; both are ints and both start at 0.
         */
        private int order_id;
        private String phone;
        private String distr_time;
        private int delivery_status;
        private String finish_time;
        private int status;
        private String sorter_time;
        private String allot_time;
        private String address;
        /**
         * detail holds HomeSendSunModle entries and stays null unless filled, so check it before
         * iterating.
         */
        private List<HomeSendSunModle> detail;
        private String distance;
        private String distr_date;
        private int is_check;
        private int order_type;
        private String can_delivery_count;
        /**
         * merchant_id is text here, unlike the int ids, so comparing it with an int needs a
         * conversion.
         */
        private String merchant_id;
        private int is_stash;

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        /**
         * The setters for merchant_name, order_no, spec_count and good_num overwrite the values
         * that were read, so later reads of the row return the changed values.
         */
        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getSpec_count() {
            return spec_count;
        }

        public void setSpec_count(int spec_count) {
            this.spec_count = spec_count;
        }

        public String getGood_num() {
            return good_num;
        }

        public void setGood_num(String good_num) {
            this.good_num = good_num;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getPrice() {
            return price;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getRefund_quantity() {
            return refund_quantity;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRefund_desc() {
            return refund_desc;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public String getGood_picture() {
            return good_picture;
        }

        public String getDeal_refund_time() {
            return deal_refund_time;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getDistr_time() {
            return distr_time;
        }

        public int getDelivery_status() {
            return delivery_status;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public int getStatus() {
            return status;
        }

        public String getSorter_time() {
            return sorter_time;
        }

        public String getAllot_time() {
            return allot_time;
        }

        public String getAddress() {
            return address;
        }

        public List<HomeSendSunModle> getDetail() {
            return detail;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistr_date() {
            return distr_date;
        }

        public int getIs_check() {
            return is_check;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getCan_delivery_count() {
            return can_delivery_count;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public int getIs_stash() {
            return is_stash;
        }
    }
}
