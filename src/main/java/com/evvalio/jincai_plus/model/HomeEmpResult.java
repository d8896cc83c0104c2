/*
 * Reads a list of people under data.list, each with an int id and a name. ListBean is
 * Serializable, so a single entry can be passed on by itself, and its setters let callers build
 * entries without a reply.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET manage/order/deliverer, GET manage/delivery/deliverer, GET
 * common/constant/sorterList.
 */
public class HomeEmpResult extends BaseResult {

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

    public static class ListBean implements Serializable {

        private int id;
        private String name;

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
    }
}
