/*
 * Holds a list of stash entries, each with an int city, an int id and a String name; only getters
 * exist.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/constant/stash, GET manage/buyer/stash.
 */
public class StashListResult extends BaseResult {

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

        /**
         * An int code, not a name; it reads 0 when unset, as id does.
         */
        private int city;
        private int id;
        private String name;

        public int getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
