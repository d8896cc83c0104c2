/*
 * Extends BaseView with a single method that takes a StoreRouteResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.StoreRouteResult;

public interface StoresRouteView  extends BaseView {
    void getStoresRoute(StoreRouteResult result);
}
