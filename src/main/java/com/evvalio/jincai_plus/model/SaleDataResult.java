/*
 * Holds sales summary figures. DataBean carries an overall amount, a store count and an order
 * count, plus a list of ListBean rows that repeat the same three figures under a date. Every
 * member is read-only, with getters and no setters.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/saleData.
 */
public class SaleDataResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Money is kept as a String at both levels, while the counts are ints that read 0 when
         * unset.
         */
        private String amount;
        private int store_num;
        private int order_num;
        /**
         * Null when unset, so check it before looping over the rows.
         */
        private List<ListBean> list;

        public String getAmount() {
            return amount;
        }

        public int getStore_num() {
            return store_num;
        }

        public int getOrder_num() {
            return order_num;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String date;
        private String amount;
        private int store_num;
        private int order_num;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public int getStore_num() {
            return store_num;
        }

        public int getOrder_num() {
            return order_num;
        }
    }
}
