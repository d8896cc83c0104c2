/*
 * Declares four callbacks for a BaseView, each taking one result object.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.RecognizeBean;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;

public interface BatchBuyView extends BaseView{

    void getGoodListResult(GoodsHomeListResult result);
    void getHasAddResult(StroeHasAddOrderModle result);
    /**
     * importRecognizeResult and textRecognizeResult both take a RecognizeBean; the method name
     * alone separates the two.
     */
    void importRecognizeResult(RecognizeBean result);
    void textRecognizeResult(RecognizeBean result);
}
