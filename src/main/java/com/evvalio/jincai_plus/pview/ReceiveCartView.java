/*
 * Extends BaseView with getCarResult, which takes a plain BaseResult, and getPsUserList, which
 * takes a HomeEmpResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeEmpResult;

public interface ReceiveCartView  extends BaseView {
    void getCarResult(BaseResult result);
    void getPsUserList(HomeEmpResult result);
}
