/*
 * Extends BaseView with three methods. getStroeListResult and getActionResult match
 * StroeListView's signatures, and getSpecInfoResult takes a StroeOutListResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.model.StroeOutListResult;

public interface StroeCurrentListView  extends BaseView {
    void getSpecInfoResult(StroeOutListResult result);

   void getStroeListResult(StroeListResult result);

    void getActionResult(BaseResult result);
}
