/*
 * Declares thirteen callbacks for a BaseView. Ten match DirectView's signatures one for one, and
 * the extra three are getUnitListResult, getStashList and acceptPurchaseResult. Neither interface
 * extends the other, so changing a shared signature in one leaves the other untouched.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.UnitResult;

/**
 * Description: <HomeBuyEditOrderView><br>
 */
public interface HomeBuyEditOrderView extends BaseView {

    void getUnitListResult(UnitResult result);
    void getStashList(StashListResult result);
    void getGoodDatasResult(GoodDatasResult result);
    /**
     * Takes a PurchaseOrderListResult, whereas HomeBuyOrderView's getHomeOrderList takes a
     * BuyHomeListResult.
     */
    void getHomeOrderList(PurchaseOrderListResult result);

    void getPurchaseInfo(PurchaseOrderInfoResult result);
    void changeNumResult(BaseResult result);
    void cancelOrderResult(BaseResult result);
    void confirmOrderResult(BaseResult result);

    void getBuyPersons(BuyerPersonBean result);
    void updateBuyerResult(BaseResult result);
    void getStroeOk(BaseResult result);
    void getShopAddrResult(StroeAddOrderModle result);

    void acceptPurchaseResult(BaseResult result);
}
