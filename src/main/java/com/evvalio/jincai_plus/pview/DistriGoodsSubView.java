/*
 * Extends BaseView with a single callback that receives a GoodsHomeListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

public interface DistriGoodsSubView extends BaseView {
    void getGoodListResult(GoodsHomeListResult result);
}
