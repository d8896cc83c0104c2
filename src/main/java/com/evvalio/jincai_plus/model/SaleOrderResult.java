/*
 * Holds a list of orders: DataBean wraps ListBean rows with order number, goods count, quantity,
 * amount, sorter_num, out_amount, profit, profit_rate, status and id. Counts, status and id are
 * ints, while money, quantity and rates are Strings; only getters exist.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/order.
 */
public class SaleOrderResult extends BaseResult {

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

        private String order_no;
        private int goods_count;
        private String quantity;
        private String amount;
        private String sorter_num;
        private String out_amount;
        private String profit;
        private String profit_rate;
        /**
         * A plain int code that reads 0 when unset, which callers cannot tell apart from an
         * explicit 0.
         */
        private int status;
        /**
         * A numeric id, separate from the text order_no above.
         */
        private int id;

        public String getOrder_no() {
            return order_no;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getAmount() {
            return amount;
        }

        public String getSorter_num() {
            return sorter_num;
        }

        public String getOut_amount() {
            return out_amount;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfit_rate() {
            return profit_rate;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }
    }
}
