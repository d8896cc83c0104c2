/*
 * Shows one paged list of purchase orders, filtered by the status and is_send arguments, and lets
 * each row be copied, shared as an image or given a new buyer. Requests go through the injected
 * HomeBuyListPresenter in pages of 20, and results come back through the HomeBuyOrderView
 * callbacks. The page field is the shared state that ties them together: refresh, reload, resume
 * and a buyer change reset it to 1, load-more raises it, and getHomeOrderList reads it to choose
 * between replacing and appending the adapter's list. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, so cancelEvent is delivered only between the two.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.BuyOrderAdapter;
import com.evvalio.jincai_plus.adapter.PurchaseShareAdapter2;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelBuyerDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.presenter.HomeBuyListPresenter;
import com.evvalio.jincai_plus.pview.HomeBuyOrderView;
import com.evvalio.jincai_plus.utils.FileUtil;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.RxJavaUtil;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBuyFragment extends BaseOutOrderFragment implements HomeBuyOrderView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Page number of the request in flight. When it is 1 the response replaces the list; any
     * higher value appends to it.
     */
    private int page = 1;
    /**
     * Page size sent to the presenter. It is also the threshold for more data: a page with fewer
     * than 20 items turns load-more off.
     */
    private static final int count = 20;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    private BuyOrderAdapter stroeOrderAdapter;
    private OnOrderCallBack onOrderCallBack;
    /**
     * status and is_send come from the fragment arguments in initView. The three fields after them
     * are null until refreshServiceDataByKey sets them, and every request sends them unchanged.
     */
    private String status;
    private String is_send;
    private String delivery_date;
    private String address_id;
    private String keyword;
    /**
     * Buyer search filter used by getBuyPersons. The dialog's getPersonList overwrites it, so the
     * search is kept when the picker is opened again. keyWord is separate from the order keyword
     * field above.
     */
    private int type = 2;
    private String keyWord;
    @Inject
    HomeBuyListPresenter orderListPresenter;
    private SelBuyerDialog dialog;
    /**
     * Row whose buyer is being changed. It is set in updateBuyer before the buyer list is
     * requested and read when the dialog confirms.
     */
    private BuyHomeListResult.ListBean currentBean;
    @BindView(R.id.rcv_share)
    RecyclerView rcv_share;
    private PurchaseShareAdapter2 shareAdapter;
    //分享视图
    @BindView(R.id.iv_logo_share)
    ImageView iv_logo_share;

    @BindView(R.id.tv_no_share)
    TextView tv_no_share;
    @BindView(R.id.tv_time_share)
    TextView tv_time_share;
    @BindView(R.id.tv_amount_share)
    TextView tv_amount_share;
    @BindView(R.id.ll_time2_share)
    LinearLayout ll_time2_share;
    @BindView(R.id.tv_time2_share)
    TextView tv_time2_share;
    @BindView(R.id.tv_title3_share)
    TextView tv_title3_share;
    @BindView(R.id.tv_title4_share)
    TextView tv_title4_share;
    @BindView(R.id.tv_title5_share)
    TextView tv_title5_share;
    @BindView(R.id.tv_total_share)
    TextView tv_total_share;
    @BindView(R.id.tv_time3_share)
    TextView tv_time3_share;
    @BindView(R.id.layout_share)
    LinearLayout layout_share;

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_buy_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component has to exist before getActivityComponent is called, and inject has to run
        // here so orderListPresenter is set before onActivityCreated attaches the view.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        // Attaching this view lets the presenter deliver its results to the callbacks below.
        orderListPresenter.attachView(this);
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                getHomeBuyOrderList();
            }
        });
    }

    /**
     * Stores the filters and requests again. The stored values are reused by every later refresh
     * and load-more until this is called again.
     */
    public void refreshServiceDataByKey(String date, String keyword, String address_id) {
        this.delivery_date = date;
        this.address_id = address_id;
        this.keyword = keyword;
        getHomeBuyOrderList();
    }


    public void getHomeBuyOrderList() {
        // Makes the call a no-op if the presenter has not been injected yet.
        if (orderListPresenter != null) {
            orderListPresenter.getHomeBuyOrderList(page, count, status, is_send, keyword, delivery_date, address_id);
        }
    }

    private void initShareRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcv_share.setLayoutManager(linearLayoutManager);
        shareAdapter = new PurchaseShareAdapter2(getContext());
        rcv_share.setAdapter(shareAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment always reloads the first page, which replaces the shown list.
        this.page = 1;
        getHomeBuyOrderList();
    }

    @Override
    protected void initView() {
        // Both arguments default to "1" when missing. status must be numeric because setShareView
        // passes it through Integer.parseInt.
        status = getArguments().getString("status", "1");
        is_send = getArguments().getString("is_send", "1");
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getHomeBuyOrderList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request is sent. A failed response lowers it again in
            // getHomeOrderList.
            page++;
            getHomeBuyOrderList();
        });
        setReloadInterface(() -> {
            page = 1;
            getHomeBuyOrderList();
        });
        initShareRecyclerView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        stroeOrderAdapter = new BuyOrderAdapter(getActivity(), is_send, status);
        recyclerView_employee.setAdapter(stroeOrderAdapter);
        stroeOrderAdapter.setOnChefClickListener(new BuyOrderAdapter.OnChefClickListener() {
            @Override
            public void onCopy(String orderNo) {
                if (copyStr(orderNo)) {
                    showMessage("复制成功");
                } else {
                    showMessage("复制失败");
                }
            }

            @Override
            public void onShare(BuyHomeListResult.ListBean listBean, int position) {
                // The progress dialog opened here is closed in share's onFinish or onError.
                showProgressDialog();
                share(listBean);
            }

            @Override
            public void updateBuyer(BuyHomeListResult.ListBean listBean) {
                currentBean = listBean;
                // Asks for the first 100 buyers using the current search and the city stored under
                // "city" (0 if none). The result arrives in getBuyPersons.
                orderListPresenter.getBuyPersons(1, 100, keyWord, type, (int) SPUtils.get("city", 0), 0);
            }
        });
    }

    /**
     * Fills the hidden share layout for one order. Status "1" shows the delivery date and the
     * order quantity and hides two title columns. Status "3" or "4" shows the received quantity
     * and amount, and "4" also shows the completion time. Any other status only sets the order
     * number and creation time. The detail rows are then given status as an int, for example "3"
     * gives 3.
     */
    private void setShareView(BuyHomeListResult.ListBean item) {
        tv_no_share.setText("采购单号：" + item.getOrder_no());
        tv_time_share.setText("创建时间：" + item.getCreate_time());
        if ("1".equals(status)) {
            ll_time2_share.setVisibility(View.VISIBLE);
            tv_amount_share.setText("待采购商品：( 共" + item.getSpec_count() + "类，" + item.getNum() + "件)");
            tv_title3_share.setVisibility(View.GONE);
            tv_title4_share.setVisibility(View.GONE);
            tv_title5_share.setText("数量");
            tv_time2_share.setText(item.getDelivery_date());
            tv_total_share.setText("下单数量：" + item.getNum());
            tv_time3_share.setVisibility(View.GONE);
        } else if ("3".equals(status) || "4".equals(status)) {
            ll_time2_share.setVisibility(View.GONE);
            tv_amount_share.setText("采购商品：( 共" + item.getSpec_count() + "类，" + item.getNum() + "件)");
            tv_title3_share.setVisibility(View.VISIBLE);
            tv_title4_share.setVisibility(View.VISIBLE);
            tv_title5_share.setText("收货金额");
            tv_total_share.setText("下单数量：" + item.getNum() + ",收货：" + item.getDelivery_num() + ",收货金额：￥" + item.getDelivery_money());
            if ("3".equals(status)) {
                tv_time3_share.setVisibility(View.GONE);
            } else {
                tv_time3_share.setVisibility(View.VISIBLE);
                tv_time3_share.setText("完成时间：" + item.getComplete_time());
            }
        }

        shareAdapter.updateListView(item.getDetails(), Integer.parseInt(status));
    }

    private void share(BuyHomeListResult.ListBean listBean) {
        setShareView(listBean);
        // The layout is made visible so it can be drawn and captured. Both the finish path and the
        // error path hide it again.
        layout_share.setVisibility(View.VISIBLE);
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<Boolean>() {
            @Override
            public Boolean doInBackground() throws Exception {
                // The pause gives the newly visible layout time to be measured and drawn before
                // loadBitmapFromView captures it.
                Thread.sleep(1500);
                return false;
            }

            @Override
            public void onFinish(Boolean aBoolean) {
                Bitmap bitmap = FileUtil.loadBitmapFromView(layout_share);
                // The saved file is named after the order number. Concatenating "" turns a null
                // number into the text "null".
                String path = FileUtil.saveImage(getContext(), listBean.getOrder_no() + "", bitmap);
                layout_share.setVisibility(View.GONE);
                hideProgressDialog();
                OpenFileUtil.openImageByPath(getContext(), path, true);
            }

            @Override
            public void onError(Throwable e) {
                showMessage("分享失败");
                layout_share.setVisibility(View.GONE);
                hideProgressDialog();
            }
        });
    }

    /**
     * Returns false if any step throws, for example when getContext() is null because the fragment
     * has detached. The caller uses the result to choose its message.
     */
    private boolean copyStr(String copyStr) {
        try {
            // 获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData，
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void getHomeOrderList(BuyHomeListResult listResult) {
        // The refresh spinner is stopped first, whatever the response contains.
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            if (onOrderCallBack != null) {
                // The counts are passed as total1, no_send, total3, total4, total2, which land in
                // onShowNum's num0, num1, num3, num4 and num5.
                onOrderCallBack.onShowNum(listResult.getData().getTotal1(), listResult.getData().getNo_send(), listResult.getData().getTotal3(), listResult.getData().getTotal4(), listResult.getData().getTotal2());
            }
            // A full page keeps load-more on. For example, 20 items enables it, while 19 items or
            // a null list marks that there is no more data.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the adapter list (false); any later page appends to it (true).
            if (page == 1) {
                srl.finishRefresh();
                stroeOrderAdapter.updateListView(listResult.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                stroeOrderAdapter.updateListView(listResult.getData().getList(), true);
            }
        } else {
            // A failed response stops the spinner and leaves the shown list unchanged; a failed
            // load-more steps page back, so the next one asks for the same page again.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {

    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        if (result.getCode() == 1) {
            // While the dialog is showing, a new result is a search made from inside it, so only
            // its list is refreshed. Otherwise a new dialog is built around the list.
            if (dialog != null && dialog.isShow()) {
                dialog.updateList(result.getData().getList());
            } else {
                dialog = new SelBuyerDialog(getContext(), result.getData().getList());
                dialog.setOnSelClickListener(new SelBuyerDialog.OnSelClickListener() {
                    @Override
                    public void onConfirmClick(int id) {
                        // Uses the row saved in currentBean. The outcome arrives in
                        // updateBuyerResult.
                        orderListPresenter.updateBuyer(currentBean.getId(), id);
                    }

                    @Override
                    public void getPersonList(int type, String keyWord) {
                        // The search is saved so the next updateBuyer request repeats it.
                        OrderBuyFragment.this.type = type;
                        OrderBuyFragment.this.keyWord = keyWord;
                        orderListPresenter.getBuyPersons(1, 100, keyWord, type, (int) SPUtils.get("city", 0), 0);
                    }
                });
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getStroeOk(BaseResult result) {
        // On success, autoRefresh runs the refresh listener, which resets to page 1 and reloads.
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功!");
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void updateBuyerResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("修改成功");
            // Dropping the reference makes the next buyer change build a new dialog instead of
            // updating this one.
            dialog = null;
            page = 1;
            getHomeBuyOrderList();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Runs on the main thread. Events that arrive after the fragment has lost its activity are
     * ignored, and only types 7 and 10087 refresh the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        if (getActivity() == null || event == null) {
            return;
        }
        if (event.getType() == 7 || event.getType() == 10087) {
            if (srl != null) {
                srl.autoRefresh();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        getHomeBuyOrderList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host to receive the five status counts from each successful list
     * response. This fragment never calls onPatchSortOk.
     */
    public interface OnOrderCallBack {
        void onShowNum(int num0, int num1, int num3, int num4, int num5);

        void onPatchSortOk();
    }
}
