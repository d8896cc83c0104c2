/*
 * Extends BaseView with sixteen void methods. Most of them take one result object.
 * updateSupplierResult and getOrderSortLogResult carry extra values instead. getComAddListResult
 * and getComAddrAdminList both take a ComAddrListResult, so they differ only by which one is
 * called.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierBean;
import com.evvalio.jincai_plus.model.SupplierResult;

public interface OrderFenJianView extends BaseView {
    void getOrderNewDetail(OrderNewDetailResult result);
    void getSuppliersResult(SupplierResult result);
    /**
     * Passes the supplier id and name back along with the result.
     */
    void updateSupplierResult(BaseResult result, int supplier_id, String supplier_name);
    void getStashListResult(StashListResult result);
    /**
     * Takes a SupplierBean plus the goods name, sort quantity and unit instead of a single result
     * object.
     */
    void getOrderSortLogResult(SupplierBean supplierBean, String good_name, String sort_num, String unit);
    void getSendActionResult(BaseResult result);
    void getComAddListResult(ComAddrListResult result);
    void setComAddr(BaseResult result);
    /**
     * Takes a HomeEmpResult, the type other views receive through getPsUserList or
     * getEmpListResult.
     */
    void getSorterListResult(HomeEmpResult result);
    void updateSorterResult(BaseResult result);
    /**
     * getGoodSorterAllResult and getOrderCheckResult have the same signatures as in
     * HomeStroeOrderView, so a class implementing both views needs one method for each.
     */
    void getGoodSorterAllResult(BaseResult result);
    void getOrderCheckResult(BaseResult result);
    void getOrderCateResult(OrderCateBean result);
    void getGoodSorterResult(BaseResult result);
    void getGoodLacKResult(BaseResult result);
    void getComAddrAdminList(ComAddrListResult result);
}
