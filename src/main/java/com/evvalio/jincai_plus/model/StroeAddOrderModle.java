/*
 * Holds the parsed answer of the two calls named below: a BaseResult whose data object has a list
 * of CityBean entries, and each CityBean carries two lists of CitySubBean. Fields have only
 * getters, so their values come in with parsing and the rest of the app can only read them.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of POST manage/purchase/store, GET manage/goods/merchant.
 */
public class StroeAddOrderModle extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null when the answer has no list key, so callers must check it before iterating.
         */
        private List<CityBean> list;

        public List<CityBean> getList() {
            return list;
        }
    }

    public static class CityBean {

        private int order_type;
        private String name;
        /**
         * store and store_list share the CitySubBean type. Either can be null when the answer
         * lacks that key, since this class serves two calls.
         */
        private List<CitySubBean> store;
        private int id;
        private List<CitySubBean> store_list;
        private int point;
        private int point_rule;

        public int getOrder_type() {
            return order_type;
        }

        public String getName() {
            return name;
        }

        public List<CitySubBean> getStore() {
            return store;
        }

        public int getId() {
            return id;
        }

        public List<CitySubBean> getStore_list() {
            return store_list;
        }

        public int getPoint() {
            return point;
        }

        public int getPoint_rule() {
            return point_rule;
        }
    }

    public static class CitySubBean {

        private String name;
        private int id;
        private int merchant_account_id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getMerchant_account_id() {
            return merchant_account_id;
        }
    }
}
