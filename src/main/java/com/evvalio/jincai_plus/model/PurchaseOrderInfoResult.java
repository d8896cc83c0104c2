/*
 * Parses one purchase item and the orders behind it: DataBean joins an InfoBean with the goods,
 * supplier, stash and quantities, and a ListPageBean that pairs a total with ListBean rows, one
 * per linked order. Reading the rows takes two steps, getData().getList().getList(), and each step
 * can be null. Only the check flag on each row can be changed after parsing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/purchase_order/info.
 */
public class PurchaseOrderInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;
        /**
         * list is a ListPageBean, not a List, so the key list here holds an object with its own
         * total and list.
         */
        private DataBean.ListPageBean list;

        public InfoBean getInfo() {
            return info;
        }

        public DataBean.ListPageBean getList() {
            return list;
        }

        public static class ListPageBean {

            /**
             * total is sent beside list, so it need not equal list.size(); a missing key reads as
             * 0.
             */
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }
        }
    }

    public static class InfoBean {

        /**
         * images is a single String, while spec_name below is a List of Strings, unlike the String
         * spec_name fields of other replies in this package.
         */
        private String images;
        private String goods_name;
        /**
         * purchase_num, num and accept_num are separate Strings; nothing here derives one from
         * another, so parse each before comparing.
         */
        private String purchase_num;
        private List<String> spec_name;
        private String supplier_name;
        private String num;
        private String accept_num;
        private String unit_name;
        /**
         * stash_id is an int and reads 0 when missing; stash_name is sent alongside it as a
         * String.
         */
        private int stash_id;
        private String stash_name;

        public String getImages() {
            return images;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPurchase_num() {
            return purchase_num;
        }

        public List<String> getSpec_name() {
            return spec_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getNum() {
            return num;
        }

        public String getAccept_num() {
            return accept_num;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public int getStash_id() {
            return stash_id;
        }

        public String getStash_name() {
            return stash_name;
        }
    }

    /**
     * One linked order row. check is the only field with a setter and starts false; bind_id and
     * order_id are ints that read 0 when missing.
     */
    public static class ListBean {

        private int id;
        private String purchase_num;
        private int bind_id;
        private String unit_name;
        private String norm_name;
        private boolean check;
        private int order_id;
        private String delivery_num;
        private String remark;
        private String merchant_name;
        private String store_name;
        private String create_time;
        private String order_no;
        private String supplier_name;
        private String num;
        /**
         * use_inventory and loss_num are Strings; parse them before any arithmetic, as a null or
         * non-numeric value makes parsing throw.
         */
        private String use_inventory;
        private String loss_num;

        public int getId() {
            return id;
        }

        public String getPurchase_num() {
            return purchase_num;
        }

        public int getBind_id() {
            return bind_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getNorm_name() {
            return norm_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getDelivery_num() {
            return delivery_num;
        }

        public String getRemark() {
            return remark;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getNum() {
            return num;
        }

        public String getUse_inventory() {
            return use_inventory;
        }

        public String getLoss_num() {
            return loss_num;
        }
    }
}
