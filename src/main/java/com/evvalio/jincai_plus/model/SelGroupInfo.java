/*
 * Wraps a list of SelGroupResult.SubListBean, reusing that type instead of declaring its own, so
 * any change to SubListBean changes this answer too.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET common/constant/getDiscount.
 */
public class SelGroupInfo extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SelGroupResult.SubListBean> list;

        public List<SelGroupResult.SubListBean> getList() {
            return list;
        }
    }
}
