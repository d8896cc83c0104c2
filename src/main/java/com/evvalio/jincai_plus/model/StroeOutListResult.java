/*
 * Holds the parsed answer of the spec list call: data carries one SpecBean describing the spec and
 * a list of ListBean stock rows. SpecBean is nested in DataBean, while ListBean sits at the top
 * level of this class.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/inventory/specList.
 */
public class StroeOutListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the answer has no spec object, so callers of getSpec() need a null check.
         */
        private DataBean.SpecBean spec;
        private List<ListBean> list;

        public DataBean.SpecBean getSpec() {
            return spec;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class SpecBean {

            private String good_name;
            private String code;
            private String name;
            private String image;

            public String getGood_name() {
                return good_name;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }

    public static class ListBean {

        /**
         * rest_quality_days and surplus_quantity are Strings, so numeric use needs parsing and a
         * null check.
         */
        private String rest_quality_days;
        private String give_date;
        private String surplus_quantity;
        private String stash_name;
        private String inventory_no;
        private String num;
        private int id;

        public String getRest_quality_days() {
            return rest_quality_days;
        }

        public String getGive_date() {
            return give_date;
        }

        public String getSurplus_quantity() {
            return surplus_quantity;
        }

        public String getStash_name() {
            return stash_name;
        }

        public String getInventory_no() {
            return inventory_no;
        }

        public String getNum() {
            return num;
        }

        /**
         * The only setter here: num can be changed after parsing, while every other field keeps
         * its parsed value.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public int getId() {
            return id;
        }
    }
}
