/*
 * Carries the line answer. Data holds merchant and store counts and a list of cities, each with a
 * name, a hide flag and a list of sub-entries made of a name and a code.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/center/line.
 */
public class LineModle extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CityBean> list;
        private int merchant_num;
        private int store_num;

        public List<CityBean> getList() {
            return list;
        }

        public int getMerchant_num() {
            return merchant_num;
        }

        public int getStore_num() {
            return store_num;
        }
    }

    public static class CityBean {

        /**
         * isHide is the only field in this file with a setter, so it can be changed in place after
         * parsing; it reads 0 when the answer leaves it out.
         */
        private int isHide;
        private String name;
        /**
         * address is a list of CitySubBean rather than a single address, and it is null, not
         * empty, when the key is absent.
         */
        private List<CitySubBean> address;

        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }

        public String getName() {
            return name;
        }

        public List<CitySubBean> getAddress() {
            return address;
        }
    }

    public static class CitySubBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
