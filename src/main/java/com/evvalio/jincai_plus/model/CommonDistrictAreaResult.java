/*
 * Holds a decoded tree of areas: each ListBean has an int value, a label, a check flag and
 * children of the same type.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/district/area.
 */
public class CommonDistrictAreaResult extends BaseResult {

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

        private int value;
        private String label;
        private boolean check;
        /**
         * Recursive: a leaf's children may be null or empty depending on the answer, so a walk
         * over the tree must handle both; check is the only field callers can change.
         */
        private List<ListBean> children;

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ListBean> getChildren() {
            return children;
        }
    }
}
