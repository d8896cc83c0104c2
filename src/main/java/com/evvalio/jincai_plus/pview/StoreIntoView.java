/*
 * Extends BaseView with three methods. The two list methods both take a GoodsCateListResult, so
 * they are told apart only by which one is called. intoStoreResult takes a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

public interface StoreIntoView extends BaseView {
    void getStoreListResult(GoodsCateListResult result);
    void getGoodNameListResult(GoodsCateListResult result);
    void intoStoreResult(BaseResult result);
}
