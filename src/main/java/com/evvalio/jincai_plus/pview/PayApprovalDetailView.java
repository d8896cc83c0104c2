/*
 * Extends BaseView with four void methods. They take a PayApprovalDetailResult, a
 * SettlementResult, a BillRecordResult, and a plain BaseResult for checkResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.BillRecordResult;
import com.evvalio.jincai_plus.model.PayApprovalDetailResult;
import com.evvalio.jincai_plus.model.SettlementResult;

public interface PayApprovalDetailView  extends BaseView {

    void getApprovalDetailResult(PayApprovalDetailResult result);

    void checkResult(BaseResult result);

    void getSettleBillResult(SettlementResult result);

    void getBillRecordResult(BillRecordResult result);
}
