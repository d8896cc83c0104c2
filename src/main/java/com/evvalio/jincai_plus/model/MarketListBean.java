/*
 * Carries the market list answer. Data holds a total count and a list of goods, each with an id, a
 * name, an is_mall flag, a rate and several prices. Every price is kept as a string, and only
 * is_mall can be changed after parsing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/market/list.
 */
public class MarketListBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Nothing here ties total to list.size(), so a caller cannot derive one from the other.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class ListBean {

        /**
         * Every price, and the rate, is a String as received, so comparing or adding prices needs
         * parsing, and a missing price is null rather than 0.
         */
        private String purchase_price;
        private String rate;
        private String sp_price;
        /**
         * is_mall is the only field in the row with a setter, so a row's flag can be changed in
         * place while its prices stay as parsed.
         */
        private int is_mall;
        private String xfd_price;
        private String wbgj_price;
        private String sjz_price;
        private String snp_price;
        private int goods_id;
        private String price;
        private String goods_name;
        private String sys_price;

        public String getPurchase_price() {
            return purchase_price;
        }

        public String getRate() {
            return rate;
        }

        public String getSp_price() {
            return sp_price;
        }

        public int getIs_mall() {
            return is_mall;
        }

        public void setIs_mall(int is_mall) {
            this.is_mall = is_mall;
        }

        public String getXfd_price() {
            return xfd_price;
        }

        public String getWbgj_price() {
            return wbgj_price;
        }

        public String getSjz_price() {
            return sjz_price;
        }

        public String getSnp_price() {
            return snp_price;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getPrice() {
            return price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSys_price() {
            return sys_price;
        }
    }
}
