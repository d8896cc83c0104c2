/*
 * Holds per-store sales rows: DataBean wraps a list of ListBean, each with store_name and a
 * quantity, amount and average, all as Strings. Unlike SaleDetailResult, there is no overall total
 * here; only getters exist.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/sellStatStore.
 */
public class SaleStoreResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when unset, so check it before looping over the rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String store_name;
        private String total_quantity;
        private String total_amount;
        private String avg_amount;

        public String getStore_name() {
            return store_name;
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getAvg_amount() {
            return avg_amount;
        }
    }
}
