/*
 * Extends BaseView with unregisterResult, which takes a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

public interface UnregisterView extends BaseView {
    void unregisterResult(BaseResult result);
}
