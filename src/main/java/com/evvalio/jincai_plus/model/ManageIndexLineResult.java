/*
 * Carries the index line answer. Data groups three sections, order, purchase and profit, and each
 * has its own totals and a list of LineBean points. All three sections share the one top-level
 * LineBean type, so code that reads a series can take the list from any section the same way.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/line.
 */
public class ManageIndexLineResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.OrderBean order;
        private DataBean.PurchaseBean purchase;
        private DataBean.ProfitBean profit;

        public DataBean.OrderBean getOrder() {
            return order;
        }

        public DataBean.PurchaseBean getPurchase() {
            return purchase;
        }

        public DataBean.ProfitBean getProfit() {
            return profit;
        }

        /**
         * Order section: store and order counts as ints, the amount as a string, and its own
         * series of points.
         */
        public static class OrderBean {

            private int store_num;
            private int order_num;
            private String amount;
            /**
             * The series is null, not an empty list, when the answer has no line key, so a reader
             * must check before iterating.
             */
            private List<LineBean> line;

            public int getStore_num() {
                return store_num;
            }

            public int getOrder_num() {
                return order_num;
            }

            public String getAmount() {
                return amount;
            }

            public List<LineBean> getLine() {
                return line;
            }
        }

        /**
         * Profit section: amount and rate are both strings as received, and nothing here derives
         * the rate from the amount.
         */
        public static class ProfitBean {

            private String amount;
            private String rate;
            private List<LineBean> line;

            public String getAmount() {
                return amount;
            }

            public String getRate() {
                return rate;
            }

            public List<LineBean> getLine() {
                return line;
            }
        }

        /**
         * Purchase section: the supplier count as an int, amount and entry_amount as strings, and
         * its own series.
         */
        public static class PurchaseBean {

            private int supplier_num;
            private String amount;
            private String entry_amount;
            private List<LineBean> line;

            public int getSupplier_num() {
                return supplier_num;
            }

            public String getAmount() {
                return amount;
            }

            public String getEntry_amount() {
                return entry_amount;
            }

            public List<LineBean> getLine() {
                return line;
            }
        }
    }

    /**
     * One point of a series. Both amount and date are strings, so sorting or summing points needs
     * parsing first, and the list keeps the order received.
     */
    public static class LineBean {

        private String amount;
        private String date;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }
    }
}
