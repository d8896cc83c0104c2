/*
 * Extends BaseView with uploadBillResult taking a plain BaseResult and getBuyPersons taking a
 * BuyerPersonBean.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.BuyerPersonBean;

public interface UploadBillView  extends BaseView {

    void uploadBillResult(BaseResult result);

    void getBuyPersons(BuyerPersonBean result);
}
