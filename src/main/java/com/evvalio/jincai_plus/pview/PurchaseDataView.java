/*
 * Extends BaseView with getListResult taking a PurchaseDataResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.PurchaseDataResult;

public interface PurchaseDataView  extends BaseView {
    void getListResult(PurchaseDataResult result);
}
