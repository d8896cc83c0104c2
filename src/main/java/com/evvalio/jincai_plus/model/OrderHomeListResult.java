/*
 * Carries the order list answer. Data holds the counts num0 to num3, merchant and goods counts,
 * two check totals and a list of order rows. Each ListBean row holds the order's identity, names,
 * times, status codes, quantities and a list of DetailBean goods with a picture and a lack count.
 * Rows also have a sel flag and setters for the names, rider, merchant id and city, so they can be
 * changed after parsing, and OrderHomeListMapResult reuses this row type for a merchant's orders.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/order/list, GET manage/order/export.
 */
public class OrderHomeListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * num0 to num2 are ints but num3 is a String, so a missing num0 reads 0 while a missing
         * num3 reads null.
         */
        private int num0;
        private int num1;
        private int num2;
        private List<ListBean> list;
        private String num3;
        /**
         * merchant_count and goods_num are strings, so they must be parsed before any arithmetic.
         */
        private String merchant_count;
        private String goods_num;
        /**
         * The two check totals are kept apart, and nothing here sums them or ties them to the
         * list.
         */
        private int check_ing_total;
        private int check_total;

        public int getNum0() {
            return num0;
        }

        public int getNum1() {
            return num1;
        }

        public int getNum2() {
            return num2;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getNum3() {
            return num3;
        }

        public String getMerchant_count() {
            return merchant_count;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public int getCheck_ing_total() {
            return check_ing_total;
        }

        public int getCheck_total() {
            return check_total;
        }
    }

    /**
     * One good in a row's detail list; only the picture and the lack count are kept.
     */
    public static class DetailBean {

        private String good_picture;
        private int lack_num;

        public String getGood_picture() {
            return good_picture;
        }

        public int getLack_num() {
            return lack_num;
        }
    }

    public static class ListBean {

        /**
         * Row fields mix int codes and strings, and names and times are strings as received.
         */
        private String delivery_code;
        private String address_name;
        private String merchant_name;
        private String order_no;
        private String cancel_time;
        private int good_num;
        private String spec_count;
        private List<DetailBean> detail;
        private int id;
        /**
         * check_time is an int here while the other times are strings;
         * OrderNewDetailResult.InfoBean keeps check_time as a String.
         */
        private int check_time;
        private int order_type;
        /**
         * sel is a selection flag with a setter, kept on the row itself; it reads false when the
         * key is absent.
         */
        private boolean sel;
        private int status;
        private int can_delivery;
        private String sorter_time;
        private String create_time;
        /**
         * lack_num, sorter_num, quantity and amount are ints here, while
         * OrderNewDetailResult.ListBean keeps sorter_num and quantity as doubles and InfoBean
         * keeps amount as a String.
         */
        private int lack_num;
        private int sorter_num;
        /**
         * can_delivery_count and is_check are strings here, but InfoBean keeps is_check as an int,
         * so the same key has two types across the answers.
         */
        private String can_delivery_count;
        private String is_check;
        private int true_status;
        private String rider_name;
        private int quantity;
        private int amount;
        private String finish_time;
        private String take_time;
        private String distr_time;
        private String phone;
        private int is_update;
        private int merchant_id;
        private int city;
        private int is_stash;
        private int address_id;

        public String getDelivery_code() {
            return delivery_code;
        }

        public String getAddress_name() {
            return address_name;
        }

        /**
         * The address and merchant name setters let a row's names be replaced in place after
         * parsing.
         */
        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public int getGood_num() {
            return good_num;
        }

        public String getSpec_count() {
            return spec_count;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public int getId() {
            return id;
        }

        public int getCheck_time() {
            return check_time;
        }

        public int getOrder_type() {
            return order_type;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public int getStatus() {
            return status;
        }

        public int getCan_delivery() {
            return can_delivery;
        }

        public String getSorter_time() {
            return sorter_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLack_num() {
            return lack_num;
        }

        public int getSorter_num() {
            return sorter_num;
        }

        public String getCan_delivery_count() {
            return can_delivery_count;
        }

        public String getIs_check() {
            return is_check;
        }

        public int getTrue_status() {
            return true_status;
        }

        public String getRider_name() {
            return rider_name;
        }

        /**
         * rider_name can be replaced in place, so the row shows the new name without a new answer.
         */
        public void setRider_name(String rider_name) {
            this.rider_name = rider_name;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getAmount() {
            return amount;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getTake_time() {
            return take_time;
        }

        public String getDistr_time() {
            return distr_time;
        }

        public String getPhone() {
            return phone;
        }

        public int getIs_update() {
            return is_update;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        /**
         * The merchant_id and city setters change this row object itself, so every list holding
         * the same row sees the change.
         */
        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getIs_stash() {
            return is_stash;
        }

        public int getAddress_id() {
            return address_id;
        }
    }
}
