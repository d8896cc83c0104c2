/*
 * Read-only shape of the answer: BaseResult's fields plus data, a single DataBean filled from JSON
 * whose keys match the field names, such as good_name and refund_pictures. There are no setters,
 * so every value comes from parsing. Money, counts and times mostly arrive as text and are kept
 * unchanged, while codes and flags are ints.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/delivery/detailInfo.
 */
public class AfterServiceDetailResult extends BaseResult {

    /**
     * getData returns null when the answer has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String phone;
        private String merchant_name;
        private String store;
        private String name;
        private String merchant_account;
        private String address;
        private String good_name;
        /**
         * price and quantity stay Strings in the server's own format. No arithmetic is done on
         * them here.
         */
        private String price;
        private String spec_name;
        private String quantity;
        /**
         * An int field reads 0 when its key is absent, so 0 cannot be told apart from a missing
         * value.
         */
        private int refund_quantity;
        private String refund_desc;
        private String refund_time;
        private String order_no;
        private String good_picture;
        private String handle_name;
        /**
         * Status, type and flag codes are passed through as plain numbers. Their meanings are not
         * decoded in this class.
         */
        private int refund_status;
        private int refund_type;
        private String deal_refund_time;
        private int deal_type;
        private int is_self;
        /**
         * Null when the key is missing. An empty JSON array gives an empty list.
         */
        private List<String> refund_pictures;

        public String getPhone() {
            return phone;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getStore() {
            return store;
        }

        public String getName() {
            return name;
        }

        public String getMerchant_account() {
            return merchant_account;
        }

        public String getAddress() {
            return address;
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

        public String getQuantity() {
            return quantity;
        }

        public int getRefund_quantity() {
            return refund_quantity;
        }

        public String getRefund_desc() {
            return refund_desc;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getGood_picture() {
            return good_picture;
        }

        public String getHandle_name() {
            return handle_name;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public String getDeal_refund_time() {
            return deal_refund_time;
        }

        public int getDeal_type() {
            return deal_type;
        }

        public int getIs_self() {
            return is_self;
        }

        public List<String> getRefund_pictures() {
            // Returns the parsed list itself, so changes a caller makes show up in this object.
            return refund_pictures;
        }
    }
}
