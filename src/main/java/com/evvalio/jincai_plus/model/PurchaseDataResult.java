/*
 * Parses purchase figures: DataBean carries the overall amount, entry amount and supplier count,
 * and its list repeats these per date in ListBean rows. Amounts are Strings while supplier_num is
 * an int, so a missing count reads as 0 but a missing amount reads as null.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/purchaseData.
 */
public class PurchaseDataResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String amount;
        private String entry_amount;
        private int supplier_num;
        private List<ListBean> list;

        public String getAmount() {
            return amount;
        }

        public String getEntry_amount() {
            return entry_amount;
        }

        public int getSupplier_num() {
            return supplier_num;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Rows are kept as sent; nothing here checks that they add up to the DataBean figures.
     */
    public static class ListBean {

        private String date;
        private String amount;
        private String entry_amount;
        private int supplier_num;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getEntry_amount() {
            return entry_amount;
        }

        public int getSupplier_num() {
            return supplier_num;
        }
    }
}
