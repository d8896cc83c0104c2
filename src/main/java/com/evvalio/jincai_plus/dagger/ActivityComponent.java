/*
 * Declares the activity-scoped child graph of the Dagger setup. It is built from ActivityModule,
 * obtained from ApplicationComponent.plus, and can also use its parent's bindings. Its only
 * members are inject methods, one per screen or fragment class. Each method takes an already
 * constructed instance and fills that instance's @Inject fields and methods. Callers create a
 * component and then call inject before any injected member is read. Until that call, those
 * members keep their default values.
 */
package com.evvalio.jincai_plus.dagger;

import com.evvalio.jincai_plus.activity.AboutOusActivity;
import com.evvalio.jincai_plus.activity.AddBankCardActivity;
import com.evvalio.jincai_plus.activity.AddGoodActivity;
import com.evvalio.jincai_plus.activity.AddGoodsActivity;
import com.evvalio.jincai_plus.activity.AfterServiceDetailActivity;
import com.evvalio.jincai_plus.activity.AoccuntManagerActivity;
import com.evvalio.jincai_plus.activity.ApplyReturnActivity;
import com.evvalio.jincai_plus.activity.ApprovalActivity;
import com.evvalio.jincai_plus.activity.ApprovalDetailActivity;
import com.evvalio.jincai_plus.activity.ApprovalManageActivity;
import com.evvalio.jincai_plus.activity.ApprovalPayDetailActivity;
import com.evvalio.jincai_plus.activity.AttendWxActivity;
import com.evvalio.jincai_plus.activity.BatchBuyActivity;
import com.evvalio.jincai_plus.activity.CarListActivity;
import com.evvalio.jincai_plus.activity.CarUseRecordActivity;
import com.evvalio.jincai_plus.activity.CateRankActivity;
import com.evvalio.jincai_plus.activity.ChangePwdActivity;
import com.evvalio.jincai_plus.activity.DirectDetailActivity;
import com.evvalio.jincai_plus.activity.DistStoreListActivity;
import com.evvalio.jincai_plus.activity.DistriAddRemarkActivity;
import com.evvalio.jincai_plus.activity.DistriModifyRemarkActivity;
import com.evvalio.jincai_plus.activity.DistributionSearchActivity;
import com.evvalio.jincai_plus.activity.EditGoodActivity;
import com.evvalio.jincai_plus.activity.EditOrderAddActivity;
import com.evvalio.jincai_plus.activity.FeedbackActivity;
import com.evvalio.jincai_plus.activity.GoodAddStoreActivity;
import com.evvalio.jincai_plus.activity.GoodIntoStoreActivity;
import com.evvalio.jincai_plus.activity.InventoryActivity;
import com.evvalio.jincai_plus.activity.InventoryActivityForTest;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.MarketInfoActivity;
import com.evvalio.jincai_plus.activity.MarketInfoHorizationActivity;
import com.evvalio.jincai_plus.activity.MyBankListActivity;
import com.evvalio.jincai_plus.activity.OrderConfirmOkActivity;
import com.evvalio.jincai_plus.activity.OrderListActivity;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.OrderStoreApplyDetailActivity;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.PeiSongOrderDetailActivity;
import com.evvalio.jincai_plus.activity.PreviewActivity;
import com.evvalio.jincai_plus.activity.PriceCompareActivity;
import com.evvalio.jincai_plus.activity.ProfitDataActivity;
import com.evvalio.jincai_plus.activity.ProfitStatActivity;
import com.evvalio.jincai_plus.activity.PurchaseActivity;
import com.evvalio.jincai_plus.activity.PurchaseDataActivity;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity2;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity2;
import com.evvalio.jincai_plus.activity.ReceiveCarActivity;
import com.evvalio.jincai_plus.activity.RefuseReturnGoodActivity;
import com.evvalio.jincai_plus.activity.SaleAnalysisActivity;
import com.evvalio.jincai_plus.activity.SaleDataActivity;
import com.evvalio.jincai_plus.activity.SaleDetailActivity;
import com.evvalio.jincai_plus.activity.SaleInfoActivity;
import com.evvalio.jincai_plus.activity.SaleOrderActivity;
import com.evvalio.jincai_plus.activity.SaleStatActivity;
import com.evvalio.jincai_plus.activity.SaleStoreActivity;
import com.evvalio.jincai_plus.activity.ScanMarkActivity;
import com.evvalio.jincai_plus.activity.SearchCanteenActivity;
import com.evvalio.jincai_plus.activity.SearchIntoStoreActivity;
import com.evvalio.jincai_plus.activity.SearchIntoStoreActivity2;
import com.evvalio.jincai_plus.activity.SelCateActivity;
import com.evvalio.jincai_plus.activity.SelGoodUpOrDownActivity;
import com.evvalio.jincai_plus.activity.SelMoneyActvity;
import com.evvalio.jincai_plus.activity.SelStoreGoods2Activity;
import com.evvalio.jincai_plus.activity.SetMoneyActivity;
import com.evvalio.jincai_plus.activity.SetMoneyActivity2;
import com.evvalio.jincai_plus.activity.SetPayPwdActivity;
import com.evvalio.jincai_plus.activity.SettingActivity;
import com.evvalio.jincai_plus.activity.StoreAddOrderActivity;
import com.evvalio.jincai_plus.activity.StoreDataActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.activity.StoreServiceListActivity;
import com.evvalio.jincai_plus.activity.StoresRouteActivity;
import com.evvalio.jincai_plus.activity.TakeCaheActivity;
import com.evvalio.jincai_plus.activity.UpBillPicActivity;
import com.evvalio.jincai_plus.activity.UploadBillActivity;
import com.evvalio.jincai_plus.activity.UserYueActivity;
import com.evvalio.jincai_plus.activity.WarnListActivity;
import com.evvalio.jincai_plus.activity.WarnStoreActivity;
import com.evvalio.jincai_plus.activity.WebViewActivity;
import com.evvalio.jincai_plus.activity.YYzzActivity;
import com.evvalio.jincai_plus.fragment.AfterServiceFragment;
import com.evvalio.jincai_plus.fragment.AfterServiceHandledFragment;
import com.evvalio.jincai_plus.fragment.AfterServiceWaiteFragment;
import com.evvalio.jincai_plus.fragment.AlreadyServiceFragment;
import com.evvalio.jincai_plus.fragment.ApprovalFragment;
import com.evvalio.jincai_plus.fragment.CancelOrderFragment;
import com.evvalio.jincai_plus.fragment.DarlyWarnFragment;
import com.evvalio.jincai_plus.fragment.DirectFragment;
import com.evvalio.jincai_plus.fragment.DistriGoodsFragment;
import com.evvalio.jincai_plus.fragment.DistriGoodsSubFragment;
import com.evvalio.jincai_plus.fragment.GoodsSub2Fragment;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.fragment.GoogsSub1Fragment;
import com.evvalio.jincai_plus.fragment.HomeBuyEditOrderFragment;
import com.evvalio.jincai_plus.fragment.HomeBuyEditOrderFragment2;
import com.evvalio.jincai_plus.fragment.HomeBuyOrderFragment;
import com.evvalio.jincai_plus.fragment.HomeDistriFragment;
import com.evvalio.jincai_plus.fragment.HomeStoreOrderFragment;
import com.evvalio.jincai_plus.fragment.InvoiceBaseFragment;
import com.evvalio.jincai_plus.fragment.MeDistriFragment;
import com.evvalio.jincai_plus.fragment.MeFragment;
import com.evvalio.jincai_plus.fragment.OrderBuyBaseFragment;
import com.evvalio.jincai_plus.fragment.OrderBuyFragment;
import com.evvalio.jincai_plus.fragment.OrderStoreFJFragment;
import com.evvalio.jincai_plus.fragment.OrderStoreFragment;
import com.evvalio.jincai_plus.fragment.PayApprovalFragment;
import com.evvalio.jincai_plus.fragment.PayBaseFragment;
import com.evvalio.jincai_plus.fragment.PeiSongFragment;
import com.evvalio.jincai_plus.fragment.PriceWarnFragment;
import com.evvalio.jincai_plus.fragment.SelStoreGoodsFragment;
import com.evvalio.jincai_plus.fragment.SellWarnFragment;
import com.evvalio.jincai_plus.fragment.SendOrderOkFragment;
import com.evvalio.jincai_plus.fragment.StatisticsFragment;
import com.evvalio.jincai_plus.fragment.StoreApplyListFragment;
import com.evvalio.jincai_plus.fragment.StoreApplySubListFragment;
import com.evvalio.jincai_plus.fragment.StoreFragment;
import com.evvalio.jincai_plus.fragment.StoreOutIndexFragment;
import com.evvalio.jincai_plus.fragment.StoreWaiteSendIndexFragment;
import com.evvalio.jincai_plus.fragment.StroeCurrentFragment;
import com.evvalio.jincai_plus.fragment.StroeSubFragment;
import com.evvalio.jincai_plus.fragment.WaitSortFragment;
import com.evvalio.jincai_plus.fragment.WaiteConfirmOrderFragment;
import com.evvalio.jincai_plus.fragment.WaiteSendFragment;
import com.evvalio.jincai_plus.fragment.WaiteSendSubFragment;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(LoginActivity activity);

    void inject(ScanMarkActivity activity);

    void inject(MainDistributionActivity activity);

    void inject(SettingActivity activity);

    void inject(ChangePwdActivity activity);

    void inject(StoresRouteActivity activity);

    void inject(DistriModifyRemarkActivity activity);

    void inject(DistriAddRemarkActivity activity);

    void inject(TakeCaheActivity activity);

    void inject(MainStoreActivity activity);

    void inject(DistributionSearchActivity activity);

    void inject(AfterServiceDetailActivity activity);

    void inject(ApprovalPayDetailActivity activity);

    void inject(SelMoneyActvity activity);

    void inject(PeiSongOrderDetailActivity activity);

    void inject(OrderNewDetailActivity activity);

    void inject(PreviewActivity activity);

    void inject(UserYueActivity activity);

    void inject(ProfitStatActivity activity);

    void inject(ProfitDataActivity activity);

    void inject(CateRankActivity activity);

    void inject(StoreDataActivity activity);

    void inject(SaleStoreActivity activity);

    void inject(WebViewActivity activity);

    void inject(AoccuntManagerActivity activity);

    void inject(MyBankListActivity activity);

    void inject(RefuseReturnGoodActivity activity);

    void inject(InventoryActivity activity);

    void inject(AddGoodsActivity activity);

    void inject(SearchIntoStoreActivity2 activity);

    void inject(SearchIntoStoreActivity activity);

    void inject(PurchaseDetailActivity activity);

    void inject(PurchaseDetailActivity2 activity);

    void inject(EditGoodActivity activity);

    void inject(SelGoodUpOrDownActivity activity);

    void inject(AddGoodActivity activity);

    void inject(PurchaseOrderInfoActivity activity);

    void inject(ApplyReturnActivity activity);

    void inject(UploadBillActivity activity);

    void inject(SetPayPwdActivity activity);

    void inject(CarListActivity activity);

    void inject(SaleDataActivity activity);

    void inject(SetMoneyActivity activity);

    void inject(UpBillPicActivity activity);

    void inject(SelStoreGoods2Activity activity);

    void inject(ApprovalManageActivity activity);

    void inject(GoogsFragment googsFragment);

    void inject(GoodsSub2Fragment goodsSub2Fragment);

    void inject(GoogsSub1Fragment goodsSub1Fragment);

    void inject(AddBankCardActivity addBankCardActivity);

    /**
     * As with the other numbered classes, PurchaseOrderInfoActivity2 is matched by its exact
     * declared type.
     */
    void inject(PurchaseOrderInfoActivity2 purchaseOrderInfoActivity2);

    void inject(OrderStoreNewDetailActivity orderStoreDetailActivity);

    void inject(YYzzActivity yYzzActivity);

    void inject(ApprovalDetailActivity approvalDetailActivity);

    void inject(AboutOusActivity activity);

    void inject(FeedbackActivity activity);

    /**
     * SelStoreGoodsFragment and SelStoreGoods2Activity are separate overloads here. Each receives
     * only the members declared in its own class hierarchy.
     */
    void inject(SelStoreGoodsFragment selStoreGoodsFragment);

    void inject(SetMoneyActivity2 activity);

    void inject(EditOrderAddActivity activity);

    void inject(MarketInfoHorizationActivity activity);

    void inject(SelCateActivity activity);

    void inject(SearchCanteenActivity activity);

    void inject(StoreAddOrderActivity activity);

    void inject(DistStoreListActivity activity);

    void inject(GoodAddStoreActivity activity);

    void inject(CarUseRecordActivity activity);

    void inject(ReceiveCarActivity activity);

    void inject(BatchBuyActivity activity);

    void inject(AttendWxActivity activity);

    void inject(SaleAnalysisActivity activity);

    void inject(MarketInfoActivity activity);

    void inject(OrderConfirmOkActivity activity);

    /**
     * InventoryActivityForTest is injected like any screen, so it draws on the same ActivityModule
     * and parent bindings as the other activities when built from a real component.
     */
    void inject(InventoryActivityForTest inventoryActivityForTest);

    void inject(OrderStoreFenJainActivity orderStoreFenJainActivity);

    void inject(StoreModifyOrderActivity storeModifyOrderActivity);

    void inject(GoodIntoStoreActivity goodIntoStoreActivity);

    /**
     * Android may recreate a fragment object, for instance after a configuration change. Each new
     * object starts with unset injected members and has to call its inject method again.
     */
    void inject(AlreadyServiceFragment alreadyServiceFragment);

    void inject(AfterServiceHandledFragment afterServiceHandledFragment);

    void inject(AfterServiceWaiteFragment afterServiceWaiteFragment);

    void inject(StoreApplySubListFragment storeApplySubListFragment);

    void inject(StoreApplyListFragment storeApplyListFragment);

    void inject(CancelOrderFragment cancelOrderFragment);

    /**
     * Parameter names play no part in matching, and only the declared type selects this overload.
     * The repeated name cancelOrderFragment here and in the next methods has no effect.
     */
    void inject(WaiteSendSubFragment cancelOrderFragment);

    void inject(WaiteSendFragment cancelOrderFragment);

    void inject(SendOrderOkFragment cancelOrderFragment);

    void inject(SaleInfoActivity saleInfoActivity);

    void inject(WaitSortFragment waitSortFragment);

    void inject(ApprovalFragment approvalFragment);

    void inject(OrderStoreApplyDetailActivity orderStoreApplyDetailActivity);

    void inject(SaleDetailActivity saleDetailActivity);

    /**
     * The parameter name selGoods2SettleAccountsActivity changes nothing, since the declared type
     * DistriGoodsFragment alone selects this method.
     */
    void inject(DistriGoodsFragment selGoods2SettleAccountsActivity);

    void inject(DistriGoodsSubFragment distriGoodsSubFragment);

    void inject(WarnListActivity activity);

    void inject(WarnStoreActivity activity);

    /**
     * The warning fragments use the parameter name activity, which again has no effect. A new
     * fragment needs a method taking its exact class, otherwise its own injected members are never
     * filled.
     */
    void inject(DarlyWarnFragment activity);

    void inject(PriceWarnFragment activity);

    void inject(SellWarnFragment activity);

    void inject(PriceCompareActivity activity);

    void inject(StoreWaiteSendIndexFragment storeWaiteSendIndexFragment);

    void inject(StoreOutIndexFragment storeOutIndexFragment);

    void inject(WaiteConfirmOrderFragment waiteConfirmOrderFragment);

    void inject(StroeSubFragment stroeSubFragment);

    void inject(HomeStoreOrderFragment homeStoreOrderFragment);

    void inject(StroeCurrentFragment stroeCurrentFragment);

    void inject(InvoiceBaseFragment invoiceBaseFragment);

    void inject(PayBaseFragment payBaseFragment);

    void inject(PayApprovalFragment payApprovalFragment);

    void inject(OrderStoreFJFragment orderStoreFJFragment);

    void inject(OrderBuyBaseFragment orderBuyBaseFragment);

    /**
     * HomeDistriFragment and MeDistriFragment are declared separately from MeFragment and the
     * other home fragments. Each is matched only by its own type.
     */
    void inject(HomeDistriFragment homeDistriFragment);

    void inject(MeDistriFragment meDistriFragment);

    void inject(OrderBuyFragment orderBuyFragment);

    void inject(MeFragment meFragment);

    void inject(PeiSongFragment peiSongFragment);

    void inject(StatisticsFragment statisticsFragment);

    void inject(DirectFragment directFragment);

    /**
     * The parameter name purchaseOrderInfoActivity does not affect matching. This overload is
     * chosen only for DirectDetailActivity and is distinct from the PurchaseOrderInfoActivity
     * methods above.
     */
    void inject(DirectDetailActivity purchaseOrderInfoActivity);

    void inject(OrderStoreFragment orderStoreFragment);

    void inject(HomeBuyOrderFragment orderStoreFragment);

    void inject(HomeBuyEditOrderFragment orderStoreFragment);

    /**
     * HomeBuyEditOrderFragment2 gets a separate method, just as the numbered activities do,
     * because matching is by exact declared type.
     */
    void inject(HomeBuyEditOrderFragment2 orderStoreFragment2);

    void inject(ApprovalActivity activity);

    void inject(OrderListActivity activity);

    void inject(PurchaseActivity activity);

    void inject(PurchaseDataActivity activity);

    void inject(SaleOrderActivity activity);

    void inject(SaleStatActivity activity);

    void inject(StoreServiceListActivity activity);

    /**
     * Adding a screen means adding a method like these. At build time Dagger checks that each
     * binding the injected class requests is available from ActivityModule or the parent graph,
     * and it fails the build otherwise.
     */
    void inject(AfterServiceFragment afterServiceFragment);

    /**
     * The order of these methods carries no meaning, because lookup is by type alone.
     */
    void inject(StoreFragment storeFragment);

}
