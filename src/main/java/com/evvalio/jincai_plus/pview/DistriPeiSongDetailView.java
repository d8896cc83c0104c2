/*
 * Declares seven callbacks. Three carry their own result types, and four, including
 * backeGoodResult, receive a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.PeiSongDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;

/**
 * 配送详情
 */
public interface DistriPeiSongDetailView extends BaseView {

    void getPeiSongDetailResult(PeiSongDetailResult result);
    void getEmpListResult(HomeEmpResult result);
    void getStashList(StashListResult result);
    void backeGoodResult(BaseResult result);
    /**
     * changeSendResult and changeSendMoreResult share the BaseResult type, so the callback chosen
     * is what distinguishes the two outcomes.
     */
    void changeSendResult(BaseResult result);
    void changeSendMoreResult(BaseResult result);
    void sendMoreResult(BaseResult result);
}
