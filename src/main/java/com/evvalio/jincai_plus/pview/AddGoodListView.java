/*
 * Declares eight single-argument callbacks on top of BaseView. getShopAddrResult takes a
 * StroeAddOrderModle, the same type WarnListPresenter hands to its view.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ContactListBean;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderTodayResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;

public interface AddGoodListView extends BaseView {

    void getGoodListResult(GoodsHomeListResult result);

    void getAddOrderResult(BaseResult result);

    void getShopAddrResult(StroeAddOrderModle result);

    void getHasAddResult(StroeHasAddOrderModle result);

    /**
     * Receives an OrderCateBean, while AddGoodView's callback of the same name takes a
     * GoodsCateListResult.
     */
    void getOrderCateResult(OrderCateBean result);

    void getOrdertodayResult(OrderTodayResult result);
    void getSpecsDescResult(SpecsDescResult result);

    void getContactListResult(ContactListBean result);
}
