/*
 * Parses profit per goods item: DataBean carries the overall amount, delivery money, profit and
 * rate, and its list holds one ListBean per goods item with the same four measures plus the goods
 * name, unit and spec. All measures are Strings and are sent, not derived, so a total need not
 * equal the sum of the rows.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/profitStat.
 */
public class ProfitStatResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_amount;
        private String total_delivery_money;
        private String profit;
        private String profit_rate;
        private List<ListBean> list;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTotal_delivery_money() {
            return total_delivery_money;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * goods_name, unit_name and spec_name together label a row; each may be null, so build labels
     * with a null check.
     */
    public static class ListBean {

        private String goods_name;
        private String unit_name;
        private String spec_name;
        private String total_amount;
        private String total_delivery_money;
        private String profit;
        private String profit_rate;

        public String getGoods_name() {
            return goods_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTotal_delivery_money() {
            return total_delivery_money;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfit_rate() {
            return profit_rate;
        }
    }
}
