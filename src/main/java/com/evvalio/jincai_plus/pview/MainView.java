/*
 * Extends BaseView with four void methods. They take an SpcAddressResult, an UpDataResult and a
 * MessageResult, and messageRead takes only a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.MessageResult;
import com.evvalio.jincai_plus.model.SpcAddressResult;
import com.evvalio.jincai_plus.model.UpDataResult;

public interface MainView extends BaseView {
    void getSpcAddress(SpcAddressResult result);
    void getUpdateResult(UpDataResult result);
    void getMsgList(MessageResult result);
    void messageRead(BaseResult result);
}
