/*
 * Extends BaseView with one method, getmarketInfoResult, that takes a MarketInfoResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.MarketInfoResult;

public interface MarketInfoView  extends BaseView {
    void getmarketInfoResult(MarketInfoResult result);
}
