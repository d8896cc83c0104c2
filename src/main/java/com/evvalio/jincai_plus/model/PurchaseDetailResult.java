/*
 * Parses one purchase record: DataBean joins a MainBean with the order header (supplier, contacts,
 * times, counts, bills) and a list of DetailsBean lines, one per goods item. The header is
 * read-only, while each line has setters for its check flag, three number fields, total money and
 * conversion data, so code can change those on the parsed objects. Quantities and money are
 * Strings throughout, so every calculation needs parsing and a missing key gives null.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/buyer/info.
 */
public class PurchaseDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * main and details are separate keys; a reply without one leaves that field null while the
         * other may still be filled.
         */
        private DataBean.MainBean main;
        private List<DetailsBean> details;

        public DataBean.MainBean getMain() {
            return main;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class MainBean {

            private String create_time;
            /**
             * status and source are ints with no setter; a missing key reads as 0,
             * indistinguishable from a sent 0.
             */
            private int status;
            private int supplier_id;
            /**
             * delivery_num, send_num, no_delivery_num, goods_num and num are separate Strings;
             * nothing here derives one from another, and each needs parsing before any sum.
             */
            private String delivery_num;
            private String delivery_money;
            private String purchase_time;
            private String delivery_time;
            private String complete_time;
            private String delivery_name;
            private String stash_name;
            /**
             * Each time field (create, purchase, delivery, complete, cancel) is a String and may
             * be null independently of the others.
             */
            private String cancel_time;
            private String supplier_name;
            private String supplier_contact;
            private String supplier_phone;
            private String phone;
            private int source;
            private String contact_name;
            private String delivery_date;
            private String goods_num;
            private String num;
            private String order_no;
            /**
             * bills is a List of Strings; null when the key is missing, so check before iterating.
             */
            private List<String> bills;
            /**
             * supplier_city is an int, so a missing key reads as 0.
             */
            private int supplier_city;
            private String send_num;
            private String no_delivery_num;
            private int id;

            public String getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getDelivery_num() {
                return delivery_num;
            }

            public String getDelivery_money() {
                return delivery_money;
            }

            public String getPurchase_time() {
                return purchase_time;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public String getComplete_time() {
                return complete_time;
            }

            public String getDelivery_name() {
                return delivery_name;
            }

            public String getStash_name() {
                return stash_name;
            }

            public String getCancel_time() {
                return cancel_time;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getSupplier_contact() {
                return supplier_contact;
            }

            public String getSupplier_phone() {
                return supplier_phone;
            }

            public String getPhone() {
                return phone;
            }

            public int getSource() {
                return source;
            }

            public String getContact_name() {
                return contact_name;
            }

            public String getDelivery_date() {
                return delivery_date;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getNum() {
                return num;
            }

            public String getOrder_no() {
                return order_no;
            }

            public List<String> getBills() {
                return bills;
            }

            public int getSupplier_city() {
                return supplier_city;
            }

            public String getSend_num() {
                return send_num;
            }

            public String getNo_delivery_num() {
                return no_delivery_num;
            }

            public int getId() {
                return id;
            }
        }
    }

    /**
     * One goods line. Besides holding reply data it takes values written later: the check flag,
     * number, number1, number2, total_money and the pair cov_times and cov_unit all have setters.
     */
    public static class DetailsBean {

        /**
         * Both are Strings; parsing cov_times with Double.parseDouble throws on null or
         * non-numeric text, so check before converting.
         */
        private String cov_times;
        private String cov_unit;
        private String unit_name;
        /**
         * isCheck is public and also reachable through isCheck() and setCheck(), so direct writes
         * and setter calls change the same flag; it starts false.
         */
        public boolean isCheck;
        /**
         * number, number1 and number2 are editable Strings with no rule between them here; set
         * them as text and parse on use.
         */
        private String number2;
        /**
         * total_money has a setter, so it can be overwritten after parsing; nothing here
         * recomputes it when a number changes.
         */
        private String total_money;
        private int id;
        private String number1;
        private String merchant_name;
        private String store_name;
        private String number;
        private String delivery_num;
        private String goods_image;
        private String goods_name;
        private String code;
        private String num;
        private String spec_name;
        /**
         * last_purchase_price and old_purchase_price are separate read-only Strings taken from the
         * reply.
         */
        private String last_purchase_price;
        private String old_purchase_price;
        /**
         * remark is a List of Strings and stays null when missing.
         */
        private List<String> remark;
        /**
         * refund_num, refund_money and refund_reason are read-only Strings, null when the reply
         * has none for this line.
         */
        private String refund_num;
        /**
         * status is an int with no setter; a missing key reads as 0.
         */
        private int status;
        private String delivery_money;
        private String sorter_num;
        private String show_num;
        private String avg_amount;
        private String refund_money;
        private String refund_reason;

        public String getCov_times() {
            return cov_times;
        }

        public void setCov_times(String cov_times) {
            this.cov_times = cov_times;
        }

        public String getCov_unit() {
            return cov_unit;
        }

        public void setCov_unit(String cov_unit) {
            this.cov_unit = cov_unit;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getNumber2() {
            return number2;
        }

        public void setNumber2(String number2) {
            this.number2 = number2;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public int getId() {
            return id;
        }

        public String getNumber1() {
            return number1;
        }

        public void setNumber1(String number1) {
            this.number1 = number1;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDelivery_num() {
            return delivery_num;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCode() {
            return code;
        }

        public String getNum() {
            return num;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getLast_purchase_price() {
            return last_purchase_price;
        }

        public String getOld_purchase_price() {
            return old_purchase_price;
        }

        public List<String> getRemark() {
            return remark;
        }

        public String getRefund_num() {
            return refund_num;
        }

        public int getStatus() {
            return status;
        }

        public String getDelivery_money() {
            return delivery_money;
        }

        public String getSorter_num() {
            return sorter_num;
        }

        public String getShow_num() {
            return show_num;
        }

        public String getAvg_amount() {
            return avg_amount;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getRefund_reason() {
            return refund_reason;
        }
    }
}
