/*
 * Declares two callbacks. One takes an AfterServiceDetailResult; the other, backeGoodResult, takes
 * a BaseResult, a signature BackeGoodView also declares.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.AfterServiceDetailResult;

public interface AfterServiceView extends BaseView {
    void getAfterServiceDetailResult(AfterServiceDetailResult result);

    void backeGoodResult(BaseResult result);
}
