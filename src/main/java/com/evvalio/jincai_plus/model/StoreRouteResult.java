/*
 * Holds a named point with lng and lat as Strings, plus a list of StoresBean entries, each with a
 * name, distance and desc. Coordinates and distance are text, so callers parse them before any
 * numeric use.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/cars/storeList.
 */
public class StoreRouteResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String lng;
        private String lat;
        private String name;
        /**
         * Null when unset, so check it before looping over the stores.
         */
        private List<DataBean.StoresBean> stores;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getName() {
            return name;
        }

        public List<DataBean.StoresBean> getStores() {
            return stores;
        }

        /**
         * desc is the only member with a setter and has no getter here, while name and distance
         * are read-only.
         */
        public static class StoresBean {

            private String name;
            private String distance;
            private String desc;

            public String getName() {
                return name;
            }

            public String getDistance() {
                return distance;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
