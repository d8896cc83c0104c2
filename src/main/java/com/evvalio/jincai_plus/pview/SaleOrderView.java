/*
 * Extends BaseView with getSaleStore taking a SaleOrderResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.SaleOrderResult;

public interface SaleOrderView  extends BaseView {
    void getSaleStore(SaleOrderResult result);
}
