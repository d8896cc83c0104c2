/*
 * Extends BaseView with a single method that takes an OrderListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.OrderListResult;

public interface OrderListView extends BaseView {
    void getOrderList(OrderListResult result);
}
