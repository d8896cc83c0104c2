/*
 * Forwards the order screen's requests to the injected HttpEngine and delivers each reply to the
 * attached HomeOrderView. The requests cover list, map, courier, assignment, confirmation, stash,
 * template and delivery calls. Each request method passes an RxJava Observer: onNext hands the
 * server result to a view callback, and onError builds a result of the same type with a negative
 * code and a message and sends it through that same callback, so the view reads failures as
 * ordinary replies. Every callback checks mView first, so replies that arrive after detachView are
 * dropped. onSubscribe never keeps the Disposable, so detaching only ignores in-flight requests
 * and does not cancel them. getJson stands apart and reads an asset file into one string.
 */
package com.evvalio.jincai_plus.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.pview.HomeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

/**
 * Holds at most one view at a time; a second attachView replaces the first without notice.
 */
public class HomeOrderListPresenter implements BasePrecenter<HomeOrderView> {
    /**
     * Set once at construction and shared by every request method; each call goes through it with
     * a fresh anonymous Observer.
     */
    private final HttpEngine httpEngine;

    /**
     * Null before attachView and after detachView, and every onNext and onError branch tests it
     * before touching the view.
     */
    private HomeOrderView mView;

    @Inject
    public HomeOrderListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeOrderView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Arguments other than type pass to the engine unchanged. On failure the view gets code -2
     * through getHomeOrderList, but its page state is left as it was, unlike getMapDatas, which
     * switches to ERROR.
     */
    public void getHomeOrderList(int page, int rows, String type, String keyword) {
        // type must be a decimal integer string. Otherwise Integer.valueOf throws
        // NumberFormatException here, before any request is sent or the view is told.
        httpEngine.getHomeOrderList(page, rows, Integer.valueOf(type), keyword, new Observer<OrderHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderHomeListResult resultData) {
                // Page state is set to NORMAL before the dialog is hidden and the data handed
                // over, so the view's callback sees the page already restored.
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getHomeOrderList(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // Code -2 and the network message mark a transport failure; the view tells it
                    // apart from a server reply only by this code.
                    OrderHomeListResult resultData = new OrderHomeListResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getHomeOrderList(resultData);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Loads map data filtered by status, area, keyword and check_status. type has the same
     * integer-string requirement as in getHomeOrderList.
     */
    public void getMapDatas(int page, int rows, String type, String status, String area, String keyword, String check_status) {
        httpEngine.getMapDatas(page, rows, Integer.valueOf(type), status, area, keyword, check_status, new Observer<OrderHomeListMapResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderHomeListMapResult resultData) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getMapDatasResult(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // This is one of only two error paths here that set PageState.ERROR; the other
                    // is completeSendResult.
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    OrderHomeListMapResult resultData = new OrderHomeListMapResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getMapDatasResult(resultData);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Builds the result by appending each line with no separator, so line breaks are dropped; in
     * JSON they only separate tokens, so the content is kept. The reader uses the platform default
     * charset. If the asset cannot be opened or read, the stack trace is printed and whatever was
     * read so far is returned, which is an empty string when the open itself fails.
     * try-with-resources closes the reader on both paths.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Loads the delivery order list. It reports through the same getHomeOrderList callback as
     * getHomeOrderList, so the view cannot tell which request answered. type must be an
     * integer string.
     */
    public void getHomeOrderPeiSongList(int page, int rows, String type, String status, String area, String keyword, String check_status) {
        httpEngine.getHomeOrderPeiSongList(page, rows, Integer.valueOf(type), status, area, keyword, check_status, new Observer<OrderHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderHomeListResult resultData) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    // This shares the list callback, so a delivery reply and a plain list reply
                    // that are both in flight reach the view in arrival order.
                    mView.getHomeOrderList(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    OrderHomeListResult resultData = new OrderHomeListResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getHomeOrderList(resultData);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Loads one page of users for the view's getPsUserList. On error the view gets code -2 and
     * only the dialog is hidden; page state is untouched.
     */
    public void getPsUserList(int page, int rows) {
        httpEngine.getPsUserList(page, rows, new Observer<HomeEmpResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeEmpResult resultData) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getPsUserList(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    HomeEmpResult resultData = new HomeEmpResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");

                    mView.getPsUserList(resultData);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends order_ids exactly as given, so the caller must already have joined several ids into
     * the format the server expects. The reply goes to getSingeChangeResult, with code -2 on a
     * network failure.
     */
    public void getSingeChange(String order_ids, int emp_id) {
        httpEngine.getSingeChange(order_ids, emp_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult resultData) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getSingeChangeResult(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult resultData = new BaseResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getSingeChangeResult(resultData);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Like getSingeChange but without an employee id, and it reports through
     * getConfirmOrderResult.
     */
    public void getConfirmOrder(String order_ids) {
        httpEngine.getConfirmOrder(order_ids, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult resultData) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getConfirmOrderResult(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult resultData = new BaseResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getConfirmOrderResult(resultData);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * Unlike the list requests, neither path touches page state or the progress dialog, so a
     * caller that showed a dialog must hide it itself.
     */
    public void getStashList(int page, int rows, String keyword, int city) {
        httpEngine.getStashList(page, rows, keyword, city, new Observer<StashListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StashListResult resultData) {

                if (mView != null) {
                    mView.getStashList(resultData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StashListResult resultData = new StashListResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getStashList(resultData);
                    // This path logs through MyLog, while most other error paths here use RDZLog.
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * On success this sets NORMAL but leaves the progress dialog shown, while the error path hides
     * it and sets ERROR. Both paths report through getSendActionResult.
     */
    public void completeSendResult(int order_id, int type, int stash_id) {
        httpEngine.completeSendResult(order_id, type, stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getSendActionResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    BaseResult resultData = new BaseResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.getSendActionResult(resultData);
                }
                // Outside the null check, so the failure is logged even after the view has
                // detached.
                RDZLog.i("error=" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Failures here use code -1 and a retry message instead of -2 and the network message, and
     * nothing is logged, so callers checking for -2 will not see these errors.
     */
    public void getModleResultTmp(String merchant_id) {

        httpEngine.getModleResultTmp(merchant_id, new Observer<TempResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TempResult baseResult) {
                if (mView != null) {
                    mView.getModleResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    TempResult baseResult = new TempResult();
                    // -1 marks a failed request, as opposed to the -2 network code used by the
                    // list requests.
                    baseResult.setCode(-1);
                    baseResult.setMsg("请求失败，请稍候重试！");
                    mView.getModleResult(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Follows the same -1 failure convention as getModleResultTmp and reports through
     * getPatchDelivery. It does not touch page state or the dialog.
     */
    public void getPatchDelivery(String order_ids, int stash_id) {

        httpEngine.getPatchDelivery(order_ids, stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.getPatchDelivery(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-1);
                    baseResult.setMsg("请求失败，请稍候重试！");
                    mView.getPatchDelivery(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same shape as getPatchDelivery but without a stash id, and the reply goes to
     * getPatchComplete.
     */
    public void getPatchComplete(String order_ids) {

        httpEngine.getPatchComplete(order_ids, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.getPatchComplete(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-1);
                    baseResult.setMsg("请求失败，请稍候重试！");
                    mView.getPatchComplete(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Passes files to the engine as one string in whatever form the caller built. On failure the
     * view gets code -2 through sendAllResult.
     */
    public void sendAllResult(String order_id, String files) {
        httpEngine.sendAllResult(order_id, files, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.sendAllResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult resultData = new BaseResult();
                    resultData.setCode(-2);
                    resultData.setMsg("网络错误，请检查网络");
                    mView.sendAllResult(resultData);
                    MyLog.i("error=" + e.getMessage());
                }
                // Runs even with no view attached, so a failure is logged once here and, when a
                // view is present, a second time through MyLog above.
                RDZLog.i("确认送达失败：" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
