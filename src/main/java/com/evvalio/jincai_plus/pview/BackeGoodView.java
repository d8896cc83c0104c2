/*
 * Extends BaseView with only backeGoodResult, taking a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

public interface BackeGoodView extends BaseView{
    void backeGoodResult(BaseResult result);
}
