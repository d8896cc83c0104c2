/*
 * Collects the state of an order being added: contact and account ids, city details, a selected
 * time and tag, quantity and money text, unit settings and the list of goods lines. It implements
 * Serializable, and most fields are plain getter and setter pairs. Only getUnit_num transforms its
 * value on the way out.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.utils.BigDecimalUtils;

import java.io.Serializable;
import java.util.List;

public class SaveAddOrder implements Serializable {
    private String contact_id;

    private String topName;
    private int merchant_account_id;
    private int parent_account_id;
    /**
     * Public, so it can be replaced without calling setList. Java serialization of this object
     * succeeds only if the list and every element in it are Serializable.
     */
    public List<GoodsHomeListResult.ListBean> list;

    /**
     * An int setting returned unchanged; a value never set reads as 0.
     */
    private int open_unit;

    private String cityId;
    private String cityName;
    private String cityPhone;

    private String selTime;
    private String selTimeTag;

    /**
     * Quantity and money are held as strings, not numbers, so no rounding or parsing happens in
     * this class.
     */
    private String num;
    private String money;
    private String times_unit;
    private String  unit_num ;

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

    /**
     * Returns what BigDecimalUtils.mul gives for "1", the stored unit_num and 3, not the raw
     * field. The value read back can therefore differ from the one set, and that utility decides
     * what happens with a null or non-numeric unit_num.
     */
    public String getUnit_num() {
        return BigDecimalUtils.mul("1",unit_num,3);
    }

    public void setUnit_num(String unit_num) {
        this.unit_num = unit_num;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTopName() {
        return topName;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public int getMerchant_account_id() {
        return merchant_account_id;
    }

    public void setMerchant_account_id(int merchant_account_id) {
        this.merchant_account_id = merchant_account_id;
    }

    public int getParent_account_id() {
        return parent_account_id;
    }

    public void setParent_account_id(int parent_account_id) {
        this.parent_account_id = parent_account_id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityPhone() {
        return cityPhone;
    }

    public void setCityPhone(String cityPhone) {
        this.cityPhone = cityPhone;
    }

    public String getSelTime() {
        return selTime;
    }

    public void setSelTime(String selTime) {
        this.selTime = selTime;
    }

    public String getSelTimeTag() {
        return selTimeTag;
    }

    public void setSelTimeTag(String selTimeTag) {
        this.selTimeTag = selTimeTag;
    }

    public List<GoodsHomeListResult.ListBean> getList() {
        return list;
    }

    public void setList(List<GoodsHomeListResult.ListBean> list) {
        this.list = list;
    }
}
