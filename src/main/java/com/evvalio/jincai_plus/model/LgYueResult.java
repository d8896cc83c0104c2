/*
 * Carries the balance list answer. Data holds the current balance and a list of entries, each with
 * a description, an amount and a creation time, all kept as strings as received.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET merchant/user/balanceList.
 */
public class LgYueResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Balance stays a String, so any formatting or arithmetic is left to the reader, and it
         * reads null when the answer has no balance.
         */
        private String balance;

        public List<ListBean> getList() {
            return list;
        }

        public String getBalance() {
            return balance;
        }
    }

    public static class ListBean {

        private String desc;
        private String amount;
        private String create_time;

        public String getDesc() {
            return desc;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
