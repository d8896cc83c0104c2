/*
 * Holds the parsed answer of the call named below: a BaseResult whose data carries an order
 * number, an is_diff int and a list of DiffSpecBean entries that each hold a good name.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of POST common/subject/todayOrder.
 */
public class StroeHasAddOrderModle extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.DiffSpecBean> diff_spec;
        /**
         * An int, so a missing key reads as 0, not null.
         */
        private int is_diff;
        private String order_no;

        public List<DataBean.DiffSpecBean> getDiff_spec() {
            return diff_spec;
        }

        public int getIs_diff() {
            return is_diff;
        }

        public String getOrder_no() {
            return order_no;
        }

        public static class DiffSpecBean {

            private String good_name;

            public String getGood_name() {
                return good_name;
            }
        }
    }
}
