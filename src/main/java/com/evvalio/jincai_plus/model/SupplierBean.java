/*
 * Holds the parsed answer of the order log call: data holds a list of ListBean rows, each with a
 * supplier name and a num.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/order/log.
 */
public class SupplierBean extends BaseResult {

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

        private String supplier_name;
        /**
         * num is kept as a String, as parsed.
         */
        private String num;

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getNum() {
            return num;
        }
    }
}
