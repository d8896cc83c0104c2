/*
 * Holds a decoded list answer: a DataBean with two counts and a list of ListBean rows, each row a
 * bill with its amounts, times, creator, int status and id. Nothing in these classes assigns a
 * field, so each value is whatever the decoder filled in, or null and 0 for keys it did not find.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/merchant_bill/list.
 */
public class ApprovalListResult extends BaseResult {

    /**
     * Null when the answer carries no data object, so callers must check it before calling
     * getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private int other_count;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getOther_count() {
            return other_count;
        }

        /**
         * Returns the stored list itself, not a copy; a missing key gives null rather than an
         * empty list.
         */
        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String address_name;
        private String merchant_name;
        private String bill_month;
        /**
         * Money values stay as the strings received, so a sum or comparison needs a parse first,
         * and a missing one is null.
         */
        private String bill_amount;
        private String invoice_amount;
        private String amount;
        private String create_name;
        private String create_time;
        private int status;
        private String check_time;
        private String refuse_time;
        private int id;

        public String getAddress_name() {
            return address_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getBill_month() {
            return bill_month;
        }

        public String getBill_amount() {
            return bill_amount;
        }

        public String getInvoice_amount() {
            return invoice_amount;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_name() {
            return create_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public String getRefuse_time() {
            return refuse_time;
        }

        public int getId() {
            return id;
        }
    }
}
