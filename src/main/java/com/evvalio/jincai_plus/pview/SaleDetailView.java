/*
 * Extends BaseView with four void methods that take sale detail, profit statistics, sale
 * statistics and sale store results.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ProfitStatResult;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.model.SaleStatResult;
import com.evvalio.jincai_plus.model.SaleStoreResult;

public interface SaleDetailView  extends BaseView {
    void getListResult(SaleDetailResult result);

    void getProfitStatResult(ProfitStatResult result);

    void getSaleStatResult(SaleStatResult result);

    /**
     * Takes a SaleStoreResult, while the getSaleStore in SaleOrderView takes a SaleOrderResult.
     */
    void getSaleStore(SaleStoreResult result);
}
