/*
 * Carries one good in both directions: callers fill it through the setters before it is
 * serialised, and decoding fills it when it is read back. Its SpecBean list holds the good's
 * specs, and each spec's GroupBean list holds per-group prices and point values. Setters only
 * store what they receive and check nothing, so empty strings, 0 ids and null lists pass through
 * unchanged. Some fields have only a setter and some only a getter, which limits what each
 * direction can use.
 */
package com.evvalio.jincai_plus.model;

import java.util.List;

/**
 * A good as AddGoodActivity and EditGoodActivity send it to manage/goods/create and
 * manage/goods/edit (Gson, field names are the keys); also the data of CreateGoodDetailResultBase.
 */
public class CreateGoodDetailResult {

    /**
     * suttle, suttle_price, rough_weight, rough_weight_price, loss and similar values are strings,
     * so no number check or rounding happens here and a value such as 1.50 is stored exactly as
     * given.
     */
    private String good_name;
    /**
     * cate_id, order_cate_id, order_cate_tow and norm_id are ints, so an id never set stays 0; a
     * new instance sent without setCate_id() carries cate_id 0.
     */
    private int cate_id;
    private int order_cate_id;
    private int order_cate_tow;
    private int norm_id;
    /**
     * after_sale has a setter but no getter, as do bind_ids and status, so once set they can be
     * read back only through the serialised form.
     */
    private String after_sale;
    private String suttle;
    private String suttle_price;
    private String rough_weight;
    private String rough_weight_price;
    private int sort;
    private String place;
    private String quality_days;
    private String loss;
    /**
     * bind_ids is a single string while bind_ids_arr is a list of id and name pairs; nothing here
     * converts one into the other, so setting bind_ids leaves bind_ids_arr unchanged.
     */
    private String bind_ids;
    private String video;
    private int status;
    /**
     * pics and spec keep the very list passed to their setters, so a caller that changes that list
     * afterwards changes what this object holds.
     */
    private List<String> pics;
    private List<SpecBean> spec;
    /**
     * id, cate_name, subject_id and bind_ids_arr have getters only; on an instance built with new
     * they stay 0 or null, and only decoding fills them.
     */
    private int id;
    /**
     * is_neat is an int and neat_loss a string; the class enforces no link between them.
     */
    private int is_neat;
    private String neat_loss;
    private String cate_name;
    private String norm_name;
    private int subject_id;
    private List<BindIdsArrBean> bind_ids_arr;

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

    public int getOrder_cate_id() {
        return order_cate_id;
    }

    public void setOrder_cate_id(int order_cate_id) {
        this.order_cate_id = order_cate_id;
    }

    public int getOrder_cate_tow() {
        return order_cate_tow;
    }

    public void setOrder_cate_tow(int order_cate_tow) {
        this.order_cate_tow = order_cate_tow;
    }

    public int getNorm_id() {
        return norm_id;
    }

    public void setNorm_id(int norm_id) {
        this.norm_id = norm_id;
    }

    public void setAfter_sale(String after_sale) {
        this.after_sale = after_sale;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getQuality_days() {
        return quality_days;
    }

    public void setQuality_days(String quality_days) {
        this.quality_days = quality_days;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setBind_ids(String bind_ids) {
        this.bind_ids = bind_ids;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public int getId() {
        return id;
    }

    public int getIs_neat() {
        return is_neat;
    }

    public void setIs_neat(int is_neat) {
        this.is_neat = is_neat;
    }

    public String getNeat_loss() {
        return neat_loss;
    }

    public void setNeat_loss(String neat_loss) {
        this.neat_loss = neat_loss;
    }

    public String getCate_name() {
        return cate_name;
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

    public List<BindIdsArrBean> getBind_ids_arr() {
        return bind_ids_arr;
    }

    public static class BindIdsArrBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One spec of the good, with unit and name, an is_basic int, a basic_scale string, a base_unit
     * and its list of price groups.
     */
    public static class SpecBean {

        private String unit_name;
        private String name;
        private int is_basic;
        private String basic_scale;
        /**
         * cate_id and good_id have setters only, so code reading a decoded spec cannot get them
         * back from this class.
         */
        private int cate_id;
        /**
         * group holds the same list passed to setGroup(); null until set or decoded.
         */
        private List<SpecBean.GroupBean> group;
        private String base_unit;
        /**
         * Unlike the good's own id, a spec's id has a setter, so callers can fill it on specs they
         * build; left unset it is 0.
         */
        private int id;
        private int good_id;

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public List<SpecBean.GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<SpecBean.GroupBean> group) {
            this.group = group;
        }

        public String getBase_unit() {
            return base_unit;
        }

        public void setBase_unit(String base_unit) {
            this.base_unit = base_unit;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGood_id(int good_id) {
            this.good_id = good_id;
        }

        /**
         * Per-group settings of a spec: ids and types as ints, rate and both prices as strings,
         * and a merchant_id that is a string here.
         */
        public static class GroupBean {

            private int group_id;
            private int discount_type;
            private int point;
            /**
             * point and point_rule are ints with no range check, so any value a caller sets,
             * negative included, is stored.
             */
            private int point_rule;
            private String rate;
            private String sell_price;
            /**
             * price and sell_price are separate strings; nothing here derives one from the other
             * or from rate.
             */
            private String price;
            private String object;
            private int is_show;
            private String merchant_id;
            /**
             * group_name has a getter only, so decoding fills it and a group built with new keeps
             * it null.
             */
            private String group_name;

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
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

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getObject() {
                return object;
            }

            public void setObject(String object) {
                this.object = object;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getGroup_name() {
                return group_name;
            }
        }
    }
}
