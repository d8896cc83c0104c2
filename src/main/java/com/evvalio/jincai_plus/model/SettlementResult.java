/*
 * Holds settlement rows: DataBean wraps ListBean entries, each with a delivery date and three
 * money values as Strings. Only getters exist, and a missing list reads as null.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/supplier_bill/settleBill.
 */
public class SettlementResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String delivery_date;
        private String total_delivery_money;
        /**
         * yet_amount and amount sit beside total_delivery_money, and nothing here checks how the
         * three relate.
         */
        private String yet_amount;
        private String amount;

        public String getDelivery_date() {
            return delivery_date;
        }

        public String getTotal_delivery_money() {
            return total_delivery_money;
        }

        public String getYet_amount() {
            return yet_amount;
        }

        public String getAmount() {
            return amount;
        }
    }
}
