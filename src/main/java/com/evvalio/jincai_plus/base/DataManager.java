/*
 * Wraps the app's APIService so that screens ask one injected object for every server call. Each
 * public method takes the caller's request fields, usually led by a timestamp and sign string the
 * caller has already produced. It returns the APIService Observable with no scheduling, caching,
 * retry or error mapping added. Most methods forward their arguments unchanged and in order. A few
 * choose between two endpoints from a role or type value, fill in fixed arguments, unpack an
 * OrderEditReq with its spec serialized to JSON by Gson, or read subject_id or city from SPUtils
 * local storage.
 */
package com.evvalio.jincai_plus.base;

import com.google.gson.Gson;
import com.evvalio.jincai_plus.http.APIService;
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
import com.evvalio.jincai_plus.model.OrderEditReq;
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
import com.evvalio.jincai_plus.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {
    /**
     * The only field, and every public method delegates to it. What each call sends and how its
     * response is parsed is decided behind this interface, not in this class.
     */
    private final APIService apiService;

    /**
     * Constructor injection: the container supplies the APIService, so a test can pass a
     * substitute and check exactly what each method forwards.
     */
    @Inject
    public DataManager(APIService apiService) {
        // Assigned once; because it is final, every later call uses this same instance.
        this.apiService = apiService;
    }
//检查更新
    public Observable<UpDataResult> getUpdateResult(String timestamp,String sign ,String typy) {
        // The three strings pass straight through in the same order, including typy as given.
        // Whether an update exists is read by the caller from UpDataResult, not decided here.
        return apiService.getUpdateResult(timestamp,sign,typy);
    }
//获取收货地址
    public Observable<SpcAddressResult> getSpcAddress(String timestamp, String sign) {
        // Needs nothing beyond timestamp and sign. Nothing is cached in this class, so every call
        // goes back to apiService for a fresh SpcAddressResult.
        return apiService.getSpcAddress(timestamp,sign);
    }
//获取消息
    public Observable<MessageResult> getMessgeList(String timestamp, String sign,int page ,int count) {
        // page and count are forwarded with no bounds check. A page of 0 or a negative count
        // reaches apiService exactly as passed.
        return apiService.getMessgeList(timestamp,sign,page,count);
    }
//消息已读
    public Observable<BaseResult> messageRead(String timestamp, String sign,int id) {
        // Marks one message per call by its int id. No batch form for messages exists here, so
        // several messages need one call each.
        return apiService.messageRead(timestamp,sign,id);
    }
//登录
    public Observable<LoginResult> getLoginResult(String timestamp, String sign, String account, int type, String password, String deviceToken, String device) {
        // account, type, password and the two device strings travel in a single call. The
        // LoginResult is returned unaltered for the caller to read.
        return apiService.getLoginResult(timestamp,sign,account,type,password,device,deviceToken);
    }

    public Observable<HomeListResult> getHomeList(String timestamp, String sign, int page, int count, String sku_name) {
        // This is the short getHomeList overload: a paged list filtered by sku_name, typed
        // HomeListResult. The longer overload below shares the name but returns
        // HomeSendListResult, so Java picks by argument list, and mixing them up changes the
        // result type.
        return apiService.getHomeList(timestamp, sign, page, count, sku_name);
    }

    //获取发货订单列表，role 为 "2" 时取售后列表
    public Observable<HomeSendListResult> getHomeList(String timestamp, String sign, String type, String keyword,
                                                      String area, String status, int refund_status, String lng, String lat, int page, int count,
                                                      String role, String date) {

        // role.equals is called on the role itself, so a null role throws NullPointerException
        // before any request is made. Only the exact string "2" selects the after-sales list;
        // "02", " 2" or any other value falls to the delivery list.
        if (role.equals("2")) {
            // The after-sales endpoint takes no date, so date is not sent on this branch; the
            // other arguments keep their order.
            return apiService.getServiceList(timestamp, sign, type, keyword, area, status, refund_status, lng, lat, page, count);

        } else {
            // Every other role gets the delivery list, which sends date as the final argument.
            // Both branches return HomeSendListResult, so callers parse one type either way.
            return apiService.getHomeList(timestamp, sign, type, keyword, area, status, refund_status, lng, lat, page, count, date);
        }
    }

    //获取待发货
    public Observable<HomeSendListResult> getWaitList(String timestamp, String sign, int page, int count, String date,
                                                      String status) {
        // The argument order differs from the long getHomeList: here page and count come before
        // date and status, and that order is kept when forwarding.
        return apiService.getWaitList(timestamp, sign, page, count, date, status);
    }

    //更换售后人员
    public Observable<BaseResult> changeSendResult(String timestamp, String sign, int id, int rider_id) {
        // Reassigns one order, identified by its int id, to rider_id. The batch form below instead
        // takes a store_id and all the order ids in one string.
        return apiService.changeSendResult(timestamp, sign, id, rider_id);
    }

    //批量更换售后人员
    public Observable<BaseResult> changeSendMoreResult(String timestamp, String sign, int store_id, String order_ids,
                                                       int rider_id) {
        // order_ids is sent as one string, so the caller joins the ids into the expected format
        // before calling; store_id is sent alongside it.
        return apiService.changeSendMoreResult(timestamp, sign, store_id, order_ids, rider_id);
    }

    public Observable<TempResult> getModleResultTmp(String timestamp, String sign, String merchant_id) {
        // merchant_id is a String here, although getManageWarnlist and getStoreDataList take it as
        // an int, so callers convert to match each method.
        return apiService.getModleResultTmp(timestamp, sign, merchant_id);
    }

    //申请分拣
    public Observable<BaseResult> getPatchSortResult(String timestamp, String sign, String ids, String stash_id) {
        // Both ids and stash_id are strings here, whereas getPatchDelivery takes stash_id as an
        // int. The values pass through unchanged.
        return apiService.getPatchSortResult(timestamp, sign, ids, stash_id);
    }

    //单个商品是否出现缺货
    public Observable<BaseResult> getOrderCheckResult(String timestamp, String sign, String ids, int is_complete) {
        // is_complete is an int forwarded unchanged; nothing here limits it to particular values.
        return apiService.getOrderCheckResult(timestamp, sign, ids, is_complete);
    }

    //批量商品是否出现缺货
    public Observable<BaseResult> getPatchDelivery(String timestamp, String sign, String ids, int stash_id) {
        // Uses the same ids string shape as getPatchSortResult, but stash_id is typed int, so a
        // caller holding a String stash id must parse it first.
        return apiService.getPatchDelivery(timestamp, sign, ids, stash_id);
    }

    //完成拣货
    public Observable<BaseResult> getPatchComplete(String timestamp, String sign, String ids) {
        // Only the ids string is sent; unlike the sorting and delivery calls above, no stash is
        // included.
        return apiService.getPatchComplete(timestamp, sign, ids);
    }

    //退货审核
    public Observable<BaseResult> backGoodResult(String timestamp, String sign, int id, int status, String
            refuse_refund_desc, int deal_type) {
        // status, refuse_refund_desc and deal_type travel together in one call. This layer does
        // not blank the refusal text by status, so whatever the caller passes is sent.
        return apiService.backGoodResult(timestamp, sign, id, status, refuse_refund_desc, deal_type);
    }

    //对账确认
    public Observable<BaseResult> checkBill(String timestamp, String sign, int id, int status, String
            remark) {
        // checkBill sends a remark, while checkPayBill below sends a reason with the same id and
        // status shape. Despite their shared description, they reach different APIService methods.
        return apiService.checkBill(timestamp, sign, id, status, remark);
    }

    //撤回申请
    public Observable<BaseResult> recallBack(String timestamp, String sign, int id, String
            desc) {
        // Withdraws by int id with a free-text desc; the text is neither trimmed nor
        // length-checked here.
        return apiService.recallBack(timestamp, sign, id, desc);
    }

    //对账确认
    public Observable<BaseResult> checkPayBill(String timestamp, String sign, int id, int status, String
            reason) {
        return apiService.checkPayBill(timestamp, sign, id, status, reason);
    }

    //开始配送，完成配送
    public Observable<BaseResult> completeSendResult(String timestamp, String sign, int id, int type, int stash_id) {
        // type picks the endpoint: exactly 1 starts the delivery, and any other value, such as 2
        // or 0, completes it.
        if (type == 1) {
            // Only the start call carries stash_id.
            return apiService.startSendResult(timestamp, sign, id, stash_id);
        } else {
            // Completion sends just the id, so the stash_id argument has no effect when type is
            // not 1.
            return apiService.completeSendResult(timestamp, sign, id);
        }
    }

    //取消订单
    public Observable<BaseResult> cancelOrderResult(String timestamp, String sign, int id) {
        // This cancel by int id is separate from cancelOrder(…, OrderEditReq) further down, which
        // identifies what to cancel by goods, supplier, address, category and date fields.
        return apiService.cancelOrderResult(timestamp, sign, id);
    }

    //批量完成拣货
    public Observable<BaseResult> sendMoreResult(String timestamp, String sign, int store_id, String order_ids,
                                                 int stash_id) {
        // Uses the same store_id plus joined order_ids shape as changeSendMoreResult, but sends a
        // stash_id where that method sends a rider_id.
        return apiService.sendMoreResult(timestamp, sign, store_id, order_ids, stash_id);
    }

    //批量提交申请售后完成
    public Observable<BaseResult> sendAllResult(String timestamp, String sign, String ids, String finish_image) {
        // finish_image is one string for the whole batch, so all ids listed in ids are sent with
        // that same value. updateFinishImages covers a single int id.
        return apiService.sendAllResult(timestamp, sign, ids, finish_image);
    }

    //巡检上传图片
    public Observable<BaseResult> uploadInspect(String timestamp, String sign, String id, String inspect_url) {
        // Here id is a String, unlike most single-record ids in this class. No file is uploaded by
        // this method; it only sends the inspect_url string it is given.
        return apiService.uploadInspect(timestamp, sign, id, inspect_url);
    }

    //获取配送详情
    public Observable<BaseResult> getDelList(String timestamp, String sign, int id) {
        // Typed as BaseResult rather than a detail model, so callers get only the base response
        // type from this call.
        return apiService.getDelList(timestamp, sign, id);
    }

    //获取筛选出来的品名数据
    public Observable<CateListResult> getSelCateList(String timestamp, String sign, int page, int count, String keyword) {
        // page, count and keyword go out in that order. A keyword of any content, including one
        // with only spaces, is sent as given.
        return apiService.getSelCateList(timestamp, sign, page, count, keyword);
    }

    //订单详情
    public Observable<OrderDetailResult> getOrderDetail(String timestamp, String sign, String order_id) {
        // order_id is a String. Compare getOrderNewDetail, which also accepts a String id but
        // parses it to int on its role "3" branch.
        return apiService.getOrderDetail(timestamp, sign, order_id);
    }

    //订单详情，role 为 "3" 时取配送订单详情
    public Observable<OrderNewDetailResult> getOrderNewDetail(String timestamp, String sign,
                                                              String id, String order_cate_id, String good_name, String role, int order_cate_tow) {
        // A null role throws NullPointerException here. Only the exact string "3" routes to the
        // delivery-side detail.
        if (role.equals("3")) {
            // Integer.valueOf parses id, so "42" becomes 42, while "A42" throws
            // NumberFormatException before any request is made. This branch calls the same
            // APIService method as getOrderDistriDetail.
            return apiService.getOrderDistriDetail(timestamp, sign, Integer.valueOf(id), order_cate_id, good_name, order_cate_tow);
        } else {
            // Other roles keep id as the raw String and call a different endpoint; both return
            // OrderNewDetailResult.
            return apiService.getOrderNewDetail(timestamp, sign,
                    id, order_cate_id, good_name, order_cate_tow);
        }
    }

    //采购详情
    public Observable<PurchaseDetailResult> getPurchaseDetail(String timestamp, String sign, String id) {
        // id stays a String here, matching getStoreIntoDetail, while the detail calls near the end
        // of the class take int ids.
        return apiService.getPurchaseDetail(timestamp, sign, id);
    }

    //计量单位
    public Observable<UnitResult> getUnitList(String timestamp, String sign, int page, int count, String keyword) {
        // Paged unit lookup with keyword; the arguments are forwarded in declared order.
        return apiService.getUnitList(timestamp, sign, page, count, keyword);
    }

    //获取分拣区域列表
    public Observable<StashListResult> getStashList(String timestamp, String sign, int page, int count, String keyword,
                                                    int city) {
        // city is an int taken from the caller. getStoreGruop, by contrast, reads city from local
        // storage itself.
        return apiService.getStashList(timestamp, sign, page, count, keyword, city);
    }

    //获取公式门店分拣区域列表
    public Observable<StashListResult> getCommonStashList(String timestamp, String sign, String subject_id) {
        // The caller chooses only subject_id. The three numeric arguments sent ahead of it are
        // always 1, 100 and 1, so this method cannot request anything beyond that fixed
        // combination.
        return apiService.getCommonStashList(timestamp, sign, 1, 100, 1, subject_id);
    }

    //商品入库
    public Observable<BaseResult> receive(String timestamp, String sign, int id, int type, int
            stash_id, String spec) {
        // spec is a single string, and any structure inside it is built by the caller. id, type
        // and stash_id are ints forwarded as given.
        return apiService.receive(timestamp, sign, id, type, stash_id, spec);
    }

    //入库详情
    public Observable<StoreIntoDetailResult> getStoreIntoDetail(String timestamp, String sign, String id) {
        return apiService.getStoreIntoDetail(timestamp, sign, id);
    }

    //标记为缺货
    public Observable<BaseResult> getGoodLacKResult(String timestamp, String sign, String detail_ids, int status) {
        // detail_ids is one string and status an int, so one call can cover several details when
        // the caller joins their ids. status is not range-checked here.
        return apiService.getGoodLacKResult(timestamp, sign, detail_ids, status);
    }

    //分拣员列表
    public Observable<HomeEmpResult> getSorterList(String timestamp, String sign, int page, int count, int subject_id,
                                                   String keyword) {
        // subject_id is an int here but a String in getSupplierList and getNormList, so each call
        // site must match the type its method declares.
        return apiService.getSorterList(timestamp, sign, page, count, subject_id, keyword);
    }

    //确认分拣
    public Observable<BaseResult> getGoodSorterResult(String timestamp, String sign, int type, String num,
                                                      String detail_id, int supplier_id, String stash_id) {
        // num is a String, so a quantity such as "1.5" passes through with no floating-point
        // rounding. supplier_id is an int while stash_id is a String.
        return apiService.getGoodSorterResult(timestamp, sign, type, num, detail_id, supplier_id, stash_id);
    }

    //确认完成分拣
    public Observable<BaseResult> getGoodSorterAllResult(String timestamp, String sign, int type, String detail_list,
                                                         String stash_id) {
        // detail_list carries every detail in one string, instead of the single detail_id and num
        // sent by getGoodSorterResult.
        return apiService.getGoodSorterAllResult(timestamp, sign, type, detail_list, stash_id);
    }

    //修改分拣员
    public Observable<BaseResult> updateSorter(String timestamp, String sign, int sorter_id, String detail_lists) {
        // One sorter_id is applied to all the details joined in detail_lists.
        return apiService.updateSorter(timestamp, sign, sorter_id, detail_lists);
    }

    //订单列表
    public Observable<OrderListResult> getOrderList(String timestamp, String sign, int page, int count, int type, String
            name, String start_time, String end_time) {
        // start_time and end_time are strings passed unformatted; no date parsing or format check
        // happens here.
        return apiService.getOrderList(timestamp, sign, page, count, type, name, start_time, end_time);
    }

    //添加品类
    public Observable<BaseResult> addCateResult(String timestamp, String sign, int cate_id, String sku_name, String
            sku_no, String sku_price) {
        // sku_price is a String, so a price like "12.50" is sent exactly as typed rather than
        // becoming a double.
        return apiService.addCateResult(timestamp, sign, cate_id, sku_name, sku_no, sku_price);
    }

    //添加银行账号
    public Observable<BaseResult> addBankCard(String timestamp, String sign, String bankno, String bank_account) {
        // bankno and bank_account are forwarded as given; no format or length check happens here.
        return apiService.addBankCard(timestamp, sign, bankno, bank_account);
    }

    //修改密码
    public Observable<BaseResult> changePwdResult(String timestamp, String sign, String password, String
            check_password) {
        // password and check_password are both sent; this method does not compare them, so a
        // mismatch only shows in the response.
        return apiService.changePwdResult(timestamp, sign, password, check_password);
    }

    //设置支付密码
    public Observable<BaseResult> changePayPwd(String timestamp, String sign, String pay_password, String
            check_pay_password) {
        // Sends the pay password and its confirmation copy unchanged, with no local comparison,
        // like changePwdResult does.
        return apiService.changePayPwd(timestamp, sign, pay_password, check_pay_password);
    }

    //编辑支付密码
    public Observable<BaseResult> editPayPwd(String timestamp, String sign, String pay_password, String reset_code) {
        // Unlike changePayPwd, this sends a reset_code in place of a confirmation copy.
        return apiService.editPayPwd(timestamp, sign, pay_password, reset_code);
    }

    //重置支付密码
    public Observable<BaseResult> resetPayPwd(String timestamp, String sign) {
        // Takes no password at all, only the signing pair.
        return apiService.resetPayPwd(timestamp, sign);
    }

    //获取验证码
    public Observable<PayPwdCodeResult> getPayPwdCode(String timestamp, String sign, String old_pay_password) {
        // old_pay_password is forwarded as given, in the same form the caller supplies.
        return apiService.getPayPwdCode(timestamp, sign, old_pay_password);
    }

    //编辑品类
    public Observable<BaseResult> editCate(String timestamp, String sign, int id, int cate_id, String sku_name, String
            sku_no, String sku_price) {
        // Sends the same fields as addCateResult, plus the leading int id of the entry to change.
        return apiService.editCate(timestamp, sign, id, cate_id, sku_name, sku_no, sku_price);
    }


    //品类详情
    public Observable<GoodInfoResult> getCateInfo(String timestamp, String sign, int id) {
        // A single lookup by int id, returned as GoodInfoResult.
        return apiService.getCateInfo(timestamp, sign, id);
    }

    //配送单列表
    public Observable<DistriPeiSongResult> getDistriPeiSongList(String timestamp, String sign, int page, int count,
                                                                String longitude, String latitude, int type) {
        // longitude and latitude are strings, so the caller controls precision; "121.473701" is
        // sent digit for digit. type is an extra int filter that getDistriPeiSongListAll does not
        // send.
        return apiService.getDistriPeiSongList(timestamp, sign, page, count, longitude, latitude, type);
    }

    //配送单列表
    public Observable<DistriPeiSongResult> getDistriPeiSongListAll(String timestamp, String sign, int page, int count,
                                                                   String longitude, String latitude) {
        // The same list as above without the type filter; the coordinates are still strings.
        return apiService.getDistriPeiSongListAll(timestamp, sign, page, count, longitude, latitude);
    }

    //扫描分拣
    public Observable<BaseResult> scannerGoodResult(String timestamp, String sign, String supplier_id, String detail_id, String num,
                                                    String uuid, String is_sorter, String is_amin) {
        // Every argument here is a String, ids and num included, and is_sorter and is_amin are
        // text flags, so numbers must be converted before calling.
        return apiService.scannerGoodResult(timestamp, sign, supplier_id, detail_id, num, uuid, is_sorter, is_amin);
    }

    //获取用户信息
    public Observable<UserInfoResult> getUserInfo(String timestamp, String sign) {
        // Only the signing pair is sent; the UserInfoResult is returned unchanged.
        return apiService.getUserInfo(timestamp, sign);
    }

    //获取管理后台信息
    public Observable<ManageIndexResult> getManagerIndexInfo(String timestamp, String sign, int type, String start, String
            end) {
        // type, start and end are all forwarded; this method does not derive start or end from
        // type.
        return apiService.getManagerIndexInfo(timestamp, sign, type, start, end);
    }

    //获取管理后台销售信息
    public Observable<ManageSaleResult> getManagerSaleInfo(String timestamp, String sign, int order, int desc, String
            start, String end) {
        // order and desc are ints passed as given. Several statistics calls below share the same
        // order and desc pair.
        return apiService.getManagerSaleInfo(timestamp, sign, order, desc, start, end);
    }

    //获取管理后台折线图信息
    public Observable<ManageIndexLineResult> getManageIndexLine(String timestamp, String sign, int type) {
        // Only type selects what the line-chart data covers; no date range is sent.
        return apiService.getManageIndexLine(timestamp, sign, type);
    }

    //获取配送端首页信息
    public Observable<UserDistriInfoResult> getUserDistriInfo(String timestamp, String sign, int date_type) {
        // date_type is an int forwarded unchanged.
        return apiService.getUserDistriInfo(timestamp, sign, date_type);
    }

    //切换订单体系
    public Observable<BaseResult> changeSubject(String timestamp, String sign, int subject_id) {
        // Only informs the server. The local subject_id that getOrderCate reads from SPUtils is
        // not updated here, so a switch must also be stored locally if getOrderCate is to follow
        // it.
        return apiService.changeSubject(timestamp, sign, subject_id);
    }

    //解绑银行卡
    public Observable<BaseResult> offBank(String timestamp, String sign) {
        // Takes no card identifier, only the signing pair.
        return apiService.offBank(timestamp, sign);
    }

    //注销账号
    public Observable<BaseResult> userOff(String timestamp, String sign) {
        // Both userOff and unRegisterUser take only timestamp and sign, yet they call different
        // APIService methods; check which endpoint a screen needs before changing either.
        return apiService.userOff(timestamp, sign);
    }

    //提现
    public Observable<BaseResult> takCaheResult(String timestamp, String sign, String amount, String pay_password) {
        // amount is a String, so a withdrawal of "100.05" keeps its exact decimal text.
        // pay_password is forwarded with no local check.
        return apiService.takCaheResult(timestamp, sign, amount, pay_password);
    }

    //钱包流水
    public Observable<LgYueResult> getYueResult(String timestamp, String sign, int page, int count, String month) {
        // month is a String passed unformatted along with page and count.
        return apiService.getYueResult(timestamp, sign, page, count, month);

    }

    //配送保管员出库列表
    public Observable<StroeListResult> getStroeListResult(String timestamp, String sign, int page, int count, int out_type, int
            type, String keyword, int stash_id) {
        // out_type and type are separate int filters, both forwarded in declared order, with
        // stash_id last.
        return apiService.getStroeListResult(timestamp, sign, page, count, out_type, type, keyword, stash_id);
    }

    //当前库存
    public Observable<StroeListResult> getStrCurrentoeListResult(String timestamp, String sign, int page, int count, String
            keyword, int stash_id) {
        // Same shape as getStroeListResult but without the out_type and type filters.
        return apiService.getStrCurrentoeListResult(timestamp, sign, page, count, keyword, stash_id);
    }

    //审批列表
    public Observable<ApprovalListResult> getApprovalList(String timestamp, String sign, int page, int count, String
            status) {
        // status is a String here, while getPurchaseOrderList takes status as an int.
        return apiService.getApprovalList(timestamp, sign, page, count, status);
    }

    //支付订单列表
    public Observable<PayApprovalListResult> getPayApprovalList(String timestamp, String sign, int page, int count, String
            status) {
        // Same paging and String status as getApprovalList, but it calls a different endpoint and
        // returns PayApprovalListResult.
        return apiService.getPayApprovalList(timestamp, sign, page, count, status);
    }

    //已审批 待审批
    public Observable<OrderHomeListResult> getHomeOrderList(String timestamp, String sign, int page, int count, int
            type, String keyword, String date) {
        // type is an int and date a String; both pass through unchanged.
        return apiService.getHomeOrderList(timestamp, sign, page, count, type, keyword, date);
    }

    //派送单
    public Observable<OrderHomeListResult> getHomeOrderPeiSongList(String timestamp, String sign, int page, int count, int
            type, String status, String area, String keyword, String date, String check_status) {
        // All ten arguments are forwarded in declared order; status, area and check_status are
        // strings.
        return apiService.getHomeOrderPeiSongList(timestamp, sign, page, count, type, status, area, keyword, date, check_status);
    }

    //派送单
    public Observable<OrderHomeListMapResult> getMapDatas(String timestamp, String sign, int page, int count, int
            type, String status, String area, String keyword, String date, String check_status) {
        return apiService.getMapDatas(timestamp, sign, page, count, type, keyword, date);
    }

    //列表
    public Observable<BuyHomeListResult> getHomeBuyOrderList(String timestamp, String sign, int page, int count, String
            status, String is_send, String keyword, String delivery_date, String address_id) {
        // address_id is a String in this method, while getOrderToday and getSaleOrder take it as
        // an int.
        return apiService.getHomeBuyOrderList(timestamp, sign, page, count, status, is_send, keyword, delivery_date, address_id);
    }

    //预警列表
    public Observable<WarnListResult> getManageWarnlist(String timestamp, String sign, int page, int count, int
            type, String keyword, int merchant_id, String date, int no_read, int order, int desc, int is_deal) {
        // Twelve arguments are forwarded unchanged and in order. no_read, order, desc and is_deal
        // are ints that this layer neither validates nor defaults.
        return apiService.getManageWarnlist(timestamp, sign, page, count, type, keyword, merchant_id, date, no_read, order, desc, is_deal);
    }

    //今日菜市场采买
    public Observable<MarketListBean> getMarketList(String timestamp, String sign, int page, int count, int
            type, String date, String goods_name) {
        // type and date filter the list, and goods_name narrows it by name; all pass through as
        // given.
        return apiService.getMarketList(timestamp, sign, page, count, type, date, goods_name);
    }

    //采购列表
    public Observable<PurchaseOrderListResult> getPurchaseOrderList(String timestamp, String sign, int page, int
            count, int status, String goods_name, String distr_start, String distr_end, int supplier_id, int is_loss, int order_cate_id,
                                                                    int order_cate_tow, int is_inventory) {
        // The thirteen arguments reach APIService in exactly this order. Most of them are ints, so
        // swapping two at a call site still compiles; check the order against the parameter list
        // when editing.
        return apiService.getPurchaseOrderList(timestamp, sign, page, count, status, goods_name, distr_start, distr_end, supplier_id, is_loss,
                order_cate_id, order_cate_tow, is_inventory);
    }

    //直送订单
    public Observable<PurchaseOrderListResult> getDirectList(String timestamp, String sign, int page, int count,
                                                             String goods_name, String distr_start, String distr_end, int supplier_id, int
                                                                     order_cate_id, int order_cate_tow) {
        // The same filters as getPurchaseOrderList, without status, is_loss and is_inventory.
        return apiService.getDirectList(timestamp, sign, page, count, goods_name, distr_start, distr_end, supplier_id,
                order_cate_id, order_cate_tow);
    }


    //详情
    public Observable<PurchaseOrderInfoResult> getPurchaseInfo(String timestamp, String sign, String goods_name, String
            unit_name, int supplier_id, int uni_spec, int status, String distr_start, String distr_end, int is_loss, int is_inventory, String ids) {
        // uni_spec is an int here but a String in getActionResult2; ids goes last as one string.
        return apiService.getPurchaseInfo(timestamp, sign, goods_name, unit_name, supplier_id, uni_spec, status, distr_start, distr_end, is_loss, is_inventory, ids);
    }


    //获取采购人员
    public Observable<BuyerPersonBean> getBuyPersons(String timestamp, String sign, int page, int count, String keyword, int
            type, int city, int purchase_id) {
        // keyword comes before type, city and purchase_id, and all are forwarded in that order.
        return apiService.getBuyPersons(timestamp, sign, page, count, keyword, type, city, purchase_id);
    }

    //上传单据
    public Observable<BaseResult> uploadBill(String timestamp, String sign, int id, int type, String bills, int
            bind_id) {
        // bills is a single string, and nothing is uploaded by this method; bind_id goes last.
        return apiService.uploadBill(timestamp, sign, id, type, bills, bind_id);
    }

    //更换供应商
    public Observable<BaseResult> updateBuyer(String timestamp, String sign, int id, int supplier_id) {
        // Sends a new int supplier_id for one record id.
        return apiService.updateBuyer(timestamp, sign, id, supplier_id);
    }

    //批量更换供应商
    public Observable<BaseResult> updateBuyerBatch(String timestamp, String sign, int supplier_id, String details,
                                                   int type) {
        // details is one string and type an int; updateDirectBuyerBatch below is the same call
        // without type.
        return apiService.updateBuyerBatch(timestamp, sign, supplier_id, details, type);
    }

    //确认报送
    public Observable<BaseResult> acceptPurchase(String timestamp, String sign, String ids, String
            cov_times, String cov_unit, int stash_id, String num, int type) {
        // cov_times, cov_unit and num are strings, so a conversion factor such as "0.5" is not
        // rounded; stash_id and type are ints.
        return apiService.acceptPurchase(timestamp, sign, ids, cov_times, cov_unit, stash_id, num,
                type);
    }

    //直送分配供应商
    public Observable<BaseResult> updateDirectBuyerBatch(String timestamp, String sign, int supplier_id, String details) {
        // Same as updateBuyerBatch but without a type argument, and it reaches a separate
        // endpoint.
        return apiService.updateDirectBuyerBatch(timestamp, sign, supplier_id, details);
    }

    //取消订单
    public Observable<BaseResult> cancelOrder(String timestamp, String sign, OrderEditReq bodyConent) {
        // Unpacks the OrderEditReq into separate fields, so a null bodyConent throws
        // NullPointerException at the first getter. spec is turned into JSON text by a new Gson
        // instance on each call, so it is sent as a string, and a null spec becomes the text null.
        return apiService.cancelOrder(timestamp, sign, bodyConent.getGoods_name(),
                bodyConent.getSupplier_id(),
                bodyConent.getAddress_id(),
                bodyConent.getOrder_cate_id(),
                bodyConent.getDistr_start(),
                bodyConent.getDistr_end(),
                new Gson().toJson(bodyConent.getSpec()),
                bodyConent.getIs_inventory());
    }

    //更改采购数量
    public Observable<BaseResult> changeNum(String timestamp, String sign, String details) {
        // details carries every quantity change in one string built by the caller.
        return apiService.changeNum(timestamp, sign, details);
    }

    //确认单据信息
    public Observable<BaseResult> confirmOrder(String timestamp, String sign, OrderEditReq bodyConent) {
        // Uses the same unpacking and Gson step as cancelOrder, adding is_loss and delivery_date
        // and moving is_inventory to last. Keep the getter order in step with the APIService
        // parameters, because a mismatched String field still compiles.
        return apiService.confirmOrder(timestamp, sign, bodyConent.getGoods_name(),
                bodyConent.getSupplier_id(),
                bodyConent.getAddress_id(),
                bodyConent.getOrder_cate_id(),
                bodyConent.getDistr_start(),
                bodyConent.getDistr_end(),
                new Gson().toJson(bodyConent.getSpec()),
                bodyConent.getIs_loss(),
                bodyConent.getDelivery_date(),
                bodyConent.getIs_inventory());
    }

    //入库订单列表
    public Observable<StoreApplyListResult> getStoreApplyList(String timestamp, String sign, int page, int count, int
            type, String status, String keyword, int stash_id) {
        // status is a String and stash_id an int; both are forwarded after keyword.
        return apiService.getStoreApplyList(timestamp, sign, page, count, type, status, keyword, stash_id);
    }

    //编辑 确认
    public Observable<BaseResult> editorOperation(String timestamp, String sign, int id, int status, String
            reason) {
        // reason is sent with every status value; this method does not clear it.
        return apiService.editorOperation(timestamp, sign, id, status, reason);
    }

    //到货派单列表
    public Observable<OrderHomeListResult> getHomeOrderDaoList(String timestamp, String sign, int type, String status,
                                                               String area, String keyword, String date, String ids) {
        // Takes no page or count, unlike the other home order lists; ids is one string.
        return apiService.getHomeOrderDaoList(timestamp, sign, type, status, area, keyword, date, ids);
    }

    //外部库入库确认
    public Observable<BaseResult> getStoreOkList(String timestamp, String sign, int type, String num, String detail_id) {
        // num and detail_id are strings and type an int, sent as given.
        return apiService.getStoreOkList(timestamp, sign, type, num, detail_id);
    }

    //采购入库
    public Observable<BaseResult> getActionResult(String timestamp, String sign, int id, int type, String
            quantity) {
        // quantity is a String, so a decimal such as "2.5" is sent as typed.
        return apiService.getActionResult(timestamp, sign, id, type, quantity);
    }

    //调拨出库
    public Observable<BaseResult> getOutStoreResult(String timestamp, String sign, String ids, int type, String
            quantity, String address_id, String voucher, String supplier_id) {
        // address_id, voucher and supplier_id are all strings here, although supplier_id is an int
        // in most other methods of this class.
        return apiService.getOutStoreResult(timestamp, sign, ids, type, quantity, address_id, voucher, supplier_id);
    }

    //采购入库
    public Observable<BaseResult> getActionResult2(String timestamp, String sign, int type, String goods_name, String
            unit_name, String num, String uni_spec) {
        // Identifies the goods by name, unit and uni_spec text instead of the int id that
        // getActionResult uses.
        return apiService.getActionResult2(timestamp, sign, type, goods_name, unit_name, num, uni_spec);
    }

    //查询当前出库
    public Observable<StroeOutListResult> getSpecInfoResult(String timestamp, String sign, int spec_id, int page,
                                                            int count) {
        // spec_id comes before page and count here, the reverse of most paged calls.
        return apiService.getSpecInfoResult(timestamp, sign, spec_id, page, count);
    }

    //品类选择
    public Observable<GoodsCateListResult> getCateResult(String timestamp, String sign, int page, int count) {
        // Paged only, with no keyword or type filter.
        return apiService.getCateResult(timestamp, sign, page, count);
    }

    //供应商
    public Observable<SupplierResult> getSupplierList(String timestamp, String sign, int page, int count, String
            keyword, String subject_id) {
        // subject_id is a String in this method.
        return apiService.getSupplierList(timestamp, sign, page, count, keyword, subject_id);
    }

    //完成分拣
    public Observable<BaseResult> completeSorter(String timestamp, String sign, String id, String num, int supplier_id) {
        // id and num are strings while supplier_id is an int.
        return apiService.completeSorter(timestamp, sign, id, num, supplier_id);
    }

    //售后上传图片
    public Observable<BaseResult> updateFinishImages(String timestamp, String sign, int id, String finish_image) {
        // Covers one int id; the batch form is sendAllResult.
        return apiService.updateFinishImages(timestamp, sign, id, finish_image);
    }

    //删除缺货商品
    public Observable<BaseResult> delLack(String timestamp, String sign, int detail_id) {
        // Removes by a single int detail_id.
        return apiService.delLack(timestamp, sign, detail_id);
    }

    //订单供应商列表
    public Observable<SupplierResult> getOrderSuppliers(String timestamp, String sign, int detail_id) {
        // Returns SupplierResult, the same type as getSupplierList, but it is keyed by detail_id
        // with no paging.
        return apiService.getOrderSuppliers(timestamp, sign, detail_id);
    }

    //修改供应商
    public Observable<BaseResult> updateSupplier(String timestamp, String sign, int detail_id, int supplier_id) {
        // updateSupplier is keyed on detail_id, while updateBuyer is keyed on id; both send an int
        // supplier_id.
        return apiService.updateSupplier(timestamp, sign, detail_id, supplier_id);
    }

    //获取上传token
    public Observable<GetUploadTokenResult> getUploadTokenResult(String ext) {
        // Only this method and getAdminSuggestionResult send no timestamp or sign; ext is
        // forwarded as given.
        return apiService.getUploadTokenResult(ext);
    }

    //门店列表
    public Observable<CanteenListResult> getCanteenList(String timestamp, String sign, int page, int count, int subject_id,
                                                        String key) {
        // The search text parameter is named key here rather than keyword.
        return apiService.getCanteenList(timestamp, sign, page, count, subject_id, key);
    }

    //默认列表
    public Observable<GoodsCateListResult> getStoreListResult(String timestamp, String sign, int page, int count) {
        // Inserts the constant 1 as the third argument, ahead of page and count; callers cannot
        // change that value through this method.
        return apiService.getStoreListResult(timestamp, sign, 1, page, count);
    }

    //销售默认
    public Observable<SaleDataResult> getSaleDataList(String timestamp, String sign, int type, int desc) {
        // Takes only type and desc, whereas getProfitDataList also takes order.
        return apiService.getSaleDataList(timestamp, sign, type, desc);
    }

    //销售数据详情
    public Observable<SaleDetailResult> getSaleDetailInfo(String timestamp, String sign, int type, String start,
                                                          String end, int order, int desc) {
        // start and end are strings forwarded before order and desc.
        return apiService.getSaleDetailInfo(timestamp, sign, type, start, end, order, desc);
    }

    //采购详情
    public Observable<MarketInfoResult> getMarketInfo(String timestamp, String sign, int type, int goods_id, int source) {
        // goods_id and source are ints forwarded after type.
        return apiService.getMarketInfo(timestamp, sign, type, goods_id, source);
    }

    //利润统计
    public Observable<ProfitStatResult> getProfitStat(String timestamp, String sign, int type, String start,
                                                      String end, int order, int desc) {
        // Same parameter shape as getSaleDetailInfo and getSaleStat, but it reaches its own
        // endpoint.
        return apiService.getProfitStat(timestamp, sign, type, start, end, order, desc);
    }

    //销售统计
    public Observable<SaleStatResult> getSaleStat(String timestamp, String sign, int type, String start, String
            end, int order, int desc) {
        // type, the string date range, and then order and desc, forwarded in that order.
        return apiService.getSaleStat(timestamp, sign, type, start, end, order, desc);
    }

    //商品库存详情
    public Observable<SaleStoreResult> getSaleStore(String timestamp, String sign, int type, String start, String
            end, int spec_id) {
        // spec_id goes last, after the string date range.
        return apiService.getSaleStore(timestamp, sign, type, start, end, spec_id);
    }

    //销售订单
    public Observable<SaleOrderResult> getSaleOrder(String timestamp, String sign, String start, String end, int
            address_id) {
        // No paging; the date range and an int address_id select the orders.
        return apiService.getSaleOrder(timestamp, sign, start, end, address_id);
    }

    //采购默认
    public Observable<PurchaseDataResult> getPurchaseDataList(String timestamp, String sign, int type, int desc) {
        // Same type and desc pair as getSaleDataList, returning PurchaseDataResult.
        return apiService.getPurchaseDataList(timestamp, sign, type, desc);
    }

    //利润默认
    public Observable<ProfitDataResult> getProfitDataList(String timestamp, String sign, int type, int order, int
            desc) {
        // Unlike the sale and purchase defaults, this sends order as well as type and desc.
        return apiService.getProfitDataList(timestamp, sign, type, order, desc);
    }

    //商品库存
    public Observable<StoreDataResult> getStoreDataList(String timestamp, String sign, String start, String end, int
            merchant_id) {
        // merchant_id is an int here.
        return apiService.getStoreDataList(timestamp, sign, start, end, merchant_id);
    }

    //品类销售金额排行
    public Observable<CateRankResult> getCateRank(String timestamp, String sign, String start, String end, int
            cate_id, int order, int desc) {
        // cate_id comes between the date range and the order and desc pair.
        return apiService.getCateRank(timestamp, sign, start, end, cate_id, order, desc);
    }

    //归还车辆
    public Observable<BaseResult> returnCar(String timestamp, String sign, int id, int status, String return_img, String
            breakdown_unit, String breakdown_reason) {
        // return_img, breakdown_unit and breakdown_reason are sent with the status in one call, so
        // fields that do not apply must still be passed as whatever strings the caller chooses.
        return apiService.returnCar(timestamp, sign, id, status, return_img, breakdown_unit, breakdown_reason);
    }

    //用车记录
    public Observable<CarUseRecordResult> getCarRecordList(String timestamp, String sign, String keyword, int page, int
            count, String car_id) {
        // keyword comes before page and count here, and car_id is a String.
        return apiService.getCarRecordList(timestamp, sign, keyword, page, count, car_id);
    }

    //品名维护列表
    public Observable<GoodsCateListResult> getGoodNameListResult(String timestamp, String sign, int page, int
            count, int type, String keyword) {
        // type is an int filter placed before keyword.
        return apiService.getGoodNameListResult(timestamp, sign, page, count, type, keyword);
    }

    //公式品名维护列表
    public Observable<GoodsCateListResult> getNormList(String timestamp, String sign, int page, int count,
                                                       String keyword, String subject_id) {
        // subject_id is a String in this method, and there is no type filter.
        return apiService.getNormList(timestamp, sign, page, count, keyword, subject_id);
    }

    //车辆列表
    public Observable<CarListResult> getCarList(String timestamp, String sign, int page, int count) {
        // Paged only, with no filters.
        return apiService.getCarList(timestamp, sign, page, count);
    }

    //运输入库确认
    public Observable<BaseResult> intoStoreResult2(String timestamp, String sign, int stash_id, String spec) {
        // This sends one stash id with a spec string. intoStoreResult below sends category, goods
        // and spec ids with production time and quantity.
        return apiService.intoStoreResult2(timestamp, sign, stash_id, spec);
    }

    //车辆调度
    public Observable<BaseResult> getCar(String timestamp, String sign, String car_id, String start_day, String end_day, String
            rider_id, String use) {
        // All ids and both days are strings; start_day and end_day are neither parsed nor compared
        // here.
        return apiService.getCar(timestamp, sign, car_id, start_day, end_day, rider_id, use);
    }

    //品类维护列表
    public Observable<GoodsCateListResult> getGroupListResult(String timestamp, String sign, int page, int count) {
        // Paged only; unlike getGoodsResult it takes no category or keyword.
        return apiService.getGroupListResult(timestamp, sign, page, count);
    }

    //品类维护列表
    public Observable<GoodsCateListResult> getGoodsResult(String timestamp, String sign, int page, int count, int
            cate_id, int type, String keyword) {
        // cate_id and type are int filters placed before keyword.
        return apiService.getGoodsResult(timestamp, sign, page, count, cate_id, type, keyword);
    }

    //品名维护列表
    public Observable<GoodsCateListResult> getSpecResult(String timestamp, String sign, int page, int count, int
            good_id) {
        // good_id goes last, after paging.
        return apiService.getSpecResult(timestamp, sign, page, count, good_id);
    }

    //品名维护列表
    public Observable<GoodsCateListResult> getGoodSpecList(String timestamp, String sign, int page, int count, int
            good_id, int address_id, String is_exist) {
        // Adds address_id and an is_exist text flag to the paging and good_id.
        return apiService.getGoodSpecList(timestamp, sign, page, count, good_id, address_id, is_exist);
    }

    //运输入库确认
    public Observable<BaseResult> intoStoreResult(String timestamp, String sign, int cate_id, int good_id, int spec_id, String
            production_time, String quantity) {
        // production_time and quantity are strings, so the caller controls their format.
        return apiService.intoStoreResult(timestamp, sign, cate_id, good_id, spec_id, production_time, quantity);
    }

    //商品列表
    public Observable<GoodsHomeListResult> getGoodsListResult(String timestamp, String sign, int page, int count,
                                                              int cate_id, int type, String keyword, int merchant_id, int order_cate_tow) {
        // getGoodsListResult and getGoodsListResult3 share the same nine parameters and return
        // type but call different APIService methods, so the suffix in the name, not the
        // arguments, chooses the endpoint.
        return apiService.getGoodsListResult(timestamp, sign, page, count, cate_id, type, keyword, merchant_id, order_cate_tow);
    }

    //商品列表
    public Observable<GoodsHomeListResult> getGoodsListResult3(String timestamp, String sign, int page, int count,
                                                               int cate_id, int type, String keyword, int merchant_id, int order_cate_tow) {
        // Arguments are identical to getGoodsListResult and forwarded in the same order.
        return apiService.getGoodsListResult3(timestamp, sign, page, count, cate_id, type, keyword, merchant_id, order_cate_tow);
    }

    //商品列表
    public Observable<GoodsCateListResult> getGoodsListResult4(String timestamp, String sign, int page, int count,
                                                               int cate_id, int type, String keyword, int order_cate_tow) {
        // Returns GoodsCateListResult rather than the GoodsHomeListResult of its sibling list
        // calls.
        return apiService.getGoodsListResult4(timestamp, sign, page, count, cate_id, keyword, order_cate_tow);
    }

    //商品列表
    public Observable<GoodsHomeListResult> getGoodsListResult2(String timestamp, String sign, int page, int count,
                                                               int cate_id, int type, String keyword, int merchant_id, String address_id, int order_cate_tow) {
        // Adds a String address_id just before order_cate_tow.
        return apiService.getGoodsListResult2(timestamp, sign, page, count, cate_id, type, keyword, merchant_id, address_id, order_cate_tow);
    }

    //今日订单
    public Observable<OrderTodayResult> getOrderToday(String timestamp, String sign, int page, int count, int address_id) {
        // address_id is an int here.
        return apiService.getOrderToday(timestamp, sign, page, count, address_id);
    }

    //完成添加
    public Observable<BaseResult> getAddOrderResult(String timestamp, String sign, String distr_date, String address_id, String
            contact_id, String contact_name, String contact_phone, int merchant_account_id, String spec) {
        // spec carries the whole item selection as one string; merchant_account_id is the only
        // int.
        return apiService.getAddOrderResult(timestamp, sign, distr_date, address_id, contact_id, contact_name, contact_phone, merchant_account_id, spec);
    }

    //完成再次添加
    public Observable<BaseResult> getAddOrderAgainResult(String timestamp, String sign, int id, String spec) {
        // Resends a spec string against an existing int id instead of address and contact fields.
        return apiService.getAddOrderAgainResult(timestamp, sign, id, spec);
    }

    //不同状态的规格详情
    public Observable<SpecsDescResult> getSpecsDesc(String timestamp, String sign, String address_id, String spec_ids) {
        // address_id and spec_ids are both strings; spec_ids can hold several ids if the caller
        // joins them.
        return apiService.getSpecsDesc(timestamp, sign, address_id, spec_ids);
    }

    //编辑规格
    public Observable<BaseResult> modifyOrder(String timestamp, String sign, int id, String spec) {
        // modifyOrder and modifyOrderDelivery take identical arguments but reach different
        // endpoints.
        return apiService.modifyOrder(timestamp, sign, id, spec);
    }

    //编辑规格 配送
    public Observable<BaseResult> modifyOrderDelivery(String timestamp, String sign, int id, String spec) {
        // Same id and spec string as modifyOrder, sent to the delivery-side endpoint.
        return apiService.modifyOrderDelivery(timestamp, sign, id, spec);
    }

    //联系人列表
    public Observable<ContactListBean> getContactList(String timestamp, String sign, int page, int count, String
            address_id) {
        // address_id is a String filter after paging.
        return apiService.getContactList(timestamp, sign, page, count, address_id);
    }

    //品类
    public Observable<GoodCateListBean> getGoodCate(String timestamp, String sign, int page, int count) {
        // Returns GoodCateListBean, the same type as getGoodUnit.
        return apiService.getGoodCate(timestamp, sign, page, count);
    }

    //创建商品详情
    public Observable<CreateGoodDetailResultBase> getGoodDetail(String timestamp, String sign, int id) {
        // Looks up by int id and returns CreateGoodDetailResultBase.
        return apiService.getGoodDetail(timestamp, sign, id);
    }

    //单位
    public Observable<GoodCateListBean> getGoodUnit(String timestamp, String sign, int page, int count) {
        // Shares the GoodCateListBean type with getGoodCate, so the same parsing code can read
        // both.
        return apiService.getGoodUnit(timestamp, sign, page, count);
    }

    //创建商品
    public Observable<BaseResult> createGood(String timestamp, String sign, String bodyString) {
        // bodyString is sent as already built; nothing is serialized here.
        return apiService.createGood(timestamp, sign, bodyString);
    }

    //编辑商品
    public Observable<BaseResult> editGood(String timestamp, String sign, int id, String bodyString) {
        // Same prebuilt bodyString as createGood, plus the int id being edited.
        return apiService.editGood(timestamp, sign, id, bodyString);
    }

    //门店地址列表
    public Observable<StroeAddOrderModle> getShopAddrResult(String timestamp, String sign, int page, int count, int
            status) {
        // status is an int filter after paging.
        return apiService.getShopAddrResult(timestamp, sign, page, count, status);
    }

    //商品门店列表
    public Observable<StroeAddOrderModle> getMerchants(String timestamp, String sign) {
        // Takes only the signing pair and returns the same StroeAddOrderModle type as
        // getShopAddrResult.
        return apiService.getMerchants(timestamp, sign);
    }

    //添加说明
    public Observable<BaseResult> addDesc(String timestamp, String sign, int goods_id, int spec_id, int address_id, String desc) {
        // Keyed by goods_id, spec_id and address_id together, while editDesc below keys only on
        // goods_id.
        return apiService.addDesc(timestamp, sign, goods_id, spec_id, address_id, desc);
    }

    //编辑说明
    public Observable<BaseResult> editDesc(String timestamp, String sign, int goods_id, String desc) {
        // Only goods_id identifies the entry; desc is sent as given.
        return apiService.editDesc(timestamp, sign, goods_id, desc);
    }

    //获取常用线路
    public Observable<LineModle> getLine(String timestamp, String sign, int page, int count) {
        // Paged only.
        return apiService.getLine(timestamp, sign, page, count);
    }

    //获取配送记录
    public Observable<GoodDatasResult> getGoodsData(String timestamp, String sign, String distr_start, String distr_end) {
        // distr_start and distr_end are strings; no paging.
        return apiService.getGoodsData(timestamp, sign, distr_start, distr_end);
    }

    //获取配送角色端数据
    public Observable<GoodDatasResult> getStoreGoodsData(String timestamp, String sign, String distr_start, String distr_end) {
        // Same date-range parameters and GoodDatasResult type as getGoodsData, sent to a different
        // endpoint.
        return apiService.getStoreGoodsData(timestamp, sign, distr_start, distr_end);
    }

    //获取区域
    public Observable<CommonDistrictAreaResult> getCommonDistrictArea(String timestamp, String sign, int subject_id) {
        // subject_id is an int here.
        return apiService.getCommonDistrictArea(timestamp, sign, subject_id);
    }

    //预警全部已读
    public Observable<BaseResult> warnReadAll(String timestamp, String sign, String id, int type, String keyword, int
            merchant_id, String date) {
        // Takes the same type, keyword, merchant_id and date filters as getManageWarnlist, with a
        // String id in front.
        return apiService.warnReadAll(timestamp, sign, id, type, keyword, merchant_id, date);
    }

    //已添加商品
    public Observable<StroeHasAddOrderModle> getHasAddResult(String timestamp, String sign, String address_id, String
            spec, int is_app) {
        // is_app is an int sent after the spec string.
        return apiService.getHasAddResult(timestamp, sign, address_id, spec, is_app);
    }

    //上下架
    public Observable<BaseResult> getGoodUpDownResult(String timestamp, String sign, String ids, int status) {
        // ids is one string and status an int, so one call can cover several goods.
        return apiService.getGoodUpDownResult(timestamp, sign, ids, status);
    }

    //配送员列表
    public Observable<HomeEmpResult> getPsUserList(String timestamp, String sign, int page, int count) {
        // Paged only, with no keyword or subject filter.
        return apiService.getPsUserList(timestamp, sign, page, count);
    }

    //门店路线
    public Observable<StoreRouteResult> getStoresRoute(String timestamp, String sign, String id) {
        // id is a String here.
        return apiService.getStoresRoute(timestamp, sign, id);
    }

    //筛选品类列表，订单体系取本地保存的 subject_id
    public Observable<OrderCateBean> getOrderCate(String timestamp, String sign, int page, int count, String name, int
            order_id, int merchant_id) {
        // SPUtils.get returns an Object that is cast to Integer and unboxed; a stored non-Integer
        // value throws ClassCastException, and 0 is passed as the fallback. The value is read on
        // every call, so a change stored between calls is used by the next one.
        int subject_id = (Integer) SPUtils.get("subject_id", 0);
        // subject_id is inserted between name and order_id, so callers pass one argument fewer
        // than the endpoint receives.
        return apiService.getOrderCate(timestamp, sign, page, count, name, subject_id, order_id, merchant_id);
    }

    //采购单供应商列表
    public Observable<SupplierBean> getOrderSortLog(String timestamp, String sign, int page, int count, int detail_id) {
        // Returns SupplierBean, keyed by detail_id with paging.
        return apiService.getOrderSortLog(timestamp, sign, page, count, detail_id);
    }

    //单个商品转移
    public Observable<BaseResult> getSingeChange(String timestamp, String sign, String order_ids, int rider_id) {
        // Unlike changeSendMoreResult, this takes only the joined order_ids and rider_id, with no
        // store_id.
        return apiService.getSingeChange(timestamp, sign, order_ids, rider_id);
    }

    //修改数量接口-仅审核未通过商品可用
    public Observable<BaseResult> getChangeNumResult(String timestamp, String sign, String id, String detail_id, String
            num) {
        // id, detail_id and num are all strings.
        return apiService.getChangeNumResult(timestamp, sign, id, detail_id, num);
    }

    // 一键订单确认
    public Observable<BaseResult> getConfirmOrder(String timestamp, String sign, String ids) {
        // ids is one string covering every order to confirm.
        return apiService.getConfirmOrder(timestamp, sign, ids);
    }

    // 注销用户
    public Observable<BaseResult> unRegisterUser(String timestamp, String sign) {
        // Only the signing pair; see also userOff.
        return apiService.unRegisterUser(timestamp, sign);
    }

    //分拣员列表
    public Observable<HomeEmpResult> getEmpListResult(String timestamp, String sign, int page, int count) {
        // Paged only, without the subject_id and keyword that getSorterList sends.
        return apiService.getEmpListResult(timestamp, sign, page, count);
    }

    //配送订单列表
    public Observable<PeiSongDetailResult> getPeiSongDetailResult(String timestamp, String sign, int page, int count,
                                                                  int store_id, String longitude, String latitude, int type) {
        // store_id comes before the coordinate strings and the int type.
        return apiService.getPeiSongDetailResult(timestamp, sign, page, count, store_id, longitude, latitude, type);
    }

    //配送订单详情
    public Observable<OrderNewDetailResult> getOrderDistriDetail(String timestamp, String sign, int id, String order_cate_id,
                                                                 String good_name, int order_cate_tow) {
        // Uses the same endpoint as the role "3" branch of getOrderNewDetail, but id is already an
        // int, so no parsing is done.
        return apiService.getOrderDistriDetail(timestamp, sign, id, order_cate_id, good_name, order_cate_tow);
    }

    //售后详情
    public Observable<AfterServiceDetailResult> getAfterServiceDetail(String timestamp, String sign, int id) {
        // Looks up by int id.
        return apiService.getAfterServiceDetail(timestamp, sign, id);
    }

    //详情
    public Observable<ApprovalDetailResult> getApprovalDetail(String timestamp, String sign, int invoice_id) {
        // The key is invoice_id.
        return apiService.getApprovalDetail(timestamp, sign, invoice_id);
    }

    //详情
    public Observable<PayApprovalDetailResult> getPayApprovalDetail(String timestamp, String sign, int id) {
        // Keyed by an int id and returned as PayApprovalDetailResult.
        return apiService.getPayApprovalDetail(timestamp, sign, id);
    }

    //供应商账单列表
    public Observable<BillRecordResult> getSupplierBills(String timestamp, String sign, int page, int count, String
            date, int supplier_id) {
        // date is a String and supplier_id an int, both after paging.
        return apiService.getSupplierBills(timestamp, sign, page, count, date, supplier_id);
    }

    //结算单
    public Observable<SettlementResult> getSettleBills(String timestamp, String sign, int id) {
        // Fetches by a single int id.
        return apiService.getSettleBills(timestamp, sign, id);
    }

    //分区分组列表，城市取本地保存的 city
    public Observable<SelGroupResult> getStoreGruop(String timestamp, String sign, int page, int count, int good_id) {
        // city comes from SPUtils with the same Integer cast and 0 fallback as subject_id in
        // getOrderCate, so a non-Integer stored value throws ClassCastException.
        int city = (Integer) SPUtils.get("city", 0);
        // The stored city is appended after good_id.
        return apiService.getStoreGruop(timestamp, sign, page, count, good_id, city);
    }

    //分区列表
    public Observable<SelGroupInfo> getSelStoreGruop(String timestamp, String sign, int page, int count, int subject_id, int
            cate_id, int city) {
        // Unlike getStoreGruop, city is a caller argument here, not read from storage.
        return apiService.getSelStoreGruop(timestamp, sign, page, count, subject_id, cate_id, city);
    }

    //订单设置分区分组
    public Observable<BaseResult> setStoreGruop(String timestamp, String sign, int spec_id, String group) {
        // group is one string applied to the int spec_id.
        return apiService.setStoreGruop(timestamp, sign, spec_id, group);
    }

    //公司地址列表
    public Observable<ComAddrListResult> getComAddrList(String timestamp, String sign, int page, int count, int subject_id, int
            merchant_id, int store_id) {
        // Sends subject_id, merchant_id and store_id as ints.
        return apiService.getComAddrList(timestamp, sign, page, count, subject_id, merchant_id, store_id);
    }

    //公司地址列表
    public Observable<ComAddrListResult> getComAddrAdminList(String timestamp, String sign, int page, int count, int subject_id, int
             merchant_id, int store_id, int city) {
        // Same as getComAddrList plus an int city at the end.
        return apiService.getComAddrAdminList(timestamp, sign, page, count, subject_id, merchant_id, store_id, city);
    }

    //设置收货地址
    public Observable<BaseResult> setComAddr(String timestamp, String sign, int order_id, int address_id, int merchant_account_id, String
            contact_name, String contact_phone) {
        // contact_name and contact_phone are sent with the order and address ids in one call.
        return apiService.setComAddr(timestamp, sign, order_id, address_id, merchant_account_id, contact_name, contact_phone);
    }

    //申请售后
    public Observable<BaseResult> refundOrder(String timestamp, String sign, int detail_id, String refund_quantity, String refund_type,
                                              String refund_desc, String refund_pictures, String deal_type) {
        // refund_quantity, refund_type and deal_type are strings here, while backGoodResult takes
        // deal_type as an int.
        return apiService.refundOrder(timestamp, sign, detail_id, refund_quantity, refund_type, refund_desc, refund_pictures, deal_type);
    }

    //建议反馈
    public Observable<BaseResult> getAdminSuggestionResult(String content, String pictures) {
        // No timestamp or sign is sent; only content and pictures go out.
        return apiService.getAdminSuggestionResult(content, pictures);
    }

    //文本识别
    public Observable<RecognizeBean> textRecognize(String timestamp, String sign, String merchant_id, String text) {
        // merchant_id is a String, and the text is forwarded whole.
        return apiService.textRecognize(timestamp, sign, merchant_id, text);
    }

    //盘点导入识别
    public Observable<RecognizeBean> importRecognize(String timestamp, String sign, String merchant_id, String spec) {
        // Same shape and RecognizeBean type as textRecognize, but it sends spec in place of text.
        return apiService.importRecognize(timestamp, sign, merchant_id, spec);
    }

}
