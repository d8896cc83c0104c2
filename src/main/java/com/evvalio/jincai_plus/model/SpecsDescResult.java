/*
 * Holds per-spec descriptions: DataBean wraps ListBean pairs of spec_id and desc.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/goods/specDesc.
 */
public class SpecsDescResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        /**
         * Nested inside DataBean here, so it is named SpecsDescResult.DataBean.ListBean. spec_id
         * reads 0 when unset.
         */
        public static class ListBean {

            private int spec_id;
            private String desc;

            public int getSpec_id() {
                return spec_id;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
