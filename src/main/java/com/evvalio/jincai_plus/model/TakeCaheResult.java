package com.evvalio.jincai_plus.model;

/**
 * Answer of the withdraw calls (index/bank/pay, index/bank/query), read with Gson from the raw
 * JSON.
 */
public class TakeCaheResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String serial_number;
        private int withdrawal;
        private String msg;

        public String getSerial_number() {
            return serial_number;
        }

        public int getWithdrawal() {
            return withdrawal;
        }

        public String getMsg() {
            return msg;
        }
    }
}
