/*
 * Extends BaseView with a single method that takes an OrderDetailResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.OrderDetailResult;

public interface OrderDetailView extends BaseView {
    void getOrderDetail(OrderDetailResult result);


}
