/*
 * Holds an int type code plus one payload chosen by the constructor: an id and tag, a single goods
 * list item, or a list of them. Fields a constructor skips keep 0 or null, so the same type code
 * can arrive with different payloads filled. Every field also has a getter and a setter, so an
 * instance can be changed after it is created.
 */
package com.evvalio.jincai_plus.event;

import com.evvalio.jincai_plus.model.GoodsHomeListResult;

import java.util.List;

public class SelStoreGoodEvent {

    private int type;
    private int id;
    private String tag;
    private GoodsHomeListResult.ListBean bean;
    private List<GoodsHomeListResult.ListBean> list;

    public SelStoreGoodEvent(int type) {
        this.type = type;
    }

    public List<GoodsHomeListResult.ListBean> getList() {
        return list;
    }

    public void setList(List<GoodsHomeListResult.ListBean> list) {
        this.list = list;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getList.
     */
    public SelStoreGoodEvent(int type, List<GoodsHomeListResult.ListBean> list) {
        this.type = type;
        this.list = list;
    }

    public GoodsHomeListResult.ListBean getBean() {
        return bean;
    }

    public void setBean(GoodsHomeListResult.ListBean bean) {
        this.bean = bean;
    }

    public SelStoreGoodEvent(int type, int id, String tag) {
        this.type = type;
        this.id = id;
        this.tag = tag;
    }

    public SelStoreGoodEvent(int type, GoodsHomeListResult.ListBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
