/*
 * Models a task list reply: BaseResult plus a DataBean that holds ListBean rows and four int
 * counters. Every field is private and has only a getter, so an instance is read-only once filled.
 * A key left out of the reply keeps Java's default, which is null for objects and 0 for ints.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/task/list.
 */
public class DistriPeiSongResult extends BaseResult {

    /**
     * Null when the reply carries no data object, so check it before calling getList or reading a
     * counter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * total_1, total_2, total_3 and today_num are read as sent; nothing here computes them
         * from list.
         */
        private int total_1;
        private int total_2;
        private int total_3;
        private int today_num;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_1() {
            return total_1;
        }

        public int getTotal_2() {
            return total_2;
        }

        public int getTotal_3() {
            return total_3;
        }

        public int getToday_num() {
            return today_num;
        }
    }

    public static class ListBean {

        private String order_num;
        private String order_count;
        private String delivery_code;
        private String address;
        private String name;
        private String merchant_name;
        /**
         * distance, lng and lat are held as text, so callers must parse them before any arithmetic
         * and must handle null.
         */
        private String distance;
        private int city;
        private int id;
        private String lng;
        private String lat;
        private int status;

        public String getOrder_num() {
            return order_num;
        }

        public String getOrder_count() {
            return order_count;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getDistance() {
            return distance;
        }

        public int getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public int getStatus() {
            return status;
        }
    }
}
