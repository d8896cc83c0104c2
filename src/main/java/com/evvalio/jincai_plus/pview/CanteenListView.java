/*
 * Extends BaseView with one callback that receives a CanteenListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.CanteenListResult;

public interface CanteenListView extends BaseView {

    void getCanteenList(CanteenListResult result);
}
