/*
 * Holds a decoded usage history for one car: DataBean pairs a CarBean with a total count and a
 * list of ListBean records. CarBean and ListBean are nested in DataBean, so outside code names
 * them DataBean.CarBean and DataBean.ListBean. Nothing here assigns a field, so each value is as
 * decoded or the Java default.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/cars/getList.
 */
public class CarUseRecordResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the answer has no car object.
         */
        private DataBean.CarBean car;
        /**
         * total is stored as sent and not computed from list, so it need not equal list.size().
         */
        private int total;
        private List<DataBean.ListBean> list;

        public DataBean.CarBean getCar() {
            return car;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class CarBean {

            private String image;
            private String number;
            private String brand;
            private String color;
            private int insulation_level;
            private int use_status;
            private int status;

            public String getImage() {
                return image;
            }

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

            public int getUse_status() {
                return use_status;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class ListBean {

            private String start_day;
            private String end_day;
            private String rider_name;
            private String create_time;
            private String use;
            /**
             * Each record's status is an int as received, separate from the car's own status and
             * use_status; 0 also stands for a missing key.
             */
            private int status;
            private String breakdown_unit;
            private String breakdown_reason;
            /**
             * Breakdown unit, reason and return_img sit directly on each record here, not in a
             * nested object as in CarListResult; return_img may be null.
             */
            private List<String> return_img;

            public String getStart_day() {
                return start_day;
            }

            public String getEnd_day() {
                return end_day;
            }

            public String getRider_name() {
                return rider_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUse() {
                return use;
            }

            public int getStatus() {
                return status;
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
