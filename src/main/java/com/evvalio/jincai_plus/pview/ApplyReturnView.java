/*
 * Extends BaseView with one callback, orderRefuseResult, whose only argument is a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

/**
 * Description: <ApplyReturnView><br>
 */
public interface ApplyReturnView extends BaseView {

    void orderRefuseResult(BaseResult result);
}
