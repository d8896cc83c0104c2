package com.evvalio.jincai_plus.base;

/**
 * Page display states passed to BaseView.setPageState.
 */
public enum PageState {
    /** 正常 */
    NORMAL,
    /** 无数据 */
    EMPTY,
    /** 错误 */
    ERROR,
    /** 正在加载 */
    LOADING
}
