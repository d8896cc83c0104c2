/*
 * Declares ten callbacks, five taking a BaseResult and five taking their own result types.
 * HomeBuyEditOrderView declares the same ten signatures plus three more, but it does not extend
 * this interface, so an implementation of one cannot be used as the other.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;

/**
 * Description: <DirectView><br>
 */
public interface DirectView extends BaseView {

    void getGoodDatasResult(GoodDatasResult result);
    void getHomeOrderList(PurchaseOrderListResult result);

    void getPurchaseInfo(PurchaseOrderInfoResult result);
    void changeNumResult(BaseResult result);
    void cancelOrderResult(BaseResult result);
    void confirmOrderResult(BaseResult result);

    void getBuyPersons(BuyerPersonBean result);
    void updateBuyerResult(BaseResult result);
    void getStroeOk(BaseResult result);
    void getShopAddrResult(StroeAddOrderModle result);

}
