/*
 * Extends BaseView with six void methods. Two of them, receiveResult and updateBuyerResult, take a
 * plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.UnitResult;

public interface PurchaseDetailView  extends BaseView {
    void getOrderNewDetail(PurchaseDetailResult result);

    void receiveResult(BaseResult result);

    void getStashList(StashListResult result);

    void getUnitListResult(UnitResult result);

    /**
     * Has the same signature as getBuyPersons in UploadBillView, so one method can implement both.
     */
    void getBuyPersons(BuyerPersonBean result);

    void updateBuyerResult(BaseResult result);
}
