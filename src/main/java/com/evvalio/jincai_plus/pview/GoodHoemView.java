/*
 * Declares two callbacks that take the same GoodsCateListResult type and are told apart only by
 * method name.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

public interface GoodHoemView extends BaseView {
    void getCateResult(GoodsCateListResult result);
    void getGroupListResult(GoodsCateListResult result);
}
