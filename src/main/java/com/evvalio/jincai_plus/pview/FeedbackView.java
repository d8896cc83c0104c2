/*
 * Extends BaseView with getComplaintSuggestResult, which takes a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

public interface FeedbackView extends BaseView{
    void getComplaintSuggestResult(BaseResult result);
}
