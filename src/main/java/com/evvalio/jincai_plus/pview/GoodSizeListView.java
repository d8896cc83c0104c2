/*
 * Declares four callbacks. Three take a GoodsCateListResult, so the method called, not the
 * argument type, tells those results apart; intoStoreResult takes a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

public interface GoodSizeListView extends BaseView {
    void getGoodsResult(GoodsCateListResult result);
    void getCateResult(GoodsCateListResult result);
    void getSpecResult(GoodsCateListResult result);
    void intoStoreResult(BaseResult result);
}
