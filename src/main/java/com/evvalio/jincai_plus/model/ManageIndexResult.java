/*
 * Wraps one DataBean of twelve String figures on top of what BaseResult supplies, with plain
 * getters and setters and no logic. Every figure is text, so a caller that wants to add, compare
 * or chart them has to parse each one and handle text that does not parse.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * 管理首页
 */

public class ManageIndexResult extends BaseResult {

    /**
     * Null until setData is called, so getData().getSell_amount() throws NullPointerException on a
     * result that was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike GoodDetailResult's DataBean, neither this class nor its outer class declares
     * Serializable.
     */
    public static class DataBean {

        /**
         * None of these values is computed here. For example, increment_profit is only what
         * setIncrement_profit stored, not a difference worked out from profit_today and
         * profit_last.
         */
        private String sell_amount;
        private String sell_last;
        private String sell_profit;
        private String purchase_today;
        private String purchase_last;
        private String purchase_profit;
        private String profit_today;
        private String profit_last;
        private String increment_profit;
        /**
         * The three rate fields are also Strings; this class does not fix whether they hold a
         * percent sign, a fraction or anything else.
         */
        private String profit_today_rate;
        private String profit_last_rate;
        private String increment_profit_rate;

        public String getSell_amount() {
            return sell_amount;
        }

        public void setSell_amount(String sell_amount) {
            this.sell_amount = sell_amount;
        }

        public String getSell_last() {
            return sell_last;
        }

        public void setSell_last(String sell_last) {
            this.sell_last = sell_last;
        }

        public String getSell_profit() {
            return sell_profit;
        }

        public void setSell_profit(String sell_profit) {
            this.sell_profit = sell_profit;
        }

        public String getPurchase_today() {
            return purchase_today;
        }

        public void setPurchase_today(String purchase_today) {
            this.purchase_today = purchase_today;
        }

        public String getPurchase_last() {
            return purchase_last;
        }

        public void setPurchase_last(String purchase_last) {
            this.purchase_last = purchase_last;
        }

        public String getPurchase_profit() {
            return purchase_profit;
        }

        public void setPurchase_profit(String purchase_profit) {
            this.purchase_profit = purchase_profit;
        }

        public String getProfit_today() {
            return profit_today;
        }

        public void setProfit_today(String profit_today) {
            this.profit_today = profit_today;
        }

        public String getProfit_last() {
            return profit_last;
        }

        public void setProfit_last(String profit_last) {
            this.profit_last = profit_last;
        }

        public String getIncrement_profit() {
            return increment_profit;
        }

        public void setIncrement_profit(String increment_profit) {
            this.increment_profit = increment_profit;
        }

        public String getProfit_today_rate() {
            return profit_today_rate;
        }

        public void setProfit_today_rate(String profit_today_rate) {
            this.profit_today_rate = profit_today_rate;
        }

        public String getProfit_last_rate() {
            return profit_last_rate;
        }

        public void setProfit_last_rate(String profit_last_rate) {
            this.profit_last_rate = profit_last_rate;
        }

        public String getIncrement_profit_rate() {
            return increment_profit_rate;
        }

        public void setIncrement_profit_rate(String increment_profit_rate) {
            this.increment_profit_rate = increment_profit_rate;
        }
    }
}
