/*
 * Extends BaseView with getHomeOrderList taking a StoreApplyListResult. editorOperationResult
 * takes a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.StoreApplyListResult;

public interface StoreApplySubListView extends BaseView {
    void getHomeOrderList(StoreApplyListResult result);
    void editorOperationResult(BaseResult result);
}
