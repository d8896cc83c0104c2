/*
 * Models a list reply whose rows, of type ListBean, can hold child rows of the same type, so rows
 * form a tree of any depth. A row can also carry category ids, group prices, spec entries and two
 * local flags, checked and selected, which callers change through setters. DataBean pairs the list
 * with a total. Only ListBean and its nested types implement Serializable, so a row can be
 * serialized on its own, but the outer reply and DataBean cannot.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET manage/goods/list, GET manage/goods/miniList, GET manage/goods/groupList, GET
 * manage/goods/spec_list, GET manage/inventory/goodsList, GET common/constant/norm, GET
 * manage/inventory/stashList.
 */
public class GoodsCateListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class ListBean implements Serializable {

        /**
         * CateBean ids are strings while the row id is an int, so comparing the two needs a
         * conversion.
         */
        private List<ListBean.CateBean> cate;
        private int id;
        private String name;
        /**
         * Each child is another ListBean, so walking the tree needs recursion or a queue; a leaf
         * may have a null or an empty child list, so check for both.
         */
        private List<ListBean> child;
        private String unit_name;
        private List<ListBean.GroupBean> group;
        private int city;
        private String province_str;
        private String city_str;
        private String good_name;
        /**
         * Serializing a row with a non-null spec also needs every SimpModle in it to be
         * Serializable, or Java throws NotSerializableException.
         */
        private List<SimpModle> spec;
        private boolean checked;
        private String pics;
        private boolean selected;
        private String user_ids;

        public ListBean() {
        }

        /**
         * Builds a row locally with only id and name; every list field stays null and every flag
         * stays false.
         */
        public ListBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public List<ListBean.CateBean> getCate() {
            return cate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getChild() {
            return child;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public List<ListBean.GroupBean> getGroup() {
            return group;
        }

        public int getCity() {
            return city;
        }

        public String getProvince_str() {
            return province_str;
        }

        public String getCity_str() {
            return city_str;
        }

        public String getGood_name() {
            return good_name;
        }

        public List<SimpModle> getSpec() {
            return spec;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getPics() {
            return pics;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUser_ids() {
            return user_ids;
        }

        public static class CateBean implements Serializable {

            private String id;

            public String getId() {
                return id;
            }
        }

        public static class GroupBean implements Serializable {

            private String merchant_id;
            private String price;

            public String getMerchant_id() {
                return merchant_id;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
