/*
 * Declares two callbacks: getGoodListResult receives a GoodsHomeListResult and getGoodUpDownResult
 * receives a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

public interface GoodHoemListView extends BaseView {
    void getGoodListResult(GoodsHomeListResult result);
    void getGoodUpDownResult(BaseResult result);

}
