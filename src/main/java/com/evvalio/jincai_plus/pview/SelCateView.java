/*
 * Extends BaseView with a single method that takes a CateListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.CateListResult;

public interface SelCateView extends BaseView{
    void getCateList(CateListResult result);
}
