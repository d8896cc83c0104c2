/*
 * Extends BaseView with sixteen void methods. Many repeat signatures from OrderDistriDetailView,
 * HomeOrderView and OrderFenJianView, so a class implementing several of these views writes one
 * method for each repeated signature.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierResult;

public interface OrderNewDetailView extends BaseView {
    void getOrderNewDetail(OrderNewDetailResult result);
    void completeSorterResult(BaseResult result);
    void getOrderCateResult(OrderCateBean result);
    void getStashList(StashListResult result);
    /**
     * Same signature as in OrderDistriDetailView, with the supplier id passed alongside the
     * result.
     */
    void getSuppliersResult(SupplierResult result,int supplier_id);
    void delLackResult(BaseResult result);
    void getPsUserList(HomeEmpResult result);
    void getSingeChangeResult(BaseResult result);
    void sendAllResult(BaseResult result);
    /**
     * sendAllResult and getSendActionResult both take a plain BaseResult, so the two outcomes
     * differ only by which method is called.
     */
    void getSendActionResult(BaseResult result);
    void updateFinishImgResult(BaseResult result);
    void getConfirmOrderResult(BaseResult result);
    /**
     * getComAddListResult, setComAddr and getComAddrAdminList have the same signatures as in
     * OrderFenJianView and StoreModifyOrderView.
     */
    void getComAddListResult(ComAddrListResult result);
    void setComAddr(BaseResult result);
    void getComAddrAdminList(ComAddrListResult result);
    void getChangeNumResult(BaseResult result);
}
