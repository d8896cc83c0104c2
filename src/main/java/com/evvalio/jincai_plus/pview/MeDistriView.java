/*
 * Extends BaseView with four void methods. getUserInfo takes a UserDistriInfoResult, and the other
 * three take a plain BaseResult, with the same signatures as in MeView.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.UserDistriInfoResult;

public interface MeDistriView extends BaseView {
    void getUserInfo(UserDistriInfoResult result);
    void userOffResult(BaseResult result);
    void offBankResult(BaseResult result);
    void changeSubjectResult(BaseResult result);
}
