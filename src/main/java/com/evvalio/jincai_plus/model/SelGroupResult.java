/*
 * Holds spec entries, each a ListBean with an id and a group list of SubListBean. SubListBean
 * mixes values that were filled in with UI state: sel, check, edtPrice and edtRate are plain
 * fields with setters, so a screen can mark and edit an entry in place. SubListBean is
 * Serializable, so an edited list can be put in a Bundle; the outer classes are not Serializable.
 * SelGroupInfo reuses SubListBean for its own list.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET manage/goods/spec_list.
 */
public class SelGroupResult extends BaseResult {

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

    /**
     * One spec, made of its id and its groups; not Serializable, unlike its elements.
     */
    public static class ListBean {

        private int id;
        /**
         * Null when unset; the SubListBean objects held here can be edited in place through their
         * setters.
         */
        private List<SubListBean> group;

        public int getId() {
            return id;
        }

        public List<SubListBean> getGroup() {
            return group;
        }
    }

    /**
     * Every field has both a getter and a setter. It is Serializable with no declared
     * serialVersionUID, so Java computes one from the class shape, and adding or removing a field
     * changes that id.
     */
    public static class SubListBean implements Serializable {

        private int group_id;
        /**
         * An int code that reads 0 when unset; how it relates to rate and price is left to the
         * callers.
         */
        private int discount_type;
        private int point;
        private int point_rule;
        /**
         * rate, sell_price and price are Strings, so callers parse them before any arithmetic.
         */
        private String rate;
        private String sell_price;
        private String price;
        private String object;
        /**
         * Text, even though group_id and type are ints.
         */
        private String merchant_id;
        private int is_show;
        /**
         * sel and check are two separate booleans. Setting one leaves the other unchanged, and
         * both start false.
         */
        private boolean sel;
        private int type;
        /**
         * edtPrice and edtRate sit beside price and rate. Their setters do not touch the other
         * pair, so code must copy values across itself.
         */
        private String edtPrice;
        private String edtRate;
        private String refer_name;
        private String group_name;
        private boolean check;
        /**
         * Sits beside group_name and refer_name; each of the three has its own setter.
         */
        private String name;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(int discount_type) {
            this.discount_type = discount_type;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPoint_rule() {
            return point_rule;
        }

        public void setPoint_rule(int point_rule) {
            this.point_rule = point_rule;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEdtPrice() {
            return edtPrice;
        }

        public void setEdtPrice(String edtPrice) {
            this.edtPrice = edtPrice;
        }

        public String getEdtRate() {
            return edtRate;
        }

        public void setEdtRate(String edtRate) {
            this.edtRate = edtRate;
        }

        public String getRefer_name() {
            return refer_name;
        }

        public void setRefer_name(String refer_name) {
            this.refer_name = refer_name;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
