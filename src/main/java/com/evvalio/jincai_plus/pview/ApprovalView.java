/*
 * Extends BaseView with a single callback receiving an ApprovalListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ApprovalListResult;

public interface ApprovalView extends BaseView {
    void getApprovalListResult(ApprovalListResult result);
}
