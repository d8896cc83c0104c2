/*
 * Presenter for the home store order screens: each request method passes its parameters to
 * HttpEngine along with an anonymous RxJava Observer, and that observer forwards the decoded
 * result to the attached HomeStroeOrderView. The only shared state is mView, which attachView sets
 * and detachView clears; every onNext and onError checks it for null, so a response arriving after
 * detach is dropped, along with its log line. On failure the Throwable is not passed on: the
 * observer builds an empty result of the expected type with a negative code and a user-facing
 * message, and delivers it through the same view callback as a success, so views tell the two
 * apart by code. getJson is separate from this flow and only reads an asset file into a string.
 */
package com.evvalio.jincai_plus.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.OrderHomeListMapResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.pview.HomeStroeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class HomeStoreListPresenter implements BasePrecenter<HomeStroeOrderView> {
    /**
     * Injected through the constructor and never reassigned; every request goes through it.
     */
    private final HttpEngine httpEngine;
    /**
     * Receiver of all results; null before attachView and after detachView, which is why each
     * callback checks it.
     */
    private HomeStroeOrderView mView;

    /**
     * Dagger calls this constructor through HomeStoreListPresenter_Factory; the view is attached
     * later, so a request made before attachView still runs but its result is discarded.
     */
    @Inject
    public HomeStoreListPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeStroeOrderView homeOrderView) {
        mView = homeOrderView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Requests the stash list for subject_id and hands it to getStashListResult; neither path
     * changes the page state or the progress dialog.
     */
    public void getStashList(String subject_id) {
        httpEngine.getCommonStashList(subject_id, new Observer<StashListResult>() {
            // The Disposable is not kept, so the request cannot be cancelled from here; detachView
            // only stops results from reaching the view.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StashListResult result) {
                if (mView != null) {
                    mView.getStashListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The synthetic failure result carries code -2 and the message "network error,
                    // please check the network", the same pair most methods here use.
                    StashListResult homeListResult = new StashListResult();
                    homeListResult.setCode(-2);
                    homeListResult.setMsg("网络错误，请检查网络");
                    mView.getStashListResult(homeListResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Loads one page of delivery orders; page and per_page are passed through unchanged, and the
     * outcome arrives at getHomeOrderList with page state NORMAL on success or ERROR on failure.
     */
    public void getHomeOrderPeiSongList(int page, int per_page, String type, String status, String area, String keyword, String check_status) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric type before any
        // request is made. For example, "12" becomes 12.
        httpEngine.getHomeOrderPeiSongList(page, per_page, Integer.valueOf(type), status, area, keyword, check_status, new Observer<OrderHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderHomeListResult result) {
                if (mView != null) {
                    // The page state is set and the dialog hidden before the data is handed over,
                    // so the view already shows its normal layout when it fills the list.
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getHomeOrderList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // ERROR is set before the -2 result is delivered, so getHomeOrderList sees the
                    // error page state when it reads the code.
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    OrderHomeListResult homeListResult = new OrderHomeListResult();
                    homeListResult.setCode(-2);
                    homeListResult.setMsg("网络错误，请检查网络");
                    mView.getHomeOrderList(homeListResult);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Takes the same filter parameters as getHomeOrderPeiSongList but calls a different engine
     * method and yields OrderHomeListMapResult, delivered to getMapDatasResult with the same
     * NORMAL/ERROR page-state handling.
     */
    public void getMapDatas(int page, int per_page, String type, String status, String area, String keyword, String check_status) {
        // The same parsing of type applies here: a non-numeric value throws before the request
        // starts.
        httpEngine.getMapDatas(page, per_page, Integer.valueOf(type), status, area, keyword, check_status, new Observer<OrderHomeListMapResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderHomeListMapResult orderHomeListMapResult) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getMapDatasResult(orderHomeListMapResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    OrderHomeListMapResult orderHomeListMapResult = new OrderHomeListMapResult();
                    orderHomeListMapResult.setCode(-2);
                    orderHomeListMapResult.setMsg("网络错误，请检查网络");
                    mView.getMapDatasResult(orderHomeListMapResult);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads an asset file synchronously on the calling thread and returns its text; it makes no
     * request and never touches mView.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            // readLine strips line terminators, so the lines are joined with no separator: an
            // asset holding the two lines "{" and "}" yields "{}".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException, for example a missing asset, the trace is printed and the text
            // read so far is returned, which is an empty string if open failed; try-with-resources
            // has already closed the reader.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Sends detail_list with stash_id and type; a success goes straight to getGoodSorterAllResult
     * without touching the page state or the dialog, while a failure first hides the dialog.
     */
    public void getGoodSorterAllResult(int type,String detail_list, String stash_id) {
        httpEngine.getGoodSorterAllResult(type,detail_list, stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.getGoodSorterAllResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getGoodSorterAllResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }




    /**
     * Submits num for one detail_id; on success the page state goes to NORMAL and the dialog is
     * hidden before getStroeOk receives the result.
     */
    public void getStoreOkList(int type, String num,String detail_id) {
        httpEngine.getStoreOkList(type, num,detail_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getStroeOk(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The failure path hides the dialog but leaves the page state as it was before
                    // delivering the -2 result.
                    mView.hideProgressDialog();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getStroeOk(baseResult);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Fetches the list passed to getHomeOrderDaoList, filtered by status, area, key and ids;
     * success sets NORMAL and hides the dialog, failure only hides the dialog.
     */
    public void getHomeOrderDaoList(String type,String status,String area,String key,String ids){
        // Integer.valueOf(type) throws on a null or non-numeric type before the request is made.
        httpEngine.getHomeOrderDaoList(Integer.valueOf(type), status, area, key,ids, new Observer<OrderHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderHomeListResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getHomeOrderDaoList(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    OrderHomeListResult result = new OrderHomeListResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getHomeOrderDaoList(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 超市模板切换
     */
    public void getModleResultTmp(String merchant_id) {
        // Unlike the list calls, failure here uses code -1 with "request failed, please try again
        // later", logs nothing and leaves the page state and dialog alone.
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
     * 批量分拣
     * @param ids
     * @param stash_id
     */
    public void getPatchSortResult(String ids,String stash_id) {
        // ids and stash_id are passed through as given; any parsing of ids happens in HttpEngine
        // or on the server, not here.
        httpEngine.getPatchSortResult(ids,stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {

                if (mView != null) {
                    // A success goes straight to the view without changing the page state or the
                    // dialog, so the view is responsible for hiding any dialog it showed.
                    mView.getPatchSortResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    // The -1 code and "try again later" message match getModleResultTmp rather
                    // than the -2 network-error pair.
                    baseResult.setCode(-1);
                    baseResult.setMsg("请求失败，请稍候重试！");
                    mView.getPatchSortResult(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Reports the check state of the orders in ids, with is_complete passed as an int; both
     * outcomes reach getOrderCheckResult, and a failure becomes code -1 with nothing logged.
     */
    public void getOrderCheckResult(String ids,int is_complete) {
        httpEngine.getOrderCheckResult(ids,is_complete, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {

                if (mView != null) {
                    mView.getOrderCheckResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-1);
                    baseResult.setMsg("请求失败，请稍候重试！");
                    mView.getOrderCheckResult(baseResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Success sets NORMAL without hiding the progress dialog, while failure sets ERROR and hides
     * it; both reach getSendActionResult.
     */
    public void completeSendResult(int id ,int type,int stash_id) {
        httpEngine.completeSendResult(id,type,stash_id, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult result) {
                if (mView != null) {
                    mView.setPageState(PageState.NORMAL);
                    mView.getSendActionResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.setPageState(PageState.ERROR);
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getSendActionResult(result);
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
