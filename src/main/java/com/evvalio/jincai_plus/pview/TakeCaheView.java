/*
 * Extends BaseView with takeCaheResult, which takes a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

public interface TakeCaheView extends BaseView {
    void  takeCaheResult(BaseResult result);
}
