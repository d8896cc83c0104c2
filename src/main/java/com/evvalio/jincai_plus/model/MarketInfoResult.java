/*
 * Models a market price result. Unlike the other result classes it does not extend BaseResult and
 * declares its own code, msg and data. Its DataBean holds nine lists, each a series of LineBean
 * entries with a time and a value, both Strings. Nothing here sorts, merges or checks the series;
 * each list is stored and returned as given.
 */
package com.evvalio.jincai_plus.model;

import java.io.Serializable;
import java.util.List;

public class MarketInfoResult implements Serializable {

    /**
     * code is an int and reads 0 when never set, so a freshly built object cannot be told apart
     * from one whose code was set to 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * All nine lists share the LineBean type, so one routine can handle any of them; each is
         * null until set and is kept by reference.
         */
        private List<LineBean> price_json;
        private List<LineBean> sys_price_json;
        private List<LineBean> local_price;
        private List<LineBean> sp_price;
        private List<LineBean> snp_price;
        private List<LineBean> xfd_price;
        private List<LineBean> ygz_price;
        private List<LineBean> wbgj_price;
        private List<LineBean> sjz_price;


        public List<LineBean> getPrice_json() {
            return price_json;
        }

        public void setPrice_json(List<LineBean> price_json) {
            this.price_json = price_json;
        }

        public List<LineBean> getSys_price_json() {
            return sys_price_json;
        }

        public void setSys_price_json(List<LineBean> sys_price_json) {
            this.sys_price_json = sys_price_json;
        }

        public List<LineBean> getLocal_price() {
            return local_price;
        }

        public void setLocal_price(List<LineBean> local_price) {
            this.local_price = local_price;
        }

        public List<LineBean> getSp_price() {
            return sp_price;
        }

        public void setSp_price(List<LineBean> sp_price) {
            this.sp_price = sp_price;
        }

        public List<LineBean> getSnp_price() {
            return snp_price;
        }

        public void setSnp_price(List<LineBean> snp_price) {
            this.snp_price = snp_price;
        }

        public List<LineBean> getXfd_price() {
            return xfd_price;
        }

        public void setXfd_price(List<LineBean> xfd_price) {
            this.xfd_price = xfd_price;
        }

        public List<LineBean> getYgz_price() {
            return ygz_price;
        }

        public void setYgz_price(List<LineBean> ygz_price) {
            this.ygz_price = ygz_price;
        }

        public List<LineBean> getWbgj_price() {
            return wbgj_price;
        }

        public void setWbgj_price(List<LineBean> wbgj_price) {
            this.wbgj_price = wbgj_price;
        }

        public List<LineBean> getSjz_price() {
            return sjz_price;
        }

        public void setSjz_price(List<LineBean> sjz_price) {
            this.sjz_price = sjz_price;
        }

    }

    /**
     * time and value are public and also have accessors, so code can write them directly and skip
     * the setters; both paths change the same field.
     */
    public static class LineBean implements Serializable {
        public String time;
        /**
         * value is text, so plotting or comparing it needs parsing, and time is not checked
         * against any format.
         */
        public String value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
