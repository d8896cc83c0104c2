/*
 * Pairs a WarnListResult.ListBean title with its RightEntity rows.
 */
package com.evvalio.jincai_plus.model;

import java.util.ArrayList;
import java.util.List;

public class WarnEntity {

    private WarnListResult.ListBean leftTitle;
    private List<RightEntity> rightDatas;


    public WarnListResult.ListBean getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(WarnListResult.ListBean leftTitle) {
        this.leftTitle = leftTitle;
    }


    /**
     * While unset, this returns a fresh empty list on each call, so anything added to it is lost;
     * store rows through setRightDatas.
     */
    public List<RightEntity> getRightDatas() {
        return rightDatas == null ? new ArrayList<>() : rightDatas;
    }

    public void setRightDatas(List<RightEntity> rightDatas) {
        this.rightDatas = rightDatas;
    }
}
