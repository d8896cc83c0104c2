/*
 * Extends BaseView with twelve void methods that an implementer handles one result at a time.
 * Seven of them take a plain BaseResult. The rest take typed results for the order detail,
 * categories, stash list, suppliers and employee list.
 */
package com.evvalio.jincai_plus.pview;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.BaseView;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierResult;

public interface OrderDistriDetailView extends BaseView {
    /**
     * Is named getOrderNewDetailResult here, while OrderNewDetailView and OrderFenJianView use
     * getOrderNewDetail for the same parameter type.
     */
    void getOrderNewDetailResult(OrderNewDetailResult result);
    void completeSorterResult(BaseResult result);
    void getOrderCateResult(OrderCateBean result);
    void getStashList(StashListResult result);
    /**
     * Also receives the supplier id the list was asked for, while the same-named callback in
     * OrderFenJianView and StoreModifyOrderView takes no id.
     */
    void getSuppliersResult(SupplierResult result,int supplier_id);
    void delLackResult(BaseResult result);
    void backeGoodResult(BaseResult result);
    /**
     * Takes a HomeEmpResult, the same type that other views receive through getPsUserList.
     */
    void getEmpListResult(HomeEmpResult result);
    void sendAllResult(BaseResult result);
    void changeSendResult(BaseResult result);
    void updateFinishImgResult(BaseResult result);
    void cancelOrderResult(BaseResult result);
}
