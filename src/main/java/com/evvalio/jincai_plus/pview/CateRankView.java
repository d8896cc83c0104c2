/*
 * Extends BaseView with a single callback that receives a CateRankResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.CateRankResult;

public interface CateRankView extends BaseView {
    void getListResult(CateRankResult result);
}
