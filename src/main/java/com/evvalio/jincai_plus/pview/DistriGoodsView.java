/*
 * Extends BaseView with one callback receiving a GoodsCateListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

public interface DistriGoodsView extends BaseView {
    void getCateResult(GoodsCateListResult result);
}
