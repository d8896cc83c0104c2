/*
 * Holds a per-spec sales table. DataBean gives total_amount and a list of ListBean rows, each
 * naming a goods, unit and spec with its quantity, amount, average and address count. Every figure
 * except spec_id is a String, so callers parse before summing; only getters are declared.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/sellStat.
 */
public class SaleDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_amount;
        /**
         * Null when unset, so check it before looping over the rows.
         */
        private List<ListBean> list;

        public String getTotal_amount() {
            return total_amount;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        /**
         * The only int in the row; it reads 0 when unset.
         */
        private int spec_id;
        private String goods_name;
        private String unit_name;
        private String spec_name;
        private String total_quantity;
        private String total_amount;
        private String avg_amount;
        /**
         * Held as text even though it names a count, so it needs parsing before any comparison or
         * sum.
         */
        private String address_count;

        public int getSpec_id() {
            return spec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getSpec_name() {
            return spec_name;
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

        public String getAddress_count() {
            return address_count;
        }
    }
}
