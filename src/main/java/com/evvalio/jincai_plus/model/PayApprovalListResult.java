/*
 * Holds a list of supplier bills: DataBean pairs two integer counters with ListBean rows, one per
 * bill, and no field can be changed from code after parsing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/supplier_bill/list.
 */
public class PayApprovalListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * other_count and total are sent apart from list, so neither has to equal list.size(); a
         * missing key reads as 0.
         */
        private int other_count;
        private int total;
        private List<ListBean> list;

        public int getOther_count() {
            return other_count;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * One bill row. Amounts and times are Strings; pass_time and refuse_time are separate fields,
     * so each may be null independently of the other.
     */
    public static class ListBean {

        private String supplier_name;
        private String month;
        private String bill_amount;
        private String invoice_amount;
        private String amount;
        private String create_name;
        private String pass_time;
        private String create_time;
        /**
         * status is an int with no setter; a missing key reads as 0.
         */
        private int status;
        private String refuse_time;
        private int id;

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getMonth() {
            return month;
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

        public String getPass_time() {
            return pass_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public String getRefuse_time() {
            return refuse_time;
        }

        public int getId() {
            return id;
        }
    }
}
