/*
 * Holds a decoded list of invoice records under data.list, each with a number, an amount kept as
 * text and a creation time.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/supplier_bill/invoiceInfo.
 */
public class BillRecordResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the decoded list as stored; it is null, not empty, when the key is missing, and
         * data itself may be null too.
         */
        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String invoice_no;
        private String amount;
        private String create_time;

        public String getInvoice_no() {
            return invoice_no;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
