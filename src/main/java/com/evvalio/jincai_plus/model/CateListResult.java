/*
 * Holds a decoded two-level list: each ListBean names a category and carries its SubListBean
 * entries, and each entry may carry a SkuImgBean with one path string.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET merchant/sku/skuTpl_list: the SKU templates grouped by category (data.list).
 */
public class CateListResult extends BaseResult {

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

        private String cate_name;
        private List<SubListBean> sku_list;
        /**
         * sel is the only field with a setter, so it is the one piece of state callers can flip
         * after decoding; it starts false unless the answer sets it.
         */
        private boolean sel;

        public String getCate_name() {
            return cate_name;
        }

        public List<SubListBean> getSku_list() {
            return sku_list;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }

    public static class SubListBean {

        private int id;
        private String sku_name;
        /**
         * Null when the entry has no image object, so check getSku_img() before calling
         * getAll_path().
         */
        private SubListBean.SkuImgBean sku_img;

        public int getId() {
            return id;
        }

        public String getSku_name() {
            return sku_name;
        }

        public SubListBean.SkuImgBean getSku_img() {
            return sku_img;
        }

        public static class SkuImgBean {

            private String all_path;

            public String getAll_path() {
                return all_path;
            }
        }
    }
}
