/*
 * Wraps a single reset code from the reply; getData() returns null when the data object is
 * missing, so check it before reading reset_code.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * Answer of POST merchant/user/checkPayPassword.
 */
public class PayPwdCodeResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String reset_code;

        public String getReset_code() {
            return reset_code;
        }
    }
}
