/*
 * Declares every backend endpoint the app calls, as a Retrofit service interface. Retrofit
 * generates the implementation: @GET parameters become query-string pairs, and @FormUrlEncoded
 * @POST parameters become form-body pairs. The response is decoded into the declared model type by
 * the converter the Retrofit instance was built with. Most methods take timestamp and sign as
 * their first two arguments, so callers must produce a fresh pair for each request. Each method
 * returns an RxJava 2 Observable, so no request is sent until something subscribes, and each new
 * subscription sends the request again.
 */
package com.evvalio.jincai_plus.http;

import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.model.AfterServiceDetailResult;
import com.evvalio.jincai_plus.model.ApprovalDetailResult;
import com.evvalio.jincai_plus.model.ApprovalListResult;
import com.evvalio.jincai_plus.model.BillRecordResult;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.CanteenListResult;
import com.evvalio.jincai_plus.model.CarListResult;
import com.evvalio.jincai_plus.model.CarUseRecordResult;
import com.evvalio.jincai_plus.model.CateListResult;
import com.evvalio.jincai_plus.model.CateRankResult;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.CommonDistrictAreaResult;
import com.evvalio.jincai_plus.model.ContactListBean;
import com.evvalio.jincai_plus.model.CreateGoodDetailResultBase;
import com.evvalio.jincai_plus.model.DistriPeiSongResult;
import com.evvalio.jincai_plus.model.GetUploadTokenResult;
import com.evvalio.jincai_plus.model.GoodCateListBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.GoodInfoResult;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeListResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.LgYueResult;
import com.evvalio.jincai_plus.model.LineModle;
import com.evvalio.jincai_plus.model.LoginResult;
import com.evvalio.jincai_plus.model.ManageIndexLineResult;
import com.evvalio.jincai_plus.model.ManageIndexResult;
import com.evvalio.jincai_plus.model.ManageSaleResult;
import com.evvalio.jincai_plus.model.MarketInfoResult;
import com.evvalio.jincai_plus.model.MarketListBean;
import com.evvalio.jincai_plus.model.MessageResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderDetailResult;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.OrderListResult;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.OrderTodayResult;
import com.evvalio.jincai_plus.model.PayApprovalDetailResult;
import com.evvalio.jincai_plus.model.PayApprovalListResult;
import com.evvalio.jincai_plus.model.PayPwdCodeResult;
import com.evvalio.jincai_plus.model.PeiSongDetailResult;
import com.evvalio.jincai_plus.model.ProfitDataResult;
import com.evvalio.jincai_plus.model.ProfitStatResult;
import com.evvalio.jincai_plus.model.PurchaseDataResult;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.RecognizeBean;
import com.evvalio.jincai_plus.model.SaleDataResult;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.model.SaleOrderResult;
import com.evvalio.jincai_plus.model.SaleStatResult;
import com.evvalio.jincai_plus.model.SaleStoreResult;
import com.evvalio.jincai_plus.model.SelGroupInfo;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.model.SettlementResult;
import com.evvalio.jincai_plus.model.SpcAddressResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.StoreApplyListResult;
import com.evvalio.jincai_plus.model.StoreDataResult;
import com.evvalio.jincai_plus.model.StoreIntoDetailResult;
import com.evvalio.jincai_plus.model.StoreRouteResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.model.StroeOutListResult;
import com.evvalio.jincai_plus.model.SupplierBean;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.model.UnitResult;
import com.evvalio.jincai_plus.model.UpDataResult;
import com.evvalio.jincai_plus.model.UserDistriInfoResult;
import com.evvalio.jincai_plus.model.UserInfoResult;
import com.evvalio.jincai_plus.model.WarnListResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口协议
 */

public interface APIService {

    /**
     * 登录并获取token
     */

    @FormUrlEncoded
    @POST("manage/account/login")
    Observable<LoginResult> getLoginResult(@Field("timestamp") String timestamp, @Field("sign") String sign,
                                           @Field("account") String account, @Field("type") int type, @Field("password") String password, @Header("Device-No") String device, @Header("device-token") String deviceToken);

    /**
     * 添加商品
     */

    @FormUrlEncoded
    @POST("merchant/sku/add")
    Observable<BaseResult> addCateResult(@Field("timestamp") String timestamp, @Field("sign") String sign,
                                         @Field("cate_id") int cate_id, @Field("sku_name") String sku_name, @Field("sku_no") String sku_no, @Field("sku_price") String sku_price);

    @FormUrlEncoded
    @POST("merchant/sku/delete")
    Observable<BaseResult> getDelList(@Field("timestamp") String timestamp, @Field("sign") String sign,
                                      @Field("id") int id);

    /**
     * 获取商品信息
     */
    @GET("merchant/sku/info")
    Observable<GoodInfoResult> getCateInfo(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    /**
     * 获取商品分类列表
     */

    @GET("merchant/sku/skuTpl_list")
    Observable<CateListResult> getSelCateList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword);


    /**
     * 选择菜名分组
     */

    @GET("common/constant/getDiscount")
    Observable<SelGroupInfo> getSelStoreGruop(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("subject_id") int subject_id, @Query("cate_id") int cate_id, @Query("city") int city);

    /**
     * 获取规格分组
     */
    @GET("manage/goods/spec_list")
    Observable<SelGroupResult> getStoreGruop(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("good_id") int good_id, @Query("city") int city);


    /**
     * 获取菜名分类列表
     */

    @GET("merchant/sku/list")
    Observable<HomeListResult> getHomeList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("sku_name") String sku_name);

    /**
     * 订单详情
     */
    @GET("merchant/order/info")
    Observable<OrderDetailResult> getOrderDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("order_id") String order_id);

    /**
     * 订单列表
     */
    @GET("merchant/order/list")
    Observable<OrderListResult> getOrderList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("name") String name, @Query("start_time") String start_time, @Query("end_time") String end_time);

    /**
     * 获取分红
     */
    @GET("manage/center/line")
    Observable<LineModle> getLine(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * 获取风险预警统计
     */
    @GET("manage/center/home")
    Observable<UserDistriInfoResult> getUserDistriInfo(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("date_type") int date_type);


    /**
     * Sends only timestamp and sign, as a GET query such as ?timestamp=…&sign=…, and decodes the
     * reply into UserInfoResult. Because there is no page, count or filter argument, repeated
     * subscriptions with the same pair produce identical requests. Any caching or deduplication
     * therefore depends on the client or server, not on this declaration.
     */
    @GET("manage/center/index")
    Observable<UserInfoResult> getUserInfo(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 修改主体
     */
    @FormUrlEncoded
    @POST("manage/center/change")
    Observable<BaseResult> changeSubject(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("subject_id") int subject_id);

    /**
     * Targets the same path as unRegisterUser below but uses GET, so timestamp and sign travel in
     * the URL query rather than in a form body. Callers must pick the method whose HTTP verb
     * matches what the server expects for this path. Retrofit treats the two as separate calls and
     * does not relate them. Both decode only a BaseResult, so success or failure has to be read
     * from its status fields.
     */
    @GET("manage/center/logoff")
    Observable<BaseResult> userOff(@Query("timestamp") String timestamp, @Query("sign") String sign);

    @FormUrlEncoded
    @POST("manage/center/logoff")
    Observable<BaseResult> unRegisterUser(@Field("timestamp") String timestamp, @Field("sign") String sign);


    /**
     * Sends password and check_password as two separate form fields. Both values go to the server
     * exactly as given, apart from Retrofit's default URL-encoding of field values. For example, a
     * value containing "&" or "=" is percent-encoded and cannot split into extra fields. Nothing
     * here compares the two values, so any match check happens before the call or on the server.
     */
    @FormUrlEncoded
    @POST("manage/center/updatePassword")
    Observable<BaseResult> changePwdResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("password") String password, @Field("check_password") String check_password);


    /**
     * This path begins with "/", so Retrofit resolves it against the host root of the base URL and
     * drops any path segments the base URL carries. For example, with a base path of /api/, the
     * request goes to /index/suggestion/adminSuggestion rather than
     * /api/index/suggestion/adminSuggestion. Unlike most methods here, it sends no timestamp or
     * sign fields. The pictures argument is a single string field, so several pictures have to be
     * packed into one value by the caller.
     */
    @FormUrlEncoded
    @POST("/index/suggestion/adminSuggestion")
    Observable<BaseResult> getAdminSuggestionResult(@Field("content") String content, @Field("pictures") String pictures);

    /**
     * 获取上传凭证
     */
    @FormUrlEncoded
    @POST("/common/qiniu/getVideoToken")
    Observable<GetUploadTokenResult> getUploadTokenResult(@Field("ext") String ext);

    /**
     * 供应商列表
     */
    @GET("common/constant/supplier")
    Observable<SupplierResult> getSupplierList(@Query("timestamp") String timestamp, @Query("sign") String sign,
                                               @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword, @Query("subject_id") String subject_id);

    /**
     * 订货主页订单列表
     */
    @GET("manage/order/list")
    Observable<OrderHomeListResult> getHomeOrderList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("keyword") String keyword, @Query("date") String date);


    /**
     * 地图数据
     */
    @GET("manage/order/mapList")
    Observable<OrderHomeListMapResult> getMapDatas(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("keyword") String keyword, @Query("date") String date);


    /**
     * 订货主页订单列表
     */
    @GET("manage/order/list")
    Observable<OrderHomeListResult> getHomeOrderPeiSongList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("status") String status, @Query("area") String area, @Query("keyword") String keyword, @Query("date") String date, @Query("check_status") String check_status);

    /**
     * 获取门店列表
     */
    @GET("common/constant/storeList")
    Observable<CanteenListResult> getCanteenList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("subject_id") int subject_id, @Query("keyword") String keyword);


    /**
     * 获取地址
     */
    @GET("common/constant/storeList")
    Observable<ComAddrListResult> getComAddrList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("subject_id") int subject_id, @Query("merchant_id") int merchant_id, @Query("store_id") int store_id);

    /**
     * 获取地址(管理员)
     */
    @GET("common/constant/storeAdmin")
    Observable<ComAddrListResult> getComAddrAdminList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("subject_id") int subject_id, @Query("merchant_id") int merchant_id, @Query("store_id") int store_id, @Query("city") int city);

    /**
     * 获取联系人列表
     */
    @GET("common/constant/contactList")
    Observable<ContactListBean> getContactList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("address_id") String address_id);

    /**
     * 获取仓库
     */
    @GET("common/constant/stash")
    Observable<StashListResult> getCommonStashList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("status") int status, @Query("subject_id") String subject_id);

    /**
     * 一键更换骑手
     */
    @FormUrlEncoded
    @POST("manage/order/allot")
    Observable<BaseResult> getSingeChange(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("order_ids") String order_ids, @Field("rider_id") int rider_id);

    /**
     * 获取员工列表
     */
    @GET("manage/order/deliverer")
    Observable<HomeEmpResult> getPsUserList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * 获取配送员列表
     */
    @GET("manage/delivery/deliverer")
    Observable<HomeEmpResult> getEmpListResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * 新增采购计划
     */
    @FormUrlEncoded
    @POST("manage/purchase/add")
    Observable<BaseResult> getAddOrderResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("distr_date") String distr_date, @Field("address_id") String address_id, @Field("contact_id") String contact_id, @Field("contact_name") String contact_name, @Field("contact_phone") String contact_phone, @Field("merchant_account_id") int merchant_account_id, @Field("spec") String spec);

    /**
     * 获取收货门店列表
     */
    @FormUrlEncoded
    @POST("manage/purchase/store")
    Observable<StroeAddOrderModle> getShopAddrResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("page") int page, @Field("count") int count, @Field("status") int status);

    /**
     * 获取三餐类型信息
     */
    @GET("common/constant/order")
    Observable<OrderTodayResult> getOrderToday(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("address_id") int address_id);

    /**
     * 获取分类信息
     */
    @GET("common/constant/orderCate")
    Observable<OrderCateBean> getOrderCate(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("name") String name, @Query("subject_id") int subject_id, @Query("order_id") int order_id, @Query("merchant_id") int merchant_id);

    /**
     * 获取分拣员列表
     */
    @GET("common/constant/sorterList")
    Observable<HomeEmpResult> getSorterList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("subject_id") int subject_id, @Query("keyword") String keyword);

    /**
     * 获取已有任务
     */
    @FormUrlEncoded
    @POST("common/subject/todayOrder")
    Observable<StroeHasAddOrderModle> getHasAddResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("address_id") String address_id, @Field("spec") String spec, @Field("is_app") int is_app);

    /**
     * 获取服务单列表
     */
    @GET("manage/order/sale")
    Observable<HomeSendListResult> getServiceList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") String type, @Query("keyword") String keyword, @Query("area") String area, @Query("status") String status, @Query("refund_status") int refund_status, @Query("lng") String lng, @Query("lat") String lat, @Query("page") int page, @Query("count") int count);

    /**
     * 获取服务单列表
     */
    @GET("manage/delivery/list")
    Observable<HomeSendListResult> getHomeList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") String type, @Query("keyword") String keyword, @Query("area") String area, @Query("status") String status, @Query("refund_status") int refund_status, @Query("lng") String lng, @Query("lat") String lat, @Query("page") int page, @Query("count") int count, @Query("date") String date);

    /**
     * 获取服务单列表
     */
    @GET("manage/delivery/wait")
    Observable<HomeSendListResult> getWaitList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("date") String date, @Query("status") String status);

    /**
     * 获取可下载订单列表
     */
    @GET("manage/order/export")
    Observable<OrderHomeListResult> getHomeOrderDaoList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") int type, @Query("status") String status, @Query("area") String area, @Query("keyword") String keyword, @Query("date") String date, @Query("ids") String ids
    );

    /**
     * 修改订单数量
     */
    @FormUrlEncoded
    @POST("manage/order/updateQuantity")
    Observable<BaseResult> getChangeNumResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") String id, @Field("detail_id") String detail_id, @Field("num") String num);


    /**
     * 获取导入模板
     */
    @GET("manage/order/getTmp")
    Observable<TempResult> getModleResultTmp(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("merchant_id") String merchant_id);


    /**
     * 获取服务单审核结果
     */
    @FormUrlEncoded
    @POST("manage/order/check")
    Observable<BaseResult> getOrderCheckResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids, @Field("is_complete") int is_complete);


    /**
     * 批量分拣
     */
    @FormUrlEncoded
    @POST("manage/order/patchSort")
    Observable<BaseResult> getPatchSortResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids, @Field("stash_id") String stash_id);

    /**
     * 开始配送
     */
    @FormUrlEncoded
    @POST("manage/delivery/start")
    Observable<BaseResult> startSendResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("stash_id") int stash_id);

    /**
     * 开始配送
     */
    @FormUrlEncoded
    @POST("manage/order/patchDelivery")
    Observable<BaseResult> getPatchDelivery(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids, @Field("stash_id") int stash_id);

    /**
     * 批量完成
     */
    @FormUrlEncoded
    @POST("manage/order/patchComplete")
    Observable<BaseResult> getPatchComplete(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids);

    /**
     * 完成配送
     */
    @FormUrlEncoded
    @POST("manage/delivery/complete")
    Observable<BaseResult> completeSendResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id);

    /**
     * 完成分拣
     */
    @FormUrlEncoded
    @POST("manage/order/completeSorter")
    Observable<BaseResult> completeSorter(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") String id, @Field("num") String num, @Field("supplier_id") int supplier_id);

    /**
     * 获取采购单
     */
    @GET("manage/purchase_order/list")
    Observable<PurchaseOrderListResult> getPurchaseOrderList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("status") int status, @Query("goods_name") String goods_name, @Query("distr_start") String distr_start, @Query("distr_end") String distr_end, @Query("supplier_id") int supplier_id, @Query("is_loss") int is_loss, @Query("order_cate_id") int order_cate_id, @Query("order_cate_tow") int order_cate_tow, @Query("is_inventory") int is_inventory);


    /**
     * 获取直配单
     */
    @GET("manage/delivery/direct")
    Observable<PurchaseOrderListResult> getDirectList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("goods_name") String goods_name, @Query("distr_start") String distr_start, @Query("distr_end") String distr_end, @Query("supplier_id") int supplier_id, @Query("order_cate_id") int order_cate_id, @Query("order_cate_tow") int order_cate_tow);


    /**
     * 获取商品名称列表
     */
    @GET("manage/goods/list")
    Observable<GoodsCateListResult> getGoodNameListResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("keyword") String keyword);

    /**
     * 获取商品简要列表
     */
    @GET("manage/goods/miniList")
    Observable<GoodsCateListResult> getCateResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * 获取商品分组列表
     */
    @GET("manage/goods/groupList")
    Observable<GoodsCateListResult> getGroupListResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * 获取商品规格列表
     */
    @GET("manage/goods/spec_list")
    Observable<GoodsCateListResult> getSpecResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("good_id") int good_id);

    /**
     * 获取门店商品规格列表
     */
    @GET("manage/goods/spec_list")
    Observable<GoodsCateListResult> getGoodSpecList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("good_id") int good_id, @Query("address_id") int address_id, @Query("is_exist") String is_exist);

    /**
     * 获取门店相关商品
     */
    @GET("manage/goods/merchant")
    Observable<StroeAddOrderModle> getMerchants(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 获取商品列表
     */
    @GET("manage/goods/list")
    Observable<GoodsCateListResult> getGoodsResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("cate_id") int cate_id, @Query("type") int type, @Query("keyword") String keyword);

    /**
     * 获取商品列表的数据
     */
    @GET("manage/goods/list")
    Observable<GoodsHomeListResult> getGoodsListResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("order_cate_id") int order_cate_id, @Query("type") int type, @Query("keyword") String keyword, @Query("merchant_id") int merchant_id, @Query("order_cate_tow") int order_cate_tow);

    /**
     * 获取门店商品列表的数据
     */
    @GET("manage/goods/list")
    Observable<GoodsHomeListResult> getGoodsListResult2(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("order_cate_id") int order_cate_id, @Query("type") int type, @Query("keyword") String keyword, @Query("merchant_id") int merchant_id, @Query("address_id") String address_id, @Query("order_cate_tow") int order_cate_tow);

    /**
     * 获取分组商品列表的数据
     */
    @GET("manage/goods/list")
    Observable<GoodsHomeListResult> getGoodsListResult3(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("order_cate_id") int order_cate_id, @Query("type") int type, @Query("keyword") String keyword, @Query("group_id") int group_id, @Query("order_cate_tow") int order_cate_tow);

    /**
     * 获取库存商品列表
     */
    @GET("manage/inventory/goodsList")
    Observable<GoodsCateListResult> getGoodsListResult4(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("order_cate_id") int order_cate_id, @Query("keyword") String keyword, @Query("order_cate_tow") int order_cate_tow);

    /**
     * 获取采购单商品分析数据
     */
    @GET("manage/purchase_order/goodsData")
    Observable<GoodDatasResult> getGoodsData(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("distr_start") String distr_start, @Query("distr_end") String distr_end);

    /**
     * 获取订单商品分析数据
     */
    @GET("manage/order/goodsData")
    Observable<GoodDatasResult> getStoreGoodsData(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("distr_start") String distr_start, @Query("distr_end") String distr_end);

    /**
     * 商品上下架
     */
    @FormUrlEncoded
    @POST("manage/goods/batch")
    Observable<BaseResult> getGoodUpDownResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids, @Field("status") int status);

    /**
     * 补货
     */
    @FormUrlEncoded
    @POST("manage/order/replenish")
    Observable<BaseResult> getAddOrderAgainResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("spec") String spec);

    /**
     * 获取已采购单
     */
    @GET("manage/purchase_order/info")
    Observable<PurchaseOrderInfoResult> getPurchaseInfo(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("goods_name") String goods_name, @Query("unit_name") String unit_name, @Query("supplier_id") int supplier_id, @Query("uni_spec") int uni_spec, @Query("status") int status, @Query("distr_start") String distr_start, @Query("distr_end") String distr_end, @Query("is_loss") int is_loss, @Query("is_inventory") int is_inventory, @Query("ids") String ids);

    /**
     * 获取采购单详情
     */

    @GET("manage/buyer/info")
    Observable<PurchaseDetailResult> getPurchaseDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") String id);

    /**
     * 验收单详情
     */
    @GET("manage/delivery/info")
    Observable<OrderNewDetailResult> getOrderDistriDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id, @Query("order_cate_id") String order_cate_id, @Query("good_name") String good_name, @Query("order_cate_tow") int order_cate_tow);

    /**
     * 验收单详情
     */
    @GET("manage/order/info")
    Observable<OrderNewDetailResult> getOrderNewDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") String id, @Query("order_cate_id") String order_cate_id, @Query("good_name") String good_name, @Query("order_cate_tow") int order_cate_tow);

    /**
     * 获取服务单详情
     */
    @GET("manage/delivery/detailInfo")
    Observable<AfterServiceDetailResult> getAfterServiceDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    /**
     * 获取采购列表
     */
    @GET("manage/buyer/list")
    Observable<BuyHomeListResult> getHomeBuyOrderList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("status") String status, @Query("is_send") String is_send, @Query("keyword") String keyword, @Query("delivery_date") String delivery_date, @Query("address_id") String address_id);

    /**
     * 获取采购人列表
     */
    @GET("manage/buyer/person")
    Observable<BuyerPersonBean> getBuyPersons(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword, @Query("type") int type, @Query("city") int city, @Query("purchase_id") int purchase_id);

    /**
     * 获取单位列表
     */
    @GET("common/constant/unit")
    Observable<UnitResult> getUnitList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword);


    /**
     * 获取仓库列表
     */
    @GET("common/constant/address")
    Observable<SpcAddressResult> getSpcAddress(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 获取市级区域
     */
    @GET("common/district/area")
    Observable<CommonDistrictAreaResult> getCommonDistrictArea(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("subject_id") int subject_id);


    /**
     * 采购单确认
     */
    @FormUrlEncoded
    @POST("manage/purchase_order/patchPurchase")
    Observable<BaseResult> confirmOrder(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("goods_name") String goods_name, @Field("supplier_id") int supplier_id
            , @Field("address_id") int address_id, @Field("order_cate_id") int order_cate_id, @Field("distr_start") String distr_start, @Field("distr_end") String distr_end, @Field("spec") String spec
            , @Field("is_loss") int is_loss, @Field("delivery_date") String delivery_date, @Field("is_inventory") int is_inventory

    );

    /**
     * 采购单验收
     */
    @FormUrlEncoded
    @POST("manage/purchase_order/accept")
    Observable<BaseResult> acceptPurchase(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids, @Field("cov_times") String cov_times, @Field("cov_unit") String cov_unit, @Field("stash_id") int stash_id, @Field("num") String num, @Field("type") int type);

    /**
     * 文本识别
     */
    @FormUrlEncoded
    @POST("manage/order/textRecognize")
    Observable<RecognizeBean> textRecognize(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("merchant_id") String merchant_id, @Field("text") String text);


    /**
     * 预警列表
     */
    @GET("manage/warn/list")
    Observable<WarnListResult> getManageWarnlist(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("keyword") String keyword, @Query("merchant_id") int merchant_id, @Query("date") String date, @Query("no_read") int no_read, @Query("order") int order, @Query("desc") int desc, @Query("is_deal") int is_deal);

    /**
     * 导入识别
     */
    @FormUrlEncoded
    @POST("manage/order/importRecognize")
    Observable<RecognizeBean> importRecognize(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("merchant_id") String merchant_id, @Field("spec") String spec);

    /**
     * 获取分拣结果
     */
    @FormUrlEncoded
    @POST("manage/order/sorter")
    Observable<BaseResult> getGoodSorterResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("type") int type, @Field("num") String num, @Field("detail_id") String detail_id, @Field("supplier_id") int supplier_id, @Field("stash_id") String stash_id);

    /**
     * 获取分拣结果
     */
    @FormUrlEncoded
    @POST("manage/order/allSorter")
    Observable<BaseResult> getGoodSorterAllResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("type") int type, @Field("detail_list") String detail_list, @Field("stash_id") String stash_id);

    /**
     * 分拣确认
     */
    @FormUrlEncoded
    @POST("manage/order/sorter")
    Observable<BaseResult> getStoreOkList(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("type") int type, @Field("num") String num, @Field("detail_id") String detail_id);

    /**
     * 添加入库
     */
    @FormUrlEncoded
    @POST("manage/inventory/add")
    Observable<BaseResult> intoStoreResult2(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("stash_id") int stash_id, @Field("spec") String spec);

    /**
     * 获取入库单子
     */
    @GET("manage/inventory/info")
    Observable<StoreIntoDetailResult> getStoreIntoDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") String id);

    /**
     * 退货处理
     */
    @FormUrlEncoded
    @POST("manage/order/refund")
    Observable<BaseResult> backGoodResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("is_agree") int is_agree, @Field("refuse_refund_desc") String refuse_refund_desc, @Field("deal_type") int deal_type);

    /**
     * 申请退货
     */
    @FormUrlEncoded
    @POST("manage/delivery/applyRefund")
    Observable<BaseResult> refundOrder(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("detail_id") int detail_id, @Field("refund_quantity") String refund_quantity, @Field("refund_type") String refund_type, @Field("refund_desc") String refund_desc, @Field("refund_pictures") String refund_pictures, @Field("deal_type") String deal_type);

    /**
     * 获取信息
     */
    @GET("manage/index/index")
    Observable<ManageIndexResult> getManagerIndexInfo(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("type") int type, @Query("start") String start, @Query("end") String end);

    /**
     * 商品分布列表
     */
    @GET("manage/index/cateRank")
    Observable<CateRankResult> getCateRank(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("start") String start, @Query("end") String end, @Query("cate_id") int cate_id, @Query("order") int order, @Query("desc") int desc);

    /**
     * 销售概况
     */
    @GET("manage/index/sale")
    Observable<ManageSaleResult> getManagerSaleInfo(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("order") int order, @Query("desc") int desc, @Query("start") String start, @Query("end") String end);

    /**
     * 风险预警列表
     */
    @GET("manage/index/line")
    Observable<ManageIndexLineResult> getManageIndexLine(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("type") int type);

    /**
     * 订单概况
     */
    @GET("manage/index/order")
    Observable<SaleOrderResult> getSaleOrder(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("start") String start, @Query("end") String end, @Query("address_id") int address_id);

    /**
     * 销售详情
     */
    @GET("manage/index/sellStat")
    Observable<SaleDetailResult> getSaleDetailInfo(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("type") int type, @Query("start") String start, @Query("end") String end, @Query("order") int order, @Query("desc") int desc);

    /**
     * 单品销售
     */
    @GET("manage/index/sellStatStore")
    Observable<SaleStoreResult> getSaleStore(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("type") int type, @Query("start") String start, @Query("end") String end, @Query("spec_id") int spec_id);

    /**
     * 进货统计
     */
    @GET("manage/index/purchaseStat")
    Observable<SaleStatResult> getSaleStat(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("type") int type, @Query("start") String start, @Query("end") String end, @Query("order") int order, @Query("desc") int desc);


    /**
     * 查询供应商账单
     */
    @GET("manage/supplier_bill/settleBill")
    Observable<SettlementResult> getSettleBills(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("id") int id);

    /**
     * 进货排行
     */
    @GET("manage/index/purchaseData")
    Observable<PurchaseDataResult> getPurchaseDataList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") int type, @Query("desc") int desc);

    /**
     * 销售排行
     */
    @GET("manage/index/saleData")
    Observable<SaleDataResult> getSaleDataList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") int type, @Query("desc") int desc);

    /**
     * 门店排行
     */
    @GET("manage/index/profitData")
    Observable<ProfitDataResult> getProfitDataList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") int type, @Query("order") int order, @Query("desc") int desc);

    /**
     * 损耗统计
     */
    @GET("manage/index/profitStat")
    Observable<ProfitStatResult> getProfitStat(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") int type, @Query("start") String start, @Query("end") String end, @Query("order") int order, @Query("desc") int desc);

    /**
     * 门店数据
     */
    @GET("manage/index/store")
    Observable<StoreDataResult> getStoreDataList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("start") String start, @Query("end") String end, @Query("merchant_id") int merchant_id);

    /**
     * 创建商品
     */

    @FormUrlEncoded
    @POST("manage/goods/create")
    Observable<BaseResult> createGood(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("bodyString") String bodyString);

    /**
     * 修改商品
     */
    @FormUrlEncoded
    @POST("manage/goods/edit")
    Observable<BaseResult> editGood(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("bodyString") String bodyString);

    /**
     * 商品详情
     */

    @FormUrlEncoded
    @POST("manage/goods/detail")
    Observable<CreateGoodDetailResultBase> getGoodDetail(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id);

    /**
     * 缺货
     */

    @FormUrlEncoded
    @POST("manage/order/lack")
    Observable<BaseResult> getGoodLacKResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("detail_ids") String detail_ids, @Field("status") int status);

    /**
     * 获取规格列表
     */
    @GET("common/constant/norm")
    Observable<GoodsCateListResult> getNormList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword, @Query("subject_id") String subject_id);

    /**
     * 获取商品分类数据列表
     */
    @GET("manage/goods/cate_list")
    Observable<GoodCateListBean> getGoodCate(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * 获取商品单位列表列表
     */
    @GET("common/constant/unit")
    Observable<GoodCateListBean> getGoodUnit(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * appUpdate
     */
    @GET("common/constant/appUpdate")
    Observable<UpDataResult> getUpdateResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("type") String type);

    /**
     * 入库
     */
    @FormUrlEncoded
    @POST("manage/inventory/entry")
    Observable<BaseResult> intoStoreResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("cate_id") int cate_id, @Field("good_id") int good_id, @Field("spec_id") int spec_id, @Field("production_time") String production_time, @Field("quantity") String quantity
    );

    /**
     * 获取库存详情
     */
    @GET("manage/inventory/specList")
    Observable<StroeOutListResult> getSpecInfoResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("spec_id") int spec_id, @Query("page") int page, @Query("count") int count);

    /**
     * 获取出入库数据
     */
    @GET("manage/inventory/list")
    Observable<StroeListResult> getStrCurrentoeListResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int size, @Query("keyword") String keyword, @Query("stash_id") int stash_id);

    /**
     * 获取出入库详情
     */
    @GET("manage/inventory/invList")
    Observable<StroeListResult> getStroeListResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int size, @Query("out_type") int out_type, @Query("type") int type, @Query("keyword") String keyword, @Query("stash_id") int stash_id);


    /**
     * 获取出入库数据
     */
    @GET("manage/inventory/invList")
    Observable<StoreApplyListResult> getStoreApplyList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int size, @Query("type") int type, @Query("status") String status, @Query("keyword") String keyword, @Query("stash_id") int stash_id);


    /**
     * 获取仓库列表
     */
    @GET("manage/inventory/stashList")
    Observable<GoodsCateListResult> getStoreListResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("status") int status, @Query("page") int page, @Query("count") int size);

    /**
     * 入库
     */
    @FormUrlEncoded
    @POST("manage/inventory/updateInventory")
    Observable<BaseResult> getActionResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("type") int type, @Field("quantity") String quantity
    );

    /**
     * 出库
     */
    @FormUrlEncoded
    @POST("manage/inventory/updateInventory")
    Observable<BaseResult> getActionResult2(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("type") int type, @Field("goods_name") String goods_name, @Field("unit_name") String unit_name, @Field("num") String num, @Field("uni_spec") String uni_spec);


    /**
     * 出库
     */
    @FormUrlEncoded
    @POST("manage/inventory/updateInventory")
    Observable<BaseResult> getOutStoreResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids, @Field("type") int type, @Field("quantity") String quantity
            , @Field("address_id") String address_id, @Field("voucher") String voucher, @Field("supplier_id") String supplier_id);

    /**
     * 编辑操作
     */
    @FormUrlEncoded
    @POST("manage/inventory/operation")
    Observable<BaseResult> editorOperation(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("status") int status, @Field("reason") String reason);


    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("manage/order/cancel")
    Observable<BaseResult> cancelOrderResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id);


    /**
     * 取消商品
     */
    @FormUrlEncoded
    @POST("manage/purchase_order/cancelGoods")
    Observable<BaseResult> cancelOrder(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("goods_name") String goods_name, @Field("supplier_id") int supplier_id, @Field("address_id") int address_id, @Field("order_cate_id") int order_cate_id, @Field("distr_start") String distr_start, @Field("distr_end") String distr_end, @Field("spec") String spec, @Field("is_inventory") int is_inventory);

    /**
     * 编辑描述
     */
    @FormUrlEncoded
    @POST("manage/goods/editDesc")
    Observable<BaseResult> editDesc(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("goods_id") int goods_id, @Field("desc") String desc);

    /**
     * 获取规格描述
     */
    @GET("manage/goods/specDesc")
    Observable<SpecsDescResult> getSpecsDesc(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("address_id") String address_id, @Query("spec_ids") String spec_ids);

    /**
     * 添加描述
     */
    @FormUrlEncoded
    @POST("manage/goods/addDesc")
    Observable<BaseResult> addDesc(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("goods_id") int goods_id, @Field("spec_id") int spec_id, @Field("address_id") int address_id, @Field("desc") String desc);

    /**
     * 修改分组
     */
    @FormUrlEncoded
    @POST("manage/goods/setGroup")
    Observable<BaseResult> setStoreGruop(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("spec_id") int spec_id, @Field("group") String group);

    /**
     * 确认下单
     */
    @FormUrlEncoded
    @POST("manage/order/confirm")
    Observable<BaseResult> getConfirmOrder(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids);

    /**
     * 校验支付密码
     */
    @FormUrlEncoded
    @POST("merchant/user/checkPayPassword")
    Observable<PayPwdCodeResult> getPayPwdCode(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("old_pay_password") String old_pay_password);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("merchant/user/changePayPassword")
    Observable<BaseResult> editPayPwd(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("pay_password") String pay_password, @Field("reset_code") String reset_code);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("merchant/user/setPayPassword")
    Observable<BaseResult> changePayPwd(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("pay_password") String pay_password, @Field("check_pay_password") String check_pay_password);

    /**
     * 重置支付密码
     */
    @FormUrlEncoded
    @POST("merchant/user/resetPayPassword")
    Observable<BaseResult> resetPayPwd(@Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * 取现
     */
    @FormUrlEncoded
    @POST("merchant/user/putBalance")
    Observable<BaseResult> takCaheResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("amount") String amount, @Field("pay_password") String pay_password);

    /**
     * 获取余额列表
     */
    @GET("merchant/user/balanceList")
    Observable<LgYueResult> getYueResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int size, @Query("month") String month);

    /**
     * 领用车辆
     */
    @FormUrlEncoded
    @POST("manage/cars/get")
    Observable<BaseResult> getCar(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("car_id") String car_id, @Field("start_day") String start_day, @Field("end_day") String end_day, @Field("rider_id") String rider_id, @Field("use") String use);

    /**
     * 修改门店地址
     */
    @FormUrlEncoded
    @POST("manage/order/updateStore")
    Observable<BaseResult> setComAddr(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("order_id") int order_id, @Field("address_id") int address_id, @Field("merchant_account_id") int merchant_account_id, @Field("contact_name") String contact_name, @Field("contact_phone") String contact_phone);

    /**
     * 变更配送
     */
    @FormUrlEncoded
    @POST("manage/delivery/send")
    Observable<BaseResult> changeSendResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("rider_id") int rider_id
    );

    /**
     * 变更配送
     */
    @FormUrlEncoded
    @POST("manage/task/send")
    Observable<BaseResult> changeSendMoreResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("store_id") int store_id, @Field("order_ids") String order_ids, @Field("rider_id") int rider_id
    );

    /**
     * 配送批量
     */
    @FormUrlEncoded
    @POST("manage/task/patchDelivery")
    Observable<BaseResult> sendMoreResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("store_id") int store_id, @Field("order_ids") String order_ids, @Field("stash_id") int stash_id

    );

    /**
     * 批量完成
     */
    @FormUrlEncoded
    @POST("manage/order/patchComplete")
    Observable<BaseResult> sendAllResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("ids") String ids, @Field("finish_image") String finish_image

    );

    /**
     * 获取车辆状态
     */
    @GET("manage/cars/list")
    Observable<CarListResult> getCarList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);


    /**
     * 扫码出货
     */
    @FormUrlEncoded
    @POST("manage/delivery/take")
    Observable<BaseResult> scannerGoodResult(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("supplier_id") String supplier_id, @Field("detail_id") String detail_id
            , @Field("num") String num, @Field("uuid") String uuid, @Field("is_sorter") String is_sorter, @Field("is_admin") String is_admin);

    /**
     * 批量更换直配供应商
     */
    @FormUrlEncoded
    @POST("manage/delivery/updateBuyer")
    Observable<BaseResult> updateDirectBuyerBatch(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("supplier_id") int supplier_id, @Field("details") String details);


    /**
     * 还车
     */
    @GET("manage/cars/returnCar")
    Observable<BaseResult> returnCar(@Query("timestamp") String timestamp, @Query("sign") String sign
            , @Query("id") int id, @Query("status") int status, @Query("return_img") String return_img
            , @Query("breakdown_unit") String breakdown_unit, @Query("breakdown_reason") String breakdown_reason
    );


    /**
     * 上传验收单
     */
    @FormUrlEncoded
    @POST("manage/delivery/uploadInspect")
    Observable<BaseResult> uploadInspect(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") String id, @Field("inspect_url") String inspect_url);

    /**
     * 获取用车记录
     */
    @GET("manage/cars/getList")
    Observable<CarUseRecordResult> getCarRecordList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("keyword") String keyword, @Query("page") int page, @Query("count") int count, @Query("car_id") String car_id);

    /**
     * 获取账单明细
     */
    @GET("manage/supplier_bill/invoiceInfo")
    Observable<BillRecordResult> getSupplierBills(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("date") String date, @Query("supplier_id") int supplier_id);

    /**
     * 获取账单查询
     */
    @GET("manage/merchant_bill/invoiceInfo")
    Observable<ApprovalDetailResult> getApprovalDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("invoice_id") int invoice_id);

    /**
     * 获取账单审批列表
     */
    @GET("manage/merchant_bill/list")
    Observable<ApprovalListResult> getApprovalList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("status") String status);

    /**
     * 撤回账单
     */
    @FormUrlEncoded
    @POST("manage/merchant_bill/back")
    Observable<BaseResult> recallBack(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("desc") String desc);

    /**
     * 审核账单
     */
    @FormUrlEncoded
    @POST("manage/merchant_bill/check")
    Observable<BaseResult> checkBill(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("status") int status, @Field("remark") String remark);

    /**
     * 解绑银行卡
     */
    @GET("merchant/user/resetBank")
    Observable<BaseResult> offBank(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 添加银行卡号
     */
    @FormUrlEncoded
    @POST("merchant/user/addBank")
    Observable<BaseResult> addBankCard(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("bankno") String bankno, @Field("bank_account") String bank_account);

    /**
     * 获取配送路线
     */
    @GET("manage/cars/storeList")
    Observable<StoreRouteResult> getStoresRoute(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") String id);

    /**
     * 获取仓库地区
     */
    @GET("manage/buyer/stash")
    Observable<StashListResult> getStashList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("keyword") String keyword, @Query("city") int city);

    /**
     * 修改采购数量
     */
    @FormUrlEncoded
    @POST("manage/purchase_order/updatePurchase")
    Observable<BaseResult> changeNum(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("details") String details);

    /**
     * 修改订单
     */
    @FormUrlEncoded
    @POST("manage/order/replace")
    Observable<BaseResult> modifyOrder(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("spec") String spec);

    /**
     * 修改配送订单
     */
    @FormUrlEncoded
    @POST("manage/delivery/updateSpec")
    Observable<BaseResult> modifyOrderDelivery(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("order_id") int order_id, @Field("spec") String spec);

    /**
     * 更换供应商
     */
    @FormUrlEncoded
    @POST("manage/buyer/updateBuyer")
    Observable<BaseResult> updateBuyer(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("supplier_id") int supplier_id);

    /**
     * 批量更换供应商
     */
    @FormUrlEncoded
    @POST("manage/purchase_order/updateBuyer")
    Observable<BaseResult> updateBuyerBatch(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("supplier_id") int supplier_id, @Field("details") String details, @Field("type") int type);


    /**
     * 验收
     */
    @FormUrlEncoded
    @POST("manage/buyer/receive")
    Observable<BaseResult> receive(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("type") int type, @Field("stash_id") int stash_id, @Field("spec") String spec);


    /**
     * 订单日志
     */
    @GET("manage/order/log")
    Observable<SupplierBean> getOrderSortLog(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("page") int page, @Query("count") int count, @Query("detail_id") int detail_id);


    /**
     * 编辑商品信息
     */
    @FormUrlEncoded
    @POST("merchant/sku/edit")
    Observable<BaseResult> editCate(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id
            , @Field("cate_id") int cate_id, @Field("sku_name") String sku_name, @Field("sku_no") String sku_no, @Field("sku_price") String sku_price);

    /**
     * 获取行情详情
     */
    @GET("manage/market/info")
    Observable<MarketInfoResult> getMarketInfo(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("type") int type, @Query("goods_id") int goods_id, @Query("source") int source);

    /**
     * 获取行情列表
     */
    @GET("manage/market/list")
    Observable<MarketListBean> getMarketList(@Query("timestamp") String timestamp, @Query("sign") String
            sign, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("date") String date, @Query("goods_name") String goods_name);

    /**
     * 更新完成图片
     */
    @FormUrlEncoded
    @POST("manage/order/updateFinishImg")
    Observable<BaseResult> updateFinishImages(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("finish_image") String finish_image);

    /**
     * 修改分拣员
     */
    @FormUrlEncoded
    @POST("manage/order/updateSorter")
    Observable<BaseResult> updateSorter(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("sorter_id") int sorter_id, @Field("detail_ids") String detail_ids);

    /**
     * 修改供应商
     */
    @FormUrlEncoded
    @POST("/manage/order/updateSupplier")
    Observable<BaseResult> updateSupplier(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("detail_id") int detail_id, @Field("supplier_id") int supplier_id);

    /**
     * 上传单据
     */
    @FormUrlEncoded
    @POST("manage/buyer/uploadBill")
    Observable<BaseResult> uploadBill(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("type") int type, @Field("bills") String bills, @Field("bind_id") int bind_id);

    /**
     * 获取付款审批详情
     */
    @GET("manage/supplier_bill/info")
    Observable<PayApprovalDetailResult> getPayApprovalDetail(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    /**
     * 获取支付账单
     */
    @GET("manage/supplier_bill/list")
    Observable<PayApprovalListResult> getPayApprovalList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("status") String status);


    /**
     * 审核支付
     */
    @FormUrlEncoded
    @POST("manage/supplier_bill/check")
    Observable<BaseResult> checkPayBill(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("id") int id, @Field("status") int status, @Field("reason") String reason);

    /**
     * 获取司机路线
     */
    @GET("manage/task/list")
    Observable<DistriPeiSongResult> getDistriPeiSongList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("type") int type);

    /**
     * 获取所有订单
     */
    @GET("manage/task/list")
    Observable<DistriPeiSongResult> getDistriPeiSongListAll(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 订单配送
     */
    @GET("manage/task/info")
    Observable<PeiSongDetailResult> getPeiSongDetailResult(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count, @Query("store_id") int store_id, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("type") int type);

    /**
     * 删除缺货
     */
    @FormUrlEncoded
    @POST("manage/delivery/delLack")
    Observable<BaseResult> delLack(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("detail_id") int detail_id);

    /**
     * 消息列表
     */
    @GET("manage/message/list")
    Observable<MessageResult> getMessgeList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("page") int page, @Query("count") int count);

    /**
     * 消息已读
     */
    @GET("manage/message/read")
    Observable<BaseResult> messageRead(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id);

    /**
     * 获取订单供应商
     */
    @GET("manage/order/supplier")
    Observable<SupplierResult> getOrderSuppliers(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("detail_id") int detail_id);


    /**
     * 预警全部已读
     */
    @FormUrlEncoded
    @POST("manage/warn/allRead")
    Observable<BaseResult> warnReadAll(@Field("timestamp") String timestamp, @Field("sign") String sign
            , @Field("id") String id, @Field("type") int type, @Field("keyword") String keyword, @Field("merchant_id") int merchant_id, @Field("date") String date);


}
