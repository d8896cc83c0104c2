/*
 * Builds the app's object graph with Dagger and fills presenter fields on screens. The root
 * component holds one memoized APIService and one memoized DataManager. Its inner
 * ActivityComponentImpl creates a new presenter, over a new HttpEngine, each time a screen is
 * injected. Setup must run in this order: builder(), appModule, build, plus, then the inject
 * overload that matches the screen. Every HttpEngine created through a given root component wraps
 * that component's single DataManager. Inject overloads with empty bodies hand the screen back
 * untouched.
 */
package com.evvalio.jincai_plus.dagger;

import com.evvalio.jincai_plus.activity.AboutOusActivity;
import com.evvalio.jincai_plus.activity.AddBankCardActivity;
import com.evvalio.jincai_plus.activity.AddBankCardActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.AddGoodActivity;
import com.evvalio.jincai_plus.activity.AddGoodActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.AddGoodsActivity;
import com.evvalio.jincai_plus.activity.AddGoodsActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.AfterServiceDetailActivity;
import com.evvalio.jincai_plus.activity.AfterServiceDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.AoccuntManagerActivity;
import com.evvalio.jincai_plus.activity.AoccuntManagerActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ApplyReturnActivity;
import com.evvalio.jincai_plus.activity.ApplyReturnActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ApprovalActivity;
import com.evvalio.jincai_plus.activity.ApprovalDetailActivity;
import com.evvalio.jincai_plus.activity.ApprovalDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ApprovalManageActivity;
import com.evvalio.jincai_plus.activity.ApprovalPayDetailActivity;
import com.evvalio.jincai_plus.activity.ApprovalPayDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.AttendWxActivity;
import com.evvalio.jincai_plus.activity.BatchBuyActivity;
import com.evvalio.jincai_plus.activity.BatchBuyActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.CarListActivity;
import com.evvalio.jincai_plus.activity.CarListActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.CarUseRecordActivity;
import com.evvalio.jincai_plus.activity.CarUseRecordActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.CateRankActivity;
import com.evvalio.jincai_plus.activity.CateRankActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ChangePwdActivity;
import com.evvalio.jincai_plus.activity.ChangePwdActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.DirectDetailActivity;
import com.evvalio.jincai_plus.activity.DirectDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.DistStoreListActivity;
import com.evvalio.jincai_plus.activity.DistStoreListActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.DistriAddRemarkActivity;
import com.evvalio.jincai_plus.activity.DistriAddRemarkActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.DistriModifyRemarkActivity;
import com.evvalio.jincai_plus.activity.DistriModifyRemarkActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.DistributionSearchActivity;
import com.evvalio.jincai_plus.activity.EditGoodActivity;
import com.evvalio.jincai_plus.activity.EditGoodActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.EditOrderAddActivity;
import com.evvalio.jincai_plus.activity.EditOrderAddActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.FeedbackActivity;
import com.evvalio.jincai_plus.activity.FeedbackActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.GoodAddStoreActivity;
import com.evvalio.jincai_plus.activity.GoodAddStoreActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.GoodIntoStoreActivity;
import com.evvalio.jincai_plus.activity.GoodIntoStoreActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.InventoryActivity;
import com.evvalio.jincai_plus.activity.InventoryActivityForTest;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.LoginActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.MarketInfoActivity;
import com.evvalio.jincai_plus.activity.MarketInfoActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.MarketInfoHorizationActivity;
import com.evvalio.jincai_plus.activity.MyBankListActivity;
import com.evvalio.jincai_plus.activity.MyBankListActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.OrderConfirmOkActivity;
import com.evvalio.jincai_plus.activity.OrderConfirmOkActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.OrderListActivity;
import com.evvalio.jincai_plus.activity.OrderListActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.OrderStoreApplyDetailActivity;
import com.evvalio.jincai_plus.activity.OrderStoreApplyDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.PeiSongOrderDetailActivity;
import com.evvalio.jincai_plus.activity.PeiSongOrderDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.PreviewActivity;
import com.evvalio.jincai_plus.activity.PriceCompareActivity;
import com.evvalio.jincai_plus.activity.PriceCompareActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ProfitDataActivity;
import com.evvalio.jincai_plus.activity.ProfitDataActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ProfitStatActivity;
import com.evvalio.jincai_plus.activity.ProfitStatActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.PurchaseActivity;
import com.evvalio.jincai_plus.activity.PurchaseDataActivity;
import com.evvalio.jincai_plus.activity.PurchaseDataActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity2;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity2_MembersInjector;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity2;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity2_MembersInjector;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ReceiveCarActivity;
import com.evvalio.jincai_plus.activity.ReceiveCarActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.RefuseReturnGoodActivity;
import com.evvalio.jincai_plus.activity.RefuseReturnGoodActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SaleAnalysisActivity;
import com.evvalio.jincai_plus.activity.SaleAnalysisActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SaleDataActivity;
import com.evvalio.jincai_plus.activity.SaleDataActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SaleDetailActivity;
import com.evvalio.jincai_plus.activity.SaleDetailActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SaleInfoActivity;
import com.evvalio.jincai_plus.activity.SaleInfoActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SaleOrderActivity;
import com.evvalio.jincai_plus.activity.SaleOrderActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SaleStatActivity;
import com.evvalio.jincai_plus.activity.SaleStatActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SaleStoreActivity;
import com.evvalio.jincai_plus.activity.SaleStoreActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.ScanMarkActivity;
import com.evvalio.jincai_plus.activity.ScanMarkActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SearchCanteenActivity;
import com.evvalio.jincai_plus.activity.SearchCanteenActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SearchIntoStoreActivity;
import com.evvalio.jincai_plus.activity.SearchIntoStoreActivity2;
import com.evvalio.jincai_plus.activity.SearchIntoStoreActivity2_MembersInjector;
import com.evvalio.jincai_plus.activity.SearchIntoStoreActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SelCateActivity;
import com.evvalio.jincai_plus.activity.SelCateActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SelGoodUpOrDownActivity;
import com.evvalio.jincai_plus.activity.SelGoodUpOrDownActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SelMoneyActvity;
import com.evvalio.jincai_plus.activity.SelMoneyActvity_MembersInjector;
import com.evvalio.jincai_plus.activity.SelStoreGoods2Activity;
import com.evvalio.jincai_plus.activity.SelStoreGoods2Activity_MembersInjector;
import com.evvalio.jincai_plus.activity.SetMoneyActivity;
import com.evvalio.jincai_plus.activity.SetMoneyActivity2;
import com.evvalio.jincai_plus.activity.SetMoneyActivity2_MembersInjector;
import com.evvalio.jincai_plus.activity.SetMoneyActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SetPayPwdActivity;
import com.evvalio.jincai_plus.activity.SetPayPwdActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.SettingActivity;
import com.evvalio.jincai_plus.activity.SettingActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.StoreAddOrderActivity;
import com.evvalio.jincai_plus.activity.StoreAddOrderActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.StoreDataActivity;
import com.evvalio.jincai_plus.activity.StoreDataActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.StoreServiceListActivity;
import com.evvalio.jincai_plus.activity.StoresRouteActivity;
import com.evvalio.jincai_plus.activity.StoresRouteActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.TakeCaheActivity;
import com.evvalio.jincai_plus.activity.TakeCaheActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.UpBillPicActivity;
import com.evvalio.jincai_plus.activity.UploadBillActivity;
import com.evvalio.jincai_plus.activity.UploadBillActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.UserYueActivity;
import com.evvalio.jincai_plus.activity.UserYueActivity_MembersInjector;
import com.evvalio.jincai_plus.activity.WarnListActivity;
import com.evvalio.jincai_plus.activity.WarnStoreActivity;
import com.evvalio.jincai_plus.activity.WebViewActivity;
import com.evvalio.jincai_plus.activity.YYzzActivity;
import com.evvalio.jincai_plus.base.DataManager;
import com.evvalio.jincai_plus.base.DataManager_Factory;
import com.evvalio.jincai_plus.fragment.AfterServiceFragment;
import com.evvalio.jincai_plus.fragment.AfterServiceHandledFragment;
import com.evvalio.jincai_plus.fragment.AfterServiceHandledFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.AfterServiceWaiteFragment;
import com.evvalio.jincai_plus.fragment.AfterServiceWaiteFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.AlreadyServiceFragment;
import com.evvalio.jincai_plus.fragment.AlreadyServiceFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.ApprovalFragment;
import com.evvalio.jincai_plus.fragment.ApprovalFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.CancelOrderFragment;
import com.evvalio.jincai_plus.fragment.CancelOrderFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.DarlyWarnFragment;
import com.evvalio.jincai_plus.fragment.DarlyWarnFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.DirectFragment;
import com.evvalio.jincai_plus.fragment.DirectFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.DistriGoodsFragment;
import com.evvalio.jincai_plus.fragment.DistriGoodsFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.DistriGoodsSubFragment;
import com.evvalio.jincai_plus.fragment.DistriGoodsSubFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.GoodsSub2Fragment;
import com.evvalio.jincai_plus.fragment.GoodsSub2Fragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.fragment.GoogsFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.GoogsSub1Fragment;
import com.evvalio.jincai_plus.fragment.HomeBuyEditOrderFragment;
import com.evvalio.jincai_plus.fragment.HomeBuyEditOrderFragment2;
import com.evvalio.jincai_plus.fragment.HomeBuyEditOrderFragment2_MembersInjector;
import com.evvalio.jincai_plus.fragment.HomeBuyEditOrderFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.HomeBuyOrderFragment;
import com.evvalio.jincai_plus.fragment.HomeBuyOrderFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.HomeDistriFragment;
import com.evvalio.jincai_plus.fragment.HomeStoreOrderFragment;
import com.evvalio.jincai_plus.fragment.HomeStoreOrderFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.InvoiceBaseFragment;
import com.evvalio.jincai_plus.fragment.MeDistriFragment;
import com.evvalio.jincai_plus.fragment.MeDistriFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.MeFragment;
import com.evvalio.jincai_plus.fragment.MeFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.OrderBuyBaseFragment;
import com.evvalio.jincai_plus.fragment.OrderBuyFragment;
import com.evvalio.jincai_plus.fragment.OrderBuyFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.OrderStoreFJFragment;
import com.evvalio.jincai_plus.fragment.OrderStoreFragment;
import com.evvalio.jincai_plus.fragment.OrderStoreFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.PayApprovalFragment;
import com.evvalio.jincai_plus.fragment.PayApprovalFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.PayBaseFragment;
import com.evvalio.jincai_plus.fragment.PeiSongFragment;
import com.evvalio.jincai_plus.fragment.PeiSongFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.PriceWarnFragment;
import com.evvalio.jincai_plus.fragment.PriceWarnFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.SelStoreGoodsFragment;
import com.evvalio.jincai_plus.fragment.SelStoreGoodsFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.SellWarnFragment;
import com.evvalio.jincai_plus.fragment.SellWarnFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.SendOrderOkFragment;
import com.evvalio.jincai_plus.fragment.SendOrderOkFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.StatisticsFragment;
import com.evvalio.jincai_plus.fragment.StatisticsFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.StoreApplyListFragment;
import com.evvalio.jincai_plus.fragment.StoreApplySubListFragment;
import com.evvalio.jincai_plus.fragment.StoreApplySubListFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.StoreFragment;
import com.evvalio.jincai_plus.fragment.StoreOutIndexFragment;
import com.evvalio.jincai_plus.fragment.StoreWaiteSendIndexFragment;
import com.evvalio.jincai_plus.fragment.StoreWaiteSendIndexFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.StroeCurrentFragment;
import com.evvalio.jincai_plus.fragment.StroeCurrentFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.StroeSubFragment;
import com.evvalio.jincai_plus.fragment.StroeSubFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.WaitSortFragment;
import com.evvalio.jincai_plus.fragment.WaitSortFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.WaiteConfirmOrderFragment;
import com.evvalio.jincai_plus.fragment.WaiteConfirmOrderFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.WaiteSendFragment;
import com.evvalio.jincai_plus.fragment.WaiteSendFragment_MembersInjector;
import com.evvalio.jincai_plus.fragment.WaiteSendSubFragment;
import com.evvalio.jincai_plus.fragment.WaiteSendSubFragment_MembersInjector;
import com.evvalio.jincai_plus.http.APIService;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.presenter.AddBankCardPresenter;
import com.evvalio.jincai_plus.presenter.AddCatePresenter;
import com.evvalio.jincai_plus.presenter.AddGoodPresenter;
import com.evvalio.jincai_plus.presenter.AfterServicePresenter;
import com.evvalio.jincai_plus.presenter.ApplyReturnPresenter;
import com.evvalio.jincai_plus.presenter.ApprovalDetailPresenter;
import com.evvalio.jincai_plus.presenter.ApprovalPresenter;
import com.evvalio.jincai_plus.presenter.BackGoodPresenter;
import com.evvalio.jincai_plus.presenter.BatchBuyPresenter;
import com.evvalio.jincai_plus.presenter.CanteenListPresenter;
import com.evvalio.jincai_plus.presenter.CarListPresenter;
import com.evvalio.jincai_plus.presenter.CarUseRecordPresenter;
import com.evvalio.jincai_plus.presenter.CateRankPresenter;
import com.evvalio.jincai_plus.presenter.ChangePwdPresenter;
import com.evvalio.jincai_plus.presenter.ComAddrListPresenter;
import com.evvalio.jincai_plus.presenter.DirectPresenter;
import com.evvalio.jincai_plus.presenter.DistStoreListPresenter;
import com.evvalio.jincai_plus.presenter.DistriAddRemarkPresenter;
import com.evvalio.jincai_plus.presenter.DistriGoodsPresenter;
import com.evvalio.jincai_plus.presenter.DistriGoodsSubPresenter;
import com.evvalio.jincai_plus.presenter.DistriModifyRemarkPresenter;
import com.evvalio.jincai_plus.presenter.DistriPeiSongDetailPresenter;
import com.evvalio.jincai_plus.presenter.DistriPeiSongPresenter;
import com.evvalio.jincai_plus.presenter.FeedbackPresenter;
import com.evvalio.jincai_plus.presenter.GoodsHomeList3Presenter;
import com.evvalio.jincai_plus.presenter.GoodsHomeListPresenter;
import com.evvalio.jincai_plus.presenter.GoodsSizePresenter;
import com.evvalio.jincai_plus.presenter.HomeBuyEditListPresenter;
import com.evvalio.jincai_plus.presenter.HomeBuyListPresenter;
import com.evvalio.jincai_plus.presenter.HomeEmpListPresenter;
import com.evvalio.jincai_plus.presenter.HomeGoodsPresenter;
import com.evvalio.jincai_plus.presenter.HomeListPresenter;
import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;
import com.evvalio.jincai_plus.presenter.HomeOrderPresenter;
import com.evvalio.jincai_plus.presenter.HomeStoreListPresenter;
import com.evvalio.jincai_plus.presenter.LgYueListPresenter;
import com.evvalio.jincai_plus.presenter.LoginPresenter;
import com.evvalio.jincai_plus.presenter.MainPresenter;
import com.evvalio.jincai_plus.presenter.MarketInfoPresenter;
import com.evvalio.jincai_plus.presenter.OrderConfirmPresenter;
import com.evvalio.jincai_plus.presenter.OrderDistriDetailPresenter;
import com.evvalio.jincai_plus.presenter.OrderFenJianPresenter;
import com.evvalio.jincai_plus.presenter.OrderNewDetailPresenter;
import com.evvalio.jincai_plus.presenter.PayApprovalDetailPresenter;
import com.evvalio.jincai_plus.presenter.PayApprovalPresenter;
import com.evvalio.jincai_plus.presenter.PriceComparePresenter;
import com.evvalio.jincai_plus.presenter.ProfitDataPresenter;
import com.evvalio.jincai_plus.presenter.PurchaseDataPresenter;
import com.evvalio.jincai_plus.presenter.PurchaseDetailPresenter;
import com.evvalio.jincai_plus.presenter.ReceiveCarPresenter;
import com.evvalio.jincai_plus.presenter.SaleDataPresenter;
import com.evvalio.jincai_plus.presenter.SaleDetailPresenter;
import com.evvalio.jincai_plus.presenter.SaleOrderPresenter;
import com.evvalio.jincai_plus.presenter.ScannerGoodPresenter;
import com.evvalio.jincai_plus.presenter.SelCatePresenter;
import com.evvalio.jincai_plus.presenter.SelGruopPresenter;
import com.evvalio.jincai_plus.presenter.SotreApplySubListPresenter;
import com.evvalio.jincai_plus.presenter.StatissticsPresenter;
import com.evvalio.jincai_plus.presenter.StoreAddGoodPresenter;
import com.evvalio.jincai_plus.presenter.StoreDataPresenter;
import com.evvalio.jincai_plus.presenter.StoreGruopPresenter;
import com.evvalio.jincai_plus.presenter.StoreIntoDetailPresenter;
import com.evvalio.jincai_plus.presenter.StoreIntoPresenter;
import com.evvalio.jincai_plus.presenter.StoreIntoPresenter2;
import com.evvalio.jincai_plus.presenter.StoreModifyOrderPresenter;
import com.evvalio.jincai_plus.presenter.StoresRoutePresenter;
import com.evvalio.jincai_plus.presenter.StroeCurrentListPresenter;
import com.evvalio.jincai_plus.presenter.StroeListPresenter;
import com.evvalio.jincai_plus.presenter.TakeCahePresenter;
import com.evvalio.jincai_plus.presenter.UploadBillPresenter;
import com.evvalio.jincai_plus.presenter.UregisterPresenter;
import com.evvalio.jincai_plus.presenter.UserDistriInfoPresenter;
import com.evvalio.jincai_plus.presenter.UserInfoPresenter;
import com.evvalio.jincai_plus.presenter.WarnListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It owns the two application-wide providers, and activity-level components reach
 * them through plus. Each built instance has its own providers, so two components built from two
 * builders never share an APIService or DataManager.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Wrapped by DoubleCheck in initialize, so the first get creates the APIService and every
     * later get returns that same object. In this class it is read only when building
     * dataManagerProvider.
     */
    private Provider<APIService> provideAPIServiceProvider;
    /**
     * Also memoized. The first get builds the DataManager from the APIService provider, and every
     * later get returns that object to any ActivityComponentImpl of this root. State held in the
     * DataManager is therefore visible to every screen injected through this component.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * Only Builder.build calls this, and only after it has checked that appModule is set. That is
     * why initialize can pass builder.appModule to the factory without a null check of its own.
     */
    private DaggerApplicationComponent(Builder builder) {

        initialize(builder);

    }

    /**
     * Entry point for setup. The returned builder starts with no module, so appModule must be
     * called on it before build or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once per component, from the constructor. It only wires providers: DoubleCheck is lazy,
     * so no APIService or DataManager exists until the first getHttpEngine call reaches
     * dataManagerProvider.get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Must come first. The next statement hands this provider to the DataManager factory, and
        // if the two were swapped the factory would receive the field while it is still null.
        this.provideAPIServiceProvider = DoubleCheck.provider(AppModule_ProvideAPIServiceFactory.create(builder.appModule));

        // The DataManager factory receives the memoized provider rather than an APIService object.
        // So the APIService is only built when the DataManager is first built, and both are built
        // at most once per component.
        this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(provideAPIServiceProvider));
    }

    /**
     * Returns a new ActivityComponentImpl on every call; nothing is cached. Because the inner
     * class reads the enclosing dataManagerProvider, every instance returned by plus on the same
     * root still shares one DataManager.
     */
    @Override
    public ActivityComponent plus(ActivityModule module) {
        return new ActivityComponentImpl(module);
    }

    /**
     * Collects the single required module. Nothing stops build from being called twice, and each
     * call creates a separate component with its own memoized APIService and DataManager.
     */
    public static final class Builder {
        /**
         * Stays null until appModule is called with a non-null argument; build checks this field
         * before constructing the component.
         */
        private AppModule appModule;

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private Builder() {
        }

        /**
         * Rejects a missing module rather than failing later inside the factory. For example,
         * builder().build() with no appModule call throws IllegalStateException with the message
         * "com.evvalio.jincai_plus.dagger.AppModule must be set", since AppModule is referenced
         * here without an import and so resolves in this package.
         */
        public ApplicationComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException at once for a null argument, so a
         * null never reaches build's own check. Calling this again replaces the earlier module,
         * and returning this allows chaining before build.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Non-static inner class, so every method here can read dataManagerProvider from the root
     * instance that created it. It keeps no fields and builds each presenter on demand.
     * ActivityComponent's inject methods must all have overrides here, or this final class will
     * not compile.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private ActivityComponentImpl(ActivityModule activityModule) {
        }

        /**
         * Creates a new HttpEngine on every call, but dataManagerProvider.get returns the same
         * DataManager each time. Injecting DarlyWarnFragment, SellWarnFragment and
         * PriceWarnFragment therefore makes three engines over one DataManager. If this is the
         * first engine built after the root, this call is also what creates the DataManager and
         * APIService.
         */
        private HttpEngine getHttpEngine() {
            return new HttpEngine(dataManagerProvider.get());
        }

        /**
         * Gives SetMoneyActivity a StoreGruopPresenter from getStoreGruopPresenter.
         * SetMoneyActivity2 asks for the same type, but the two screens get separate objects
         * because presenters are not cached. Returning the instance allows chaining, although the
         * inject overloads below drop the result.
         */
        private SetMoneyActivity injectSetMoneyActivity(SetMoneyActivity instance) {
            SetMoneyActivity_MembersInjector.injectGruopPresenter(instance, getStoreGruopPresenter());
            return instance;
        }

        /**
         * The setter is named injectIntoPresenter, but here it receives a
         * DistriModifyRemarkPresenter. DistriAddRemarkActivity, DistStoreListActivity,
         * CarListActivity and other screens use the same setter name with different presenter
         * types, so search by presenter type to find where a field is filled.
         */
        private DistriModifyRemarkActivity injectDistriModifyRemarkActivity(DistriModifyRemarkActivity instance) {
            DistriModifyRemarkActivity_MembersInjector.injectIntoPresenter(instance, getDistriModifyRemarkPresenter());
            return instance;
        }

        /**
         * Builds a new DistriModifyRemarkPresenter over a new HttpEngine on each call, so
         * injecting the activity again yields a different presenter on top of the same
         * DataManager. Its only caller is injectDistriModifyRemarkActivity.
         */
        private DistriModifyRemarkPresenter getDistriModifyRemarkPresenter() {
            return new DistriModifyRemarkPresenter(getHttpEngine());
        }

        /**
         * DistriGoodsSubFragment gets its own DistriGoodsSubPresenter. The parent-like
         * DistriGoodsFragment gets a different presenter type, so the two fragments share only the
         * DataManager beneath their engines.
         */
        private DistriGoodsSubFragment injectDistriGoodsSubFragment(DistriGoodsSubFragment instance) {
            DistriGoodsSubFragment_MembersInjector.injectListPresenter(instance, getDistriGoodsSubPresenter());
            return instance;
        }

        /**
         * Used only by injectDistriAddRemarkActivity, so there is one DistriAddRemarkPresenter per
         * injected activity. Changing its constructor affects only that screen.
         */
        private DistriAddRemarkPresenter getDistriAddRemarkPresenter() {
            return new DistriAddRemarkPresenter(getHttpEngine());
        }


        /**
         * Uses the same setter name, injectIntoPresenter, as DistriModifyRemarkActivity but passes
         * a DistriAddRemarkPresenter. The add and modify remark screens are therefore wired to
         * different presenter classes.
         */
        private DistriAddRemarkActivity injectDistriAddRemarkActivity(DistriAddRemarkActivity instance) {
            DistriAddRemarkActivity_MembersInjector.injectIntoPresenter(instance, getDistriAddRemarkPresenter());
            return instance;
        }

        /**
         * Builds a new DistriGoodsSubPresenter each time. The getHttpEngine call inside it runs
         * before the presenter constructor, so the engine and its DataManager exist before the
         * presenter sees them.
         */
        private DistriGoodsSubPresenter getDistriGoodsSubPresenter() {
            return new DistriGoodsSubPresenter(getHttpEngine());
        }

        /**
         * The setter is named injectHomeGoodsPresenter, the same name GoogsFragment uses. Here it
         * receives a DistriGoodsPresenter, while GoogsFragment receives a HomeGoodsPresenter, so
         * the two goods screens are driven by different classes.
         */
        private DistriGoodsFragment injectDistriGoodsFragment(DistriGoodsFragment instance) {
            DistriGoodsFragment_MembersInjector.injectHomeGoodsPresenter(instance, getDistriGoodsPresenter());
            return instance;
        }

        /**
         * Builds a DistriGoodsPresenter over a fresh HttpEngine. Its only caller is
         * injectDistriGoodsFragment.
         */
        private DistriGoodsPresenter getDistriGoodsPresenter() {
            return new DistriGoodsPresenter(getHttpEngine());
        }

        /**
         * The setter is named injectAfterServicePresenter but receives a
         * PayApprovalDetailPresenter. ApprovalDetailActivity and AfterServiceDetailActivity reuse
         * that setter name with ApprovalDetailPresenter and AfterServicePresenter, so all three
         * detail screens have differently typed presenters behind one setter name.
         */
        private ApprovalPayDetailActivity injectApprovalPayDetailActivity(ApprovalPayDetailActivity instance) {
            ApprovalPayDetailActivity_MembersInjector.injectAfterServicePresenter(instance, getPayApprovalDetailPresenter());
            return instance;
        }

        /**
         * Builds one PayApprovalDetailPresenter per injection. Its HttpEngine is new each time;
         * the DataManager inside it is the component-wide one.
         */
        private PayApprovalDetailPresenter getPayApprovalDetailPresenter() {
            return new PayApprovalDetailPresenter(getHttpEngine());
        }

        /**
         * PayApprovalFragment gets a PayApprovalPresenter through injectStroeListPresenter.
         * ApprovalFragment pairs the same setter name with ApprovalPresenter, so the two approval
         * lists never share a presenter object or type.
         */
        private PayApprovalFragment injectPayApprovalFragment(PayApprovalFragment instance) {
            PayApprovalFragment_MembersInjector.injectStroeListPresenter(instance, getPayApprovalPresenter());
            return instance;
        }

        /**
         * Used only by injectPayApprovalFragment.
         */
        private PayApprovalPresenter getPayApprovalPresenter() {
            return new PayApprovalPresenter(getHttpEngine());
        }

        /**
         * Sets BatchBuyActivity's mPresenter to a BatchBuyPresenter built just for it. No other
         * screen in this component requests that presenter type.
         */
        private BatchBuyActivity injectBatchBuyActivity(BatchBuyActivity instance) {
            BatchBuyActivity_MembersInjector.injectMPresenter(instance, getBatchBuyPresenter());
            return instance;
        }

        private BatchBuyPresenter getBatchBuyPresenter() {
            return new BatchBuyPresenter(getHttpEngine());
        }

        /**
         * Fills ApprovalDetailActivity with an ApprovalDetailPresenter, not the
         * PayApprovalDetailPresenter that the pay variant receives under the same setter name.
         */
        private ApprovalDetailActivity injectApprovalDetailActivity(ApprovalDetailActivity instance) {
            ApprovalDetailActivity_MembersInjector.injectAfterServicePresenter(instance, getApprovalDetailPresenter());
            return instance;
        }

        private ApprovalDetailPresenter getApprovalDetailPresenter() {
            return new ApprovalDetailPresenter(getHttpEngine());
        }

        /**
         * ApprovalFragment receives an ApprovalPresenter. Each injection builds a new one, so
         * recreating the fragment and injecting again discards any state held in the earlier
         * presenter from this component's point of view.
         */
        private ApprovalFragment injectApprovalFragment(ApprovalFragment instance) {
            ApprovalFragment_MembersInjector.injectStroeListPresenter(instance, getApprovalPresenter());
            return instance;
        }

        private ApprovalPresenter getApprovalPresenter() {
            return new ApprovalPresenter(getHttpEngine());
        }

        /**
         * DistStoreListActivity gets a DistStoreListPresenter through the shared setter name
         * injectIntoPresenter. Its presenter constructor sits just below.
         */
        private DistStoreListActivity injectDistStoreListActivity(DistStoreListActivity instance) {
            DistStoreListActivity_MembersInjector.injectIntoPresenter(instance, getDistStoreListPresenter());
            return instance;
        }


        private DistStoreListPresenter getDistStoreListPresenter() {
            return new DistStoreListPresenter(getHttpEngine());
        }

        /**
         * WaitSortFragment is one of six screens given a HomeListPresenter; the others are
         * AlreadyServiceFragment, WaiteSendSubFragment, AfterServiceHandledFragment,
         * AfterServiceWaiteFragment and OrderListActivity. Each injection calls
         * getHomeListPresenter again, so every screen holds its own instance.
         */
        private WaitSortFragment injectWaitSortFragment(WaitSortFragment instance) {
            WaitSortFragment_MembersInjector.injectHomeListPresenter(instance, getHomeListPresenter());
            return instance;
        }

        /**
         * Serves all six HomeListPresenter callers, so a change to this constructor call reaches
         * every one of those screens at once.
         */
        private HomeListPresenter getHomeListPresenter() {
            return new HomeListPresenter(getHttpEngine());
        }

        /**
         * The setter is named injectFeedbackPresenter, as in FeedbackActivity, but here it
         * receives an ApplyReturnPresenter. FeedbackActivity is the screen that actually gets a
         * FeedbackPresenter.
         */
        private ApplyReturnActivity injectApplyReturnActivity(ApplyReturnActivity instance) {
            ApplyReturnActivity_MembersInjector.injectFeedbackPresenter(instance, getApplyReturnPresenter());
            return instance;

        }

        private ApplyReturnPresenter getApplyReturnPresenter() {
            return new ApplyReturnPresenter(getHttpEngine());
        }


        /**
         * Builds the HomeStoreListPresenter for injectOrderStoreFragment, its only caller, which
         * appears further down.
         */
        private HomeStoreListPresenter getHomeStoreListPresenter() {
            return new HomeStoreListPresenter(getHttpEngine());
        }

        /**
         * PurchaseOrderInfoActivity2 receives a HomeBuyEditListPresenter. That type also goes to
         * PurchaseOrderInfoActivity, HomeBuyEditOrderFragment and HomeBuyEditOrderFragment2, so
         * four screens get four separate instances.
         */
        private PurchaseOrderInfoActivity2 injectPurchaseOrderInfoActivity2(PurchaseOrderInfoActivity2 instance) {
            PurchaseOrderInfoActivity2_MembersInjector.injectMPresenter(instance, getHomeBuyEditListPresenter());
            return instance;

        }

        /**
         * HomeBuyEditOrderFragment2 uses the setter name injectOrderListPresenter, but the value
         * is a HomeBuyEditListPresenter, not a HomeOrderListPresenter.
         */
        private HomeBuyEditOrderFragment2 injectHomeBuyEditOrderFragment2(HomeBuyEditOrderFragment2 instance) {
            HomeBuyEditOrderFragment2_MembersInjector.injectOrderListPresenter(instance, getHomeBuyEditListPresenter());
            return instance;
        }

        /**
         * PurchaseDetailActivity2 and PurchaseDetailActivity both draw from
         * getPurchaseDetailPresenter, so a change to that presenter's constructor reaches both
         * screens.
         */
        private PurchaseDetailActivity2 injectPurchaseDetailActivity2(PurchaseDetailActivity2 instance) {
            PurchaseDetailActivity2_MembersInjector.injectMPresenter(instance, getPurchaseDetailPresenter());
            return instance;
        }

        /**
         * SaleOrderActivity is the only caller of getSaleOrderPresenter.
         */
        private SaleOrderActivity injectSaleOrderActivity(SaleOrderActivity instance) {
            SaleOrderActivity_MembersInjector.injectMPresenter(instance, getSaleOrderPresenter());
            return instance;
        }

        /**
         * SaleAnalysisActivity, SaleInfoActivity and StatisticsFragment all receive a
         * StatissticsPresenter; searches for that type must use the name exactly as written. Each
         * of the three gets its own object.
         */
        private SaleAnalysisActivity injectSaleAnalysisActivity(SaleAnalysisActivity instance) {
            SaleAnalysisActivity_MembersInjector.injectMPresenter(instance, getStatissticsPresenter());
            return instance;
        }

        private SaleInfoActivity injectSaleInfoActivity(SaleInfoActivity instance) {
            SaleInfoActivity_MembersInjector.injectMPresenter(instance, getStatissticsPresenter());
            return instance;
        }

        /**
         * DirectDetailActivity and DirectFragment both get a DirectPresenter, built separately for
         * each. A list screen and its detail screen therefore do not share presenter state through
         * this component.
         */
        private DirectDetailActivity injectDirectDetailActivity(DirectDetailActivity instance) {
            DirectDetailActivity_MembersInjector.injectMPresenter(instance, getDirectPresenter());
            return instance;
        }

        private DirectFragment injectDirectFragment(DirectFragment instance) {
            DirectFragment_MembersInjector.injectOrderListPresenter(instance, getDirectPresenter());
            return instance;
        }

        /**
         * Only MarketInfoActivity receives a MarketInfoPresenter. MarketInfoHorizationActivity has
         * an empty inject overload and gets nothing here.
         */
        private MarketInfoActivity injectMarketInfoActivity(MarketInfoActivity instance) {
            MarketInfoActivity_MembersInjector.injectMPresenter(instance, getMarketInfoPresenter());
            return instance;
        }

        /**
         * PriceCompareActivity is the only caller of getPriceComparePresenter.
         */
        private PriceCompareActivity injectPriceCompareActivity(PriceCompareActivity instance) {
            PriceCompareActivity_MembersInjector.injectMPresenter(instance, getPriceComparePresenter());
            return instance;
        }

        /**
         * DarlyWarnFragment, SellWarnFragment and PriceWarnFragment all use the setter name
         * injectOrderListPresenter and receive a WarnListPresenter. Each gets its own instance, so
         * loading one warning tab does not fill another tab's presenter.
         */
        private DarlyWarnFragment injectDarlyWarnFragment(DarlyWarnFragment instance) {
            DarlyWarnFragment_MembersInjector.injectOrderListPresenter(instance, getWarnListPresenter());
            return instance;
        }

        private SellWarnFragment injectSellWarnFragment(SellWarnFragment instance) {
            SellWarnFragment_MembersInjector.injectOrderListPresenter(instance, getWarnListPresenter());
            return instance;
        }



        private PriceWarnFragment injectPriceWarnFragment(PriceWarnFragment instance) {
            PriceWarnFragment_MembersInjector.injectOrderListPresenter(instance, getWarnListPresenter());
            return instance;
        }

        /**
         * ProfitStatActivity is one of four screens given a SaleDetailPresenter; the others are
         * SaleStatActivity, SaleStoreActivity and SaleDetailActivity.
         */
        private ProfitStatActivity injectProfitStatActivity(ProfitStatActivity instance) {
            ProfitStatActivity_MembersInjector.injectMPresenter(instance, getSaleDetailPresenter());
            return instance;
        }

        private SaleStatActivity injectSaleStatActivity(SaleStatActivity instance) {
            SaleStatActivity_MembersInjector.injectMPresenter(instance, getSaleDetailPresenter());
            return instance;
        }

        private SaleStoreActivity injectSaleStoreActivity(SaleStoreActivity instance) {
            SaleStoreActivity_MembersInjector.injectMPresenter(instance, getSaleDetailPresenter());
            return instance;
        }

        private SaleDetailActivity injectSaleDetailActivity(SaleDetailActivity instance) {
            SaleDetailActivity_MembersInjector.injectMPresenter(instance, getSaleDetailPresenter());
            return instance;
        }

        /**
         * PurchaseOrderInfoActivity gets the same presenter type as its numbered sibling,
         * PurchaseOrderInfoActivity2, but never the same object.
         */
        private PurchaseOrderInfoActivity injectPurchaseOrderInfoActivity(PurchaseOrderInfoActivity instance) {
            PurchaseOrderInfoActivity_MembersInjector.injectMPresenter(instance, getHomeBuyEditListPresenter());
            return instance;

        }

        private HomeBuyEditOrderFragment injectHomeBuyEditOrderFragment(HomeBuyEditOrderFragment instance) {
            HomeBuyEditOrderFragment_MembersInjector.injectOrderListPresenter(instance, getHomeBuyEditListPresenter());
            return instance;
        }




        /**
         * UploadBillActivity's setter is named injectHomeListPresenter but receives an
         * UploadBillPresenter, not the HomeListPresenter that other screens get under that name.
         */
        private UploadBillActivity injectUploadBillActivity(UploadBillActivity instance) {
            UploadBillActivity_MembersInjector.injectHomeListPresenter(instance, getUploadBillPresenter());
            return instance;

        }

        private PurchaseDetailActivity injectPurchaseDetailActivity(PurchaseDetailActivity instance) {
            PurchaseDetailActivity_MembersInjector.injectMPresenter(instance, getPurchaseDetailPresenter());
            return instance;

        }


        /**
         * OrderBuyFragment and HomeBuyOrderFragment both receive a HomeBuyListPresenter through
         * injectOrderListPresenter. Each injection builds its own instance.
         */
        private OrderBuyFragment injectOrderBuyFragment(OrderBuyFragment instance) {
            OrderBuyFragment_MembersInjector.injectOrderListPresenter(instance, getHomeBuyListPresenter());
            return instance;
        }

        /**
         * Serves PurchaseDetailActivity and PurchaseDetailActivity2. The presenter is built over a
         * new HttpEngine per call.
         */
        private PurchaseDetailPresenter getPurchaseDetailPresenter() {
            return new PurchaseDetailPresenter(getHttpEngine());
        }

        private SaleOrderPresenter getSaleOrderPresenter() {
            return new SaleOrderPresenter(getHttpEngine());
        }

        /**
         * Serves the three StatissticsPresenter callers listed at injectSaleAnalysisActivity. The
         * presenter is built anew for each.
         */
        private StatissticsPresenter getStatissticsPresenter() {
            return new StatissticsPresenter(getHttpEngine());
        }

        private HomeBuyOrderFragment injectHomeBuyOrderFragment(HomeBuyOrderFragment instance) {
            HomeBuyOrderFragment_MembersInjector.injectOrderListPresenter(instance, getHomeBuyListPresenter());
            return instance;
        }

        /**
         * Builds the MainPresenter given to SettingActivity, MainStoreActivity and
         * MainDistributionActivity. The two main screens and settings each hold their own
         * instance.
         */
        private MainPresenter getMainPresenter() {
            return new MainPresenter(getHttpEngine());
        }

        private HomeBuyListPresenter getHomeBuyListPresenter() {
            return new HomeBuyListPresenter(getHttpEngine());
        }

        private DirectPresenter getDirectPresenter() {
            return new DirectPresenter(getHttpEngine());
        }

        private MarketInfoPresenter getMarketInfoPresenter() {
            return new MarketInfoPresenter(getHttpEngine());
        }

        private PriceComparePresenter getPriceComparePresenter() {
            return new PriceComparePresenter(getHttpEngine());
        }

        /**
         * Serves the three warning fragments; each call returns a new WarnListPresenter.
         */
        private WarnListPresenter getWarnListPresenter() {
            return new WarnListPresenter(getHttpEngine());
        }

        /**
         * Serves ProfitStatActivity, SaleStatActivity, SaleStoreActivity and SaleDetailActivity;
         * each receives a separate presenter.
         */
        private SaleDetailPresenter getSaleDetailPresenter() {
            return new SaleDetailPresenter(getHttpEngine());
        }

        private UploadBillPresenter getUploadBillPresenter() {
            return new UploadBillPresenter(getHttpEngine());
        }

        /**
         * SettingActivity uses the setter name injectMainPresenter, the same one the two main
         * activities use, and receives a MainPresenter like they do.
         */
        private SettingActivity injectSettingActivity(SettingActivity instance) {
            SettingActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
            return instance;

        }

        /**
         * Serves all four HomeBuyEditListPresenter callers, the two PurchaseOrderInfo activities
         * and the two HomeBuyEditOrder fragments.
         */
        private HomeBuyEditListPresenter getHomeBuyEditListPresenter() {
            return new HomeBuyEditListPresenter(getHttpEngine());
        }

        /**
         * CateRankActivity is the only screen given a CateRankPresenter.
         */
        private CateRankActivity injectCateRankActivity(CateRankActivity instance) {
            CateRankActivity_MembersInjector.injectMPresenter(instance, getCateRankPresenter());
            return instance;
        }

        private CateRankPresenter getCateRankPresenter() {
            return new CateRankPresenter(getHttpEngine());
        }

        /**
         * StoreDataActivity, ProfitDataActivity, PurchaseDataActivity and SaleDataActivity each
         * have their own presenter type and a matching get method right after their inject helper.
         */
        private StoreDataActivity injectStoreDataActivity(StoreDataActivity instance) {
            StoreDataActivity_MembersInjector.injectMPresenter(instance, getStoreDataPresenter());
            return instance;
        }

        private StoreDataPresenter getStoreDataPresenter() {
            return new StoreDataPresenter(getHttpEngine());
        }

        private ProfitDataActivity injectProfitDataActivity(ProfitDataActivity instance) {
            ProfitDataActivity_MembersInjector.injectMPresenter(instance, getProfitDataPresenter());
            return instance;
        }

        private ProfitDataPresenter getProfitDataPresenter() {
            return new ProfitDataPresenter(getHttpEngine());
        }

        private PurchaseDataActivity injectPurchaseDataActivity(PurchaseDataActivity instance) {
            PurchaseDataActivity_MembersInjector.injectMPresenter(instance, getPurchaseDataPresenter());
            return instance;
        }

        private PurchaseDataPresenter getPurchaseDataPresenter() {
            return new PurchaseDataPresenter(getHttpEngine());
        }


        private SaleDataActivity injectSaleDataActivity(SaleDataActivity instance) {
            SaleDataActivity_MembersInjector.injectMPresenter(instance, getSaleDataPresenter());
            return instance;
        }

        private SaleDataPresenter getSaleDataPresenter() {
            return new SaleDataPresenter(getHttpEngine());
        }

        /**
         * StatisticsFragment receives the same presenter type as SaleAnalysisActivity and
         * SaleInfoActivity. It is built separately here.
         */
        private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
            StatisticsFragment_MembersInjector.injectMPresenter(instance, getStatissticsPresenter());
            return instance;
        }

        /**
         * SearchCanteenActivity receives a CanteenListPresenter through injectListPresenter; it is
         * the only caller of getCanteenListPresenter.
         */
        private SearchCanteenActivity injectSearchCanteenActivity(SearchCanteenActivity instance) {
            SearchCanteenActivity_MembersInjector.injectListPresenter(instance, getCanteenListPresenter());
            return instance;
        }

        private CanteenListPresenter getCanteenListPresenter() {
            return new CanteenListPresenter(getHttpEngine());
        }

        /**
         * PeiSongOrderDetailActivity gets a DistriPeiSongDetailPresenter, while PeiSongFragment
         * gets a DistriPeiSongPresenter. Both use the setter name injectPeiSongPresenter but
         * receive different classes.
         */
        private PeiSongOrderDetailActivity injectPeiSongOrderDetailActivity(PeiSongOrderDetailActivity instance) {
            PeiSongOrderDetailActivity_MembersInjector.injectPeiSongPresenter(instance, getDistriPeiSongDetailPresenter());
            return instance;
        }

        private DistriPeiSongDetailPresenter getDistriPeiSongDetailPresenter() {
            return new DistriPeiSongDetailPresenter(getHttpEngine());
        }

        private PeiSongFragment injectPeiSongFragment(PeiSongFragment instance) {
            PeiSongFragment_MembersInjector.injectPeiSongPresenter(instance, getDistriPeiSongPresenter());
            return instance;
        }

        private DistriPeiSongPresenter getDistriPeiSongPresenter() {
            return new DistriPeiSongPresenter(getHttpEngine());
        }

        /**
         * AddBankCardActivity is the only screen given an AddBankCardPresenter. MyBankListActivity
         * gets a UserInfoPresenter instead.
         */
        private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
            AddBankCardActivity_MembersInjector.injectAddBankCardPresenter(instance, getAddBankCardPresenter());
            return instance;
        }

        private AddBankCardPresenter getAddBankCardPresenter() {
            return new AddBankCardPresenter(getHttpEngine());
        }

        /**
         * EditOrderAddActivity receives a ComAddrListPresenter, built only for it.
         */
        private EditOrderAddActivity injectEditOrderAddActivity(EditOrderAddActivity instance) {
            EditOrderAddActivity_MembersInjector.injectComAddrListPresenter(instance, getComAddrListPresenter());
            return instance;
        }

        private ComAddrListPresenter getComAddrListPresenter() {
            return new ComAddrListPresenter(getHttpEngine());
        }

        /**
         * GoodAddStoreActivity and SearchIntoStoreActivity both receive a StoreIntoPresenter.
         * SearchIntoStoreActivity2 receives the separate type StoreIntoPresenter2.
         */
        private GoodAddStoreActivity injectGoodAddStoreActivity(GoodAddStoreActivity instance) {
            GoodAddStoreActivity_MembersInjector.injectIntoPresenter(instance, getStoreIntoPresenter());
            return instance;
        }

        private StoreIntoPresenter getStoreIntoPresenter() {
            return new StoreIntoPresenter(getHttpEngine());
        }

        /**
         * The setter is named injectListPresenter. AddGoodActivity and EditGoodActivity receive a
         * StoreAddGoodPresenter, while StoreAddOrderActivity receives an AddGoodPresenter; the
         * names are crossed, so go by the type when changing either.
         */
        private AddGoodActivity injectAddGoodActivity(AddGoodActivity instance) {
            AddGoodActivity_MembersInjector.injectListPresenter(instance, getStoreAddGoodPresenter());
            return instance;
        }

        private StoreAddGoodPresenter getStoreAddGoodPresenter() {
            return new StoreAddGoodPresenter(getHttpEngine());
        }

        /**
         * StroeCurrentFragment gets a StroeCurrentListPresenter. StroeSubFragment uses the same
         * setter name, injectStroeListPresenter, but gets a StroeListPresenter.
         */
        private StroeCurrentFragment injectStroeCurrentFragment(StroeCurrentFragment instance) {
            StroeCurrentFragment_MembersInjector.injectStroeListPresenter(instance, getStroeCurrentListPresenter());
            return instance;
        }

        private StroeCurrentListPresenter getStroeCurrentListPresenter() {
            return new StroeCurrentListPresenter(getHttpEngine());
        }

        /**
         * The setter is named injectOrderNewDetailPresenter but receives a
         * StoreIntoDetailPresenter. Three other order detail screens use that setter name with
         * three other presenter types.
         */
        private OrderStoreApplyDetailActivity injectOrderStoreApplyDetailActivity(OrderStoreApplyDetailActivity instance) {
            OrderStoreApplyDetailActivity_MembersInjector.injectOrderNewDetailPresenter(instance, getStoreIntoDetailPresenter());
            return instance;
        }

        private StoreIntoDetailPresenter getStoreIntoDetailPresenter() {
            return new StoreIntoDetailPresenter(getHttpEngine());
        }

        /**
         * StoreApplySubListFragment receives a SotreApplySubListPresenter.
         * StoreApplyListFragment's inject overload is empty, so only the sub-list fragment is
         * filled here.
         */
        private StoreApplySubListFragment injectStoreApplySubListFragment(StoreApplySubListFragment instance) {
            StoreApplySubListFragment_MembersInjector.injectOrderListPresenter(instance, getSotreApplySubListPresenter());
            return instance;
        }

        private SotreApplySubListPresenter getSotreApplySubListPresenter() {
            return new SotreApplySubListPresenter(getHttpEngine());
        }

        /**
         * SetMoneyActivity2 gets a StoreGruopPresenter of its own, separate from the one
         * SetMoneyActivity receives.
         */
        private SetMoneyActivity2 injectSetMoneyActivity2(SetMoneyActivity2 instance) {
            SetMoneyActivity2_MembersInjector.injectGruopPresenter(instance, getStoreGruopPresenter());
            return instance;
        }



        private StoreGruopPresenter getStoreGruopPresenter() {
            return new StoreGruopPresenter(getHttpEngine());
        }

        /**
         * SelMoneyActvity uses the same setter name, injectGruopPresenter, as the SetMoney screens
         * but receives a SelGruopPresenter instead.
         */
        private SelMoneyActvity injectSelMoneyActvity(SelMoneyActvity instance) {
            SelMoneyActvity_MembersInjector.injectGruopPresenter(instance, getSelGruopPresenter());
            return instance;
        }

        private SelGruopPresenter getSelGruopPresenter() {
            return new SelGruopPresenter(getHttpEngine());
        }


        /**
         * FeedbackActivity is the only screen given a FeedbackPresenter, even though
         * ApplyReturnActivity's setter carries the same name.
         */
        private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
            FeedbackActivity_MembersInjector.injectFeedbackPresenter(instance, getFeedbackPresenter());
            return instance;
        }

        private FeedbackPresenter getFeedbackPresenter() {
            return new FeedbackPresenter(getHttpEngine());
        }


        /**
         * ScanMarkActivity is the only caller of getScannerGoodPresenter.
         */
        private ScanMarkActivity injectScanMarkActivity(ScanMarkActivity instance) {
            ScanMarkActivity_MembersInjector.injectScannerGoodPresenter(instance, getScannerGoodPresenter());
            return instance;
        }

        private ScannerGoodPresenter getScannerGoodPresenter() {
            return new ScannerGoodPresenter(getHttpEngine());
        }

        /**
         * OrderStoreFenJainActivity receives an OrderFenJianPresenter through
         * injectOrderNewDetailPresenter. OrderStoreFJFragment's inject overload is empty, so the
         * fragment gets nothing from this component.
         */
        private OrderStoreFenJainActivity injectOrderStoreFenJainActivity(OrderStoreFenJainActivity instance) {

            OrderStoreFenJainActivity_MembersInjector.injectOrderNewDetailPresenter(instance, getOrderFenJianPresenter());
            return instance;
        }


        private OrderFenJianPresenter getOrderFenJianPresenter() {
            return new OrderFenJianPresenter(getHttpEngine());
        }

        /**
         * OrderStoreFragment gets the HomeStoreListPresenter built by getHomeStoreListPresenter,
         * declared above near ApplyReturnActivity.
         */
        private OrderStoreFragment injectOrderStoreFragment(OrderStoreFragment instance) {
            OrderStoreFragment_MembersInjector.injectOrderListPresenter(instance, getHomeStoreListPresenter());
            return instance;
        }


        /**
         * SelGoodUpOrDownActivity receives a GoodsHomeListPresenter. GoodsSub2Fragment receives
         * the separate type GoodsHomeList3Presenter.
         */
        private SelGoodUpOrDownActivity injectSelGoodUpOrDownActivity(SelGoodUpOrDownActivity instance) {
            SelGoodUpOrDownActivity_MembersInjector.injectListPresenter(instance, getGoodsHomeListPresenter());
            return instance;
        }

        private GoodsHomeListPresenter getGoodsHomeListPresenter() {
            return new GoodsHomeListPresenter(getHttpEngine());
        }


        /**
         * LoginActivity's LoginPresenter goes through a new HttpEngine like every other presenter,
         * so it shares the DataManager with all screens injected later from the same root.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
            return instance;
        }

        private LoginPresenter getLoginPresenter() {
            return new LoginPresenter(getHttpEngine());
        }

        /**
         * StoreAddOrderActivity, SelStoreGoods2Activity and SelStoreGoodsFragment all receive an
         * AddGoodPresenter; each injection creates a separate one.
         */
        private StoreAddOrderActivity injectStoreAddOrderActivity(StoreAddOrderActivity instance) {
            StoreAddOrderActivity_MembersInjector.injectListPresenter(instance, getAddGoodPresenter());
            return instance;
        }

        private AddGoodPresenter getAddGoodPresenter() {
            return new AddGoodPresenter(getHttpEngine());
        }

        /**
         * MainStoreActivity and MainDistributionActivity both receive a MainPresenter, created
         * separately for each activity.
         */
        private MainStoreActivity injectMainStoreActivity(MainStoreActivity instance) {
            MainStoreActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
            return instance;
        }

        /**
         * AddGoodsActivity receives an AddCatePresenter, not the AddGoodPresenter its name might
         * suggest.
         */
        private AddGoodsActivity injectAddGoodsActivity(AddGoodsActivity instance) {
            AddGoodsActivity_MembersInjector.injectAddCatePresenter(instance, getAddCatePresenter());
            return instance;

        }

        private AddCatePresenter getAddCatePresenter() {
            return new AddCatePresenter(getHttpEngine());
        }

        /**
         * EditGoodActivity shares the StoreAddGoodPresenter type with AddGoodActivity but receives
         * its own instance.
         */
        private EditGoodActivity injectEditGoodActivity(EditGoodActivity instance) {
            EditGoodActivity_MembersInjector.injectListPresenter(instance, getStoreAddGoodPresenter());
            return instance;
        }

        /**
         * SelCateActivity is the only caller of getSelCatePresenter.
         */
        private SelCateActivity injectSelCateActivity(SelCateActivity instance) {
            SelCateActivity_MembersInjector.injectSelCatePresenter(instance, getSelCatePresenter());
            return instance;
        }

        private SelCatePresenter getSelCatePresenter() {
            return new SelCatePresenter(getHttpEngine());
        }

        /**
         * ChangePwdActivity and SetPayPwdActivity both receive a ChangePwdPresenter, through the
         * setters injectPwdPresenter and injectChangePwdPresenter respectively.
         */
        private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
            ChangePwdActivity_MembersInjector.injectPwdPresenter(instance, getChangePwdPresenter());
            return instance;
        }

        private ChangePwdPresenter getChangePwdPresenter() {
            return new ChangePwdPresenter(getHttpEngine());
        }

        private SetPayPwdActivity injectSetPayPwdActivity(SetPayPwdActivity instance) {
            SetPayPwdActivity_MembersInjector.injectChangePwdPresenter(instance, getChangePwdPresenter());
            return instance;
        }

        /**
         * MyBankListActivity and MeFragment receive a UserInfoPresenter. MeDistriFragment uses the
         * same setter name but receives a UserDistriInfoPresenter.
         */
        private MyBankListActivity injectMyBankListActivity(MyBankListActivity instance) {
            MyBankListActivity_MembersInjector.injectUserInfoPresenter(instance, getUserInfoPresenter());
            return instance;
        }

        private UserInfoPresenter getUserInfoPresenter() {
            return new UserInfoPresenter(getHttpEngine());
        }

        /**
         * TakeCaheActivity is the only screen given a TakeCahePresenter.
         */
        private TakeCaheActivity injectTakeCaheActivity(TakeCaheActivity instance) {
            TakeCaheActivity_MembersInjector.injectTakeCahePresenter(instance, getTakeCahePresenter());
            return instance;
        }

        private TakeCahePresenter getTakeCahePresenter() {
            return new TakeCahePresenter(getHttpEngine());
        }

        /**
         * UserYueActivity receives a LgYueListPresenter through injectYueListPresenter.
         */
        private UserYueActivity injectUserYueActivity(UserYueActivity instance) {
            UserYueActivity_MembersInjector.injectYueListPresenter(instance, getLgYueListPresenter());
            return instance;
        }

        private LgYueListPresenter getLgYueListPresenter() {
            return new LgYueListPresenter(getHttpEngine());
        }

        /**
         * AoccuntManagerActivity receives an UregisterPresenter; no other screen here requests
         * that type.
         */
        private AoccuntManagerActivity injectAoccuntManagerActivity(AoccuntManagerActivity instance) {
            AoccuntManagerActivity_MembersInjector.injectUregisterPresenter(instance, getUregisterPresenter());
            return instance;
        }

        private UregisterPresenter getUregisterPresenter() {
            return new UregisterPresenter(getHttpEngine());
        }

        /**
         * RefuseReturnGoodActivity receives a BackGoodPresenter, built only for it.
         */
        private RefuseReturnGoodActivity injectRefuseReturnGoodActivity(RefuseReturnGoodActivity instance) {
            RefuseReturnGoodActivity_MembersInjector.injectBackGoodPresenter(instance, getBackGoodPresenter());
            return instance;
        }

        private BackGoodPresenter getBackGoodPresenter() {
            return new BackGoodPresenter(getHttpEngine());
        }

        /**
         * AfterServiceDetailActivity is the one screen where the setter
         * injectAfterServicePresenter actually receives an AfterServicePresenter.
         */
        private AfterServiceDetailActivity injectAfterServiceDetailActivity(AfterServiceDetailActivity instance) {
            AfterServiceDetailActivity_MembersInjector.injectAfterServicePresenter(instance, getAfterServicePresenter());
            return instance;
        }

        private AfterServicePresenter getAfterServicePresenter() {
            return new AfterServicePresenter(getHttpEngine());
        }

        /**
         * OrderStoreNewDetailActivity receives an OrderNewDetailPresenter. OrderNewDetailActivity,
         * below, receives an OrderDistriDetailPresenter through the same setter name.
         */
        private OrderStoreNewDetailActivity injectOrderStoreNewDetailActivity(OrderStoreNewDetailActivity instance) {
            OrderStoreNewDetailActivity_MembersInjector.injectOrderNewDetailPresenter(instance, getOrderNewDetailPresenter());
            return instance;

        }

        private OrderNewDetailPresenter getOrderNewDetailPresenter() {
            return new OrderNewDetailPresenter(getHttpEngine());
        }


        /**
         * OrderConfirmOkActivity is the only caller of getOrderConfirmPresenter.
         */
        private OrderConfirmOkActivity injectOrderConfirmOkActivity(OrderConfirmOkActivity instance) {
            OrderConfirmOkActivity_MembersInjector.injectOrderConfirmPresenter(instance, getOrderConfirmPresenter());
            return instance;

        }

        private OrderConfirmPresenter getOrderConfirmPresenter() {
            return new OrderConfirmPresenter(getHttpEngine());
        }


        /**
         * GoodIntoStoreActivity receives a GoodsSizePresenter through injectGoodsSizePresenter.
         */
        private GoodIntoStoreActivity injectGoodIntoStoreActivity(GoodIntoStoreActivity instance) {
            GoodIntoStoreActivity_MembersInjector.injectGoodsSizePresenter(instance, getGoodsSizePresenter());
            return instance;
        }

        private GoodsSizePresenter getGoodsSizePresenter() {
            return new GoodsSizePresenter(getHttpEngine());
        }

        private MainDistributionActivity injectMainDistributionActivity(MainDistributionActivity instance) {
            MainDistributionActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
            return instance;

        }

        /**
         * The setter injectOrderNewDetailPresenter here receives an OrderDistriDetailPresenter,
         * not the OrderNewDetailPresenter that OrderStoreNewDetailActivity gets.
         */
        private OrderNewDetailActivity injectOrderNewDetailActivity(OrderNewDetailActivity instance) {
            OrderNewDetailActivity_MembersInjector.injectOrderNewDetailPresenter(instance, getOrderDistriDetailPresenter());
            return instance;

        }


        private OrderDistriDetailPresenter getOrderDistriDetailPresenter() {
            return new OrderDistriDetailPresenter(getHttpEngine());
        }

        private SearchIntoStoreActivity injectSearchIntoStoreActivity(SearchIntoStoreActivity instance) {
            SearchIntoStoreActivity_MembersInjector.injectIntoPresenter(instance, getStoreIntoPresenter());
            return instance;
        }

        /**
         * SearchIntoStoreActivity2 receives a StoreIntoPresenter2, a separate type from the
         * StoreIntoPresenter given to SearchIntoStoreActivity.
         */
        private SearchIntoStoreActivity2 injectSearchIntoStoreActivity2(SearchIntoStoreActivity2 instance) {
            SearchIntoStoreActivity2_MembersInjector.injectIntoPresenter(instance, getStoreIntoPresenter2());
            return instance;
        }

        private StoreIntoPresenter2 getStoreIntoPresenter2() {
            return new StoreIntoPresenter2(getHttpEngine());
        }

        /**
         * StoreWaiteSendIndexFragment and HomeStoreOrderFragment both receive a HomeOrderPresenter
         * through injectOrderListPresenter, one instance each.
         */
        private StoreWaiteSendIndexFragment injectStoreWaiteSendIndexFragment(StoreWaiteSendIndexFragment instance) {
            StoreWaiteSendIndexFragment_MembersInjector.injectOrderListPresenter(instance, getHomeOrderPresenter());
            return instance;
        }

        private HomeOrderPresenter getHomeOrderPresenter() {
            return new HomeOrderPresenter(getHttpEngine());
        }

        /**
         * StroeSubFragment is the only caller of getStroeListPresenter.
         */
        private StroeSubFragment injectStroeSubFragment(StroeSubFragment instance) {
            StroeSubFragment_MembersInjector.injectStroeListPresenter(instance, getStroeListPresenter());
            return instance;
        }


        private StroeListPresenter getStroeListPresenter() {
            return new StroeListPresenter(getHttpEngine());
        }

        /**
         * WaiteConfirmOrderFragment, SendOrderOkFragment and CancelOrderFragment all receive a
         * HomeOrderListPresenter. Each tab is injected with its own object.
         */
        private WaiteConfirmOrderFragment injectWaiteConfirmOrderFragment(WaiteConfirmOrderFragment instance) {
            WaiteConfirmOrderFragment_MembersInjector.injectOrderListPresenter(instance, getHomeOrderListPresenter());
            return instance;
        }


        private HomeOrderListPresenter getHomeOrderListPresenter() {
            return new HomeOrderListPresenter(getHttpEngine());
        }


        /**
         * GoodsSub2Fragment receives a GoodsHomeList3Presenter. GoogsSub1Fragment's inject
         * overload is empty.
         */
        private GoodsSub2Fragment injectGoodsSub2Fragment(GoodsSub2Fragment instance) {
            GoodsSub2Fragment_MembersInjector.injectListPresenter(instance, getGoodsHomeList3Presenter());
            return instance;
        }

        private GoodsHomeList3Presenter getGoodsHomeList3Presenter() {
            return new GoodsHomeList3Presenter(getHttpEngine());
        }

        private SendOrderOkFragment injectSendOrderOkFragment(SendOrderOkFragment instance) {
            SendOrderOkFragment_MembersInjector.injectOrderListPresenter(instance, getHomeOrderListPresenter());
            return instance;
        }

        private CancelOrderFragment injectCancelOrderFragment(CancelOrderFragment instance) {
            CancelOrderFragment_MembersInjector.injectOrderListPresenter(instance, getHomeOrderListPresenter());
            return instance;
        }

        /**
         * GoogsFragment receives a HomeGoodsPresenter, built only for it.
         */
        private GoogsFragment injectGoogsFragment(GoogsFragment instance) {
            GoogsFragment_MembersInjector.injectHomeGoodsPresenter(instance, getHomeGoodsPresenter());
            return instance;
        }

        private HomeGoodsPresenter getHomeGoodsPresenter() {
            return new HomeGoodsPresenter(getHttpEngine());
        }

        /**
         * WaiteSendFragment receives a HomeEmpListPresenter, while WaiteSendSubFragment receives a
         * HomeListPresenter.
         */
        private WaiteSendFragment injectWaiteSendFragment(WaiteSendFragment instance) {
            WaiteSendFragment_MembersInjector.injectEmpListPresenter(instance, getHomeEmpListPresenter());
            return instance;
        }

        private HomeEmpListPresenter getHomeEmpListPresenter() {
            return new HomeEmpListPresenter(getHttpEngine());
        }

        private AlreadyServiceFragment injectAlreadyServiceFragment(AlreadyServiceFragment instance) {
            AlreadyServiceFragment_MembersInjector.injectHomeListPresenter(instance, getHomeListPresenter());
            return instance;
        }

        private WaiteSendSubFragment injectWaiteSendSubFragment(WaiteSendSubFragment instance) {
            WaiteSendSubFragment_MembersInjector.injectHomeListPresenter(instance, getHomeListPresenter());
            return instance;
        }

        private AfterServiceHandledFragment injectAfterServiceHandledFragment(AfterServiceHandledFragment instance) {
            AfterServiceHandledFragment_MembersInjector.injectHomeListPresenter(instance, getHomeListPresenter());
            return instance;
        }

        private AfterServiceWaiteFragment injectAfterServiceWaiteFragment(AfterServiceWaiteFragment instance) {
            AfterServiceWaiteFragment_MembersInjector.injectHomeListPresenter(instance, getHomeListPresenter());
            return instance;
        }

        private HomeStoreOrderFragment injectHomeStoreOrderFragment(HomeStoreOrderFragment instance) {
            HomeStoreOrderFragment_MembersInjector.injectOrderListPresenter(instance, getHomeOrderPresenter());
            return instance;
        }

        private MeFragment injectMeFragment(MeFragment instance) {
            MeFragment_MembersInjector.injectUserInfoPresenter(instance, getUserInfoPresenter());
            return instance;
        }

        /**
         * MeDistriFragment's setter is named injectUserInfoPresenter but receives a
         * UserDistriInfoPresenter.
         */
        private MeDistriFragment injectMeDistriFragment(MeDistriFragment instance) {
            MeDistriFragment_MembersInjector.injectUserInfoPresenter(instance, getUserDistriInfoPresenter());
            return instance;
        }

        private UserDistriInfoPresenter getUserDistriInfoPresenter() {
            return new UserDistriInfoPresenter(getHttpEngine());
        }

        private SelStoreGoods2Activity injectSelStoreGoods2Activity(SelStoreGoods2Activity instance) {
            SelStoreGoods2Activity_MembersInjector.injectListPresenter(instance, getAddGoodPresenter());
            return instance;
        }

        private SelStoreGoodsFragment injectSelStoreGoodsFragment(SelStoreGoodsFragment instance) {
            SelStoreGoodsFragment_MembersInjector.injectListPresenter(instance, getAddGoodPresenter());
            return instance;
        }

        /**
         * CarListActivity, ReceiveCarActivity, CarUseRecordActivity and StoresRouteActivity all
         * use the setter name injectIntoPresenter, each with its own presenter class built by the
         * get method that follows it.
         */
        private CarListActivity injectCarListActivity(CarListActivity instance) {
            CarListActivity_MembersInjector.injectIntoPresenter(instance, getCarListPresenter());
            return instance;
        }

        private CarListPresenter getCarListPresenter() {
            return new CarListPresenter(getHttpEngine());
        }

        /**
         * StoreModifyOrderActivity receives a StoreModifyOrderPresenter through
         * injectListPresenter; it is the only caller.
         */
        private StoreModifyOrderActivity injectStoreModifyOrderActivity(StoreModifyOrderActivity instance) {
            StoreModifyOrderActivity_MembersInjector.injectListPresenter(instance, getStoreModifyOrderPresenter());
            return instance;
        }

        private StoreModifyOrderPresenter getStoreModifyOrderPresenter() {
            return new StoreModifyOrderPresenter(getHttpEngine());
        }

        private ReceiveCarActivity injectReceiveCarActivity(ReceiveCarActivity instance) {
            ReceiveCarActivity_MembersInjector.injectIntoPresenter(instance, getReceiveCarPresenter());
            return instance;
        }

        private ReceiveCarPresenter getReceiveCarPresenter() {
            return new ReceiveCarPresenter(getHttpEngine());
        }

        private CarUseRecordActivity injectCarUseRecordActivity(CarUseRecordActivity instance) {
            CarUseRecordActivity_MembersInjector.injectIntoPresenter(instance, getCarUseRecordPresenter());
            return instance;
        }

        private CarUseRecordPresenter getCarUseRecordPresenter() {
            return new CarUseRecordPresenter(getHttpEngine());
        }

        private StoresRouteActivity injectStoresRouteActivity(StoresRouteActivity instance) {
            StoresRouteActivity_MembersInjector.injectIntoPresenter(instance, getStoresRoutePresenter());
            return instance;
        }

        private StoresRoutePresenter getStoresRoutePresenter() {
            return new StoresRoutePresenter(getHttpEngine());
        }

        /**
         * OrderListActivity is the sixth HomeListPresenter caller, and the only activity among
         * them.
         */
        private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
            OrderListActivity_MembersInjector.injectHomeListPresenter(instance, getHomeListPresenter());
            return instance;
        }


        /**
         * Each non-empty overload forwards to its private helper and ignores the returned
         * instance, which is the same object the caller already holds. Java picks the overload
         * from the argument's static type, so a screen passed through a variable of a parent type
         * gets the parent's overload.
         */
        @Override
        public void inject(AddBankCardActivity activity) {

            injectAddBankCardActivity(activity);

        }

        @Override
        public void inject(AddGoodActivity activity) {
            injectAddGoodActivity(activity);
        }

        @Override
        public void inject(AddGoodsActivity activity) {
            injectAddGoodsActivity(activity);
        }

        @Override
        public void inject(AfterServiceDetailActivity activity) {
            injectAfterServiceDetailActivity(activity);
        }

        @Override
        public void inject(AoccuntManagerActivity activity) {
            injectAoccuntManagerActivity(activity);
        }

        @Override
        public void inject(ApplyReturnActivity activity) {
            injectApplyReturnActivity(activity);
        }

        @Override
        public void inject(BatchBuyActivity activity) {
            injectBatchBuyActivity(activity);

        }

        @Override
        public void inject(CarListActivity activity) {
            injectCarListActivity(activity);
        }

        @Override
        public void inject(CarUseRecordActivity activity) {
            injectCarUseRecordActivity(activity);
        }

        @Override
        public void inject(CateRankActivity activity) {
            injectCateRankActivity(activity);
        }

        @Override
        public void inject(ChangePwdActivity activity) {
            injectChangePwdActivity(activity);

        }

        @Override
        public void inject(DirectDetailActivity activity) {
            injectDirectDetailActivity(activity);
        }

        @Override
        public void inject(DistStoreListActivity activity) {
            injectDistStoreListActivity(activity);
        }

        @Override
        public void inject(DistriAddRemarkActivity activity) {
            injectDistriAddRemarkActivity(activity);

        }

        /**
         * Empty body: the AboutOusActivity passed in is left exactly as it was, with no field set
         * by this component.
         */
        @Override
        public void inject(AboutOusActivity activity) {

        }

        @Override
        public void inject(DistriModifyRemarkActivity activity) {
            injectDistriModifyRemarkActivity(activity);
        }

        /**
         * Empty body: DistributionSearchActivity receives nothing from this component.
         */
        @Override
        public void inject(DistributionSearchActivity activity) {
        }

        @Override
        public void inject(EditGoodActivity activity) {
            injectEditGoodActivity(activity);
        }

        @Override
        public void inject(EditOrderAddActivity activity) {
            injectEditOrderAddActivity(activity);
        }

        @Override
        public void inject(FeedbackActivity activity) {
            injectFeedbackActivity(activity);
        }

        @Override
        public void inject(GoodAddStoreActivity activity) {
            injectGoodAddStoreActivity(activity);
        }

        @Override
        public void inject(GoodIntoStoreActivity activity) {
            injectGoodIntoStoreActivity(activity);
        }

        /**
         * Empty body: neither this overload nor the InventoryActivity overload below sets
         * anything.
         */
        @Override
        public void inject(InventoryActivityForTest activity) {

        }

        @Override
        public void inject(InventoryActivity activity) {

        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(MainDistributionActivity activity) {
            injectMainDistributionActivity(activity);

        }

        @Override
        public void inject(MainStoreActivity activity) {
            injectMainStoreActivity(activity);
        }

        @Override
        public void inject(MarketInfoActivity activity) {
            injectMarketInfoActivity(activity);
        }

        /**
         * Empty, unlike MarketInfoActivity, which receives a MarketInfoPresenter.
         */
        @Override
        public void inject(MarketInfoHorizationActivity activity) {

        }

        @Override
        public void inject(MyBankListActivity activity) {
            injectMyBankListActivity(activity);

        }

        @Override
        public void inject(OrderConfirmOkActivity activity) {
            injectOrderConfirmOkActivity(activity);
        }

        @Override
        public void inject(OrderListActivity activity) {
            injectOrderListActivity(activity);
        }

        @Override
        public void inject(OrderNewDetailActivity activity) {
            injectOrderNewDetailActivity(activity);
        }

        @Override
        public void inject(OrderStoreApplyDetailActivity activity) {
            injectOrderStoreApplyDetailActivity(activity);
        }

        @Override
        public void inject(OrderStoreFenJainActivity activity) {
            injectOrderStoreFenJainActivity(activity);


        }

        @Override
        public void inject(OrderStoreNewDetailActivity activity) {
            injectOrderStoreNewDetailActivity(activity);

        }

        /**
         * Empty body: PreviewActivity is left untouched.
         */
        @Override
        public void inject(PreviewActivity activity) {

        }

        @Override
        public void inject(PriceCompareActivity activity) {
            injectPriceCompareActivity(activity);
        }

        @Override
        public void inject(ProfitDataActivity activity) {
            injectProfitDataActivity(activity);
        }

        @Override
        public void inject(ProfitStatActivity activity) {
            injectProfitStatActivity(activity);
        }

        /**
         * Empty body, while the PurchaseData, PurchaseDetail and PurchaseOrderInfo activities each
         * receive a presenter.
         */
        @Override
        public void inject(PurchaseActivity activity) {

        }

        @Override
        public void inject(PurchaseDataActivity activity) {
            injectPurchaseDataActivity(activity);
        }

        @Override
        public void inject(PurchaseDetailActivity activity) {
            injectPurchaseDetailActivity(activity);
        }

        @Override
        public void inject(PurchaseOrderInfoActivity activity) {
            injectPurchaseOrderInfoActivity(activity);
        }

        @Override
        public void inject(ReceiveCarActivity activity) {
            injectReceiveCarActivity(activity);
        }

        @Override
        public void inject(RefuseReturnGoodActivity activity) {
            injectRefuseReturnGoodActivity(activity);
        }

        @Override
        public void inject(SaleAnalysisActivity activity) {
            injectSaleAnalysisActivity(activity);
        }

        @Override
        public void inject(SaleDataActivity activity) {
            injectSaleDataActivity(activity);
        }

        @Override
        public void inject(SaleDetailActivity activity) {
            injectSaleDetailActivity(activity);
        }

        @Override
        public void inject(SaleInfoActivity activity) {
            injectSaleInfoActivity(activity);
        }

        @Override
        public void inject(SaleOrderActivity activity) {
            injectSaleOrderActivity(activity);
        }

        @Override
        public void inject(SaleStatActivity activity) {
            injectSaleStatActivity(activity);
        }

        @Override
        public void inject(SaleStoreActivity activity) {
            injectSaleStoreActivity(activity);
        }

        @Override
        public void inject(ScanMarkActivity activity) {
            injectScanMarkActivity(activity);
        }

        @Override
        public void inject(SearchCanteenActivity activity) {
            injectSearchCanteenActivity(activity);
        }

        @Override
        public void inject(SearchIntoStoreActivity activity) {
            injectSearchIntoStoreActivity(activity);
        }

        @Override
        public void inject(SearchIntoStoreActivity2 activity) {
            injectSearchIntoStoreActivity2(activity);
        }

        @Override
        public void inject(SelGoodUpOrDownActivity activity) {
            injectSelGoodUpOrDownActivity(activity);
        }

        @Override
        public void inject(SelCateActivity activity) {
            injectSelCateActivity(activity);
        }

        @Override
        public void inject(SelMoneyActvity activity) {
            injectSelMoneyActvity(activity);
        }

        @Override
        public void inject(SelStoreGoods2Activity activity) {
            injectSelStoreGoods2Activity(activity);
        }

        @Override
        public void inject(SetMoneyActivity2 activity) {
            injectSetMoneyActivity2(activity);
        }

        @Override
        public void inject(SetMoneyActivity activity) {
            injectSetMoneyActivity(activity);
        }

        @Override
        public void inject(SetPayPwdActivity activity) {
            injectSetPayPwdActivity(activity);
        }

        @Override
        public void inject(PeiSongOrderDetailActivity activity) {
            injectPeiSongOrderDetailActivity(activity);

        }

        @Override
        public void inject(SettingActivity activity) {
            injectSettingActivity(activity);
        }

        /**
         * Empty, as are the ApprovalManageActivity and AttendWxActivity overloads that follow.
         * Approval presenters here go only to ApprovalDetailActivity, ApprovalPayDetailActivity,
         * ApprovalFragment and PayApprovalFragment.
         */
        @Override
        public void inject(ApprovalActivity activity) {

        }

        @Override
        public void inject(ApprovalManageActivity activity) {

        }

        @Override
        public void inject(AttendWxActivity activity) {

        }

        @Override
        public void inject(DistriGoodsFragment distriGoodsFragment) {
            injectDistriGoodsFragment(distriGoodsFragment);
        }

        @Override
        public void inject(DistriGoodsSubFragment distriGoodsSubFragment) {
            injectDistriGoodsSubFragment(distriGoodsSubFragment);
        }

        @Override
        public void inject(PayApprovalFragment fragment) {
            injectPayApprovalFragment(fragment);
        }

        @Override
        public void inject(ApprovalPayDetailActivity activity) {
            injectApprovalPayDetailActivity(activity);
        }

        @Override
        public void inject(ApprovalDetailActivity activity) {
            injectApprovalDetailActivity(activity);
        }

        @Override
        public void inject(ApprovalFragment approvalFragment) {
            injectApprovalFragment(approvalFragment);
        }

        @Override
        public void inject(StoreApplySubListFragment activity) {
            injectStoreApplySubListFragment(activity);
        }

        /**
         * Empty body: no presenter is set on a PayBaseFragment passed with that static type.
         */
        @Override
        public void inject(PayBaseFragment activity) {

        }

        @Override
        public void inject(StroeSubFragment fragment) {
            injectStroeSubFragment(fragment);
        }

        @Override
        public void inject(WaiteSendFragment fragment) {
            injectWaiteSendFragment(fragment);
        }

        @Override
        public void inject(AlreadyServiceFragment fragment) {
            injectAlreadyServiceFragment(fragment);
        }

        @Override
        public void inject(WaiteSendSubFragment fragment) {
            injectWaiteSendSubFragment(fragment);
        }

        @Override
        public void inject(AfterServiceHandledFragment fragment) {
            injectAfterServiceHandledFragment(fragment);
        }

        @Override
        public void inject(AfterServiceWaiteFragment fragment) {
            injectAfterServiceWaiteFragment(fragment);
        }

        @Override
        public void inject(PeiSongFragment peiSongFragment) {
            injectPeiSongFragment(peiSongFragment);
        }

        @Override
        public void inject(StatisticsFragment statisticsFragment) {
            injectStatisticsFragment(statisticsFragment);
        }

        @Override
        public void inject(StoreDataActivity activity) {
            injectStoreDataActivity(activity);
        }

        @Override
        public void inject(UploadBillActivity uploadBillActivity) {
            injectUploadBillActivity(uploadBillActivity);
        }

        @Override
        public void inject(PurchaseDetailActivity2 activity) {
            injectPurchaseDetailActivity2(activity);
        }

        @Override
        public void inject(OrderBuyFragment orderBuyFragment) {
            injectOrderBuyFragment(orderBuyFragment);
        }

        @Override
        public void inject(HomeBuyOrderFragment orderBuyFragment) {
            injectHomeBuyOrderFragment(orderBuyFragment);
        }

        @Override
        public void inject(HomeBuyEditOrderFragment instance) {
            injectHomeBuyEditOrderFragment(instance);

        }

        @Override
        public void inject(PurchaseOrderInfoActivity2 instance) {
            injectPurchaseOrderInfoActivity2(instance);
        }

        @Override
        public void inject(HomeBuyEditOrderFragment2 instance) {
            injectHomeBuyEditOrderFragment2(instance);
        }

        /**
         * Empty body: WarnListActivity gets no presenter, while the three warning fragments each
         * get a WarnListPresenter.
         */
        @Override
        public void inject(WarnListActivity instance) {

        }

        @Override
        public void inject(PriceWarnFragment instance) {
            injectPriceWarnFragment(instance);
        }

        @Override
        public void inject(SellWarnFragment instance) {
            injectSellWarnFragment(instance);
        }

        /**
         * Empty body: WarnStoreActivity is left unchanged.
         */
        @Override
        public void inject(WarnStoreActivity instance) {

        }

        @Override
        public void inject(DarlyWarnFragment instance) {
            injectDarlyWarnFragment(instance);
        }

        @Override
        public void inject(DirectFragment instance) {
            injectDirectFragment(instance);
        }

        /**
         * Empty body: OrderStoreFJFragment gets nothing, unlike OrderStoreFenJainActivity.
         */
        @Override
        public void inject(OrderStoreFJFragment instance) {
        }

        /**
         * Empty body: no field is set on an InvoiceBaseFragment.
         */
        @Override
        public void inject(InvoiceBaseFragment activity) {

        }

        @Override
        public void inject(OrderStoreFragment instance) {
            injectOrderStoreFragment(instance);
        }

        /**
         * Empty body: YYzzActivity is returned unchanged.
         */
        @Override
        public void inject(YYzzActivity instance) {

        }

        /**
         * Empty body, as are the HomeDistriFragment and GoogsSub1Fragment overloads below.
         */
        @Override
        public void inject(StoreFragment instance) {

        }

        @Override
        public void inject(HomeDistriFragment instance) {

        }

        @Override
        public void inject(StroeCurrentFragment instance) {
            injectStroeCurrentFragment(instance);

        }

        @Override
        public void inject(GoogsSub1Fragment instance) {

        }

        @Override
        public void inject(WaitSortFragment fragment) {
            injectWaitSortFragment(fragment);
        }

        @Override
        public void inject(StoreAddOrderActivity activity) {
            injectStoreAddOrderActivity(activity);
        }

        @Override
        public void inject(TakeCaheActivity activity) {
            injectTakeCaheActivity(activity);
        }

        @Override
        public void inject(UserYueActivity activity) {
            injectUserYueActivity(activity);
        }

        @Override
        public void inject(StoreWaiteSendIndexFragment fragment) {
            injectStoreWaiteSendIndexFragment(fragment);
        }

        @Override
        public void inject(WaiteConfirmOrderFragment fragment) {
            injectWaiteConfirmOrderFragment(fragment);
        }

        @Override
        public void inject(GoodsSub2Fragment fragment) {
            injectGoodsSub2Fragment(fragment);
        }

        @Override
        public void inject(SendOrderOkFragment fragment) {
            injectSendOrderOkFragment(fragment);
        }

        @Override
        public void inject(CancelOrderFragment fragment) {
            injectCancelOrderFragment(fragment);
        }

        @Override
        public void inject(GoogsFragment fragment) {
            injectGoogsFragment(fragment);
        }

        @Override
        public void inject(HomeStoreOrderFragment fragment) {
            injectHomeStoreOrderFragment(fragment);
        }

        @Override
        public void inject(MeFragment fragment) {
            injectMeFragment(fragment);
        }

        @Override
        public void inject(MeDistriFragment fragment) {
            injectMeDistriFragment(fragment);
        }

        @Override
        public void inject(SelStoreGoodsFragment fragment) {
            injectSelStoreGoodsFragment(fragment);
        }

        @Override
        public void inject(StoreModifyOrderActivity activity) {
            injectStoreModifyOrderActivity(activity);
        }

        @Override
        public void inject(StoresRouteActivity activity) {
            injectStoresRouteActivity(activity);
        }

        /**
         * Empty body, as are the UpBillPicActivity and WebViewActivity overloads that follow.
         */
        @Override
        public void inject(StoreServiceListActivity activity) {

        }

        @Override
        public void inject(UpBillPicActivity activity) {

        }

        @Override
        public void inject(WebViewActivity activity) {

        }

        /**
         * Empty body, as are the OrderBuyBaseFragment, StoreApplyListFragment and
         * StoreOutIndexFragment overloads after it; none of these four sets a field.
         */
        @Override
        public void inject(AfterServiceFragment fragment) {

        }

        @Override
        public void inject(OrderBuyBaseFragment fragment) {

        }

        @Override
        public void inject(StoreApplyListFragment fragment) {

        }

        @Override
        public void inject(StoreOutIndexFragment fragment) {

        }
    }
}
