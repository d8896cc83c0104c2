/*
 * Contract for binding a view of type T and releasing it later.
 */
package com.evvalio.jincai_plus.base;

public interface BasePrecenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
