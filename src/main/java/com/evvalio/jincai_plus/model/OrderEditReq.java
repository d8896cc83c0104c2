/*
 * Holds an order edit request as a mutable bean. It carries top-level order settings: delivery
 * date, supplier, address, order category, a delivery window and two int flags. It also carries a
 * list of SpecBean entries, one per specification line. Every field is read and written only
 * through its getter and setter pair, with no validation and no defaults beyond Java's own.
 */
package com.evvalio.jincai_plus.model;

import java.util.List;

public class OrderEditReq {


    private String delivery_date;
    /**
     * Stays null until setSpec is called, and getSpec returns it as stored, so code iterating it
     * must check for null first.
     */
    private List<SpecBean> spec;
    /**
     * An int flag with no range check; a value never set reads as 0.
     */
    private int is_inventory;//盘点

    public int getIs_inventory() {
        return is_inventory;
    }

    public void setIs_inventory(int is_inventory) {
        this.is_inventory = is_inventory;
    }
    private String  goods_name;  //商品名称
    /**
     * As with the other int ids here, 0 cannot be told apart from a value that was never set.
     */
    private int supplier_id;
    private int address_id;   //地址id
    private int order_cate_id;//订单类型
    /**
     * Both bounds of the delivery window are kept as raw strings, and nothing checks their format
     * or that start comes before end.
     */
    private String distr_start;//配送开始
    private String distr_end;  //配送结束
    private int is_loss;//是否损耗

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getOrder_cate_id() {
        return order_cate_id;
    }

    public void setOrder_cate_id(int order_cate_id) {
        this.order_cate_id = order_cate_id;
    }

    public String getDistr_start() {
        return distr_start;
    }

    public void setDistr_start(String distr_start) {
        this.distr_start = distr_start;
    }

    public String getDistr_end() {
        return distr_end;
    }

    public void setDistr_end(String distr_end) {
        this.distr_end = distr_end;
    }

    public int getIs_loss() {
        return is_loss;
    }

    public void setIs_loss(int is_loss) {
        this.is_loss = is_loss;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    /**
     * A static nested type, so entries can be created without an OrderEditReq instance. Each entry
     * pairs a norm name and a unit name with bind_id and uni_spec ints.
     */
    public static class SpecBean {

        private String norm_name;
        private int bind_id;
        private String unit_name;
        private int uni_spec;

        public String getNorm_name() {
            return norm_name;
        }

        public void setNorm_name(String norm_name) {
            this.norm_name = norm_name;
        }

        public int getBind_id() {
            return bind_id;
        }

        public void setBind_id(int bind_id) {
            this.bind_id = bind_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public int getUni_spec() {
            return uni_spec;
        }

        public void setUni_spec(int uni_spec) {
            this.uni_spec = uni_spec;
        }
    }
}
