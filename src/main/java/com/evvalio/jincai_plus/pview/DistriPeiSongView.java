/*
 * Declares seven callbacks for a BaseView. Unlike the one in HomeListView, getEmpListResult here
 * takes no isSend flag.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.DistriPeiSongResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.StashListResult;

/**
 * 待配送
 */
public interface DistriPeiSongView extends BaseView {
    /**
     * getListResult and getListAllResult both receive a DistriPeiSongResult; only the method
     * called separates the two lists.
     */
    void getListResult(DistriPeiSongResult result);
    void getListAllResult(DistriPeiSongResult result);
    void getStashList(StashListResult result);
    void getEmpListResult(HomeEmpResult result);
    void backeGoodResult(BaseResult result);
    void changeSendResult(BaseResult result);
    void sendMoreResult(BaseResult result);
}
