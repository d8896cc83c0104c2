package com.evvalio.jincai_plus.event;

/**
 * EventBus参数常量
 *
 */
public class EventContants {
    /**
     * 警告推送
     */
    public static final String WARN_INFO = "warn_info";
    /**
     * 重启应用
     */
    public static final String RESTART_APP = "restart_app";
}
