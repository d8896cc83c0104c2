/*
 * Extends BaseView with two methods whose signatures match those in HomeOrderView and
 * OrderNewDetailView, so one class can serve all three with one method each.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeEmpResult;

public interface OrderConfirmView extends BaseView {
    void getSingeChangeResult(BaseResult result);
    void getPsUserList(HomeEmpResult result);
}
