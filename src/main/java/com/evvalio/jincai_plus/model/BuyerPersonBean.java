/*
 * Holds a decoded list of people, each with id and name, plus a check flag that is the only field
 * callers can change after decoding.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/buyer/person.
 */
public class BuyerPersonBean extends BaseResult {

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

        private int id;
        private boolean check;
        private String name;

        public int getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Marks or clears an entry in place; the flag starts false unless the answer sets it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }
    }
}
