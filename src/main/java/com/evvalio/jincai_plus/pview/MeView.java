/*
 * Extends BaseView with six void methods that take user, warning-list and goods-category results,
 * plus three plain BaseResult outcomes.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.UserInfoResult;
import com.evvalio.jincai_plus.model.WarnListResult;

public interface MeView extends BaseView {
    /**
     * Has the same name as getUserInfo in MeDistriView but takes a UserInfoResult, so a class
     * implementing both needs two overloads.
     */
    void getUserInfo(UserInfoResult result);
    void userOffResult(BaseResult result);
    void offBankResult(BaseResult result);
    void changeSubjectResult(BaseResult result);
    void getHomeOrderList(WarnListResult result);
    void getStoreListResult(GoodsCateListResult result);
}
