/*
 * View contract for showing messages, toggling a progress dialog and switching among PageState
 * values.
 */
package com.evvalio.jincai_plus.base;

public interface BaseView<T> {


    void showMessage(String tc);

    /**
     * 显示Progress Dialog
     */
    void showProgressDialog();

    /**
     * 隐藏Progress Dialog
     */
    void hideProgressDialog();

    void setPageState(PageState pageState);

}
