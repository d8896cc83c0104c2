/*
 * Declares one callback for an ApprovalDetailResult, plus checkResult and backResult, which both
 * take a BaseResult and differ only by name.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ApprovalDetailResult;

public interface ApprovalDetailView extends BaseView {
    void getApprovalDetailResult(ApprovalDetailResult result);
    void checkResult(BaseResult result);
    void backResult(BaseResult result);
}
