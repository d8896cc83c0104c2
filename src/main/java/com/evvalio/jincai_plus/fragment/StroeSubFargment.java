/*
 * Shows one paged list of stock entries, chosen by the "type" argument, and lets the user send an
 * entry out or process it through a quantity dialog. The presenter is injected in onCreate and
 * attached in onActivityCreated. List requests come from lazyLoad, pull-to-refresh, load-more and
 * the reload hook, which all share the page, type and key fields, and the replies arrive in
 * getStroeListResult. When an action succeeds, getActionResult removes the row at clikPos and
 * posts a HomeStoreActionEvent of type 1, and cancelEvent in each instance of type "2" then
 * refreshes that list.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StoreSubAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.InputTextMsgDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.presenter.StroeListPresenter;
import com.evvalio.jincai_plus.pview.StroeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StroeSubFargment extends LazyLoadFragment implements StroeListView {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Page size sent with every list request. A reply with fewer rows than this is treated as the
     * last page.
     */
    private static final int count = 20;
    private StoreSubAdapter storeSubAdapter;
    /**
     * page starts at 1 and is reset to 1 on refresh and reload. clickType is 1 for sending out and
     * 2 for processing, and getActionResult uses it to choose the success message.
     */
    private int page = 1, clickType;
    @Inject
    StroeListPresenter stroeListPresenter;
    /**
     * Adapter position of the row whose action is pending. -1 means none, and it is reset after
     * each successful action.
     */
    public int clikPos = -1;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    /**
     * Overwritten in initView from the arguments, so this default only holds before the view is
     * set up.
     */
    private String type = "1";
    /**
     * Receives the three totals from each successful list reply. It may be null, and calls are
     * skipped then.
     */
    private OnStroeListCallBack onStroeListCallBack;

    /**
     * Search key passed with every list request. It stays null until refreshServiceDataByKey sets
     * it.
     */
    private String key;

    public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
        this.onStroeListCallBack = onStroeListCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject fills stroeListPresenter, which every
        // list and action call uses.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        stroeListPresenter.attachView(this);
        // Paired with unregister in onDestroy. Registering twice on the same instance would throw,
        // so registration is skipped when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    protected void initView() {
        // getArguments() must not be null here. A missing "type" key gives "", which matches
        // neither "1" nor "2" in cancelEvent.
        type = getArguments().getString("type", "");
        srl.setOnRefreshListener(refreshlayout -> {
            page = 1;
            stroeListPresenter.getList(page, count, type, key);
        });
        srl.setOnLoadMoreListener(refreshlayout -> {
            // page is raised before the request. If the request fails, getStroeListResult steps it
            // back.
            page++;
            stroeListPresenter.getList(page, count, type, key);
        });
        setReloadInterface(() -> {
            page = 1;
            stroeListPresenter.getList(page, count, type, key);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        storeSubAdapter = new StoreSubAdapter(getActivity(), type);
        recyclerView_employee.setAdapter(storeSubAdapter);
        storeSubAdapter.setOnStoreCallBack(new StoreSubAdapter.OnStoreCallBack() {
            @Override
            public void onHanldClick(int id, int pos) {
                InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog_center);
                // Processing is capped at a fixed 1200, whatever the row's quantity.
                inputTextMsgDialog.setMaxNumber(1200);
                inputTextMsgDialog.setTitle("环保处理");
                inputTextMsgDialog.setHint("最高可处理1200件");
                inputTextMsgDialog.setConfirmText("确认处理");
                inputTextMsgDialog.setmOnTextSendListener(txt -> {
                    // clickType and clikPos are set only when the user confirms, so a cancelled
                    // dialog leaves the earlier values.
                    clickType = 2;
                    clikPos = pos;
                    showProgressDialog();
                    MyLog.i("点击了处理:" + txt);
                    stroeListPresenter.getActionResult(id, clickType, txt);
                });
                inputTextMsgDialog.show();
            }

            @Override
            public void onOutStore(int id, int pos) {
                // The quantity is parsed from a string and capped at 200. A quantity of 350 gives
                // a dialog limit of 200, and 50 gives 50. A non-numeric quantity throws
                // NumberFormatException.
                int outNum = Integer.valueOf(storeSubAdapter.dataBeanList.get(pos).getQuantity());
                if (outNum > 200) {
                    outNum = 200;
                }
                InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog_center);
                inputTextMsgDialog.setMaxNumber(outNum);
                inputTextMsgDialog.setHint("最高可出库" + outNum + "件");
                inputTextMsgDialog.setTitle("出库");
                inputTextMsgDialog.setConfirmText("确认出库");
                inputTextMsgDialog.setmOnTextSendListener(txt -> {
                    clickType = 1;
                    clikPos = pos;
                    showProgressDialog();
                    MyLog.i("点击了出库:" + txt);
                    stroeListPresenter.getActionResult(id, clickType, txt);
                });
                inputTextMsgDialog.show();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent homeStoreActionEvent) {
        // Returns early once the fragment is detached, so views are not touched.
        if (getActivity() == null)
            return;
        // Event 1 refreshes only type "2" lists, and event 11 refreshes only type "1" lists.
        if (homeStoreActionEvent.getType() == 1 && type.equals("2"))
            srl.autoRefresh();
        if (homeStoreActionEvent.getType() == 11 && type.equals("1"))
            srl.autoRefresh();
    }

    public void refreshServiceData() {
        // srl is null before the views are bound and after they are unbound. autoRefresh runs the
        // refresh listener, which resets page to 1.
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    public void refreshServiceDataByKey(String key) {
        // The key is stored first so that the request from the refresh listener carries it.
        this.key = key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        stroeListPresenter.getList(page, count, type, key);
    }

    @Override
    public void getStroeListResult(StroeListResult stroeListResult) {
        // The refresh indicator is stopped whatever the reply code is.
        srl.finishRefresh();
        if (stroeListResult.getCode() == 1) {
            if (onStroeListCallBack != null)
                onStroeListCallBack.onShowNum(stroeListResult.getData().getTotal_1(), stroeListResult.getData().getTotal_2(),
                         stroeListResult.getData().getTotal_3());
            // A full page enables load-more. With count 20, a reply of 20 rows keeps it on, and 13
            // rows marks no more data.
            if (stroeListResult.getData().getList() != null && stroeListResult.getData().getList().size() >= count)
                srl.setEnableLoadMore(true);
            else
                srl.finishLoadMoreWithNoMoreData();
            // The first page replaces the adapter's list (false), and later pages are appended
            // (true).
            if (page == 1) {
                srl.finishRefresh();
                storeSubAdapter.updateListView(stroeListResult.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                storeSubAdapter.updateListView(stroeListResult.getData().getList(), true);
            }
        } else {
            if (page == 1)
                srl.finishRefresh();
            else {
                srl.finishLoadMore();
                // A failed load-more steps page back so the next attempt asks for the same page.
                // Page 3 failing returns page to 2, and the next load-more asks for 3 again.
                page--;
            }
        }

    }

    @Override
    public void getActionResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1) {
            if (clickType == 1)
                showMessage("出库成功");
            else
                showMessage("处理成功");
            if (clikPos != -1) {
                // The row is removed locally, without a reload. If the list becomes empty, a
                // refresh fetches it again.
                storeSubAdapter.remvePos(clikPos);
                if (storeSubAdapter.dataBeanList.size() == 0)
                    srl.autoRefresh();
            }
            clikPos = -1;
            // Posted after both send-out and processing succeed. Instances of type "2" refresh on
            // it.
            EventBus.getDefault().post(new HomeStoreActionEvent(1));
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    public interface OnStroeListCallBack {
        /**
         * The values passed in are getTotal_1, getTotal_2 and getTotal_3, in that order.
         */
        void onShowNum(int total_0, int total_1, int total_2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
}
