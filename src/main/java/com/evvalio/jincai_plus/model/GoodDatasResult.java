/*
 * Keeps only a list of rows under data, each with a time string; any other keys in the reply have
 * no field here and cannot be read through this class.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/purchase_order/goodsData, GET manage/order/goodsData.
 */
public class GoodDatasResult extends BaseResult {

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

        private String time;

        public String getTime() {
            return time;
        }
    }
}
