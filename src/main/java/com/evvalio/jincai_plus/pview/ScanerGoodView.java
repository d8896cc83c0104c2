/*
 * Extends BaseView with getScannerResult, which takes a plain BaseResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;

public interface ScanerGoodView extends BaseView{
    void getScannerResult(BaseResult result);
}
