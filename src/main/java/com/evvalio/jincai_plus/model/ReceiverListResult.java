package com.evvalio.jincai_plus.model;

/**
 * Holds ReceiverBean, the receivers picked on the feedback screen (only key is read).
 */
public class ReceiverListResult {

    public static class ReceiverBean {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
