/*
 * Extends BaseView with one method that takes an LgYueResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.LgYueResult;

public interface LgYueListView extends BaseView {
    void getYueResult(LgYueResult result);
}
