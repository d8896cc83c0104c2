/*
 * Parses a list of purchase items: DataBean holds counters, a category list and ListBean rows, and
 * each row can carry remarks as StoreRemarkBean entries. No field here has type RemarkBean; it is
 * built through its constructor with one store name and one remark String, while StoreRemarkBean
 * pairs a store name with a List of remarks. Rows have setters for check, bind_name, bind_id and
 * supplier_id, so those can be changed on the parsed objects.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/purchase_order/list, GET manage/delivery/direct.
 */
public class PurchaseOrderListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * no_bind_count, total1, total2 and total5 are ints sent apart from the lists, so they
         * need not match any list size and read 0 when missing.
         */
        private int no_bind_count;
        private List<CateListBean> cate_list;
        private List<ListBean> list;
        private int total1;
        private int total2;
        private int total5;

        public int getNo_bind_count() {
            return no_bind_count;
        }

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal1() {
            return total1;
        }

        public int getTotal2() {
            return total2;
        }

        public int getTotal5() {
            return total5;
        }
    }

    /**
     * A category entry of id and name; both have setters, so entries can also be built or changed
     * in code.
     */
    public static class CateListBean {

        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class ListBean {

        /**
         * check starts false unless the reply sets it, and setCheck changes it on this row only.
         */
        private boolean check;
        private String good_name;
        private String order_num;
        private String unit_name;
        private String image;
        /**
         * spec is a List of Strings and stays null when missing.
         */
        private List<String> spec;
        private String change_time;
        private String bind_name;
        /**
         * Each entry pairs a store_name with a List of remark Strings; the list itself is null
         * when the key is missing.
         */
        private List<ListBean.StoreRemarkBean> remark;
        private String purchase_num;
        private String purchase_no;
        private String accept_num;
        private int purchase_id;
        /**
         * order_ids is a List of Strings, unlike the int ids elsewhere in the row, so parse each
         * before using it as a number.
         */
        private List<String> order_ids;
        /**
         * uni_spec is an int with no setter and reads 0 when missing.
         */
        private int uni_spec;
        private int supplier_id;
        private int goods_id;
        /**
         * bind_id, supplier_id and bind_name have setters, so code can overwrite them after
         * parsing; goods_id and purchase_id stay as parsed.
         */
        private int bind_id;
        private int stash_id;
        private String stash_name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getImage() {
            return image;
        }

        public List<String> getSpec() {
            return spec;
        }

        public String getChange_time() {
            return change_time;
        }

        public String getBind_name() {
            return bind_name;
        }

        public void setBind_name(String bind_name) {
            this.bind_name = bind_name;
        }

        public List<ListBean.StoreRemarkBean> getRemark() {
            return remark;
        }

        public String getPurchase_num() {
            return purchase_num;
        }

        public String getPurchase_no() {
            return purchase_no;
        }

        public String getAccept_num() {
            return accept_num;
        }

        public int getPurchase_id() {
            return purchase_id;
        }

        public List<String> getOrder_ids() {
            return order_ids;
        }

        public int getUni_spec() {
            return uni_spec;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getBind_id() {
            return bind_id;
        }

        public void setBind_id(int bind_id) {
            this.bind_id = bind_id;
        }

        public int getStash_id() {
            return stash_id;
        }

        public String getStash_name() {
            return stash_name;
        }

        public static class StoreRemarkBean {

            private List<String> remark;
            private String store_name;

            public List<String> getRemark() {
                return remark;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }

    public static class RemarkBean {

        private String store_name;
        private String remark;

        /**
         * Stores both values as given; neither is checked for null.
         */
        public RemarkBean(String store_name, String remark) {
            this.store_name = store_name;
            this.remark = remark;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
