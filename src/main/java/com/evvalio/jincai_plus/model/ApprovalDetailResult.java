/*
 * The parsed shape nests four classes. DataBean holds the bill fields and two lists. Each
 * ApproveBean is one step with its attachment list, and each RefundBean is one record with its own
 * list. FileBean is the name and url pair used by both lists. Only ApproveBean has setters, for
 * real_status and line_status, so those two can change after parsing while everything else stays
 * as parsed.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/merchant_bill/invoiceInfo: the invoice bill with its approval steps
 * (approve) and the records of bills sent back (refund). Attachments are FileBean (name, url).
 */
public class ApprovalDetailResult extends BaseResult {

    /**
     * Null when the answer has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept in the order of the JSON array. Null if the key is absent.
         */
        private List<ApproveBean> approve;
        private List<RefundBean> refund;
        private String merchant_name;
        private String address_name;
        private String bill_month;
        /**
         * Amounts are Strings, so a value such as "1200.50" keeps its exact text with no rounding.
         */
        private String bill_amount;
        private String invoice_amount;
        private String amount;
        private String desc;

        public List<ApproveBean> getApprove() {
            return approve;
        }

        public List<RefundBean> getRefund() {
            return refund;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getAddress_name() {
            return address_name;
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

        public String getDesc() {
            return desc;
        }
    }

    public static class ApproveBean {

        /**
         * int fields read 0 when their key is missing.
         */
        private int id;
        private int status;
        private String name;
        private String time;
        /**
         * Together with line_status, these are the only fields a caller can overwrite after
         * parsing. The setters change this object alone.
         */
        private int real_status;
        private int line_status;
        /**
         * Attachments come under the key image, each parsed as a name and url object.
         */
        private List<FileBean> image;
        private String role;
        private String reason;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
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

        public List<FileBean> getImage() {
            return image;
        }

        public String getRole() {
            return role;
        }

        public String getReason() {
            return reason;
        }
    }

    public static class RefundBean {

        private String create_name;
        private String create_time;
        private String desc;
        private String back_name;
        private String back_time;
        /**
         * Same FileBean shape as ApproveBean.image, but under the key file.
         */
        private List<FileBean> file;

        public String getCreate_name() {
            return create_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getBack_name() {
            return back_name;
        }

        public String getBack_time() {
            return back_time;
        }

        public List<FileBean> getFile() {
            return file;
        }
    }

    /**
     * Static, so an instance needs no enclosing ApprovalDetailResult and can be created on its own
     * while parsing.
     */
    public static class FileBean {

        private String name;
        private String url;

        public String getName() {
            return name;
        }

        /**
         * The url is returned as sent. It is not checked or joined to any base address here.
         */
        public String getUrl() {
            return url;
        }
    }
}
