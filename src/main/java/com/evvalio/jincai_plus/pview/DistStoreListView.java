/*
 * getShopAddrResult here takes a LineModle, not the StroeAddOrderModle that other views use for a
 * callback of the same name.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.LineModle;

public interface DistStoreListView extends BaseView{

    void getShopAddrResult(LineModle result);
}
