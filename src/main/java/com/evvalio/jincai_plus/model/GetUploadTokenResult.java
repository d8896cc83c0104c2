/*
 * Gives a key and a token through DataBean; getData returns null when the reply has no data, and
 * either string is null when its key is missing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * Answer of POST common/qiniu/getVideoToken.
 */
public class GetUploadTokenResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String key;
        private String token;

        public String getKey() {
            return key;
        }

        public String getToken() {
            return token;
        }
    }
}
