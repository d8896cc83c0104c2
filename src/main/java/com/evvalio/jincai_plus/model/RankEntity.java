/*
 * Pairs a CateRankResult.ListBean title with its RightEntity rows.
 */
package com.evvalio.jincai_plus.model;

import java.util.ArrayList;
import java.util.List;

public class RankEntity {

    private CateRankResult.ListBean leftTitle;
    private List<RightEntity> rightDatas;

    public CateRankResult.ListBean getLeftTitle() {
        return leftTitle;
    }

    /**
     * While unset, this returns a new empty list on each call, so items added to that list are not
     * kept; store rows through setRightDatas.
     */
    public List<RightEntity> getRightDatas() {
        return rightDatas == null ? new ArrayList<>() : rightDatas;
    }

    public void setLeftTitle(CateRankResult.ListBean leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setRightDatas(List<RightEntity> rightDatas) {
        this.rightDatas = rightDatas;
    }
}
