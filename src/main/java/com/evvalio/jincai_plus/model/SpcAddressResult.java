/*
 * Holds a list of merchant strings inside DataBean. getMerchant returns null when unset, so check
 * it before use.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/constant/address.
 */
public class SpcAddressResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> merchant;

        public List<String> getMerchant() {
            return merchant;
        }
    }
}
