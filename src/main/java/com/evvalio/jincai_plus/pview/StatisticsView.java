/*
 * Extends BaseView with five void methods. Three take ManageIndexResult, ManageIndexLineResult and
 * ManageSaleResult. userOffResult and offBankResult take a plain BaseResult and have the same
 * signatures as in MeView and MeDistriView.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ManageIndexLineResult;
import com.evvalio.jincai_plus.model.ManageIndexResult;
import com.evvalio.jincai_plus.model.ManageSaleResult;

public interface StatisticsView  extends BaseView {
    void getManageIndexResult(ManageIndexResult result);
    void getManageIndexLineResult(ManageIndexLineResult result);
    void getManageSaleResult(ManageSaleResult result);
    void userOffResult(BaseResult result);
    void offBankResult(BaseResult result);
}
