/*
 * Holds the parsed answer of the two supplier calls: data holds a list of ListBean entries, each
 * with an id, a name and three boolean flags.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/constant/supplier, GET manage/order/supplier.
 */
public class SupplierResult extends BaseResult {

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
        private String name;
        /**
         * checked, show and check are the only fields with setters, so they can be flipped after
         * parsing. They start false when the answer lacks them.
         */
        private boolean checked;
        private boolean show;
        /**
         * check and checked are separate fields with separate accessors, isCheck and isChecked;
         * setting one leaves the other unchanged.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
