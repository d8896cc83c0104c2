/*
 * Declares seven callbacks for a BaseView, each taking one result object.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.CreateGoodDetailResultBase;
import com.evvalio.jincai_plus.model.GetUploadTokenResult;
import com.evvalio.jincai_plus.model.GoodCateListBean;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.SupplierResult;

public interface AddGoodView extends BaseView {
    void getOrderCateResult(GoodsCateListResult result);

    void createGoodResult(BaseResult result);
    void getGoodDetailResult(CreateGoodDetailResultBase result);

    /**
     * getGoodCateResult and getGoodUnitResult share the GoodCateListBean type, so only the method
     * called, not the argument type, tells the two results apart.
     */
    void getGoodCateResult(GoodCateListBean result);
    void getGoodUnitResult(GoodCateListBean result);
    void getSuppliersResult(SupplierResult result);
    void getUploadTokenResult(GetUploadTokenResult result);
}
