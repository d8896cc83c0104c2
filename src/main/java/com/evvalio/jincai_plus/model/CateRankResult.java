/*
 * Holds a decoded ranking: DataBean carries overall totals and a list of ListBean rows, one per
 * spec_id with its goods, spec and unit names. Every amount, rate, count and average is a string,
 * so callers parse before any arithmetic and handle null for missing keys.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/cateRank.
 */
public class CateRankResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Totals are stored as sent; this class computes none of them from the others or from
         * list.
         */
        private String order_amount;
        private String purchase_amount;
        private String profit;
        private String profit_rate;
        private String count;
        private List<ListBean> list;

        public String getOrder_amount() {
            return order_amount;
        }

        public String getPurchase_amount() {
            return purchase_amount;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public String getCount() {
            return count;
        }

        /**
         * Returns the decoded list itself; null when the key is missing.
         */
        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        /**
         * Sums and averages per row are text too, and none is derived here, so for example
         * avg_amount is not recomputed from amount and quantity.
         */
        private String avg_profit_rate;
        private String quantity;
        private String amount;
        private String purchase_amount;
        private String profit;
        private String avg_amount;
        private String avg_purchase;
        private String avg_profit;
        private String address_count;
        /**
         * spec_id is the only numeric field in a row; a missing key reads as 0.
         */
        private int spec_id;
        private String goods_name;
        private String spec_name;
        private String unit_name;

        public String getAvg_profit_rate() {
            return avg_profit_rate;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getAmount() {
            return amount;
        }

        public String getPurchase_amount() {
            return purchase_amount;
        }

        public String getProfit() {
            return profit;
        }

        public String getAvg_amount() {
            return avg_amount;
        }

        public String getAvg_purchase() {
            return avg_purchase;
        }

        public String getAvg_profit() {
            return avg_profit;
        }

        public String getAddress_count() {
            return address_count;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getUnit_name() {
            return unit_name;
        }
    }
}
