/*
 * Reads one record under data: an int tpl_id and the strings sku_price, sku_no, tpl_name and
 * sku_name.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * Answer of GET merchant/sku/info.
 */
public class GoodInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int tpl_id;
        /**
         * sku_price is text, so a caller doing arithmetic must parse it and handle null or
         * non-numeric values.
         */
        private String sku_price;
        private String sku_no;
        private String tpl_name;
        private String sku_name;

        public int getTpl_id() {
            return tpl_id;
        }

        public String getSku_price() {
            return sku_price;
        }

        public String getSku_no() {
            return sku_no;
        }

        public String getTpl_name() {
            return tpl_name;
        }

        public String getSku_name() {
            return sku_name;
        }
    }
}
