/*
 * Carries the order detail answer. Data holds one InfoBean header for the order, a list of
 * ListBean goods lines and a notice_value string. InfoBean gathers the order's identity, merchant
 * and address, times, status codes, amounts and finish images. ListBean holds each good's spec,
 * price, quantities and sorting and refund fields. It also has outNum, edtNum, is_sel, is_out and
 * the supplier fields, which have setters so the app can keep edit state on the same objects.
 * Several keys share names with OrderHomeListResult.ListBean but have other types here.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/delivery/info, GET manage/order/info.
 */
public class OrderNewDetailResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;
        /**
         * detail holds ListBean goods lines, not InfoBean, and is null rather than empty when the
         * answer has no detail key.
         */
        private List<ListBean> detail;
        private String notice_value;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getDetail() {
            return detail;
        }

        public String getNotice_value() {
            return notice_value;
        }
    }

    /**
     * Header of one order; pay_time, distr_date, allot_time, finish_time and the other times are
     * strings as received, so ordering them needs parsing.
     */
    public static class InfoBean {

        /**
         * finish_image is a list of strings and is null, not empty, when the key is absent.
         */
        private List<String> finish_image;
        private int is_stash;
        private String phone;
        private String delivery_code;
        private String store;
        private String merchant_name;
        private int order_type;
        private String pay_time;
        private String distr_date;
        private String merchant_account;
        private String name;
        private String address;
        /**
         * order_id is the order's id here, while each goods line has its own id field in ListBean.
         */
        private int order_id;
        private int merchant_id;
        private int good_num;
        /**
         * spec_count is an int here but a String in OrderHomeListResult.ListBean, so values cannot
         * be copied between the two without converting.
         */
        private int spec_count;
        private String order_no;
        private String create_time;
        /**
         * amount and refund_amount are strings here, while the list row keeps amount as an int, so
         * comparing them needs parsing.
         */
        private String amount;
        private String allot_time;
        private int true_status;
        private String distr_time;
        private String finish_time;
        private String stock_out;
        private String mode;
        private String position;
        private String remark_msg;
        private String take_time;
        private int status;
        private String sorter_time;
        /**
         * is_check is an int here but a String in the list row, and check_time below is a String
         * here but an int there.
         */
        private int is_check;
        private int can_delivery;
        private String inspect_url;
        private String refund_amount;
        /**
         * can_delivery_count stays a String while can_delivery is an int, as in the list row.
         */
        private String can_delivery_count;
        private int city;
        /**
         * city, address_id and update_store are int codes that read 0 when absent, so 0 cannot be
         * told apart from a missing value.
         */
        private int address_id;
        private int update_store;
        private String check_time;
        private String cancel_time;
        /**
         * rider_name has no setter here, unlike the list row, so it stays as parsed.
         */
        private String rider_name;

        public List<String> getFinish_image() {
            return finish_image;
        }

        public int getIs_stash() {
            return is_stash;
        }

        public String getPhone() {
            return phone;
        }

        public String getDelivery_code() {
            return delivery_code;
        }

        public String getStore() {
            return store;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getDistr_date() {
            return distr_date;
        }

        public String getMerchant_account() {
            return merchant_account;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public int getGood_num() {
            return good_num;
        }

        public int getSpec_count() {
            return spec_count;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getAllot_time() {
            return allot_time;
        }

        public int getTrue_status() {
            return true_status;
        }

        public String getDistr_time() {
            return distr_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getStock_out() {
            return stock_out;
        }

        public String getMode() {
            return mode;
        }

        public String getPosition() {
            return position;
        }

        public String getRemark_msg() {
            return remark_msg;
        }

        public String getTake_time() {
            return take_time;
        }

        public int getStatus() {
            return status;
        }

        public String getSorter_time() {
            return sorter_time;
        }

        public int getIs_check() {
            return is_check;
        }

        public int getCan_delivery() {
            return can_delivery;
        }

        public String getInspect_url() {
            return inspect_url;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getCan_delivery_count() {
            return can_delivery_count;
        }

        public int getCity() {
            return city;
        }

        public int getAddress_id() {
            return address_id;
        }

        public int getUpdate_store() {
            return update_store;
        }

        public String getCheck_time() {
            return check_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public String getRider_name() {
            return rider_name;
        }
    }

    /**
     * One goods line of the order. Fields with setters hold state the app changes after parsing,
     * and the rest stay as received.
     */
    public static class ListBean {

        private int id;
        private int is_delivery;
        private int status;
        private int lack_num;
        private String good_name;
        /**
         * sorter_supplier_id and supplier_name have setters, so a supplier can be assigned to the
         * line in place; the id reads 0 until set or parsed.
         */
        private int sorter_supplier_id;
        private String supplier_name;
        /**
         * is_sel is a selection flag kept on the line; for a boolean field named is_sel the
         * accessor becomes isIs_sel.
         */
        private boolean is_sel;
        /**
         * sorter_num and quantity are doubles, so fractional amounts such as 2.5 fit; they are
         * ints in OrderHomeListResult.ListBean.
         */
        private double sorter_num;
        private double quantity;
        private int is_sorter;
        private String spec_unit_name;
        private String remark;
        private String source_code;
        /**
         * outNum and edtNum are strings with setters, so text typed by the user can be kept on the
         * line as typed; they are null until set unless the answer carries them.
         */
        private String outNum;
        private String edtNum;
        /**
         * refund_status and sold_out are int codes that read 0 when their keys are absent.
         */
        private int refund_status;
        private int good_id;
        private int spec_id;
        private String good_picture;
        private String spec_name;
        private String price;
        private int sold_out;
        /**
         * times_unit and unit_num stay strings, so any use of them as numbers needs parsing.
         */
        private String times_unit;
        private String unit_num;
        private int purchaseType;
        private int open_unit;
        private String merchant_desc;
        /**
         * old_quantity is an int while quantity is a double, so in a comparison the int widens: 3
         * and 3.0 compare equal, but a quantity of 2.5 matches no old_quantity.
         */
        private int old_quantity;
        private String take_time;
        private String sorter_name;
        private String refund_quantity;
        private String code;
        /**
         * sorter_time is an int here but a String in InfoBean and in OrderHomeListResult.ListBean.
         */
        private int sorter_time;
        /**
         * is_out has a setter so the app can mark the line, and it starts false unless the answer
         * carries the key.
         */
        private boolean is_out;

        public int getId() {
            return id;
        }

        public int getIs_delivery() {
            return is_delivery;
        }

        public int getStatus() {
            return status;
        }

        public int getLack_num() {
            return lack_num;
        }

        public String getGood_name() {
            return good_name;
        }

        public int getSorter_supplier_id() {
            return sorter_supplier_id;
        }

        public void setSorter_supplier_id(int sorter_supplier_id) {
            this.sorter_supplier_id = sorter_supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public boolean isIs_sel() {
            return is_sel;
        }

        public void setIs_sel(boolean is_sel) {
            this.is_sel = is_sel;
        }

        public double getSorter_num() {
            return sorter_num;
        }

        public double getQuantity() {
            return quantity;
        }

        public int getIs_sorter() {
            return is_sorter;
        }

        public String getSpec_unit_name() {
            return spec_unit_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getSource_code() {
            return source_code;
        }

        public String getOutNum() {
            return outNum;
        }

        public void setOutNum(String outNum) {
            this.outNum = outNum;
        }

        public String getEdtNum() {
            return edtNum;
        }

        public void setEdtNum(String edtNum) {
            this.edtNum = edtNum;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public int getGood_id() {
            return good_id;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public String getGood_picture() {
            return good_picture;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getPrice() {
            return price;
        }

        public int getSold_out() {
            return sold_out;
        }

        public String getTimes_unit() {
            return times_unit;
        }

        public String getUnit_num() {
            return unit_num;
        }

        public int getPurchaseType() {
            return purchaseType;
        }

        public int getOpen_unit() {
            return open_unit;
        }

        public String getMerchant_desc() {
            return merchant_desc;
        }

        public int getOld_quantity() {
            return old_quantity;
        }

        public String getTake_time() {
            return take_time;
        }

        public String getSorter_name() {
            return sorter_name;
        }

        public String getRefund_quantity() {
            return refund_quantity;
        }

        public String getCode() {
            return code;
        }

        public int getSorter_time() {
            return sorter_time;
        }

        public void setIs_out(boolean is_out) {
            this.is_out = is_out;
        }
    }
}
