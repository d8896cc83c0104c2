/*
 * Holds one inventory record in detail: DataBean pairs an info header with a details list of
 * ListBean lines. InfoBean is nested inside DataBean while ListBean sits beside it, so their
 * qualified names differ. The header repeats the listing fields and adds order number, status,
 * reason, stash name and account name. Each line gives goods, spec, unit, code, quantity, price
 * and image; only getters exist.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/inventory/info.
 */
public class StoreIntoDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when unset, independently of details.
         */
        private DataBean.InfoBean info;
        /**
         * Null when unset, so check it before looping over the lines.
         */
        private List<ListBean> details;

        public DataBean.InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getDetails() {
            return details;
        }

        public static class InfoBean {

            private String goods_num;
            private String quantity;
            /**
             * An int amount beside a String quantity, the same as in
             * StoreApplyListResult.ListBean.
             */
            private int amount;
            private int id;
            private String inventory_no;
            private String supplier_name;
            private String order_no;
            /**
             * An int code that reads 0 when unset; check_time and reason beside it are Strings and
             * may be null.
             */
            private int status;
            private String check_time;
            private String reason;
            private String stash_name;
            private String create_time;
            private String account_name;

            public String getGoods_num() {
                return goods_num;
            }

            public String getQuantity() {
                return quantity;
            }

            public int getAmount() {
                return amount;
            }

            public int getId() {
                return id;
            }

            public String getInventory_no() {
                return inventory_no;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getStatus() {
                return status;
            }

            public String getCheck_time() {
                return check_time;
            }

            public String getReason() {
                return reason;
            }

            public String getStash_name() {
                return stash_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAccount_name() {
                return account_name;
            }
        }
    }

    public static class ListBean {

        private String quantity;
        private String code;
        private String spec_name;
        private String unit_name;
        private String price;
        /**
         * Spelled good_name, not goods_name as in the other result classes, so use the getter name
         * exactly as written.
         */
        private String good_name;
        /**
         * Text, and price and quantity in this row are Strings too, so callers parse them before
         * any arithmetic.
         */
        private String goods_image;

        public String getQuantity() {
            return quantity;
        }

        public String getCode() {
            return code;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getPrice() {
            return price;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}
