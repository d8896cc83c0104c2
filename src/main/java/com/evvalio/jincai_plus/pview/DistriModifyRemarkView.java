/*
 * Extends BaseView with editDescResult, whose only argument is a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

public interface DistriModifyRemarkView extends BaseView {
    void editDescResult(BaseResult result);
}
