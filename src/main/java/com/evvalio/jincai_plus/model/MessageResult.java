/*
 * Carries the message list answer. Data holds a list of messages, each with an int id, a title and
 * content, all read-only after parsing.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

/**
 * Answer of GET manage/message/list.
 */
public class MessageResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The list is null, not empty, when the answer has no list key, so a caller must check for
         * null before iterating.
         */
        private List<MessageBean> list;

        public List<MessageBean> getList() {
            return list;
        }
    }

    public static class MessageBean {

        private String title;
        private String content;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }
    }
}
