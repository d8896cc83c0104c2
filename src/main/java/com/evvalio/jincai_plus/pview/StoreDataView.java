/*
 * Extends BaseView with getListResult taking a StoreDataResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.StoreDataResult;

public interface StoreDataView  extends BaseView {

    void getListResult(StoreDataResult result);
}
