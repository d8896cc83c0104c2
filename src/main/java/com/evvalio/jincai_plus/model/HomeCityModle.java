/*
 * Reads a list of cities, each a value and label pair under data.list. Unlike the other reply
 * models here, it does not extend BaseResult, so it carries none of that class's fields.
 */
package com.evvalio.jincai_plus.model;

import java.util.List;

/**
 * Answer of common/district/all (the cities), read with Gson from the raw JSON.
 */
public class HomeCityModle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CityBean> list;

        public List<CityBean> getList() {
            return list;
        }
    }

    public static class CityBean {

        private int value;
        private String label;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
