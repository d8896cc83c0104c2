/*
 * Pairs a WarnListResult.StoreBean title with its RightEntity rows.
 */
package com.evvalio.jincai_plus.model;

import java.util.ArrayList;
import java.util.List;

public class WarnStoreEntity {

    private WarnListResult.StoreBean leftTitle;
    private List<RightEntity> rightDatas;


    public WarnListResult.StoreBean getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(WarnListResult.StoreBean leftTitle) {
        this.leftTitle = leftTitle;
    }


    /**
     * While rightDatas is null, each call builds a new empty list, so changes to the result are
     * not kept; call setRightDatas to keep rows.
     */
    public List<RightEntity> getRightDatas() {
        return rightDatas == null ? new ArrayList<>() : rightDatas;
    }

    public void setRightDatas(List<RightEntity> rightDatas) {
        this.rightDatas = rightDatas;
    }
}
