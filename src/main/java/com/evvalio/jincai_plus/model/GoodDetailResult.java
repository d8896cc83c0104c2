/*
 * Holds the detail of one good as a tree of plain beans: the result wraps one DataBean, whose spec
 * list holds SpecBean entries, each with its own list of GroupBean entries, and whose bind_ids_arr
 * list holds id and name pairs. No method computes anything: every getter returns the field as
 * stored and every setter overwrites it, so the values are only as complete as the code that fills
 * them. Every class in the tree declares Serializable, so the whole object can go through Java
 * serialization as long as the lists it holds, and their elements, are serializable too.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one data payload to what BaseResult provides. No serialVersionUID is declared, so the JVM
 * derives one from the class shape; adding, removing or retyping a field makes copies serialized
 * before the change fail to read back.
 */
public class GoodDetailResult extends BaseResult implements Serializable {

    /**
     * Null until setData is called, so callers must check it before reading any nested field.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference, not a copy, so changes made through it alter this
     * result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference as given; passing null clears the payload without any check.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Carries the good's own fields plus two child lists. Like the outer class it has no
     * serialVersionUID, and a new instance starts with every int at 0 and every String and List at
     * null.
     */
    public static class DataBean implements Serializable {
        /**
         * Returns the stored list itself, so edits made through it change this bean; returns null
         * when the list was never set.
         */
        public List<SpecBean> getSpec() {
            return spec;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        /**
         * Returns the BindIdsArrBean list held beside the text field bind_ids; nothing here keeps
         * the two in step, so each must be set on its own.
         */
        public List<BindIdsArrBean> getBind_ids_arr() {
            return bind_ids_arr;
        }

        public void setBind_ids_arr(List<BindIdsArrBean> bind_ids_arr) {
            this.bind_ids_arr = bind_ids_arr;
        }

        /**
         * Field names keep their underscore form and each accessor repeats it, so renaming a field
         * also means renaming its getter and setter.
         */
        private int id;
        private String good_name;
        private int cate_id;
        /**
         * is_limit and limit_number are independent ints; no code here checks one against the
         * other, and both read 0 until set.
         */
        private int is_limit;
        private int limit_number;
        private int quality_days;
        private int status;
        /**
         * These three group fields are single Strings, not lists, so splitting them into separate
         * values is left to the caller.
         */
        private String group_ids;
        private String sold_out_group_ids;
        private String spec_sold_out_group_ids;
        /**
         * create_time and update_time are Strings while top_time is an int, so the two kinds
         * cannot be compared without converting one of them.
         */
        private String create_time;
        /**
         * norm_name and norm_id are stored separately; nothing here looks one up from the other or
         * keeps them consistent.
         */
        private String norm_name;
        private int subject_id;
        private String update_time;
        /**
         * inventory and loss are held as text while sort and source_num are ints; the text fields
         * must be parsed before any arithmetic, and that parsing can fail.
         */
        private String inventory;
        private String unit;
        private int sort;
        private int purchase_type;
        private String bind_ids;
        private int order_cate_id;
        private int norm_id;
        private String loss;
        private int order_cate_tow;
        private int source_num;
        private int create_id;
        /**
         * place and after_sale are free Strings with no format or length check.
         */
        private String place;
        private String after_sale;
        /**
         * is_top and top_time are separate ints; setting one does not touch the other.
         */
        private int is_top;
        private int top_time;

        /**
         * These four accessors come before the fields they use, which Java allows, so moving them
         * changes nothing.
         */
        public String getRough_weight() {
            return rough_weight;
        }

        public void setRough_weight(String rough_weight) {
            this.rough_weight = rough_weight;
        }

        public String getRough_weight_price() {
            return rough_weight_price;
        }

        public void setRough_weight_price(String rough_weight_price) {
            this.rough_weight_price = rough_weight_price;
        }

        public String getSuttle() {
            return suttle;
        }

        public void setSuttle(String suttle) {
            this.suttle = suttle;
        }

        public String getSuttle_price() {
            return suttle_price;
        }

        public void setSuttle_price(String suttle_price) {
            this.suttle_price = suttle_price;
        }

        /**
         * 粗重
         */
        private String rough_weight;

        /**
         * 粗重单价
         */
        private String rough_weight_price;

        /**
         * 纯重
         */
        private String suttle;

        /**
         * 纯重单价
         */
        private String suttle_price;

        /**
         * video, cate_name and create_name are plain Strings and stay null until set.
         */
        private String video;
        private String cate_name;
        /**
         * sold_out is an int at this level and again inside each GroupBean; they are separate
         * fields, and nothing here derives one from the other.
         */
        private int sold_out;
        private String create_name;
        /**
         * pics holds bare Strings; the two-path ImageBean type is not used for it.
         */
        private List<String> pics;
        /**
         * remark is a wildcard list, so its elements can only be read as Object, and setRemark
         * accepts a list of any element type.
         */
        private List<?> remark;
        private List<SpecBean> spec;
        private List<BindIdsArrBean> bind_ids_arr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public int getLimit_number() {
            return limit_number;
        }

        /**
         * Accepts any int, including negatives and zero; no range is checked.
         */
        public void setLimit_number(int limit_number) {
            this.limit_number = limit_number;
        }

        public int getQuality_days() {
            return quality_days;
        }

        public void setQuality_days(int quality_days) {
            this.quality_days = quality_days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGroup_ids() {
            return group_ids;
        }

        public void setGroup_ids(String group_ids) {
            this.group_ids = group_ids;
        }

        public String getSold_out_group_ids() {
            return sold_out_group_ids;
        }

        public void setSold_out_group_ids(String sold_out_group_ids) {
            this.sold_out_group_ids = sold_out_group_ids;
        }

        public String getSpec_sold_out_group_ids() {
            return spec_sold_out_group_ids;
        }

        public void setSpec_sold_out_group_ids(String spec_sold_out_group_ids) {
            this.spec_sold_out_group_ids = spec_sold_out_group_ids;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getNorm_name() {
            return norm_name;
        }

        public void setNorm_name(String norm_name) {
            this.norm_name = norm_name;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Returns the text exactly as stored, untrimmed and unchecked, or null when unset.
         */
        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getPurchase_type() {
            return purchase_type;
        }

        public void setPurchase_type(int purchase_type) {
            this.purchase_type = purchase_type;
        }

        public String getBind_ids() {
            return bind_ids;
        }

        public void setBind_ids(String bind_ids) {
            this.bind_ids = bind_ids;
        }

        public int getOrder_cate_id() {
            return order_cate_id;
        }

        public void setOrder_cate_id(int order_cate_id) {
            this.order_cate_id = order_cate_id;
        }

        public int getNorm_id() {
            return norm_id;
        }

        public void setNorm_id(int norm_id) {
            this.norm_id = norm_id;
        }

        public String getLoss() {
            return loss;
        }

        public void setLoss(String loss) {
            this.loss = loss;
        }

        public int getOrder_cate_tow() {
            return order_cate_tow;
        }

        public void setOrder_cate_tow(int order_cate_tow) {
            this.order_cate_tow = order_cate_tow;
        }

        public int getSource_num() {
            return source_num;
        }

        public void setSource_num(int source_num) {
            this.source_num = source_num;
        }

        public int getCreate_id() {
            return create_id;
        }

        public void setCreate_id(int create_id) {
            this.create_id = create_id;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getAfter_sale() {
            return after_sale;
        }

        public void setAfter_sale(String after_sale) {
            this.after_sale = after_sale;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getTop_time() {
            return top_time;
        }

        public void setTop_time(int top_time) {
            this.top_time = top_time;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public int getSold_out() {
            return sold_out;
        }

        public void setSold_out(int sold_out) {
            this.sold_out = sold_out;
        }

        public String getCreate_name() {
            return create_name;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }

        /**
         * Returns the stored list reference, so adding or removing an element through it changes
         * this bean.
         */
        public List<String> getPics() {
            return pics;
        }

        /**
         * Stores the reference as given; passing null clears the field with no check.
         */
        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        /**
         * Elements come back untyped; a caller must cast each one and can get a ClassCastException
         * if the cast does not match.
         */
        public List<?> getRemark() {
            return remark;
        }

        public void setRemark(List<?> remark) {
            this.remark = remark;
        }

        /**
         * One entry of the spec list. Nothing here ties its good_id or cate_id to the enclosing
         * DataBean; each holds whatever value was set.
         */
        public static class SpecBean implements Serializable {

            private int id;
            private int cate_id;
            private int good_id;
            private String name;
            /**
             * price is an int here, while purchase_price in this bean and price in GroupBean are
             * Strings, so code that reads both must convert between the types itself.
             */
            private int price;
            private String unit_name;
            /**
             * quantity is text while inventory_quantity is an int; the two are stored separately,
             * and setting one leaves the other unchanged.
             */
            private String quantity;
            private String quantity_unit_name;
            /**
             * margin and inventory_quantity are ints, so a bean that was never filled reads 0 for
             * them rather than null.
             */
            private int margin;
            private int inventory_quantity;
            private int status;
            private String create_time;
            /**
             * cov_times and cov_unit are Strings held side by side; no method combines them.
             */
            private String cov_times;
            private String cov_unit;
            private int subject_id;
            private String update_time;
            private String group_ids;
            private String sold_out_group_ids;
            private int is_limit;
            private String purchase_price;
            /**
             * publish_time, down_time and inventory_time are ints, while create_time and
             * update_time in this bean are Strings.
             */
            private int publish_time;
            private int sort;
            /**
             * bind_id holds a single int here, whereas the enclosing DataBean keeps bind_ids as
             * text and bind_ids_arr as a list.
             */
            private int bind_id;
            private int purchase_type;
            private int down_time;
            private int order_cate_id;
            private int inventory_time;
            /**
             * is_basic is an int and basic_scale is a String; nothing here reads one to decide the
             * other.
             */
            private int is_basic;
            private String basic_scale;
            private int order_cate_tow;
            private String sales;
            /**
             * Null until setGroup is called; a spec with an empty list and one with no list look
             * different to callers.
             */
            private List<GroupBean> group;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCate_id() {
                return cate_id;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public int getGood_id() {
                return good_id;
            }

            public void setGood_id(int good_id) {
                this.good_id = good_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns 0, not null, when no price was set, because the field is a primitive int.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getQuantity_unit_name() {
                return quantity_unit_name;
            }

            public void setQuantity_unit_name(String quantity_unit_name) {
                this.quantity_unit_name = quantity_unit_name;
            }

            public int getMargin() {
                return margin;
            }

            public void setMargin(int margin) {
                this.margin = margin;
            }

            public int getInventory_quantity() {
                return inventory_quantity;
            }

            public void setInventory_quantity(int inventory_quantity) {
                this.inventory_quantity = inventory_quantity;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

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

            public int getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getGroup_ids() {
                return group_ids;
            }

            public void setGroup_ids(String group_ids) {
                this.group_ids = group_ids;
            }

            public String getSold_out_group_ids() {
                return sold_out_group_ids;
            }

            public void setSold_out_group_ids(String sold_out_group_ids) {
                this.sold_out_group_ids = sold_out_group_ids;
            }

            public int getIs_limit() {
                return is_limit;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public int getPublish_time() {
                return publish_time;
            }

            public void setPublish_time(int publish_time) {
                this.publish_time = publish_time;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getBind_id() {
                return bind_id;
            }

            public void setBind_id(int bind_id) {
                this.bind_id = bind_id;
            }

            public int getPurchase_type() {
                return purchase_type;
            }

            public void setPurchase_type(int purchase_type) {
                this.purchase_type = purchase_type;
            }

            public int getDown_time() {
                return down_time;
            }

            public void setDown_time(int down_time) {
                this.down_time = down_time;
            }

            public int getOrder_cate_id() {
                return order_cate_id;
            }

            public void setOrder_cate_id(int order_cate_id) {
                this.order_cate_id = order_cate_id;
            }

            public int getInventory_time() {
                return inventory_time;
            }

            public void setInventory_time(int inventory_time) {
                this.inventory_time = inventory_time;
            }

            public int getIs_basic() {
                return is_basic;
            }

            public void setIs_basic(int is_basic) {
                this.is_basic = is_basic;
            }

            public String getBasic_scale() {
                return basic_scale;
            }

            public void setBasic_scale(String basic_scale) {
                this.basic_scale = basic_scale;
            }

            public int getOrder_cate_tow() {
                return order_cate_tow;
            }

            public void setOrder_cate_tow(int order_cate_tow) {
                this.order_cate_tow = order_cate_tow;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            /**
             * May return null, so callers should check before iterating.
             */
            public List<GroupBean> getGroup() {
                return group;
            }

            public void setGroup(List<GroupBean> group) {
                this.group = group;
            }

            /**
             * One row of a spec's group list; its ints, including sold_out and is_show, are 0
             * until set.
             */
            public static class GroupBean implements Serializable {

                private int group_id;
                /**
                 * price, rate and sell_price are all text; setPrice and the other setters keep
                 * empty or non-numeric Strings as given.
                 */
                private String price;
                private String rate;
                private String group_name;
                /**
                 * merchant_id is a String here, while ListBean in ManageSaleResult holds
                 * merchant_id as an int, so values passed between them need converting.
                 */
                private String merchant_id;
                private int discount_type;
                /**
                 * point and point_rule are separate ints with no check that links them.
                 */
                private int point;
                private int point_rule;
                private String sell_price;
                private String object;
                private int sold_out;
                private int is_show;

                public int getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(int group_id) {
                    this.group_id = group_id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public void setGroup_name(String group_name) {
                    this.group_name = group_name;
                }

                public String getMerchant_id() {
                    return merchant_id;
                }

                public void setMerchant_id(String merchant_id) {
                    this.merchant_id = merchant_id;
                }

                public int getDiscount_type() {
                    return discount_type;
                }

                public void setDiscount_type(int discount_type) {
                    this.discount_type = discount_type;
                }

                public int getPoint() {
                    return point;
                }

                public void setPoint(int point) {
                    this.point = point;
                }

                public int getPoint_rule() {
                    return point_rule;
                }

                public void setPoint_rule(int point_rule) {
                    this.point_rule = point_rule;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public void setSell_price(String sell_price) {
                    this.sell_price = sell_price;
                }

                public String getObject() {
                    return object;
                }

                public void setObject(String object) {
                    this.object = object;
                }

                public int getSold_out() {
                    return sold_out;
                }

                public void setSold_out(int sold_out) {
                    this.sold_out = sold_out;
                }

                public int getIs_show() {
                    return is_show;
                }

                public void setIs_show(int is_show) {
                    this.is_show = is_show;
                }
            }
        }

        /**
         * The element type of bind_ids_arr; id is 0 and name is null until set.
         */
        public static class BindIdsArrBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
