/*
 * Declares three callbacks for a BaseView: one receives a GoodInfoResult and two receive a
 * BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodInfoResult;

public interface AddCateView extends BaseView {
    void getCateInfo(GoodInfoResult result);
    void addCateList(BaseResult result);
    void editCateList(BaseResult result);
}
