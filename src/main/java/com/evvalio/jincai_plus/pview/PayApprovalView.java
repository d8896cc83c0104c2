/*
 * Extends BaseView with a single method that takes a PayApprovalListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.PayApprovalListResult;

public interface PayApprovalView  extends BaseView {
    void getApprovalListResult(PayApprovalListResult result);
}
