/*
 * Holds the parsed answer of the app update call: data carries a version String, an is_forced int,
 * content text and an app_url.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * Answer of GET common/constant/appUpdate.
 */
public class UpDataResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        /**
         * An int, not a boolean; it reads 0 when the key is missing.
         */
        private int is_forced;
        private String content;
        private String app_url;

        public String getVersion() {
            return version;
        }

        public int getIs_forced() {
            return is_forced;
        }

        public String getContent() {
            return content;
        }

        public String getApp_url() {
            return app_url;
        }
    }
}
