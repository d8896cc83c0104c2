/*
 * Holds a recognize response in which data wraps a list of rows and a separate list of error
 * strings. ListBean sits beside DataBean rather than inside it, so code names it
 * RecognizeBean.ListBean. Every ListBean field except images has a setter, so a row can be changed
 * after it is filled. Both spec and spec_list reuse GoodsHomeListResult.SpecBean.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of POST manage/order/textRecognize, POST manage/order/importRecognize.
 */
public class RecognizeBean extends BaseResult {

    /**
     * Stays null when never filled, so callers of getData() must allow for that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Rows kept in the order received; null rather than empty when absent, since nothing
         * initializes the field.
         */
        private List<ListBean> list;
        /**
         * Messages kept apart from the rows, so a list of rows and a list of errors can both be
         * present in one answer.
         */
        private List<String> errors;

        public List<ListBean> getList() {
            return list;
        }

        public List<String> getErrors() {
            return errors;
        }
    }

    public static class ListBean {

        /**
         * An int flag rather than a boolean; it reads 0 when unset, as every int field here does,
         * and setError lets the app change it on a row.
         */
        private int error;
        private int spec_id;
        /**
         * Quantity kept as text, like price and unit_num, so callers must parse it before doing
         * arithmetic.
         */
        private String num;
        /**
         * spec and spec_list share one element type, but nothing here ties them together, so
         * setting one leaves the other as it was.
         */
        private List<GoodsHomeListResult.SpecBean> spec;
        private int goods_id;
        private String goods_name;
        private String price;
        /**
         * The only row field without a setter, so it keeps the value it was filled with.
         */
        private String images;
        private String unit;
        /**
         * An int, unlike the String unit beside it; reads 0 when unset.
         */
        private int open_unit;
        private String times_unit;
        private int purchaseType;
        private String unit_num;
        private List<GoodsHomeListResult.SpecBean> spec_list;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<GoodsHomeListResult.SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<GoodsHomeListResult.SpecBean> spec) {
            this.spec = spec;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImages() {
            return images;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getOpen_unit() {
            return open_unit;
        }

        public void setOpen_unit(int open_unit) {
            this.open_unit = open_unit;
        }

        public String getTimes_unit() {
            return times_unit;
        }

        public void setTimes_unit(String times_unit) {
            this.times_unit = times_unit;
        }

        public int getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public void setUnit_num(String unit_num) {
            this.unit_num = unit_num;
        }

        public List<GoodsHomeListResult.SpecBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<GoodsHomeListResult.SpecBean> spec_list) {
            this.spec_list = spec_list;
        }
    }
}
