/*
 * Extends BaseView with getGroupResult2 taking a SelGroupResult and getGroupResult taking a
 * SelGroupInfo. StoreSetMoneyView's getGroupResult takes a SelGroupResult instead.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.SelGroupInfo;
import com.evvalio.jincai_plus.model.SelGroupResult;

public interface SMoneyView  extends BaseView {
    void getGroupResult2(SelGroupResult result);

    void getGroupResult(SelGroupInfo result);
}
