/*
 * Holds a decoded contact list: DataBean carries a total, the entries as DataBean.ListBean with
 * name, account and id, and a separate contact_id.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/constant/contactList.
 */
public class ContactListBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total is stored as sent, not counted from list.
         */
        private int total;
        private List<DataBean.ListBean> list;
        /**
         * contact_id is a single int outside the list; a missing key reads as 0, which nothing
         * here tells apart from a real id of 0.
         */
        private int contact_id;

        public int getTotal() {
            return total;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getContact_id() {
            return contact_id;
        }

        public static class ListBean {

            private String name;
            private String account;
            private int id;

            public String getName() {
                return name;
            }

            public String getAccount() {
                return account;
            }

            public int getId() {
                return id;
            }
        }
    }
}
