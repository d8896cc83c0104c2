/*
 * Holds the parsed answer of the two inventory list calls: a BaseResult whose data has three
 * totals, out_num, env_num and a list of ListBean rows. ListBean sits at the top level of this
 * class, not inside DataBean. It is the only type here with a setter, for num; every other value
 * comes in with parsing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/inventory/list, GET manage/inventory/invList.
 */
public class StroeListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The three totals, out_num and env_num are ints, so each reads 0 when its key is absent.
         */
        private int total_1;
        private int total_2;
        private int total_3;
        private List<ListBean> list;
        private int out_num;
        private int env_num;

        public int getTotal_1() {
            return total_1;
        }

        public int getTotal_2() {
            return total_2;
        }

        public int getTotal_3() {
            return total_3;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getOut_num() {
            return out_num;
        }

        public int getEnv_num() {
            return env_num;
        }
    }

    public static class ListBean {

        /**
         * num is the one field that can be overwritten after parsing, through setNum; every other
         * field has only a getter.
         */
        private String num;
        private String norm_name;
        private String inventory_time;
        /**
         * Quantities are Strings, so sums or comparisons need parsing first and must allow for
         * null or non-numeric text.
         */
        private String surplus_quantity;
        private String unit_name;
        private String name;
        private String quantity;
        private String supplier_name;
        /**
         * spec_names is a list while spec_name is a single String. They are separate keys, and
         * either can be null.
         */
        private List<String> spec_names;
        private String cate_name;
        /**
         * id is an int but ids and supplier_id are Strings, so they cannot be compared with int
         * ids without conversion.
         */
        private int id;
        private String images;
        private String create_time;
        private String spec_name;
        private String refund_quantity;
        /**
         * address_id is an int and reads 0 when the answer lacks it.
         */
        private int address_id;
        private String store_name;
        private String voucher;
        private String uni_spec;
        private String ids;
        private String supplier_id;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNorm_name() {
            return norm_name;
        }

        public String getInventory_time() {
            return inventory_time;
        }

        public String getSurplus_quantity() {
            return surplus_quantity;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public List<String> getSpec_names() {
            return spec_names;
        }

        public String getCate_name() {
            return cate_name;
        }

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getRefund_quantity() {
            return refund_quantity;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getVoucher() {
            return voucher;
        }

        public String getUni_spec() {
            return uni_spec;
        }

        public String getIds() {
            return ids;
        }

        public String getSupplier_id() {
            return supplier_id;
        }
    }
}
