package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.WarnListResult;

public interface WarnListView extends BaseView {
    void getHomeOrderList(WarnListResult result);
    void getShopAddrResult(StroeAddOrderModle result);
    /**
     * Passes the id of warnReadAll back along with the result.
     */
    void readAllResult(BaseResult result,String id);
}
