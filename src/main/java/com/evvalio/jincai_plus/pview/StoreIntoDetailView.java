/*
 * Extends BaseView with getIntoDetail and with editorOperationResult, which has the same signature
 * as in StoreApplySubListView.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.StoreIntoDetailResult;

public interface StoreIntoDetailView  extends BaseView {
    void getIntoDetail(StoreIntoDetailResult result);
    void editorOperationResult(BaseResult result);
}
