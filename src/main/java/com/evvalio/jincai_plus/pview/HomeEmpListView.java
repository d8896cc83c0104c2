/*
 * Declares one callback whose boolean isSend argument is delivered together with the
 * HomeEmpResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeEmpResult;

public interface HomeEmpListView extends BaseView{

    void getEmpListResult(HomeEmpResult result,boolean isSend);
}
