/*
 * Declares two callbacks: getComAddListResult receives a ComAddrListResult and submitComAddrResult
 * receives a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ComAddrListResult;

public interface ComAddListView extends BaseView{
    void getComAddListResult(ComAddrListResult result);
    void submitComAddrResult(BaseResult result);
}
