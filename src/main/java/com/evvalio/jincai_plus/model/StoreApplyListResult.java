/*
 * Holds a list of inventory records plus six int counters in DataBean. Each ListBean row has a
 * number, goods count and quantity as Strings, an int amount, create and check times as Strings, a
 * supplier name and an id. Only getters exist; ints read 0 and the list reads null when unset.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/inventory/invList.
 */
public class StoreApplyListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Three total_ counters and three status_ counters share the suffixes 1 to 3. The class
         * holds them as six separate ints and does not link them.
         */
        private int total_1;
        private int total_2;
        private int total_3;
        private int status_1;
        private int status_2;
        private int status_3;
        private List<ListBean> list;

        public int getTotal_1() {
            return total_1;
        }

        public int getTotal_2() {
            return total_2;
        }

        public int getTotal_3() {
            return total_3;
        }

        public int getStatus_1() {
            return status_1;
        }

        public int getStatus_2() {
            return status_2;
        }

        public int getStatus_3() {
            return status_3;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String inventory_no;
        private String goods_num;
        private String quantity;
        /**
         * An int here, while quantity and goods_num are Strings, so this field cannot hold a
         * fractional value.
         */
        private int amount;
        private String create_time;
        private String check_time;
        private String supplier_name;
        private int id;

        public String getInventory_no() {
            return inventory_no;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getQuantity() {
            return quantity;
        }

        public int getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCheck_time() {
            return check_time;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public int getId() {
            return id;
        }
    }
}
