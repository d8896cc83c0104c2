/*
 * Extends BaseView with getMarketListResult, whose parameter is a MarketListBean.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.MarketListBean;

public interface PriceCompareView  extends BaseView {

    void getMarketListResult(MarketListBean result);
}
