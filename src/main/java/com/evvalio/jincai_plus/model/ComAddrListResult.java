/*
 * Holds a decoded list of ComAddrModle entries, each with id, name, address, merchant_id, contact
 * name and phone, all read-only once decoded.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/constant/storeList, GET common/constant/storeAdmin.
 */
public class ComAddrListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * getList() returns this list as stored; it is null, not empty, when the key is missing.
         */
        private List<ComAddrModle> list;

        public List<ComAddrModle> getList() {
            return list;
        }
    }

    public static class ComAddrModle {

        private int id;
        private String name;
        private String address;
        /**
         * merchant_id is an int here; a missing key reads as 0, the same as a real 0.
         */
        private int merchant_id;
        private String contact_name;
        private String phone;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
