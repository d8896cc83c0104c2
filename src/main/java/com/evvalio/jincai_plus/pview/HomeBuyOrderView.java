/*
 * Declares five callbacks. The last four have the same signatures as in DirectView, while
 * getHomeOrderList here receives a BuyHomeListResult instead of a PurchaseOrderListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;

public interface HomeBuyOrderView extends BaseView {
    void getHomeOrderList(BuyHomeListResult result);

    void getBuyPersons(BuyerPersonBean result);
    void updateBuyerResult(BaseResult result);
    void getStroeOk(BaseResult result);
    void getShopAddrResult(StroeAddOrderModle result);
}
