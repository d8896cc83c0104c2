/*
 * Holds a delivery statistics table. DataBean gives total_delivery_money and ListBean rows with
 * goods, unit, spec, delivered number and money, average and supplier name. Every value is a
 * String, so totals must be parsed before use; only getters exist.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/index/purchaseStat.
 */
public class SaleStatResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An overall total kept beside the list; nothing here checks that it equals the sum of the
         * rows' total_delivery_money.
         */
        private String total_delivery_money;
        /**
         * Null when unset, so check it before looping over the rows.
         */
        private List<ListBean> list;

        public String getTotal_delivery_money() {
            return total_delivery_money;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String goods_name;
        private String unit_name;
        private String spec_name;
        private String total_delivery_num;
        private String total_delivery_money;
        private String avg_amount;
        /**
         * The only per-row text that names a party; null when unset.
         */
        private String supplier_name;

        public String getGoods_name() {
            return goods_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getTotal_delivery_num() {
            return total_delivery_num;
        }

        public String getTotal_delivery_money() {
            return total_delivery_money;
        }

        public String getAvg_amount() {
            return avg_amount;
        }

        public String getSupplier_name() {
            return supplier_name;
        }
    }
}
