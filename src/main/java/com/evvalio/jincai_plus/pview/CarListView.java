/*
 * Declares three callbacks: one receives a CarListResult, while intoStoreResult and
 * returnCarResult each receive a BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.CarListResult;

public interface CarListView extends BaseView {
    void getCarListResult(CarListResult result);
    void intoStoreResult(BaseResult result);
    void returnCarResult(BaseResult result);

}
