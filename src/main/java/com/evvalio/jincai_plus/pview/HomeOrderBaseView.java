/*
 * Extends BaseView with two void methods, one taking a GoodDatasResult and one taking a
 * CommonDistrictAreaResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.CommonDistrictAreaResult;
import com.evvalio.jincai_plus.model.GoodDatasResult;

public interface HomeOrderBaseView extends BaseView {
    void getGoodDatasResult(GoodDatasResult result);
    void getCommonDistrictAreaResult(CommonDistrictAreaResult result);
}
