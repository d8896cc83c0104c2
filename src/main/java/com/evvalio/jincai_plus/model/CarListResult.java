/*
 * Holds a decoded car list: DataBean carries a use_car_no string and the cars, each
 * DataBean.ListBean describes one car, and a car may carry a BreakdownInfoBean. The nested classes
 * live inside DataBean rather than at top level, so outside code names them DataBean.ListBean and
 * DataBean.ListBean.BreakdownInfoBean. Every field is read-only once decoded.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/cars/list.
 */
public class CarListResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String use_car_no;
        private List<DataBean.ListBean> list;

        public String getUse_car_no() {
            return use_car_no;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String number;
            private String brand;
            private String color;
            /**
             * insulation_level, show_status, is_self and car_status are ints as received; this
             * class gives them no meaning, and a missing key reads as 0, which callers cannot tell
             * apart from a real 0.
             */
            private int insulation_level;
            private int show_status;
            private String lastly_rider_name;
            /**
             * Use times and insurance_end_day are kept as text, so any date comparison needs
             * parsing by the caller.
             */
            private String use_time_start;
            private String use_time_end;
            private int is_self;
            private int car_status;
            private String image;
            private String insurance_end_day;
            private int id;
            private int car_get_id;
            /**
             * Null when the car has no breakdown object in the answer, so check it before reading
             * its fields.
             */
            private DataBean.ListBean.BreakdownInfoBean breakdown_info;

            public String getNumber() {
                return number;
            }

            public String getBrand() {
                return brand;
            }

            public String getColor() {
                return color;
            }

            public int getInsulation_level() {
                return insulation_level;
            }

            public int getShow_status() {
                return show_status;
            }

            public String getLastly_rider_name() {
                return lastly_rider_name;
            }

            public String getUse_time_start() {
                return use_time_start;
            }

            public String getUse_time_end() {
                return use_time_end;
            }

            public int getIs_self() {
                return is_self;
            }

            public int getCar_status() {
                return car_status;
            }

            public String getImage() {
                return image;
            }

            public String getInsurance_end_day() {
                return insurance_end_day;
            }

            public int getId() {
                return id;
            }

            public int getCar_get_id() {
                return car_get_id;
            }

            public DataBean.ListBean.BreakdownInfoBean getBreakdown_info() {
                return breakdown_info;
            }

            /**
             * Breakdown details of one car: who checked it, when it was returned, the unit and
             * reason, and a list of image strings.
             */
            public static class BreakdownInfoBean {

                private String check_name;
                private String return_time;
                private String breakdown_unit;
                private String breakdown_reason;
                /**
                 * return_img holds one string per image and is null when the key is missing.
                 */
                private List<String> return_img;

                public String getCheck_name() {
                    return check_name;
                }

                public String getReturn_time() {
                    return return_time;
                }

                public String getBreakdown_unit() {
                    return breakdown_unit;
                }

                public String getBreakdown_reason() {
                    return breakdown_reason;
                }

                public List<String> getReturn_img() {
                    return return_img;
                }
            }
        }
    }
}
