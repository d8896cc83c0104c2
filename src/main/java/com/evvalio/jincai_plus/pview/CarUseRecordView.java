/*
 * Extends BaseView with one callback receiving a CarUseRecordResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.CarUseRecordResult;

public interface CarUseRecordView extends BaseView {
    void getCarRecordList(CarUseRecordResult result);
}
