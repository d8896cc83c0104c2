/*
 * Declares two callbacks: getHomeList receives a HomeListResult and getDelList receives a plain
 * BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeListResult;

public interface HomeFragmentView extends BaseView {
    void getHomeList(HomeListResult result);
    void getDelList(BaseResult result);
}
