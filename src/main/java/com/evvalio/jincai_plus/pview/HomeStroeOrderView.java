/*
 * Extends BaseView with ten void methods, five of which take a plain BaseResult. getHomeOrderList,
 * getSendActionResult, getMapDatasResult and getModleResult have the same signatures as in
 * HomeOrderView.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;

public interface HomeStroeOrderView extends BaseView {

    void getHomeOrderList(OrderHomeListResult result);
    void getOrderCheckResult(BaseResult result);
    void getSendActionResult(BaseResult result);
    void getStashListResult(StashListResult result);
    void getMapDatasResult(OrderHomeListMapResult result);
    /**
     * Takes the same OrderHomeListResult type as getHomeOrderList, so the two cases are told apart
     * only by which method is called.
     */
    void getHomeOrderDaoList(OrderHomeListResult result);
    void getStroeOk(BaseResult result);
    void getModleResult(TempResult result);
    void getGoodSorterAllResult(BaseResult result);
    void getPatchSortResult(BaseResult result);
}
