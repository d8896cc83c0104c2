/*
 * Extends BaseView with getStroeListResult taking a StroeListResult and getActionResult taking a
 * plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.StroeListResult;

public interface StroeListView  extends BaseView {
   void getStroeListResult(StroeListResult result);

   void getActionResult(BaseResult result);
}
