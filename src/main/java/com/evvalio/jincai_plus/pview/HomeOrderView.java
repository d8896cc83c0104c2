/*
 * Extends BaseView with eleven void methods that each take one result object and return nothing.
 * Six of them take a plain BaseResult, so an implementer sees those outcomes only through that
 * type and tells them apart by which method was called.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;

public interface HomeOrderView extends BaseView {
    void getHomeOrderList(OrderHomeListResult result);
    void getMapDatasResult(OrderHomeListMapResult result);
    void getSendActionResult(BaseResult result);
    void getPsUserList(HomeEmpResult result);
    void sendAllResult(BaseResult result);
    /**
     * Has the same signature as getStashList in OrderDistriDetailView, OrderNewDetailView and
     * PurchaseDetailView, so one method can implement all of them; HomeStroeOrderView uses the
     * name getStashListResult instead.
     */
    void getStashList(StashListResult result);
    void getConfirmOrderResult(BaseResult result);
    void getSingeChangeResult(BaseResult result);
    void getPatchComplete(BaseResult result);
    void getModleResult(TempResult result);
    void getPatchDelivery(BaseResult result);
}
