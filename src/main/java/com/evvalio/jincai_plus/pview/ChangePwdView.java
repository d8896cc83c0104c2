/*
 * Declares four callbacks. Only getCodeResult carries a dedicated PayPwdCodeResult; changeResult,
 * resetPayPwd and editPayPwdResult each receive a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.PayPwdCodeResult;

/**
 * Description: <ChangePwdView><br>
 */
public interface ChangePwdView extends BaseView {

    void changeResult(BaseResult result);
    void getCodeResult(PayPwdCodeResult result);
    void resetPayPwd(BaseResult result);
    void editPayPwdResult(BaseResult result);
}
