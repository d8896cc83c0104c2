/*
 * Declares three callbacks: one for a GoodsCateListResult, getShopAddrResult for a
 * StroeAddOrderModle, and addDescResult for a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;

public interface DistriAddRemarkView extends BaseView {
    void getGoodSpecListResult(GoodsCateListResult result);
    void getShopAddrResult(StroeAddOrderModle result);
    void addDescResult(BaseResult result);
}
