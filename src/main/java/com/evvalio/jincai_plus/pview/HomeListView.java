/*
 * Declares eight callbacks for a BaseView, four of which take a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;

public interface HomeListView extends BaseView {

    /**
     * Takes a HomeSendListResult, not the HomeListResult that HomeFragmentView's getHomeList
     * receives.
     */
    void getHomeList(HomeSendListResult result);
    /**
     * Same signature as HomeEmpListView's callback, including the isSend flag, though neither
     * interface extends the other.
     */
    void getEmpListResult(HomeEmpResult result,boolean isSend);

    void changeSendResult(BaseResult result);
    void getStashList(StashListResult result);
    void sendAllResult(BaseResult result);
    void backeGoodResult(BaseResult result);
    void getModleResult(TempResult result);
    void cancelOrderResult(BaseResult result);
}
