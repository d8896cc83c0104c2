/*
 * Turns each call from the app into a signed request on DataManager and delivers the typed
 * response to an RxJava Observer that the caller supplies. Nearly every public method follows the
 * same path. It reads the current time in milliseconds as a string and puts it into a fresh
 * HashMap with the request's values. It passes that map to SignUtil.getSign, MD5-hashes the
 * resulting string with MD5Utils.getStringMD5, and hands timestamp, hash and values to the
 * matching DataManager method. The returned Observable then goes through setSubscribe. The
 * injected DataManager is the only instance state, and a few methods also read
 * BaseApplication.homeTime or values saved through SPUtils.
 */
package com.evvalio.jincai_plus.http;

import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.DataManager;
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
import com.evvalio.jincai_plus.model.OrderNumChangeReq;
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
import com.evvalio.jincai_plus.utils.MD5Utils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.SignUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Keeps no per-request state. Each public method builds its own timestamp string and parameter map
 * as locals, so calls made one after another share nothing but the injected DataManager. Every
 * public method returns void, and callers learn the outcome only through the Observer they pass
 * in.
 */
public class HttpEngine {

    /**
     * Source of every Observable this class subscribes to. Each public method calls exactly one of
     * its methods and forwards the arguments it received, usually after the timestamp and hash.
     */
    private final DataManager dataManager;

    /**
     * Built by the dependency injector, which supplies the DataManager. Nothing else is prepared,
     * so an instance can be used as soon as it exists.
     */
    @Inject
    public HttpEngine(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Shared by every public method to start its request. The Observable is subscribed on
     * background schedulers and observed on the Android main thread, so the Observer's callbacks
     * may touch views directly. Subscribing here is what starts the work, so each public method
     * begins its request as soon as it is called. The caller's only handle for cancelling is the
     * Disposable its Observer receives in onSubscribe.
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> subcriber) {
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subcriber);
    }

    /**
     * 版本更新
     *
     * @param type
     * @param subcriber
     */
    public void getUpdateResult(String type, Observer<UpDataResult> subcriber) {
        // The clock reading is turned into a string once and reused. The value inside the signed
        // map and the value passed to dataManager are therefore the exact same string.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        // Only type and timestamp are signed here. A HashMap keeps no insertion order, so any
        // ordering the signing string needs has to come from SignUtil.getSign, not from the order
        // of these put calls.
        param.put("type", type);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        // The string from SignUtil.getSign is MD5-hashed before it is sent, and the raw signing
        // string itself never leaves this method. Two calls made a millisecond apart with the same
        // type still give different signing input, because the timestamp differs.
        setSubscribe(dataManager.getUpdateResult(timestamp, MD5Utils.getStringMD5(sign), type), subcriber);
    }

    /**
     * 发货点地址获取
     *
     * @param type
     * @param subcriber
     */
    public void getSpcAddress(String type, Observer<SpcAddressResult> subcriber) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        // The timestamp is the only signed entry, so the request carries nothing of its own beyond
        // the timestamp and its hash.
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSpcAddress(timestamp, MD5Utils.getStringMD5(sign)), subcriber);
    }

    /**
     * 获取消息列表
     *
     * @param page
     * @param count
     * @param subcriber
     */

    public void getMessageList(int page, int count, Observer<MessageResult> subcriber) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        // page and count are autoboxed to Integer inside the map. The same int values go to
        // dataManager, so the signed and sent paging values always agree. Page 2 with count 20,
        // for example, is signed and requested as exactly those two numbers.
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getMessgeList(timestamp, MD5Utils.getStringMD5(sign), page, count), subcriber);
    }

    /**
     * 消息已读
     *
     * @param id
     * @param subscriber
     */
    public void messageRead(int id, Observer<BaseResult> subscriber) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        // The message id is the whole payload apart from the timestamp. Marking another message as
        // read needs a fresh call, which produces a fresh timestamp and hash.
        param.put("id", id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.messageRead(timestamp, MD5Utils.getStringMD5(sign), id), subscriber);
    }

    /**
     * 登录
     *
     * @param account
     * @param type
     * @param password
     * @param subcriber
     */
    public void getLogin(String account, int type, String password, String deviceToken, String device, Observer<LoginResult> subcriber) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        // All five caller inputs and the timestamp go into the signed map. The password is stored
        // as it arrives; this method does not hash or trim it.
        param.put("account", account);
        param.put("type", type);
        param.put("password", password);
        // The device token and device number are signed under the keys device-token and Device-No,
        // hyphenated and with exactly this upper and lower case. The key strings are part of what
        // SignUtil.getSign receives, so renaming either key changes the signing input.
        param.put("device-token", deviceToken);
        param.put("Device-No", device);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        // The LoginResult reaches the Observer on the main thread. This method itself stores
        // nothing from the response.
        setSubscribe(dataManager.getLoginResult(timestamp, MD5Utils.getStringMD5(sign), account, type, password,
                deviceToken, device), subcriber);
    }

    /**
     * Signs page, count, sku_name and timestamp for the paged list that returns HomeListResult. A
     * HashMap accepts a null sku_name as a value, so a null search string still gets an entry in
     * the map.
     */
    public void getHomeList(int page, int count, String sku_name, Observer<HomeListResult> subcriber) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("count", count);
        param.put("sku_name", sku_name);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        // Logs through RDZLog both the unhashed signing string and its MD5. The hash is computed
        // once for the log and again for the request, and the two results are equal because the
        // input is the same string.
        RDZLog.i("签名前：" + sign);
        RDZLog.i("签名后：" + MD5Utils.getStringMD5(sign));
        setSubscribe(dataManager.getHomeList(timestamp, MD5Utils.getStringMD5(sign), page, count, sku_name), subcriber);
    }

    /**
     * Overload of getHomeList that takes filters, location and a date and returns
     * HomeSendListResult instead of HomeListResult. Java picks the overload from the argument
     * list, so the two cannot be mixed up at a call site.
     */
    public void getHomeList(String type, String keyword, String area, String status,
                            int refund_status, String lng, String lat, int page, int count, String role,
                            String date,
                            Observer<HomeSendListResult> subcriber) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("area", area);
        param.put("status", status);
        // refund_status is an int, while lng and lat are strings. Each goes into the map in the
        // same form in which it is passed to dataManager, so no conversion happens between signing
        // and sending.
        param.put("refund_status", refund_status);
        param.put("lng", lng);
        param.put("lat", lat);
        param.put("date", date);
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getHomeList(timestamp, MD5Utils.getStringMD5(sign), type, keyword, area, status,
                refund_status, lng, lat, page, count, role, date), subcriber);
    }

    /**
     * Signs date, page, count, status and timestamp for a waiting list. date and status are
     * strings, page and count are ints. The parameter named subscribe is the Observer, not a
     * subscription.
     */
    public void getWaitList(int page, int count, String date, String status, Observer<HomeSendListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("date", date);
        param.put("page", page);
        param.put("count", count);
        param.put("status", status);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getWaitList(timestamp, MD5Utils.getStringMD5(sign), page, count, date, status), subscribe);
    }

    /**
     * The caller's status is signed under the key is_agree rather than status, while the same int
     * is passed to dataManager positionally. deal_type is signed in every case.
     */
    public void backGoodResult(int id, int status, String refuse_refund_desc, int deal_type, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("is_agree", status);
        // Only the value 2 brings the refusal text into the signature. With status 1, for example,
        // the map holds just id, is_agree, deal_type and timestamp, and any other value, including
        // 0, behaves the same way.
        if (status == 2) {
            param.put("refuse_refund_desc", refuse_refund_desc);
        }
        param.put("deal_type", deal_type);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.backGoodResult(timestamp, MD5Utils.getStringMD5(sign), id, status, refuse_refund_desc, deal_type), subscribe);
    }

    public void checkBill(int id, int status, String remark, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("status", status);
        // remark is signed only when status equals 2. With status 1 the signed map is id, status
        // and timestamp, and remark is then left out of the signing input.
        if (status == 2) {
            param.put("remark", remark);
        }
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.checkBill(timestamp, MD5Utils.getStringMD5(sign), id, status, remark), subscribe);
    }

    /**
     * Signs id, desc and timestamp. desc is free text placed in the map exactly as given, so any
     * whitespace or punctuation in it becomes part of the signing input.
     */
    public void recallBack(int id, String desc, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("desc", desc);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.recallBack(timestamp, MD5Utils.getStringMD5(sign), id, desc), subscribe);
    }

    public void checkPayBill(int id, int status, String reason, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("status", status);
        // reason enters the signature only for status 2, in the same way as remark in checkBill.
        // For status 1 the map holds id, status and timestamp.
        if (status == 2) {
            param.put("reason", reason);
        }
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.checkPayBill(timestamp, MD5Utils.getStringMD5(sign), id, status, reason), subscribe);
    }

    /**
     * Sends a completion request for one delivery id, together with the type and the stash_id it
     * is tied to.
     */
    public void completeSendResult(int id, int type, int stash_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.completeSendResult(timestamp, MD5Utils.getStringMD5(sign), id, type, stash_id), subscribe);
    }

    /**
     * Cancels by id alone, with a signed map of just id and timestamp. This is unlike cancelOrder
     * further down, which takes an OrderEditReq body.
     */
    public void cancelOrderResult(int id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.cancelOrderResult(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * order_ids is one string that can stand for several orders. This method does no splitting,
     * trimming or validation of it, so the caller builds it in the form it wants sent.
     */
    public void sendMoreResult(int store_id, String order_ids, int stash_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("store_id", store_id);
        param.put("order_ids", order_ids);
        param.put("timestamp", timestamp);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.sendMoreResult(timestamp, MD5Utils.getStringMD5(sign), store_id, order_ids, stash_id), subscribe);
    }

    /**
     * The imgs argument is signed under the key finish_image. ids and imgs are both single strings
     * passed through unchanged.
     */
    public void sendAllResult(String ids, String imgs, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("ids", ids);
        param.put("finish_image", imgs);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.sendAllResult(timestamp, MD5Utils.getStringMD5(sign), ids, imgs), subscribe);
    }

    /**
     * Both id and inspect_url are strings here. The URL is signed as given, so it has to hold its
     * final value before this call is made.
     */
    public void uploadInspect(String id, String inspect_url, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("inspect_url", inspect_url);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.uploadInspect(timestamp, MD5Utils.getStringMD5(sign), id, inspect_url), subscribe);
    }

    /**
     * Moves one order id to rider_id. id, rider_id and timestamp make up the whole signed set.
     */
    public void changeSendResult(int id, int rider_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("rider_id", rider_id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.changeSendResult(timestamp, MD5Utils.getStringMD5(sign), id, rider_id), subscribe);
    }

    /**
     * Batch form of changeSendResult: store_id and the order_ids string take the place of the
     * single id. rider_id and timestamp are signed as well.
     */
    public void changeSendMoreResult(int store_id, String order_ids, int rider_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("store_id", store_id);
        param.put("order_ids", order_ids);
        param.put("rider_id", rider_id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.changeSendMoreResult(timestamp, MD5Utils.getStringMD5(sign), store_id, order_ids, rider_id), subscribe);
    }

    /**
     * merchant_id arrives as a string and is signed with the timestamp. The response is a
     * TempResult.
     */
    public void getModleResultTmp(String merchant_id, Observer<TempResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("merchant_id", merchant_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getModleResultTmp(timestamp, MD5Utils.getStringMD5(sign), merchant_id), subscribe);
    }

    /**
     * Signs the ids string, the int stash_id and the timestamp for one batch request.
     */
    public void getPatchDelivery(String ids, int stash_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPatchDelivery(timestamp, MD5Utils.getStringMD5(sign), ids, stash_id), subscribe);
    }

    /**
     * Batch request keyed only by the ids string. No stash is involved, unlike getPatchDelivery
     * just above.
     */
    public void getPatchComplete(String ids, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPatchComplete(timestamp, MD5Utils.getStringMD5(sign), ids), subscribe);
    }

    /**
     * stash_id is a String here, while getPatchDelivery takes it as an int. The map stores
     * whichever type is passed, so the two methods put different value types under the same key.
     */
    public void getPatchSortResult(String ids, String stash_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPatchSortResult(timestamp, MD5Utils.getStringMD5(sign), ids, stash_id), subscribe);
    }

    /**
     * is_complete is an int flag signed with ids and timestamp. This method does not check its
     * value, so any int, including 0 or a negative number, is signed and sent.
     */
    public void getOrderCheckResult(String ids, int is_complete, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        param.put("is_complete", is_complete);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderCheckResult(timestamp, MD5Utils.getStringMD5(sign), ids, is_complete), subscribe);
    }

    /**
     * Sends a single id with the timestamp and expects only a BaseResult back.
     */
    public void getDelList(int id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getDelList(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * Always asks for page 1 with up to 200 entries. The literals 1 and 200 appear both in the
     * signed map and in the dataManager call, and they are kept equal so that the signed paging
     * matches the paging sent.
     */
    public void getSelCateList(String keyword, Observer<CateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyword);
        param.put("page", 1);
        param.put("count", 200);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSelCateList(timestamp, MD5Utils.getStringMD5(sign), 1, 200, keyword), subscribe);
    }

    /**
     * The identifier is signed under the key order_id, whereas getOrderNewDetail and
     * getPurchaseDetail sign theirs under id.
     */
    public void getOrderDetail(String order_id, Observer<OrderDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", order_id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderDetail(timestamp, MD5Utils.getStringMD5(sign), order_id), subscribe);
    }

    /**
     * order_cate_id and good_name are strings, while order_cate_tow is an int. Each is placed in
     * the signed map as given, with the string id beside them.
     */
    public void getOrderNewDetail(String id, String order_cate_id, String good_name, String role, int order_cate_tow, Observer<OrderNewDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        param.put("order_cate_id", order_cate_id);
        param.put("good_name", good_name);
        param.put("order_cate_tow", order_cate_tow);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderNewDetail(timestamp, MD5Utils.getStringMD5(sign), id, order_cate_id, good_name, role, order_cate_tow), subscribe);
    }

    /**
     * Looks up purchase detail by a string id. The signed set is id and timestamp.
     */
    public void getPurchaseDetail(String id, Observer<PurchaseDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPurchaseDetail(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * Paged unit search: page, count, keyword and timestamp are signed, and the same values are
     * sent. Page numbering is whatever the caller passes, since nothing here adjusts or checks it.
     */
    public void getUnitList(int page, int count, String keyword, Observer<UnitResult> subcriber) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("count", count);
        param.put("keyword", keyword);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getUnitList(timestamp, MD5Utils.getStringMD5(sign), page, count, keyword), subcriber);
    }

    /**
     * Adds an int city to the usual page, count and keyword. A city of 0 is signed and sent like
     * any other value; this method gives it no special meaning.
     */
    public void getStashList(int page, int count, String keyword, int city, Observer<StashListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("count", count);
        param.put("keyword", keyword);
        param.put("city", city);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStashList(timestamp, MD5Utils.getStringMD5(sign), page, count, keyword, city), subscribe);
    }

    /**
     * Signs the fixed values page 1, count 100 and status 1 together with subject_id and
     * timestamp. Only subject_id and the hash go to dataManager as arguments.
     */
    public void getCommonStashList(String subject_id, Observer<StashListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("subject_id", subject_id);
        param.put("page", 1);
        param.put("count", 100);
        param.put("status", 1);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCommonStashList(timestamp, MD5Utils.getStringMD5(sign), subject_id), subscribe);
    }

    /**
     * Records a receipt into a stash. id, type, stash_id and the spec string are all signed. spec
     * must already be formatted, because this method does no JSON conversion, unlike cancelOrder
     * and changeNum.
     */
    public void receive(int id, int type, int stash_id, String spec, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("type", type);
        param.put("stash_id", stash_id);
        param.put("spec", spec);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.receive(timestamp, MD5Utils.getStringMD5(sign), id, type, stash_id, spec), subscribe);
    }

    /**
     * Detail lookup by a string id, signed with the timestamp.
     */
    public void getStoreIntoDetail(String id, Observer<StoreIntoDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStoreIntoDetail(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * detail_ids is one string covering several details and is signed with the int status and the
     * timestamp.
     */
    public void getGoodLacKResult(String detail_ids, int status, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("detail_ids", detail_ids);
        param.put("status", status);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodLacKResult(timestamp, MD5Utils.getStringMD5(sign), detail_ids, status), subscribe);
    }

    /**
     * subject_id is an int here, whereas getSupplierList and getNormList take it as a string. The
     * map stores whichever type arrives.
     */
    public void getSorterList(int page, int count, int subject_id, String keyword, Observer<HomeEmpResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("subject_id", subject_id);
        param.put("keyword", keyword);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSorterList(timestamp, MD5Utils.getStringMD5(sign), page, count, subject_id, keyword), subscribe);
    }

    /**
     * Sorting result for one detail_id. num and stash_id are strings, type is an int, and all
     * three are signed with the detail id.
     */
    public void getGoodSorterResult(int type, String num, String detail_id, int supplier_id, String stash_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("num", num);
        param.put("detail_id", detail_id);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodSorterResult(timestamp, MD5Utils.getStringMD5(sign), type, num, detail_id, supplier_id, stash_id), subscribe);
    }

    /**
     * Batch form of the sorting call: detail_list is one string describing several details. It is
     * signed with type, stash_id and timestamp.
     */
    public void getGoodSorterAllResult(int type, String detail_list, String stash_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("detail_list", detail_list);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodSorterAllResult(timestamp, MD5Utils.getStringMD5(sign), type, detail_list, stash_id), subscribe);
    }

    /**
     * Sends sorter_id together with the detail_lists string. Both are signed with the timestamp.
     */
    public void updateSorter(int sorter_id, String detail_lists, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("sorter_id", sorter_id);
        param.put("detail_lists", detail_lists);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.updateSorter(timestamp, MD5Utils.getStringMD5(sign), sorter_id, detail_lists), subscribe);
    }

    /**
     * Signs name, type, page, count, the start_time and end_time strings, and the timestamp. The
     * time strings are not parsed, so an empty string is signed and sent as empty.
     */
    public void getOrderList(int page, int count, int type, String name, String start_time, String end_time, Observer<OrderListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        param.put("type", type);
        param.put("page", page);
        param.put("count", count);
        param.put("start_time", start_time);
        param.put("end_time", end_time);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderList(timestamp, MD5Utils.getStringMD5(sign), page, count, type, name, start_time, end_time), subscribe);
    }

    /**
     * Creates an entry under cate_id. sku_price is a string, so no rounding or number formatting
     * happens here and the exact text is signed.
     */
    public void addCateResult(int cate_id, String sku_name, String sku_no, String sku_price, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("cate_id", cate_id);
        param.put("sku_name", sku_name);
        param.put("sku_no", sku_no);
        param.put("sku_price", sku_price);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.addCateResult(timestamp, MD5Utils.getStringMD5(sign), cate_id, sku_name, sku_no, sku_price), subscribe);
    }


    /**
     * Signs bankno and bank_account with the timestamp. Both strings go into the map and into the
     * request unchanged.
     */
    public void addBankCard(String bankno, String bank_account, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("bankno", bankno);
        param.put("bank_account", bank_account);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.addBankCard(timestamp, MD5Utils.getStringMD5(sign), bankno, bank_account), subscribe);
    }

    /**
     * The new password and its confirmation are both signed and sent. This method does not compare
     * them, so any check that they match has to happen before the call.
     */
    public void changePwdResult(String password, String check_password, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("password", password);
        param.put("check_password", check_password);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.changePwdResult(timestamp, MD5Utils.getStringMD5(sign), password, check_password), subscribe);
    }


    /**
     * Same shape as changePwdResult, but for pay_password and check_pay_password. Again, nothing
     * here compares the two values.
     */
    public void changePayPwd(String pay_password, String check_pay_password, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("pay_password", pay_password);
        param.put("check_pay_password", check_pay_password);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.changePayPwd(timestamp, MD5Utils.getStringMD5(sign), pay_password, check_pay_password), subscribe);
    }

    /**
     * Pairs the new pay_password with a reset_code string. Both are signed with the timestamp.
     */
    public void editPayPwd(String pay_password, String reset_code, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("pay_password", pay_password);
        param.put("reset_code", reset_code);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.editPayPwd(timestamp, MD5Utils.getStringMD5(sign), pay_password, reset_code), subscribe);
    }

    /**
     * Sends the old pay password, signed with the timestamp, and expects a PayPwdCodeResult back.
     */
    public void getPayPwdCode(String old_pay_password, Observer<PayPwdCodeResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("old_pay_password", old_pay_password);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.getPayPwdCode(timestamp, MD5Utils.getStringMD5(sign), old_pay_password), subscribe);
    }

    /**
     * Only the timestamp is signed; the request carries no caller input.
     */
    public void resetPayPwd(Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.resetPayPwd(timestamp, MD5Utils.getStringMD5(sign)), subscribe);
    }


    /**
     * Same fields as addCateResult plus the id of the entry being changed. All six values,
     * timestamp included, are signed.
     */
    public void editCate(int id, int cate_id, String sku_name, String sku_no, String sku_price, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("cate_id", cate_id);
        param.put("sku_name", sku_name);
        param.put("sku_no", sku_no);
        param.put("sku_price", sku_price);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.editCate(timestamp, MD5Utils.getStringMD5(sign), id, cate_id, sku_name, sku_no, sku_price), subscribe);
    }

    /**
     * Every input is a string, including the is_sorter and is_admin flags. Seven keys are signed:
     * supplier_id, detail_id, num, uuid, is_sorter, is_admin and timestamp.
     */
    public void scannerGoodResult(String supplier_id, String detail_id, String num, String uuid, String is_sorter, String is_admin, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("supplier_id", supplier_id);
        param.put("detail_id", detail_id);
        param.put("num", num);
        param.put("uuid", uuid);
        param.put("is_sorter", is_sorter);
        param.put("timestamp", timestamp);
        param.put("is_admin", is_admin);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.scannerGoodResult(timestamp, MD5Utils.getStringMD5(sign), supplier_id, detail_id, num, uuid, is_sorter, is_admin), subscribe);
    }

    public void getCateInfo(int id, Observer<GoodInfoResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCateInfo(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * Paged delivery list filtered by an int type and by the position last saved on the device.
     */
    public void getDistriPeiSongList(int page, int count, int type, Observer<DistriPeiSongResult> subscribe) {
        // Position is read from saved preferences under longitude and latitude at call time, with
        // an empty string passed as the default. The casts assume both were stored as strings, and
        // whatever comes back is signed and sent.
        String longitude = (String) SPUtils.get("longitude", "");
        String latitude = (String) SPUtils.get("latitude", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getDistriPeiSongList(timestamp, MD5Utils.getStringMD5(sign), page, count, longitude, latitude, type), subscribe);
    }


    /**
     * Uses the same stored position as getDistriPeiSongList but has no type filter. The signed
     * keys are page, count, longitude, latitude and timestamp.
     */
    public void getDistriPeiSongListAll(int page, int count, Observer<DistriPeiSongResult> subscribe) {
        String longitude = (String) SPUtils.get("longitude", "");
        String latitude = (String) SPUtils.get("latitude", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("count", count);
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getDistriPeiSongListAll(timestamp, MD5Utils.getStringMD5(sign), page, count, longitude, latitude), subscribe);
    }


    /**
     * 个人详情
     *
     * @param subscribe
     */
    public void getUserInfo(Observer<UserInfoResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        // Only the timestamp is signed. No parameter here chooses whose profile is returned.
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getUserInfo(timestamp, MD5Utils.getStringMD5(sign)), subscribe);
    }

    /**
     * start and end are strings passed through unparsed and signed with type and timestamp.
     */
    public void getManagerIndexInfo(int type, String start, String end, Observer<ManageIndexResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("start", start);
        param.put("end", end);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getManagerIndexInfo(timestamp, MD5Utils.getStringMD5(sign), type, start, end), subscribe);
    }

    /**
     * order and desc are ints, signed with the start and end strings and the timestamp.
     */
    public void getManagerSaleInfo(int order, int desc, String start, String end, Observer<ManageSaleResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("order", order);
        param.put("desc", desc);
        param.put("start", start);
        param.put("end", end);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getManagerSaleInfo(timestamp, MD5Utils.getStringMD5(sign), order, desc, start, end), subscribe);
    }

    /**
     * Signs only the int type and the timestamp.
     */
    public void getManageIndexLine(int type, Observer<ManageIndexLineResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getManageIndexLine(timestamp, MD5Utils.getStringMD5(sign), type), subscribe);
    }


    /**
     * Signs date_type with the timestamp.
     */
    public void getUserDistriInfo(int date_type, Observer<UserDistriInfoResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("date_type", date_type);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getUserDistriInfo(timestamp, MD5Utils.getStringMD5(sign), date_type), subscribe);
    }


    /**
     * Sends the chosen subject_id and reports only success or failure through BaseResult. This
     * class keeps no subject of its own, so anything local that depends on the subject is for the
     * caller to refresh.
     */
    public void changeSubject(int subject_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("subject_id", subject_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.changeSubject(timestamp, MD5Utils.getStringMD5(sign), subject_id), subscribe);
    }


    /**
     * Timestamp-only request: nothing from the caller is signed.
     */
    public void offBank(Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.offBank(timestamp, MD5Utils.getStringMD5(sign)), subscribe);
    }

    /**
     * Also timestamp-only, the same as offBank and unRegisterUser.
     */
    public void userOff(Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.userOff(timestamp, MD5Utils.getStringMD5(sign)), subscribe);
    }

    /**
     * amount is a string, so there is no numeric check or rounding here. amount and pay_password
     * are signed with the timestamp.
     */
    public void takCaheResult(String amount, String pay_password, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("amount", amount);
        param.put("pay_password", pay_password);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.takCaheResult(timestamp, MD5Utils.getStringMD5(sign), amount, pay_password), subscribe);
    }

    /**
     * month is a string filter, signed with page, count and timestamp.
     */
    public void getYueResult(int page, int count, String month, Observer<LgYueResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("month", month);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getYueResult(timestamp, MD5Utils.getStringMD5(sign), page, count, month), subscribe);
    }

    /**
     * Pins type to 2. The literal appears both in the signed map and in the dataManager call and
     * is kept equal in both. out_type is the caller's own filter and is separate from this fixed
     * type.
     */
    public void getStroeListResult(int page, int count, int out_type, String keyword, int stash_id, Observer<StroeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("out_type", out_type);
        param.put("type", 2);
        param.put("keyword", keyword);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStroeListResult(timestamp, MD5Utils.getStringMD5(sign), page, count, out_type, 2, keyword, stash_id), subscribe);
    }

    /**
     * Same as getStroeListResult, but without out_type and without the fixed type 2. Only page,
     * count, keyword, stash_id and timestamp are signed.
     */
    public void getStrCurrentoeListResult(int page, int count, String keyword, int stash_id, Observer<StroeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("keyword", keyword);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStrCurrentoeListResult(timestamp, MD5Utils.getStringMD5(sign), page, count, keyword, stash_id), subscribe);
    }

    /**
     * status is a string here, signed and sent as given.
     */
    public void getApprovalList(int page, int count, String status, Observer<ApprovalListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("status", status);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getApprovalList(timestamp, MD5Utils.getStringMD5(sign), page, count, status), subscribe);
    }

    /**
     * Same shape as getApprovalList but returns PayApprovalListResult.
     */
    public void getPayApprovalList(int page, int count, String status, Observer<PayApprovalListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("status", status);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPayApprovalList(timestamp, MD5Utils.getStringMD5(sign), page, count, status), subscribe);
    }

    /**
     * The date comes from the static BaseApplication.homeTime, read at call time both into the map
     * and for dataManager. The list therefore follows whatever date the app last stored there, not
     * an argument.
     */
    public void getHomeOrderList(int page, int count, int type, String keyword, Observer<OrderHomeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("date", BaseApplication.homeTime);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getHomeOrderList(timestamp, MD5Utils.getStringMD5(sign), page, count, type, keyword, BaseApplication.homeTime), subscribe);
    }

    /**
     * status, is_send, delivery_date and address_id are all strings. All seven caller values plus
     * the timestamp are signed.
     */
    public void getHomeBuyOrderList(int page, int count, String status, String is_send, String keyword, String delivery_date, String address_id, Observer<BuyHomeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("status", status);
        param.put("is_send", is_send);
        param.put("delivery_date", delivery_date);
        param.put("keyword", keyword);
        param.put("address_id", address_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getHomeBuyOrderList(timestamp, MD5Utils.getStringMD5(sign), page, count, status, is_send, keyword, delivery_date, address_id), subscribe);
    }

    /**
     * Ten filter values plus the timestamp are signed. The ints no_read, order, desc and is_deal
     * are boxed into the map as Integer.
     */
    public void getManageWarnlist(int page, int count, int type, String keyword, int merchant_id, String date, int no_read, int order, int desc, int is_deal, Observer<WarnListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("merchant_id", merchant_id);
        param.put("date", date);
        param.put("no_read", no_read);
        param.put("order", order);
        param.put("desc", desc);
        param.put("is_deal", is_deal);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getManageWarnlist(timestamp, MD5Utils.getStringMD5(sign), page, count, type, keyword, merchant_id, date, no_read, order, desc, is_deal), subscribe);
    }

    /**
     * The strings date and goods_name are signed together with the ints type, page and count.
     */
    public void getMarketList(int page, int count, int type, String date, String goods_name, Observer<MarketListBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("date", date);
        param.put("goods_name", goods_name);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getMarketList(timestamp, MD5Utils.getStringMD5(sign), page, count, type, date, goods_name), subscribe);
    }

    /**
     * Eleven filters plus the timestamp are signed, including the ints supplier_id, is_loss,
     * order_cate_id, order_cate_tow and is_inventory. The same values are passed to dataManager in
     * parameter order.
     */
    public void getPurchaseOrderList(int page, int count, int status, String goods_name, String distr_start, String distr_end, int supplier_id, int is_loss, int order_cate_id, int order_cate_tow, int is_inventory, Observer<PurchaseOrderListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("status", status);
        param.put("goods_name", goods_name);
        param.put("distr_start", distr_start);
        param.put("distr_end", distr_end);
        param.put("supplier_id", supplier_id);
        param.put("is_loss", is_loss);
        param.put("order_cate_id", order_cate_id);
        param.put("order_cate_tow", order_cate_tow);
        param.put("is_inventory", is_inventory);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPurchaseOrderList(timestamp, MD5Utils.getStringMD5(sign), page, count, status, goods_name, distr_start, distr_end, supplier_id, is_loss, order_cate_id,
                order_cate_tow, is_inventory), subscribe);
    }

    /**
     * Purchase-style filters without status, is_loss or is_inventory. Eight filters plus the
     * timestamp are signed.
     */
    public void getDirectList(int page, int count, String goods_name, String distr_start, String distr_end, int supplier_id, int order_cate_id, int order_cate_tow, Observer<PurchaseOrderListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("goods_name", goods_name);
        param.put("distr_start", distr_start);
        param.put("distr_end", distr_end);
        param.put("supplier_id", supplier_id);
        param.put("order_cate_id", order_cate_id);
        param.put("order_cate_tow", order_cate_tow);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getDirectList(timestamp, MD5Utils.getStringMD5(sign), page, count, goods_name, distr_start, distr_end, supplier_id, order_cate_id, order_cate_tow), subscribe);
    }

    /**
     * ids is one string naming the selected entries. It is signed with filters such as the int
     * uni_spec, status and the distr_start and distr_end strings.
     */
    public void getPurchaseInfo(String goods_name, String unit_name, int supplier_id, int uni_spec, int status, String distr_start, String distr_end, int is_loss, int is_inventory, String ids, Observer<PurchaseOrderInfoResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("goods_name", goods_name);
        param.put("supplier_id", supplier_id);
        param.put("uni_spec", uni_spec);
        param.put("status", status);
        param.put("distr_start", distr_start);
        param.put("distr_end", distr_end);
        param.put("is_loss", is_loss);
        param.put("is_inventory", is_inventory);
        param.put("ids", ids);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPurchaseInfo(timestamp, MD5Utils.getStringMD5(sign), goods_name, unit_name, supplier_id, uni_spec, status, distr_start, distr_end, is_loss,
                is_inventory, ids), subscribe);
    }

    /**
     * Paged person search with keyword, type, city and purchase_id. All of them are signed with
     * page, count and timestamp.
     */
    public void getBuyPersons(int page, int count, String keyword, int type, int city, int purchase_id, Observer<BuyerPersonBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("keyword", keyword);
        param.put("type", type);
        param.put("city", city);
        param.put("purchase_id", purchase_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getBuyPersons(timestamp, MD5Utils.getStringMD5(sign), page, count, keyword, type, city, purchase_id), subscribe);

    }


    /**
     * bills is one string, signed and sent as is, together with the ints id, type and bind_id.
     */
    public void uploadBill(int id, int type, String bills, int bind_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("type", type);
        param.put("bills", bills);
        param.put("bind_id", bind_id);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.uploadBill(timestamp, MD5Utils.getStringMD5(sign), id, type, bills, bind_id), subscribe);


    }

    /**
     * Sends one id together with supplier_id, and both are signed with the timestamp.
     */
    public void updateBuyer(int id, int supplier_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("supplier_id", supplier_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.updateBuyer(timestamp, MD5Utils.getStringMD5(sign), id, supplier_id), subscribe);
    }

    /**
     * details is a single string built by the caller. type and supplier_id are signed with it.
     */
    public void updateBuyerBatch(int supplier_id, String details, int type, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("details", details);
        param.put("type", type);
        param.put("supplier_id", supplier_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.updateBuyerBatch(timestamp, MD5Utils.getStringMD5(sign), supplier_id, details, type), subscribe);
    }

    /**
     * cov_times, cov_unit and num stay strings. With ids, stash_id and type they form the signed
     * set, which is seven keys counting the timestamp.
     */
    public void acceptPurchase(String ids, String cov_times, String cov_unit, int stash_id, String num, int type, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        param.put("cov_times", cov_times);
        param.put("cov_unit", cov_unit);
        param.put("stash_id", stash_id);
        param.put("num", num);
        param.put("type", type);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.acceptPurchase(timestamp, MD5Utils.getStringMD5(sign), ids, cov_times, cov_unit, stash_id, num, type), subscribe);

    }

    /**
     * Batch update by supplier_id and a details string, without the type that updateBuyerBatch
     * takes.
     */
    public void updateDirectBuyerBatch(int supplier_id, String details, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("details", details);
        param.put("supplier_id", supplier_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.updateDirectBuyerBatch(timestamp, MD5Utils.getStringMD5(sign), supplier_id, details), subscribe);
    }

    /**
     * Takes an OrderEditReq and hands the whole object to dataManager. The signature, though, is
     * built from values read off it through its getters.
     */
    public void cancelOrder(OrderEditReq body, Observer<BaseResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("goods_name", body.getGoods_name());
        param.put("supplier_id", body.getSupplier_id());
        param.put("address_id", body.getAddress_id());
        param.put("order_cate_id", body.getOrder_cate_id());
        param.put("distr_start", body.getDistr_start());
        param.put("distr_end", body.getDistr_end());
        param.put("distr_end", body.getDistr_end());
        param.put("is_inventory", body.getIs_inventory());
        // spec is turned into JSON text with a new Gson instance before signing, so the signature
        // covers the serialized text rather than the object.
        param.put("spec", new Gson().toJson(body.getSpec()));
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.cancelOrder(timestamp, MD5Utils.getStringMD5(sign), body), subscribe);

    }


    public void changeNum(OrderNumChangeReq body, Observer<BaseResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        // details are serialized to JSON twice, once for the map and once for the request. Both
        // calls read the same unchanged list, so both strings come from the same data.
        param.put("details", new Gson().toJson(body.getDetails()));
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.changeNum(timestamp, MD5Utils.getStringMD5(sign), new Gson().toJson(body.getDetails())), subscribe);

    }

    /**
     * Signs more fields of the OrderEditReq than cancelOrder does: is_loss and delivery_date are
     * included. spec is again signed as Gson JSON while the whole body goes to dataManager.
     */
    public void confirmOrder(OrderEditReq body, Observer<BaseResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("goods_name", body.getGoods_name());
        param.put("supplier_id", body.getSupplier_id());
        param.put("address_id", body.getAddress_id());
        param.put("order_cate_id", body.getOrder_cate_id());
        param.put("distr_start", body.getDistr_start());
        param.put("distr_end", body.getDistr_end());
        param.put("is_loss", body.getIs_loss());
        param.put("delivery_date", body.getDelivery_date());
        param.put("is_inventory", body.getIs_inventory());
        param.put("spec", new Gson().toJson(body.getSpec()));
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.confirmOrder(timestamp, MD5Utils.getStringMD5(sign), body), subscribe);

    }

    /**
     * Like getHomeOrderList, takes the date from BaseApplication.homeTime instead of from an
     * argument.
     */
    public void getHomeOrderPeiSongList(int page, int count, int type, String status, String area, String keyword, String check_status, Observer<OrderHomeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("status", status);
        param.put("area", area);
        param.put("keyword", keyword);
        param.put("date", BaseApplication.homeTime);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getHomeOrderPeiSongList(timestamp, MD5Utils.getStringMD5(sign), page, count, type, status, area, keyword,
                BaseApplication.homeTime, check_status), subscribe);
    }

    /**
     * Returns OrderHomeListMapResult and also takes its date from BaseApplication.homeTime.
     */
    public void getMapDatas(int page, int count, int type, String status, String area, String keyword, String check_status, Observer<OrderHomeListMapResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("date", BaseApplication.homeTime);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getMapDatas(timestamp, MD5Utils.getStringMD5(sign), page, count, type, status, area, keyword,
                BaseApplication.homeTime, check_status), subscribe);
    }

    /**
     * status is a string and stash_id an int. All six filters and the timestamp are signed.
     */
    public void getStoreApplyList(int page, int count, int type, String status, String keyword, int stash_id, Observer<StoreApplyListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("status", status);
        param.put("keyword", keyword);
        param.put("stash_id", stash_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStoreApplyList(timestamp, MD5Utils.getStringMD5(sign), page, count, type, status, keyword, stash_id), subscribe);
    }

    /**
     * reason is always signed here, whatever the status, unlike the status == 2 checks in
     * checkBill and checkPayBill.
     */
    public void editorOperation(int id, int status, String reason, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("status", status);
        param.put("reason", reason);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.editorOperation(timestamp, MD5Utils.getStringMD5(sign), id, status, reason), subscribe);

    }

    /**
     * Has no paging. ids, type, status, area, keyword and the stored homeTime date make up its
     * filters.
     */
    public void getHomeOrderDaoList(int type, String status, String area, String keyword, String ids, Observer<OrderHomeListResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        param.put("type", type);
        param.put("status", status);
        param.put("area", area);
        param.put("keyword", keyword);
        param.put("date", BaseApplication.homeTime);
        String sign = SignUtil.getSign(param);


        setSubscribe(dataManager.getHomeOrderDaoList(timestamp, MD5Utils.getStringMD5(sign), type, status, area, keyword,
                BaseApplication.homeTime, ids), subscribe);

    }

    /**
     * num and detail_id are strings passed through unparsed, with an int type.
     */
    public void getStoreOkList(int type, String num, String detail_id, Observer<BaseResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("num", num);
        param.put("detail_id", detail_id);
        param.put("date", BaseApplication.homeTime);
        String sign = SignUtil.getSign(param);


        setSubscribe(dataManager.getStoreOkList(timestamp, MD5Utils.getStringMD5(sign), type, num,
                detail_id), subscribe);

    }


    /**
     * quantity is a string, signed with id, type and timestamp.
     */
    public void getActionResult(int id, int type, String quantity, Observer<BaseResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("type", type);
        param.put("quantity", quantity);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getActionResult(timestamp, MD5Utils.getStringMD5(sign), id, type, quantity), subscribe);

    }

    /**
     * Every argument except type is a string, including address_id and supplier_id. All six and
     * the timestamp are signed.
     */
    public void getOutStoreResult(String ids, int type, String quantity, String address_id, String voucher, String supplier_id, Observer<BaseResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        param.put("type", type);
        param.put("address_id", address_id);
        param.put("voucher", voucher);
        param.put("quantity", quantity);
        param.put("supplier_id", supplier_id);
        String sign = SignUtil.getSign(param);


        setSubscribe(dataManager.getOutStoreResult(timestamp, MD5Utils.getStringMD5(sign), ids, type, quantity, address_id, voucher,
                supplier_id), subscribe);

    }

    /**
     * Acts on goods named by text and unit rather than by an id. uni_spec is a String here,
     * whereas getPurchaseInfo takes it as an int.
     */
    public void getActionResult2(int type, String goods_name, String unit_name, String num, String uni_spec, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("goods_name", goods_name);
        param.put("unit_name", unit_name);
        param.put("num", num);
        param.put("uni_spec", uni_spec);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.getActionResult2(timestamp, MD5Utils.getStringMD5(sign), type, goods_name, unit_name, num, uni_spec), subscribe);

    }

    /**
     * Paged list for one spec_id. spec_id, page, count and timestamp are signed.
     */
    public void getSpecInfoResult(int spec_id, int page, int count, Observer<StroeOutListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("spec_id", spec_id);
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSpecInfoResult(timestamp, MD5Utils.getStringMD5(sign), spec_id, page, count), subscribe);
    }

    /**
     * Paged category list; only page, count and timestamp are signed.
     */
    public void getCateResult(int page, int count, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCateResult(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }

    /**
     * Paged supplier search where subject_id is passed as a string.
     */
    public void getSupplierList(int page, int count, String keyword, String subject_id, Observer<SupplierResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("keyword", keyword);
        param.put("subject_id", subject_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSupplierList(timestamp, MD5Utils.getStringMD5(sign), page, count, keyword, subject_id), subscribe);
    }

    /**
     * id and num are strings and supplier_id is an int. All three are signed with the timestamp.
     */
    public void completeSorter(String id, String num, int supplier_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("num", num);
        param.put("supplier_id", supplier_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.completeSorter(timestamp, MD5Utils.getStringMD5(sign), id, num, supplier_id), subscribe);
    }

    /**
     * finish_image is one string, signed under the same key that sendAllResult uses.
     */
    public void updateFinishImages(int id, String finish_image, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("finish_image", finish_image);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.updateFinishImages(timestamp, MD5Utils.getStringMD5(sign), id, finish_image), subscribe);
    }

    /**
     * Sends a single int detail_id with the timestamp.
     */
    public void delLack(int detail_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("detail_id", detail_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.delLack(timestamp, MD5Utils.getStringMD5(sign), detail_id), subscribe);
    }

    /**
     * Lists suppliers for one detail_id and returns the same SupplierResult type as
     * getSupplierList.
     */
    public void getOrderSuppliers(int detail_id, Observer<SupplierResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("detail_id", detail_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderSuppliers(timestamp, MD5Utils.getStringMD5(sign), detail_id), subscribe);
    }

    /**
     * Sends detail_id with the supplier_id to set, and both are signed.
     */
    public void updateSupplier(int detail_id, int supplier_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("detail_id", detail_id);
        param.put("supplier_id", supplier_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.updateSupplier(timestamp, MD5Utils.getStringMD5(sign), detail_id, supplier_id), subscribe);

    }

    /**
     * Skips the timestamp and the signature entirely. ext goes straight to dataManager, and only
     * the threading from setSubscribe is added.
     */
    public void getUploadTokenResult(String ext, Observer<GetUploadTokenResult> subscribe) {
        setSubscribe(dataManager.getUploadTokenResult(ext), subscribe);
    }

    /**
     * 学校列表
     *
     * @param page
     * @param count
     * @param subject_id
     * @param key
     * @param subscribe
     */
    public void getCanteenList(int page, int count, int subject_id, String key, Observer<CanteenListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("subject_id", subject_id);
        // The key argument is signed under the name keyword.
        param.put("keyword", key);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCanteenList(timestamp, MD5Utils.getStringMD5(sign), page, count, subject_id, key), subscribe);
    }

    /**
     * Signs a fixed status of 1 together with page, count and timestamp.
     */
    public void getStoreListResult(int page, int count, Observer<GoodsCateListResult> subscribe) {

        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("status", 1);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStoreListResult(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);

    }

    /**
     * Signs only the ints type and desc with the timestamp.
     */
    public void getSaleDataList(int type, int desc, Observer<SaleDataResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("desc", desc);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSaleDataList(timestamp, MD5Utils.getStringMD5(sign), type, desc), subscribe);
    }


    /**
     * type, start, end, order and desc are the five signed filters. start and end are strings and
     * the rest are ints.
     */
    public void getSaleDetailInfo(int type, String start, String end, int order, int desc, Observer<SaleDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("start", start);
        param.put("end", end);
        param.put("order", order);
        param.put("desc", desc);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSaleDetailInfo(timestamp, MD5Utils.getStringMD5(sign), type, start, end, order, desc), subscribe);
    }


    /**
     * Signs type, goods_id and source, all ints, with the timestamp.
     */
    public void getMarketInfo(int type, int goods_id, int source, Observer<MarketInfoResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("goods_id", goods_id);
        param.put("source", source);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getMarketInfo(timestamp, MD5Utils.getStringMD5(sign), type, goods_id, source), subscribe);
    }


    /**
     * Same five filters as getSaleDetailInfo, returning ProfitStatResult.
     */
    public void getProfitStat(int type, String start, String end, int order, int desc, Observer<ProfitStatResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("start", start);
        param.put("end", end);
        param.put("order", order);
        param.put("desc", desc);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getProfitStat(timestamp, MD5Utils.getStringMD5(sign), type, start, end, order, desc), subscribe);
    }

    /**
     * Same five filters again, returning SaleStatResult.
     */
    public void getSaleStat(int type, String start, String end, int order, int desc, Observer<SaleStatResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("start", start);
        param.put("end", end);
        param.put("order", order);
        param.put("desc", desc);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSaleStat(timestamp, MD5Utils.getStringMD5(sign), type, start, end, order, desc), subscribe);
    }

    /**
     * Signs type, the start and end strings, and spec_id.
     */
    public void getSaleStore(int type, String start, String end, int spec_id, Observer<SaleStoreResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("start", start);
        param.put("end", end);
        param.put("spec_id", spec_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSaleStore(timestamp, MD5Utils.getStringMD5(sign), type, start, end, spec_id), subscribe);
    }

    /**
     * Signs the start and end strings with an int address_id.
     */
    public void getSaleOrder(String start, String end, int address_id, Observer<SaleOrderResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("start", start);
        param.put("end", end);
        param.put("address_id", address_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSaleOrder(timestamp, MD5Utils.getStringMD5(sign), start, end, address_id), subscribe);
    }

    /**
     * Same two filters as getSaleDataList, returning PurchaseDataResult.
     */
    public void getPurchaseDataList(int type, int desc, Observer<PurchaseDataResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("desc", desc);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPurchaseDataList(timestamp, MD5Utils.getStringMD5(sign), type, desc), subscribe);
    }

    /**
     * Signs the start and end strings with an int merchant_id.
     */
    public void getStoreDataList(String start, String end, int merchant_id, Observer<StoreDataResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("start", start);
        param.put("end", end);
        param.put("merchant_id", merchant_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStoreDataList(timestamp, MD5Utils.getStringMD5(sign), start, end, merchant_id), subscribe);
    }

    /**
     * Signs start, end, cate_id, order and desc with the timestamp.
     */
    public void getCateRank(String start, String end, int cate_id, int order, int desc, Observer<CateRankResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("start", start);
        param.put("end", end);
        param.put("cate_id", cate_id);
        param.put("order", order);
        param.put("desc", desc);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCateRank(timestamp, MD5Utils.getStringMD5(sign), start, end, cate_id, order, desc), subscribe);
    }

    /**
     * Signs type, order and desc, all ints, with the timestamp.
     */
    public void getProfitDataList(int type, int order, int desc, Observer<ProfitDataResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("type", type);
        param.put("order", order);
        param.put("desc", desc);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getProfitDataList(timestamp, MD5Utils.getStringMD5(sign), type, order, desc), subscribe);

    }

    /**
     * return_img, breakdown_unit and breakdown_reason are strings. All five values are signed
     * whatever the status is.
     */
    public void returnCar(int id, int status, String return_img, String breakdown_unit, String breakdown_reason, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("status", status);
        param.put("return_img", return_img);
        param.put("breakdown_unit", breakdown_unit);
        param.put("breakdown_reason", breakdown_reason);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.returnCar(timestamp, MD5Utils.getStringMD5(sign), id, status, return_img, breakdown_unit, breakdown_reason), subscribe);
    }

    /**
     * car_id is a string here; keyword, page and count are signed with it.
     */
    public void getCarRecordList(String keyword, int page, int count, String car_id, Observer<CarUseRecordResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("keyword", keyword);
        param.put("page", page);
        param.put("count", count);
        param.put("car_id", car_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCarRecordList(timestamp, MD5Utils.getStringMD5(sign), keyword, page, count, car_id), subscribe);
    }


    /**
     * Pins type to 0 in both the signed map and the request, so callers cannot choose another type
     * through this method.
     */
    public void getGoodNameListResult(int page, int count, String keyword, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("type", 0);
        param.put("count", count);
        param.put("keyword", keyword);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodNameListResult(timestamp, MD5Utils.getStringMD5(sign), page, count, 0, keyword), subscribe);
    }

    /**
     * Paged search where subject_id is a string, signed with keyword.
     */
    public void getNormList(int page, int count, String keyword, String subject_id, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("keyword", keyword);
        param.put("subject_id", subject_id);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.getNormList(timestamp, MD5Utils.getStringMD5(sign), page, count, keyword, subject_id), subscribe);
    }

    /**
     * Paged list; only page, count and timestamp are signed.
     */
    public void getCarList(int page, int count, Observer<CarListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCarList(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }

    /**
     * Takes one spec string and a stash_id. intoStoreResult, by contrast, takes separate ids and a
     * quantity.
     */
    public void intoStoreResult2(int stash_id, String spec, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("stash_id", stash_id);
        param.put("spec", spec);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.intoStoreResult2(timestamp, MD5Utils.getStringMD5(sign), stash_id, spec), subscribe);
    }

    /**
     * Every argument is a string, including car_id and rider_id. The start_day and end_day range
     * is passed as text without parsing.
     */
    public void getCar(String car_id, String start_day, String end_day, String rider_id, String use, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("car_id", car_id);
        param.put("start_day", start_day);
        param.put("end_day", end_day);
        param.put("rider_id", rider_id);
        param.put("use", use);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCar(timestamp, MD5Utils.getStringMD5(sign), car_id, start_day, end_day, rider_id, use), subscribe);
    }

    /**
     * 规格分组
     *
     * @param page
     * @param count
     * @param subscribe
     */
    public void getGroupListResult(int page, int count, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        // page and count plus the timestamp are the whole signed set.
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGroupListResult(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }

    /**
     * Signs cate_id, type and keyword along with page, count and timestamp.
     */
    public void getGoodsResult(int page, int count, int cate_id, int type, String keyword, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("cate_id", cate_id);
        param.put("type", type);
        param.put("keyword", keyword);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodsResult(timestamp, MD5Utils.getStringMD5(sign), page, count, cate_id, type, keyword), subscribe);
    }


    /**
     * Paged spec list for one good_id.
     */
    public void getSpecResult(int page, int count, int good_id, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("good_id", good_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSpecResult(timestamp, MD5Utils.getStringMD5(sign), page, count, good_id), subscribe);
    }


    /**
     * Lists specs for good_id at address_id, with paging and an is_exist string.
     */
    public void getGoodSpecList(int page, int count, int good_id, int address_id, String is_exist, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("good_id", good_id);
        param.put("address_id", address_id);
        param.put("is_exist", good_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodSpecList(timestamp, MD5Utils.getStringMD5(sign), page, count, good_id, address_id, is_exist), subscribe);
    }

    /**
     * production_time and quantity stay strings, while cate_id, good_id and spec_id are ints.
     */
    public void intoStoreResult(int cate_id, int good_id, int spec_id, String production_time, String quantity, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("cate_id", cate_id);
        param.put("good_id", good_id);
        param.put("spec_id", spec_id);
        param.put("production_time", production_time);
        param.put("quantity", quantity);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.intoStoreResult(timestamp, MD5Utils.getStringMD5(sign), cate_id, good_id, spec_id, production_time, quantity), subscribe);
    }

    /**
     * cate_id is signed under the key order_cate_id and merchant_id under group_id, so the map
     * keys differ from the Java parameter names.
     */
    public void getGoodsListResult3(int page, int count, int cate_id, int type, String keyword, int merchant_id, int order_cate_tow, Observer<GoodsHomeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("order_cate_id", cate_id);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("group_id", merchant_id);
        param.put("order_cate_tow", order_cate_tow);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodsListResult3(timestamp, MD5Utils.getStringMD5(sign), page, count, cate_id, type, keyword, merchant_id, order_cate_tow), subscribe);
    }

    /**
     * cate_id is signed under order_cate_id, as in getGoodsListResult3.
     */
    public void getGoodsListResult(int page, int count, int cate_id, int type, String keyword, int merchant_id, int order_cate_tow, Observer<GoodsHomeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("order_cate_id", cate_id);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("order_cate_tow", order_cate_tow);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodsListResult(timestamp, MD5Utils.getStringMD5(sign), page, count, cate_id, type, keyword, merchant_id, order_cate_tow), subscribe);
    }
    /**
     * Returns GoodsCateListResult rather than GoodsHomeListResult. cate_id is again signed as
     * order_cate_id.
     */
    public void getGoodsListResult4(int page, int count, int cate_id, int type, String keyword, int order_cate_tow, Observer<GoodsCateListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("order_cate_id", cate_id);
        param.put("keyword", keyword);
        param.put("order_cate_tow", order_cate_tow);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodsListResult4(timestamp, MD5Utils.getStringMD5(sign), page, count, cate_id, type, keyword,  order_cate_tow), subscribe);
    }

    /**
     * Adds an address_id string to the signed filters, with cate_id signed under order_cate_id.
     */
    public void getGoodsListResult2(int page, int count, int cate_id, int type, String keyword, int merchant_id, String address_id, int order_cate_tow, Observer<GoodsHomeListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("order_cate_id", cate_id);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("address_id", address_id);
        param.put("order_cate_tow", order_cate_tow);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodsListResult2(timestamp, MD5Utils.getStringMD5(sign), page, count, cate_id, type, keyword, merchant_id, address_id, order_cate_tow), subscribe);
    }

    /**
     * Paged list for one int address_id.
     */
    public void getOrderToday(int page, int count, int address_id, Observer<OrderTodayResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("address_id", address_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderToday(timestamp, MD5Utils.getStringMD5(sign), page, count, address_id), subscribe);
    }

    /**
     * spec is a string built by the caller. distr_date, merchant_account_id and the contact name
     * and phone are signed with it, and the local holding the signing string is named signs.
     */
    public void getAddOrderResult(String distr_date, String address_id, String contact_id, String contact_name,
                                  String contact_phone, int merchant_account_id, String spec, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("distr_date", distr_date);
        param.put("merchant_account_id", merchant_account_id);
        param.put("address_id", contact_id);
        param.put("contact_name", contact_name);
        param.put("contact_phone", contact_phone);
        param.put("spec", spec);
        String signs = SignUtil.getSign(param);
        setSubscribe(dataManager.getAddOrderResult(timestamp, MD5Utils.getStringMD5(signs),
                distr_date, address_id, contact_id, contact_name, contact_phone, merchant_account_id, spec), subscribe);
    }

    /**
     * Sends an existing int id with a spec string, and both are signed.
     */
    public void getAddOrderAgainResult(int id, String spec, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("spec", spec);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getAddOrderAgainResult(timestamp, MD5Utils.getStringMD5(sign), id, spec), subscribe);
    }

    /**
     * address_id and the spec_ids string are signed with the timestamp.
     */
    public void getSpecsDesc(String address_id, String spec_ids, Observer<SpecsDescResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("address_id", address_id);
        param.put("spec_ids", spec_ids);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSpecsDesc(timestamp, MD5Utils.getStringMD5(sign), address_id, spec_ids), subscribe);
    }


    public void modifyOrder(int id, String spec, Observer<BaseResult> subscribe) {
        SPUtils.getString(BaseApplication.getInstance(), "login_type", "");
        // The int id is signed under the key order_id. The request goes to
        // dataManager.modifyOrderDelivery, not to a method named modifyOrder.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("order_id", id);
        param.put("spec", spec);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.modifyOrderDelivery(timestamp, MD5Utils.getStringMD5(sign), id, spec), subscribe);
    }

    /**
     * Paged contact list for an address_id passed as a string.
     */
    public void getContactList(int page, int count, String address_id, Observer<ContactListBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("address_id", address_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getContactList(timestamp, MD5Utils.getStringMD5(sign), page, count, address_id), subscribe);
    }


    /**
     * Paged list; page, count and timestamp are signed.
     */
    public void getGoodCate(int page, int count, Observer<GoodCateListBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodCate(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }

    /**
     * Detail lookup by an int id.
     */
    public void getGoodDetail(int id, Observer<CreateGoodDetailResultBase> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodDetail(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }


    /**
     * Returns the same GoodCateListBean type as getGoodCate, with the same paging.
     */
    public void getGoodUnit(int page, int count, Observer<GoodCateListBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodUnit(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }

    /**
     * The whole body is one string, signed under the literal key bodyString as a single value.
     */
    public void createGood(String bodyString, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("bodyString", bodyString);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.createGood(timestamp, MD5Utils.getStringMD5(sign), bodyString), subscribe);
    }

    /**
     * Same as createGood plus the int id of the item being edited.
     */
    public void editGood(int id, String bodyString, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("bodyString", bodyString);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.editGood(timestamp, MD5Utils.getStringMD5(sign), id, bodyString), subscribe);
    }

    /**
     * Fixes status to 1 in both the signed map and the request.
     */
    public void getShopAddrResult(int page, int count, Observer<StroeAddOrderModle> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("status", 1);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getShopAddrResult(timestamp, MD5Utils.getStringMD5(sign), page, count, 1), subscribe);
    }


    /**
     * Timestamp-only request that returns the same StroeAddOrderModle type as getShopAddrResult.
     */
    public void getMerchants(Observer<StroeAddOrderModle> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getMerchants(timestamp, MD5Utils.getStringMD5(sign)), subscribe);
    }

    /**
     * Signs goods_id, spec_id, address_id and desc with the timestamp.
     */
    public void addDesc(int goods_id, int spec_id, int address_id, String desc, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("goods_id", goods_id);
        param.put("spec_id", spec_id);
        param.put("address_id", address_id);
        param.put("desc", desc);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.addDesc(timestamp, MD5Utils.getStringMD5(sign), goods_id, spec_id, address_id, desc), subscribe);
    }

    /**
     * Works by goods_id alone, without the spec_id and address_id that addDesc takes.
     */
    public void editDesc(int goods_id, String desc, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("goods_id", goods_id);
        param.put("desc", desc);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.editDesc(timestamp, MD5Utils.getStringMD5(sign), goods_id, desc), subscribe);
    }

    /**
     * Paged list; page, count and timestamp are signed.
     */
    public void getLine(int page, int count, Observer<LineModle> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getLine(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }


    /**
     * Signs the distr_start and distr_end strings.
     */
    public void getGoodsData(String distr_start, String distr_end, Observer<GoodDatasResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("distr_start", distr_start);
        param.put("distr_end", distr_end);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodsData(timestamp, MD5Utils.getStringMD5(sign), distr_start, distr_end), subscribe);
    }


    /**
     * Same range filters as getGoodsData, sent through a separate DataManager method.
     */
    public void getStoreGoodsData(String distr_start, String distr_end, Observer<GoodDatasResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("distr_start", distr_start);
        param.put("distr_end", distr_end);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStoreGoodsData(timestamp, MD5Utils.getStringMD5(sign), distr_start, distr_end), subscribe);
    }


    /**
     * Signs only subject_id and the timestamp.
     */
    public void getCommonDistrictArea(int subject_id, Observer<CommonDistrictAreaResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("subject_id", subject_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getCommonDistrictArea(timestamp, MD5Utils.getStringMD5(sign), subject_id), subscribe);
    }

    /**
     * id is a string here. Together with type, keyword, merchant_id and date it uses the same
     * filter keys as getManageWarnlist.
     */
    public void warnReadAll(String id, int type, String keyword, int merchant_id, String date, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("type", type);
        param.put("keyword", keyword);
        param.put("merchant_id", merchant_id);
        param.put("date", date);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.warnReadAll(timestamp, MD5Utils.getStringMD5(sign), id, type, keyword, merchant_id, date), subscribe);
    }

    /**
     * Adds a fixed is_app of 1 to both the signed map and the request.
     */
    public void getHasAddResult(String address_id, String spec, Observer<StroeHasAddOrderModle> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("address_id", address_id);
        param.put("is_app", 1);
        param.put("spec", spec);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getHasAddResult(timestamp, MD5Utils.getStringMD5(sign), address_id, spec, 1), subscribe);
    }


    /**
     * One status is applied to every id in the ids string.
     */
    public void getGoodUpDownResult(String ids, int status, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        param.put("status", status);

        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getGoodUpDownResult(timestamp, MD5Utils.getStringMD5(sign), ids, status), subscribe);
    }


    /**
     * 获取配送员列表
     *
     * @param page
     * @param count
     * @param subscribe
     */
    public void getPsUserList(int page, int count, Observer<HomeEmpResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        // page and count are the only filters.
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPsUserList(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }

    /**
     * Signs a string id with the timestamp.
     */
    public void getStoresRoute(String id, Observer<StoreRouteResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getStoresRoute(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * Signs name, order_id and merchant_id along with the paging.
     */
    public void getOrderCate(int page, int count, String name, int order_id, int merchant_id, Observer<OrderCateBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("name", name);
        param.put("order_id", order_id);
        param.put("merchant_id", merchant_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderCate(timestamp, MD5Utils.getStringMD5(sign), page, count, name, order_id, merchant_id), subscribe);
    }

    /**
     * Paged log for one detail_id, returning SupplierBean.
     */
    public void getOrderSortLog(int page, int count, int detail_id, Observer<SupplierBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("detail_id", detail_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderSortLog(timestamp, MD5Utils.getStringMD5(sign), page, count, detail_id), subscribe);
    }

    /**
     * Signs the same order_ids and rider_id pair as changeSendMoreResult, but without store_id.
     */
    public void getSingeChange(String order_ids, int rider_id, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("order_ids", order_ids);
        param.put("rider_id", rider_id);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSingeChange(timestamp, MD5Utils.getStringMD5(sign), order_ids, rider_id), subscribe);
    }

    /**
     * All three inputs are strings, num included.
     */
    public void getChangeNumResult(String id, String detail_id, String num, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("id", id);
        param.put("detail_id", detail_id);
        param.put("num", num);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getChangeNumResult(timestamp, MD5Utils.getStringMD5(sign), id, detail_id, num), subscribe);
    }

    /**
     * Works from an ids string alone, whereas confirmOrder signs fields read from an OrderEditReq.
     */
    public void getConfirmOrder(String ids, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("ids", ids);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getConfirmOrder(timestamp, MD5Utils.getStringMD5(sign), ids), subscribe);
    }

    /**
     * Timestamp-only request, the same as userOff.
     */
    public void unRegisterUser(Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.unRegisterUser(timestamp, MD5Utils.getStringMD5(sign)), subscribe);
    }

    /**
     * 配送详情
     * @param page
     * @param count
     * @param store_id
     * @param longitude
     * @param latitude
     * @param type
     * @param subscribe
     */
    public void getPeiSongDetailResult(int page, int count, int store_id, String longitude, String latitude, int type, Observer<PeiSongDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        param.put("type", type);
        param.put("store_id", store_id);
        // Unlike getDistriPeiSongList, the coordinates come in as arguments instead of being read
        // from saved preferences.
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPeiSongDetailResult(timestamp, MD5Utils.getStringMD5(sign), page, count, store_id, longitude, latitude, type), subscribe);
    }

    /**
     * Paged list; only page, count and timestamp are signed.
     */
    public void getEmpListResult(int page, int count, Observer<HomeEmpResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("timestamp", timestamp);
        param.put("page", page);
        param.put("count", count);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getEmpListResult(timestamp, MD5Utils.getStringMD5(sign), page, count), subscribe);
    }


    /**
     * Takes an int id, whereas getOrderNewDetail takes it as a string.
     */
    public void getOrderDistriDetail(int id, String order_cate_id, String good_name, int order_cate_tow, Observer<OrderNewDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        param.put("order_cate_id", order_cate_id);
        param.put("good_name", good_name);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getOrderDistriDetail(timestamp, MD5Utils.getStringMD5(sign), id, order_cate_id, good_name, order_cate_tow), subscribe);
    }

    /**
     * Detail lookup by an int id.
     */
    public void getAfterServiceDetail(int id, Observer<AfterServiceDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getAfterServiceDetail(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * The identifier is signed under the key invoice_id.
     */
    public void getApprovalDetail(int invoice_id, Observer<ApprovalDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("invoice_id", invoice_id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getApprovalDetail(timestamp, MD5Utils.getStringMD5(sign), invoice_id), subscribe);
    }

    /**
     * Detail lookup by an int id, signed under the key id.
     */
    public void getPayApprovalDetail(int id, Observer<PayApprovalDetailResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getPayApprovalDetail(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }

    /**
     * Signs the date string and supplier_id with the paging.
     */
    public void getSupplierBills(int page, int count, String date, int supplier_id, Observer<BillRecordResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("supplier_id", supplier_id);
        param.put("date", date);
        param.put("page", page);
        param.put("count", count);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSupplierBills(timestamp, MD5Utils.getStringMD5(sign), page, count, date, supplier_id), subscribe);
    }

    /**
     * Signs a single int id with the timestamp.
     */
    public void getSettleBills(int id, Observer<SettlementResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSettleBills(timestamp, MD5Utils.getStringMD5(sign), id), subscribe);
    }


    /**
     * Paged list for one good_id.
     */
    public void getStoreGruop(int page, int count, int good_id, Observer<SelGroupResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("good_id", good_id);
        param.put("page", page);
        param.put("count", count);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);

        setSubscribe(dataManager.getStoreGruop(timestamp, MD5Utils.getStringMD5(sign), page, count, good_id), subscribe);
    }

    public void getSelStoreGruop(int page, int count, int subject_id, int cate_id, Observer<SelGroupInfo> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The city is read from saved preferences under the key city, with 0 passed as the
        // default. The result is cast to Integer and unboxed, and that int is both signed and
        // sent.
        int login_city = (Integer) SPUtils.get("city", 0);
        Map<String, Object> param = new HashMap<>();
        param.put("subject_id", subject_id);
        param.put("cate_id", cate_id);
        param.put("page", page);
        param.put("count", count);
        param.put("timestamp", timestamp);
        param.put("city", login_city);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getSelStoreGruop(timestamp, MD5Utils.getStringMD5(sign), page, count, subject_id, cate_id, login_city), subscribe);

    }

    /**
     * group is a string, signed with spec_id.
     */
    public void setStoreGruop(int spec_id, String group, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("spec_id", spec_id);
        param.put("group", group);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.setStoreGruop(timestamp, MD5Utils.getStringMD5(sign), spec_id, group), subscribe);
    }

    /**
     * Signs subject_id, merchant_id and store_id with the paging.
     */
    public void getComAddrList(int page, int count, int subject_id, int merchant_id, int store_id, Observer<ComAddrListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("count", count);
        param.put("subject_id", subject_id);
        param.put("merchant_id", merchant_id);
        param.put("store_id", store_id);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getComAddrList(timestamp, MD5Utils.getStringMD5(sign), page, count, subject_id, merchant_id, store_id), subscribe);
    }

    public void getComAddrAdminList(int page, int count, int subject_id, int merchant_id, int store_id, Observer<ComAddrListResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Same city lookup as getSelStoreGruop. The stored city is added to the filters that
        // getComAddrList signs.
        int login_city = (Integer) SPUtils.get("city", 0);
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("count", count);
        param.put("subject_id", subject_id);
        param.put("merchant_id", merchant_id);
        param.put("store_id", store_id);
        param.put("timestamp", timestamp);
        param.put("city", login_city);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.getComAddrAdminList(timestamp, MD5Utils.getStringMD5(sign), page, count, subject_id, merchant_id, store_id, login_city), subscribe);
    }

    /**
     * Signs order_id, address_id, merchant_account_id and the contact name and phone.
     */
    public void setComAddr(int order_id, int address_id, int merchant_account_id,
                           String contact_name, String contact_phone,
                           Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", order_id);
        param.put("address_id", address_id);
        param.put("merchant_account_id", merchant_account_id);
        param.put("contact_name", contact_name);
        param.put("contact_phone", contact_phone);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.setComAddr(timestamp, MD5Utils.getStringMD5(sign), order_id, address_id, merchant_account_id, contact_name, contact_phone), subscribe);
    }

    /**
     * Every refund field except detail_id is a string, deal_type included, whereas backGoodResult
     * takes deal_type as an int.
     */
    public void refundOrder(int detail_id, String refund_quantity, String refund_type, String refund_desc, String refund_pictures, String deal_type, Observer<BaseResult> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("detail_id", detail_id);
        param.put("refund_quantity", refund_quantity);
        param.put("refund_type", refund_type);
        param.put("refund_desc", refund_desc);
        param.put("refund_pictures", refund_pictures);
        param.put("deal_type", deal_type);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.refundOrder(timestamp, MD5Utils.getStringMD5(sign), detail_id, refund_quantity, refund_type, refund_desc, refund_pictures, deal_type), subscribe);
    }


    /**
     * Like getUploadTokenResult, sends content and pictures with no timestamp and no signature.
     */
    public void getAdminSuggestion(String content, String pictures, Observer<BaseResult> subscribe) {
        setSubscribe(dataManager.getAdminSuggestionResult(content, pictures), subscribe);
    }


    /**
     * Signs merchant_id and the free text with the timestamp.
     */
    public void textRecognize(String merchant_id, String text, Observer<RecognizeBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("merchant_id", merchant_id);
        param.put("text", text);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.textRecognize(timestamp, MD5Utils.getStringMD5(sign), merchant_id, text), subscribe);
    }

    /**
     * Same signing as textRecognize, with a spec string in place of text.
     */
    public void importRecognize(String merchant_id, String spec, Observer<RecognizeBean> subscribe) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> param = new HashMap<>();
        param.put("merchant_id", merchant_id);
        param.put("spec", spec);
        param.put("timestamp", timestamp);
        String sign = SignUtil.getSign(param);
        setSubscribe(dataManager.importRecognize(timestamp, MD5Utils.getStringMD5(sign), merchant_id, spec), subscribe);
    }
}
