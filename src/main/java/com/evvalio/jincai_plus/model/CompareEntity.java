package com.evvalio.jincai_plus.model;

import java.util.List;

/**
 * One row of the price comparison: the goods on the left, the platform prices on the right.
 */
public class CompareEntity {

    private MarketListBean.ListBean leftTitle;
    private List<CompareRightEntity> rightDatas;

    public MarketListBean.ListBean getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(MarketListBean.ListBean leftTitle) {
        this.leftTitle = leftTitle;
    }

    public List<CompareRightEntity> getRightDatas() {
        return rightDatas;
    }

    public void setRightDatas(List<CompareRightEntity> rightDatas) {
        this.rightDatas = rightDatas;
    }
}
