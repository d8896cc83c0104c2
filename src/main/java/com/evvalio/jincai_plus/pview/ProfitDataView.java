/*
 * Extends BaseView with getListResult taking a ProfitDataResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ProfitDataResult;

public interface ProfitDataView  extends BaseView {
    void getListResult(ProfitDataResult result);
}
