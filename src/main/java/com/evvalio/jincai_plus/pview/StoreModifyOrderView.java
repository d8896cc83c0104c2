/*
 * Extends BaseView with eight void methods. Six repeat signatures from OrderFenJianView, while
 * modifyOrderResult takes a plain BaseResult and getSpecsDescResult takes a SpecsDescResult.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.SupplierResult;

public interface StoreModifyOrderView extends BaseView {
    void getOrderNewDetail(OrderNewDetailResult result);
    void getOrderCateResult(OrderCateBean result);
    /**
     * Takes only a SupplierResult, matching OrderFenJianView's signature, so a class implementing
     * both needs one method.
     */
    void getSuppliersResult(SupplierResult result);
    void getComAddListResult(ComAddrListResult result);
    void setComAddr(BaseResult result);
    void getComAddrAdminList(ComAddrListResult result);
    void modifyOrderResult(BaseResult result);
    void getSpecsDescResult(SpecsDescResult result);
}
