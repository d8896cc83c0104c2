/*
 * Models a goods list reply: DataBean holds ListBean rows plus the counters num1, num2 and total.
 * Each ListBean is a goods row with a list of SpecBean entries and a list of MarkBean entries.
 * Many row fields have setters, such as the chosen spec, the number, the mark and the selection
 * flags, so callers can change a row after it is read. A row and each SpecBean inside it keep
 * separate fields with the same names, such as num, mark, sel and orginNum. Setting one on the row
 * leaves the entry untouched, so code that needs both to match must update both.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET manage/goods/list. Rows are passed between screens, so ListBean and what it holds
 * are Serializable.
 */
public class GoodsHomeListResult extends BaseResult {

    /**
     * getData returns null when the reply had no data object, so reach list and the counters only
     * after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * num1, num2 and total are read as sent; nothing here derives them from list, so they need
         * not match its size.
         */
        private int num1;
        private int num2;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getNum1() {
            return num1;
        }

        public int getNum2() {
            return num2;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Every field type in a row must stay Serializable, because Java serialization also walks spec
     * and desc, and a field of any other type makes writing a row throw NotSerializableException.
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and a row
     * written before a field change may fail to read back after it.
     */
    public static class ListBean implements Serializable {

        /**
         * Holds this row's SpecBean entries and stays null unless filled or set through setSpec.
         */
        private List<SpecBean> spec;
        private int id;
        private String good_name;
        /**
         * num, price, unit_num and orginNum are held as text, so any sum or comparison needs
         * parsing first and must cope with null or non-numeric text.
         */
        private String num;
        private String price;
        private String pics;
        /**
         * spec_id and spec_unit_name are plain fields set independently; nothing here keeps them
         * matched to an entry in spec.
         */
        private int spec_id;
        private String spec_unit_name;
        /**
         * open_unit and purchaseType are ints and stay 0 when never set.
         */
        private int open_unit;
        private String times_unit;
        private int purchaseType;
        private String unit_num;
        private String spec_name;
        /**
         * sel, click and showAll are separate booleans that start false; each has its own setter,
         * and none affects another.
         */
        private boolean sel;
        private List<MarkBean> desc;
        /**
         * sel_unit_name, sel_spc_id and sel_spc_name are separate from spec_unit_name, spec_id and
         * spec_name, and they change only through their own setters.
         */
        private String sel_unit_name;
        private boolean click;
        private String mark;
        private int sel_spc_id;
        private String sel_spc_name;
        private String quality_days;
        private String merchant_desc;
        private int sold_out;
        private String orginNum;
        /**
         * The field is named isNew, but its accessors isNew and setNew follow the boolean bean
         * pattern for a property named new, so a reader keyed on fields and one keyed on accessors
         * would use different names.
         */
        private boolean isNew;
        /**
         * supplier_id is an int that defaults to 0, while supplir_name is text; both can be set
         * after reading.
         */
        private int supplier_id;
        private String supplir_name;
        private String sale_num;
        private String uint;
        private String group_ids;
        private boolean showAll;
        private String order_cate_name;

        public List<SpecBean> getSpec() {
            return spec;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * this row; passing null clears the specs.
         */
        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getNum() {
            return num;
        }

        /**
         * Writes only this row's num; orginNum and the num of each SpecBean keep their old values.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_unit_name() {
            return spec_unit_name;
        }

        public void setSpec_unit_name(String spec_unit_name) {
            this.spec_unit_name = spec_unit_name;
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

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public List<MarkBean> getDesc() {
            return desc;
        }

        public String getSel_unit_name() {
            return sel_unit_name;
        }

        public void setSel_unit_name(String sel_unit_name) {
            this.sel_unit_name = sel_unit_name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setSel_spc_id(int sel_spc_id) {
            this.sel_spc_id = sel_spc_id;
        }

        public String getSel_spc_name() {
            return sel_spc_name;
        }

        public void setSel_spc_name(String sel_spc_name) {
            this.sel_spc_name = sel_spc_name;
        }

        public String getQuality_days() {
            return quality_days;
        }

        public String getMerchant_desc() {
            return merchant_desc;
        }

        public void setMerchant_desc(String merchant_desc) {
            this.merchant_desc = merchant_desc;
        }

        public int getSold_out() {
            return sold_out;
        }

        public void setSold_out(int sold_out) {
            this.sold_out = sold_out;
        }

        public String getOrginNum() {
            return orginNum;
        }

        public void setOrginNum(String orginNum) {
            this.orginNum = orginNum;
        }

        public boolean isNew() {
            return isNew;
        }

        /**
         * Sets the isNew field, which isNew() reads back.
         */
        public void setNew(boolean isNew) {
            this.isNew = isNew;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplir_name() {
            return supplir_name;
        }

        public void setSupplir_name(String supplir_name) {
            this.supplir_name = supplir_name;
        }

        public String getSale_num() {
            return sale_num;
        }

        public String getUint() {
            return uint;
        }

        public String getGroup_ids() {
            return group_ids;
        }

        public boolean isShowAll() {
            return showAll;
        }

        public void setShowAll(boolean showAll) {
            this.showAll = showAll;
        }

        public String getOrder_cate_name() {
            return order_cate_name;
        }
    }

    /**
     * One entry of a row's desc list, holding address, spec and goods ids, names, a unit name and
     * a price; goods_id has a getter but no setter, so only a reflective reader fills it.
     */
    public static class MarkBean implements Serializable {

        private int address_id;
        private int id;
        private String desc;
        private String address_name;
        private int spec_id;
        private String spec_name;
        private String unit_name;
        /**
         * price is text here as on the row, so it needs parsing before any arithmetic.
         */
        private String price;
        private int goods_id;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }

    /**
     * One spec entry of a row, with its own selection flags, number, mark, picture and prices;
     * good_id and good_name have setters, so they can be set after reading.
     */
    public static class SpecBean implements Serializable {

        /**
         * sold_out here is separate from the row's sold_out, so a row and its entries can hold
         * different values.
         */
        private int sold_out;
        private int good_id;
        private String good_name;
        private int id;
        private String name;
        private String price;
        private String unit_name;
        private int open_unit;
        private String times_unit;
        /**
         * group_price and refer_price are text, and group_price_count is an int that starts at 0;
         * none of them has a setter, so only a reflective reader or this class can set them.
         */
        private String group_price;
        private int group_price_count;
        private String refer_price;
        private int purchaseType;
        private String unit_num;
        /**
         * selected and sel are two distinct flags on an entry, each with its own setter; setting
         * one changes neither the other nor the row's sel.
         */
        private boolean selected;
        private boolean sel;
        private String num;
        private String mark;
        /**
         * good_pics is the entry's own picture string, separate from the row's pics.
         */
        private String good_pics;
        private String group_ids;
        private String orginNum;

        public int getSold_out() {
            return sold_out;
        }

        public int getGood_id() {
            return good_id;
        }

        public void setGood_id(int good_id) {
            this.good_id = good_id;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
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

        public String getGroup_price() {
            return group_price;
        }

        public int getGroup_price_count() {
            return group_price_count;
        }

        public String getRefer_price() {
            return refer_price;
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public String getNum() {
            return num;
        }

        /**
         * Changes only this entry's num; the row's num and this entry's orginNum stay as they
         * were.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getGood_pics() {
            return good_pics;
        }

        public void setGood_pics(String good_pics) {
            this.good_pics = good_pics;
        }

        public String getGroup_ids() {
            return group_ids;
        }

        public String getOrginNum() {
            return orginNum;
        }

        public void setOrginNum(String orginNum) {
            this.orginNum = orginNum;
        }
    }
}
