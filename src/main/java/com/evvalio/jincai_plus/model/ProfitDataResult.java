/*
 * Parses profit figures: DataBean holds overall profit, order amount and rate, and its list gives
 * the same measures per date in ListBean rows, which add purchase_amount. Every value is a String,
 * so any sum or chart value needs parsing, and a missing key leaves null.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/profitData.
 */
public class ProfitDataResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String profit;
        private String order_amount;
        private String profit_rate;
        private List<ListBean> list;

        public String getProfit() {
            return profit;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Field names repeat those of DataBean, so a row and the totals can be read the same way; the
     * totals are sent, not summed from rows.
     */
    public static class ListBean {

        private String date;
        private String order_amount;
        private String purchase_amount;
        private String profit;
        private String profit_rate;

        public String getDate() {
            return date;
        }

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
    }
}
