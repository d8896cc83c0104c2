/*
 * Extends BaseView with getListResult taking a SaleDataResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.SaleDataResult;

public interface SaleDataView  extends BaseView {
    void getListResult(SaleDataResult result);
}
