/*
 * Serves an order-building screen. It loads goods lists, today's orders, spec descriptions,
 * contacts, shop addresses, already-added entries and order categories, and it submits new or
 * repeated orders, each through a single HttpEngine call. Every request is asynchronous and reads
 * one shared mutable field, the attached AddGoodListView, which each callback checks for null so
 * replies after detachView are ignored. A failure becomes a result with code -2 and a fixed
 * message, delivered through the same view method as a real reply, so the view tells outcomes
 * apart only by the code. Only getGoodsListResult and getOrderCate change the page state, and only
 * getOrderCate hides a progress dialog.
 */
package com.evvalio.jincai_plus.presenter;

import com.evvalio.jincai_plus.base.BasePrecenter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.http.HttpEngine;
import com.evvalio.jincai_plus.model.ContactListBean;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderTodayResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;
import com.evvalio.jincai_plus.pview.AddGoodListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddGoodPresenter implements BasePrecenter<AddGoodListView> {
    private final HttpEngine httpEngine;
    /**
     * attachView sets this and detachView clears it. Callbacks read it when a reply arrives, not
     * when the request was sent.
     */
    private AddGoodListView mView;

    @Inject
    public AddGoodPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(AddGoodListView addGoodListView) {
        mView = addGoodListView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * cate_id and type arrive as strings and are parsed with Integer.valueOf before the engine is
     * called, so a null or non-numeric value throws NumberFormatException to the caller and no
     * request is made. page is final because the error callback reads it.
     */
    public void getGoodsListResult(final int page, int count, String cate_id, String type, String keyword,
                                   int merchant_id, String address_id,int order_cate_tow) {
        httpEngine.getGoodsListResult2(page, count, Integer.valueOf(cate_id),Integer.valueOf(type),keyword,
                merchant_id,address_id,order_cate_tow, new Observer<GoodsHomeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoodsHomeListResult result) {
                if (mView != null) {
                    // Success always sets NORMAL, whichever page was loaded. For example, page 2
                    // succeeding after a failed page 1 moves the screen out of ERROR.
                    mView.setPageState(PageState.NORMAL);
                    mView.getGoodListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Only a failed first page switches the screen to ERROR. For example, if
                    // page=1 fails, the view gets ERROR plus a code -2 result. If page=3 fails,
                    // the page state is left as it was and only the code -2 result arrives.
                    if (page == 1) {
                        mView.setPageState(PageState.ERROR);
                    }
                    GoodsHomeListResult result = new GoodsHomeListResult();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getGoodListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * page, count and address_id go straight to the engine, and the reply reaches
     * getOrdertodayResult without any page-state change.
     */
    public void getOrderToday(int page, int count, int address_id) {
        httpEngine.getOrderToday(page, count, address_id, new Observer<OrderTodayResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderTodayResult result) {
                if (mView != null) {
                    mView.getOrdertodayResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    OrderTodayResult result = new OrderTodayResult();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getOrdertodayResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Submits a new order with the given delivery date, address, contact details, merchant account
     * and spec string. All of these are forwarded unchanged, and the reply arrives in
     * getAddOrderResult.
     */
    public void getAddOrderResult(String distr_date,String address_id,String contact_id,String contact_name,
                                  String contact_phone,int merchant_account_id,String spec) {
        httpEngine.getAddOrderResult(distr_date,address_id,contact_id,contact_name,contact_phone,
                merchant_account_id, spec, new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (mView != null) {
                            mView.getAddOrderResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The error result is built as a GoodsHomeListResult and reaches
                            // getAddOrderResult carrying only code -2 and the message set here.
                            GoodsHomeListResult result = new GoodsHomeListResult();
                            result.setCode(-2);
                            result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                            mView.getAddOrderResult(result);
                            MyLog.i("error=" + e.getMessage());
                        }                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Reorders by id with a spec string. It answers through the same getAddOrderResult as a new
     * order, so the callback alone does not show which of the two requests replied, and the view
     * has to track that itself.
     */
    public void getAddOrderAgainResult(int id,String spec) {
        httpEngine.getAddOrderAgainResult(id, spec, new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        if (mView != null) {
                            mView.getAddOrderResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            GoodsHomeListResult result = new GoodsHomeListResult();
                            result.setCode(-2);
                            result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                            mView.getAddOrderResult(result);
                            MyLog.i("error=" + e.getMessage());
                        }                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * spec_ids is sent as a single string along with address_id. The reply goes to
     * getSpecsDescResult.
     */
    public void getSpecsDesc(String address_id, String spec_ids) {
        httpEngine.getSpecsDesc(address_id, spec_ids, new Observer<SpecsDescResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpecsDescResult result) {
                if (mView != null) {
                    mView.getSpecsDescResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SpecsDescResult result = new SpecsDescResult();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getSpecsDescResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Unlike getGoodsListResult, which parses its numeric filters, this method keeps address_id as
     * a string and passes it through untouched.
     */
    public void getContactList(int page, int count, String address_id) {
        httpEngine.getContactList(page, count, address_id, new Observer<ContactListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ContactListBean result) {
                if (mView != null) {
                    mView.getContactListResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    ContactListBean result = new ContactListBean();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getContactListResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Loads shop addresses by page and count only. No address or merchant filter is sent.
     */
    public void getShopAddrResult(int page,int count) {
        httpEngine.getShopAddrResult(page, count, new Observer<StroeAddOrderModle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StroeAddOrderModle result) {
                if (mView != null) {
                    mView.getShopAddrResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StroeAddOrderModle result = new StroeAddOrderModle();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getShopAddrResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Passes address_id and spec unchanged to the engine's getHasAddResult and returns the reply
     * to the view method of the same name.
     */
    public void getHasAddResult(String address_id,String spec) {
        httpEngine.getHasAddResult(address_id,spec, new Observer<StroeHasAddOrderModle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StroeHasAddOrderModle result) {
                if (mView != null) {
                    mView.getHasAddResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    StroeHasAddOrderModle result = new StroeHasAddOrderModle();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getHasAddResult(result);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getOrderCate(int page,int count,String name,int merchant_id) {
        // The fourth argument is fixed at 0, so callers can vary only page, count, name and
        // merchant_id.
        httpEngine.getOrderCate(page, count, name,0, merchant_id, new Observer<OrderCateBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderCateBean result) {
                if (mView != null) {
                    // The progress dialog is hidden on both success and failure, but page state is
                    // set only on success. A failure leaves the page state as it was.
                    mView.setPageState(PageState.NORMAL);
                    mView.hideProgressDialog();
                    mView.getOrderCateResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    OrderCateBean result = new OrderCateBean();
                    result.setCode(-2);
                    result.setMsg("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    mView.getOrderCateResult(result);
                    // This path logs through RDZLog rather than MyLog, unlike the other methods
                    // here.
                    RDZLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
