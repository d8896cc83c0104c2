/*
 * Declares the same three signatures as StoreIntoView plus getCateResult and getGoodListResult.
 * All four list methods take a GoodsCateListResult, so only the method called tells them apart.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

public interface StoreIntoView2 extends BaseView {
    void getCateResult(GoodsCateListResult result);
    void getGoodListResult(GoodsCateListResult result);
    void getStoreListResult(GoodsCateListResult result);
    void getGoodNameListResult(GoodsCateListResult result);
    void intoStoreResult(BaseResult result);
}
