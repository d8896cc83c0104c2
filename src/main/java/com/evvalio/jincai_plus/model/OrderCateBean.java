/*
 * Carries the order category answer as a tree. Data holds a list of ListBean nodes, and each node
 * has an id, a name, a child list of the same type and a sel flag. The tree nests as deep as the
 * answer does, and ListBean is Serializable, so nodes can be written with Java serialization.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET common/constant/orderCate.
 */
public class OrderCateBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String name;
            /**
             * child reuses ListBean, so each level has the same shape; a leaf has a null or empty
             * child list.
             */
            private List<DataBean.ListBean> child;
            private int id;
            /**
             * sel has a setter so the app can mark a choice on the node itself; it reads false
             * when the key is absent.
             */
            private boolean sel;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<DataBean.ListBean> getChild() {
                return child;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }
    }
}
