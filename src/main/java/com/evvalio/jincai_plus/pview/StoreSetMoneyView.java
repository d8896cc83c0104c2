/*
 * Extends BaseView with getGroupResult taking a SelGroupResult and setGroupResult taking a plain
 * BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.SelGroupResult;

public interface StoreSetMoneyView  extends BaseView {
    void getGroupResult(SelGroupResult result);
    void setGroupResult(BaseResult result);
}
