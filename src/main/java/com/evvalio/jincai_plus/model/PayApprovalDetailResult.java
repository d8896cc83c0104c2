/*
 * Carries one supplier bill: DataBean holds the bill's amounts, bank and tax data, a list of
 * attached files and a list of approval steps. Amounts and days arrive as Strings, so any sum or
 * comparison needs parsing first. Apart from two status values on each approval step, nothing here
 * can be changed after parsing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/supplier_bill/info. Attachments (file) are FileBean (name, url).
 */
public class PayApprovalDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All money fields here are Strings; a missing key leaves null, not zero, so check before
         * parsing.
         */
        private String supplier_name;
        private String bill_amount;
        private String month;
        private String yet_amount;
        private String await_amount;
        private String yet_invoice_amount;
        private String await_invoice_amount;
        private List<FileBean> file;
        private String amount;
        private String days;
        private String desc;
        private String bank_account;
        private String bank_name;
        private String bank_code;
        private String tax_code;
        /**
         * approve and file stay null when the reply omits them, so iterate only after a null
         * check.
         */
        private List<ApproveBean> approve;
        /**
         * supplier_id is an int, so a missing key reads as 0.
         */
        private int supplier_id;

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getBill_amount() {
            return bill_amount;
        }

        public String getMonth() {
            return month;
        }

        public String getYet_amount() {
            return yet_amount;
        }

        public String getAwait_amount() {
            return await_amount;
        }

        public String getYet_invoice_amount() {
            return yet_invoice_amount;
        }

        public String getAwait_invoice_amount() {
            return await_invoice_amount;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public String getAmount() {
            return amount;
        }

        public String getDays() {
            return days;
        }

        public String getDesc() {
            return desc;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_code() {
            return bank_code;
        }

        public String getTax_code() {
            return tax_code;
        }

        public List<ApproveBean> getApprove() {
            return approve;
        }

        public int getSupplier_id() {
            return supplier_id;
        }
    }

    /**
     * One step of the approval chain. Only real_status and line_status have setters, so code can
     * overwrite those two after parsing while status keeps the value the server sent.
     */
    public static class ApproveBean {

        private int status;
        private int real_status;
        private int line_status;
        private int id;
        private String name;
        private String time;
        private String image;
        private String role;
        private String reason;

        public int getStatus() {
            return status;
        }

        public int getReal_status() {
            return real_status;
        }

        public void setReal_status(int real_status) {
            this.real_status = real_status;
        }

        public int getLine_status() {
            return line_status;
        }

        public void setLine_status(int line_status) {
            this.line_status = line_status;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getImage() {
            return image;
        }

        public String getRole() {
            return role;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * An attached file of the bill, given by display name and url; both stay null if the reply
     * leaves them out.
     */
    public static class FileBean {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
