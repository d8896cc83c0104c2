/*
 * Shows a paged, filterable list of purchase order rows under three status tabs (status 1, 3 and
 * 4). It lets the user pick a delivery date, supplier and category, and run confirm, cancel and
 * supplier-change actions on one row or on checked rows. Every list query goes through
 * getPurchaseOrderList, which reads the shared filter fields (page, status, search text, date
 * range, supplier_id, is_loss, is_inventory, order_cate_id) and passes them to the injected
 * presenter. Answers come back through the HomeBuyEditOrderView callbacks, where getHomeOrderList
 * fills the adapter and rebuilds the category indicator. The presenter is injected in onCreate and
 * attached in onActivityCreated; each write action opens a dialog first and reloads from page 1
 * when the server reports code 1.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity;
import com.evvalio.jincai_plus.adapter.PurchaseOrderListAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BuyCancelDialog;
import com.evvalio.jincai_plus.dialog.ConfirmOrderDialog;
import com.evvalio.jincai_plus.dialog.SelBuyerDialog2;
import com.evvalio.jincai_plus.dialog.SelMonthDateDialog;
import com.evvalio.jincai_plus.dialog.SelectBuyerDialog3;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.OrderEditReq;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.UnitResult;
import com.evvalio.jincai_plus.presenter.HomeBuyEditListPresenter;
import com.evvalio.jincai_plus.pview.HomeBuyEditOrderView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastTip;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ExamplePagerAdapter;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeBuyEditOrderFragment extends BaseFragment implements HomeBuyEditOrderView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    private BaseFragmentPagerAdapter adapter;


    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    // RecyclerView
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llDate)
    LinearLayout llDate;

    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.ll_filter1)
    LinearLayout ll_filter1;
    @BindView(R.id.iv_filter1)
    ImageView iv_filter1;
    @BindView(R.id.ll_filter2)
    LinearLayout ll_filter2;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    @BindView(R.id.ll_filter3)
    LinearLayout ll_filter3;
    @BindView(R.id.iv_filter3)
    ImageView iv_filter3;
    @BindView(R.id.tv_plcz)
    TextView tv_plcz;



    /**
     * Injected in onCreate from the activity component, so it is null before that. attachView in
     * onActivityCreated must run before any answer can reach this fragment's callbacks.
     */
    @Inject
    HomeBuyEditListPresenter orderListPresenter;

    /**
     * 下拉刷新上拉加载更多
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    /**
     * One-based page number sent with every list request. Refresh, search, supplier or category
     * change and each successful write set it back to 1, and load-more raises it by one.
     * getHomeOrderList compares it with 1 to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Page size sent to the server. It is also the load-more threshold: an answer with at least
     * this many rows keeps load-more on, and a shorter one marks the end.
     */
    private int count = 20;

    /**
     * Tab code set by ll1, ll2 and ll3 to 1, 3 or 4. It selects which filter values are sent,
     * which filter bar and batch buttons show, and, when changing a supplier, whether updateBuyer
     * gets 1 (status 1) or 2 (any other status).
     */
    private int status = 1;
    /**
     * Toggled between 1 and 0 by ll_filter1, starting at 1. It is sent unchanged only for status
     * 1; status 3 and 4 send 0 whatever the toggle shows.
     */
    private int is_loss = 1;
    /**
     * Toggled between 0 and 1 by ll_filter3, starting at 0. Like is_loss, it is sent unchanged
     * only for status 1 and is copied into confirm and cancel requests.
     */
    private int is_inventory = 0;
    /**
     * Created in initRecyclerView. The batch actions read its dataBeanList directly to find
     * checked rows, so it must exist before any click that touches the list.
     */
    public PurchaseOrderListAdapter mAdapter;
    /**
     * Supplier filter chosen in SelectBuyerDialog3. Its reset sets this back to 0 and clears
     * tvSupplier. It is also copied into confirm and cancel requests.
     */
    private int supplier_id;
    /**
     * Category id of the selected indicator page, or 0 for the "全部" entry that getHomeOrderList
     * puts at index 0. While it is 0, each successful answer rebuilds the indicator.
     */
    private int order_cate_id;
    private int order_cate_tow;
    /**
     * Start and end of the delivery date range. Both always hold the same date: at first the value
     * getOldDate returns for today with 1, later the date confirmed in the date dialog.
     */
    private String distr_start;
    private String distr_end;
    SelMonthDateDialog selMonthDateDialog;
    /**
     * Date string handed to SelMonthDateDialog when it opens. selYear and selMonth name the month
     * whose marked days getGoodDatas requests.
     */
    public String selectDate;
    public int selYear;
    public int selMonth;
    private String goods_name;
    private OnTabeCallBacke onTabeCallBacke;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_change_all)
    TextView tv_change_all;
    @BindView(R.id.tv_change_all2)
    TextView tv_change_all2;
    @BindView(R.id.tv_cancel_all)
    TextView tv_cancel_all;
    /**
     * Toggled by ll_sel_all. Each toggle writes the new check state into every row currently
     * loaded in the adapter, not only the visible ones.
     */
    public boolean isSelAll;
    @BindView(R.id.iv_sel_all)
    ImageView iv_sel_all;
    /**
     * True while batch mode is on. Besides driving the bottom bar, it decides in the
     * supplier-change confirm whether order ids come from checked rows or from currentBean.
     */
    public boolean isSel;
    BuyCancelDialog cancelDialog;
    /**
     * When 1 and status is not 4, getHomeOrderList drops every row whose bind_id differs from the
     * user_id stored in SPUtils. The request itself is not changed by this flag.
     */
    private int is_me = 0;
    public List<PurchaseOrderListResult.CateListBean> lastCateList = new ArrayList<>();
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    public boolean searchModel = false;
    @BindView(R.id.tv_confirm_all)
    TextView tv_confirm_all;
    /**
     * Kept as fields so confirmOrderResult and cancelOrderResult can hide the dialog that started
     * the request.
     */
    ConfirmOrderDialog confirmDialog;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;
    /**
     * Count of order ids about to change supplier, passed as text to SelBuyerDialog2. It is 1 for
     * a single row; in batch mode it counts ids rather than rows.
     */
    public int selectNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createActivityComponent must run before getActivityComponent().inject, because injection
        // uses the component built on the line above.
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Puts the batch-mode controls back to their idle look for the current status. Status 1 and 3
     * show the filter bar with different button texts, and any other status hides it. It also
     * turns off row checkboxes in the adapter, so it needs mAdapter from initRecyclerView.
     */
    public void showDefaultView() {
        if (status == 1) {
            rl_filter.setVisibility(View.VISIBLE);
            tv_plcz.setText("批量操作");
        } else if (status == 3) {
            rl_filter.setVisibility(View.VISIBLE);
            tv_plcz.setText("批量修改供应商");
        } else {
            rl_filter.setVisibility(View.GONE);
        }
        isSel = false;
        ll_bottom.setVisibility(View.GONE);
        tv_plcz.setTextColor(Color.parseColor("#2CB167"));
        tv_plcz.setBackgroundResource(R.drawable.shape_main_all50);
        mAdapter.setSel(false);
    }

    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll_return, R.id.ll_supplier, R.id.tv_plcz,
            R.id.ll_filter1,
            R.id.ll_filter2,
            R.id.ll_filter3,
            R.id.ll_sel_all,
            R.id.tv_confirm_all,
            R.id.tv_change_all,
            R.id.tv_change_all2,
            R.id.tv_cancel_all,
            R.id.iv_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab switch sets the new status, sets order_cate_id to 0 so the next answer
            // rebuilds the indicator, restyles the tab titles, leaves batch mode and then reloads.
            // page keeps its current value here.
            case R.id.ll1:
                status = 1;
                lastCateList = null;
                order_cate_id = 0;
                rl_filter.setVisibility(View.VISIBLE);
                ll_filter1.setVisibility(View.VISIBLE);
                ll_filter3.setVisibility(View.VISIBLE);
                setTopViewStation();
                showDefaultView();
                searchModel = false;
                order_cate_id = 0;
                getPurchaseOrderList();
                break;
            // Status 3 hides the loss and inventory toggles, matching getPurchaseOrderList, which
            // sends 0 for both in this status.
            case R.id.ll2:
                status = 3;
                lastCateList = null;
                order_cate_id = 0;
                rl_filter.setVisibility(View.VISIBLE);
                ll_filter1.setVisibility(View.GONE);
                ll_filter3.setVisibility(View.GONE);
                setTopViewStation();
                showDefaultView();
                searchModel = false;
                order_cate_id = 0;
                getPurchaseOrderList();
                break;
            // Status 4 hides the whole filter bar, so none of the toggles can change while this
            // tab is shown.
            case R.id.ll3:
                status = 4;
                lastCateList = null;
                order_cate_id = 0;
                rl_filter.setVisibility(View.GONE);
                setTopViewStation();
                showDefaultView();
                searchModel = false;
                order_cate_id = 0;
                getPurchaseOrderList();
                break;
            case R.id.iv_tips:
                ToastTip.getInstance(getContext());
                break;
            // Each filter toggle flips its flag between 0 and 1, swaps the icon to match the new
            // value and reloads with the current page.
            case R.id.ll_filter1:
                if (is_loss == 1) {
                    is_loss = 0;
                } else {
                    is_loss = 1;
                }
                if (is_loss == 1) {
                    iv_filter1.setImageResource(R.mipmap.nc);
                } else {
                    iv_filter1.setImageResource(R.mipmap.unc);
                }
                searchModel = true;
                getPurchaseOrderList();
                break;
            // Unlike the other two toggles, is_me is not sent to the server. It only changes how
            // getHomeOrderList filters rows.
            case R.id.ll_filter2:
                if (is_me == 1) {
                    is_me = 0;
                } else {
                    is_me = 1;
                }
                if (is_me == 1) {
                    iv_filter2.setImageResource(R.mipmap.nc);
                } else {
                    iv_filter2.setImageResource(R.mipmap.unc);
                }
                searchModel = true;
                getPurchaseOrderList();
                break;
            case R.id.ll_filter3:
                if (is_inventory == 1) {
                    is_inventory = 0;
                } else {
                    is_inventory = 1;
                }
                if (is_inventory == 1) {
                    iv_filter3.setImageResource(R.mipmap.nc);
                } else {
                    iv_filter3.setImageResource(R.mipmap.unc);
                }
                searchModel = true;
                getPurchaseOrderList();
                break;
            case R.id.ll_return:
                getActivity().finish();
                break;
            // mAdapter and its list are null-checked here, so this toggle is harmless before the
            // first load.
            case R.id.ll_sel_all:
                isSelAll = !isSelAll;
                if (isSelAll) {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_no_selet);
                }
                if (mAdapter != null && mAdapter.dataBeanList != null) {
                    for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                        mAdapter.dataBeanList.get(i).setCheck(isSelAll);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // selectSupplierType 1 makes getBuyPersons open the filter dialog. The fetch asks for
            // page 1 with 100 people, the last keyWord and type, and the city saved in SPUtils, or
            // 0 when none is saved.
            case R.id.ll_supplier:
                selectSupplierType = 1;
                orderListPresenter.getBuyPersons(1, 100, keyWord, type, (int) SPUtils.get("city", 0), 0);
                break;
            // Only checked rows are collected. With none checked, a message is shown and the
            // method returns before any dialog opens.
            case R.id.tv_confirm_all:
                List<PurchaseOrderListResult.ListBean> listBeans = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        listBeans.add(mAdapter.dataBeanList.get(i));
                    }
                }
                if (listBeans.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                }
                confirmOrder(listBeans);
                break;
            case R.id.tv_cancel_all:
                List<PurchaseOrderListResult.ListBean> listBeans1 = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        listBeans1.add(mAdapter.dataBeanList.get(i));
                    }
                }
                if (listBeans1.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                }
                cancelOrder(listBeans1);
                break;
            // Both change buttons gather the order ids of every checked row. A row can carry
            // several ids, so two checked rows holding 3 and 2 ids give selectNum 5.
            // selectSupplierType 2 routes the people list to SelBuyerDialog2.
            case R.id.tv_change_all:
            case R.id.tv_change_all2:
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        ids.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                    }
                }
                if (ids.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                }
                selectNum = ids.size();
                selectSupplierType = 2;
                orderListPresenter.getBuyPersons(1, 100, keyWord, type, (int) SPUtils.get("city", 0), 0);
                break;
            // Switches batch mode on or off. With status 1 all three batch buttons show; other
            // statuses show only tv_change_all2. INVISIBLE keeps the layout space of the two
            // hidden buttons, while tv_confirm_all is GONE.
            case R.id.tv_plcz:
                isSel = !isSel;
                if (isSel) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_plcz.setText("取消批量操作");
                    if (status == 1) {
                        tv_change_all.setVisibility(View.VISIBLE);
                        tv_cancel_all.setVisibility(View.VISIBLE);
                        tv_confirm_all.setVisibility(View.VISIBLE);
                        tv_change_all2.setVisibility(View.GONE);
                    } else {
                        tv_change_all.setVisibility(View.INVISIBLE);
                        tv_cancel_all.setVisibility(View.INVISIBLE);
                        tv_confirm_all.setVisibility(View.GONE);
                        tv_change_all2.setVisibility(View.VISIBLE);
                    }
                    tv_plcz.setTextColor(Color.parseColor("#FF3E3E"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_ff3e3e_all50);
                } else {
                    if (status == 1) {
                        tv_plcz.setText("批量操作");
                    } else {
                        tv_plcz.setText("批量修改供应商");
                    }
                    ll_bottom.setVisibility(View.GONE);
                    tv_plcz.setTextColor(Color.parseColor("#2CB167"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_main_all50);
                }
                // The adapter's checkbox mode follows isSel, so rows show checkboxes only while
                // batch mode is on.
                if (mAdapter != null) {
                    mAdapter.setSel(isSel);
                }
                break;

        }
    }

    /**
     * Reads the search box on every call, so the text is never out of date. It shows the progress
     * dialog, which getHomeOrderList hides. For status 3 and 4 it sends 0 for is_loss and
     * is_inventory whatever the toggles hold.
     */
    public void getPurchaseOrderList() {
        showProgressDialog();
        goods_name = edtSearch.getText().toString();
        if (status == 1) {
            orderListPresenter.getPurchaseOrderList(page, count, status, goods_name, distr_start, distr_end, supplier_id, is_loss, order_cate_id, order_cate_tow, is_inventory);
        } else if (status == 3) {
            orderListPresenter.getPurchaseOrderList(page, count, status, goods_name, distr_start, distr_end, supplier_id, 0, order_cate_id, order_cate_tow, 0);
        } else if (status == 4) {
            orderListPresenter.getPurchaseOrderList(page, count, status, goods_name, distr_start, distr_end, supplier_id, 0, order_cate_id, order_cate_tow, 0);
        }
    }

    /**
     * Highlights one of the three tab titles: larger text, the highlight color and a visible
     * underline view, while the other two are reset. Any status other than 1 or 3 highlights tab
     * 3.
     */
    public void setTopViewStation() {
        if (status == 1) {
            tvTitle1.setTextColor(Color.parseColor("#2CB167"));
            tvTitle1.setTextSize(18);
            view1.setVisibility(View.VISIBLE);
            tvTitle2.setTextColor(Color.parseColor("#333333"));
            tvTitle2.setTextSize(16);
            view2.setVisibility(View.INVISIBLE);
            tvTitle3.setTextColor(Color.parseColor("#333333"));
            tvTitle3.setTextSize(16);
            view3.setVisibility(View.INVISIBLE);
        } else if (status == 3) {
            tvTitle2.setTextColor(Color.parseColor("#2CB167"));
            tvTitle2.setTextSize(18);
            view2.setVisibility(View.VISIBLE);
            tvTitle1.setTextColor(Color.parseColor("#333333"));
            tvTitle1.setTextSize(16);
            view1.setVisibility(View.INVISIBLE);
            tvTitle3.setTextColor(Color.parseColor("#333333"));
            tvTitle3.setTextSize(16);
            view3.setVisibility(View.INVISIBLE);
        } else {
            tvTitle3.setTextColor(Color.parseColor("#2CB167"));
            tvTitle3.setTextSize(18);
            view3.setVisibility(View.VISIBLE);
            tvTitle1.setTextColor(Color.parseColor("#333333"));
            tvTitle1.setTextSize(16);
            view1.setVisibility(View.INVISIBLE);
            tvTitle2.setTextColor(Color.parseColor("#333333"));
            tvTitle2.setTextSize(16);
            view2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reloads from page 1 on every resume, so the list is refreshed after returning from
     * PurchaseOrderInfoActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getPurchaseOrderList();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: attachView comes first so answers reach this view, and initRecyclerView
        // must create mAdapter before any load answer or showDefaultView uses it.
        super.onActivityCreated(savedInstanceState);
        orderListPresenter.attachView(this);
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setHint("商品名称");
        initRecyclerView();
        // The start and end of the range both get the same date, and selYear and selMonth are
        // taken from it with getFormatDateByType2 using 1 and 2.
        distr_start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1);
        distr_end = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1);
        tvTime.setText(distr_start);
        selectDate = distr_start;
        selYear = DateUtils.getFormatDateByType2(selectDate, 1);
        selMonth = DateUtils.getFormatDateByType2(selectDate, 2);
        // Pull-to-refresh restarts from page 1, and load-more asks for the next page.
        // getHomeOrderList then replaces or appends rows to match.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            searchModel = true;
            getPurchaseOrderList();
        });
        // The reload button of the error page repeats the last query with the current page and
        // filters.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                searchModel = true;
                getPurchaseOrderList();
            }
        });
        // The search key reloads from page 1 and hides the soft keyboard.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action acts with or without a key event; an unspecified action
                    // acts only when a key event comes with it, else it returns false.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideSoftKeyboard(edtSearch, getActivity());
                        String searchStr = edtSearch.getText().toString().trim();
                        page = 1;
                        searchModel = true;
                        getPurchaseOrderList();
                        return true;
                    }
                }
                return false;
            }
        });
        // Every edit reloads from page 1, so the list follows the search text while typing,
        // without the search key.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchStr = edtSearch.getText().toString().trim();
                page = 1;
                searchModel = true;
                getPurchaseOrderList();
            }
        });
        // This listener does nothing. initMagicIndicator removes it with
        // clearOnPageChangeListeners the first time it runs.
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The request for marked days is sent before the dialog is built. getGoodDatasResult
        // writes its answer into selMonthDateDialog and skips that step if the field is still
        // null.
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodDatas(DateUtils.getFirstDay(selYear, selMonth), DateUtils.getLastDay(selYear, selMonth));
                showDateDialog();
            }
        });

        // The loading state stays until getHomeOrderList sets NORMAL or ERROR.
        setPageState(PageState.LOADING);
    }

    private void initRecyclerView() {
        //1.设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        //2.设置适配器
        mAdapter = new PurchaseOrderListAdapter(getContext());
        rcv.setAdapter(mAdapter);
        // Row callbacks from the adapter. Single-row confirm and cancel reuse the batch methods
        // with a list of one row.
        mAdapter.setGoodsServiceCallBack(new PurchaseOrderListAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(PurchaseOrderListResult.ListBean data, int pos) {
                // The detail screen gets the row's goods name, unit and spec, the supplier, and
                // the current date range, status and toggles. onResume reloads this list when the
                // user comes back.
                Bundle b = new Bundle();
                b.putString("goods_name", data.getGood_name());
                b.putString("unit_name", data.getUnit_name());
                b.putInt("uni_spec", data.getUni_spec());
                b.putString("distr_start", distr_start);
                b.putString("distr_end", distr_end);
                b.putInt("supplier_id", data.getSupplier_id());
                b.putInt("status", status);
                b.putInt("is_loss", is_loss);
                b.putInt("is_inventory", is_inventory);
                UIUtils.intentActivity(PurchaseOrderInfoActivity.class, b);
            }

            @Override
            public void onItemConfirm(PurchaseOrderListResult.ListBean data, int pos) {
                List<PurchaseOrderListResult.ListBean> list = new ArrayList<>();
                list.add(data);
                confirmOrder(list);
            }

            @Override
            public void onItemCancel(PurchaseOrderListResult.ListBean data, int pos) {
                List<PurchaseOrderListResult.ListBean> list = new ArrayList<>();
                list.add(data);
                cancelOrder(list);
            }

            // Keeps the tapped row in currentBean because SelBuyerDialog2 reads its order ids when
            // isSel is false. The change count is 1 here.
            @Override
            public void updateBuyer(PurchaseOrderListResult.ListBean data) {
                currentBean = data;
                selectSupplierType = 2;
                selectNum = 1;
                orderListPresenter.getBuyPersons(1, 100, keyWord, type, (int) SPUtils.get("city", 0), 0);

            }

            @Override
            public void onItemCheck(PurchaseOrderListResult.ListBean data, int pos) {

            }
        });
    }

    /**
     * Trims trailing zeros only when a dot exists after the first character: "12.500" becomes
     * "12.5", and "3.000" becomes "3." and then "3". "100" is unchanged because it has no dot. An
     * empty or null string gives "".
     */
    public static String subZeroAndDot(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Adds the purchase_num of every row with BigDecimalUtils.add at scale 3, trimming each
     * partial sum, so a total such as 3.500 shows as 3.5. It builds one SpecBean per row, using
     * the goods name as norm_name. The dialog shows the row count and that total.
     */
    public void cancelOrder(List<PurchaseOrderListResult.ListBean> listBeans) {
        List<OrderEditReq.SpecBean> specBeans = new ArrayList<>();
        String sumPrice = "0";
        for (int i = 0; i < listBeans.size(); i++) {
            sumPrice = BigDecimalUtils.add(sumPrice, listBeans.get(i).getPurchase_num(), 3);
            sumPrice = subZeroAndDot(sumPrice);
            OrderEditReq.SpecBean specBean = new OrderEditReq.SpecBean();
            specBean.setUni_spec(listBeans.get(i).getUni_spec());
            specBean.setBind_id(listBeans.get(i).getBind_id());
            specBean.setUnit_name(listBeans.get(i).getUnit_name());
            specBean.setNorm_name(listBeans.get(i).getGood_name());
            specBeans.add(specBean);
        }
        cancelDialog = new BuyCancelDialog(getContext());
        cancelDialog.setContent(listBeans.size() + "", sumPrice);
        cancelDialog.setOnItemClickListener(new BuyCancelDialog.OnItemClickListener() {
            // The request carries the current filters from when OK is pressed plus the spec list
            // built above. cancelOrderResult hides the dialog on success.
            @Override
            public void OnOkItemClick() {
                OrderEditReq req = new OrderEditReq();
                req.setGoods_name(goods_name);
                req.setIs_inventory(is_inventory);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(specBeans);
                orderListPresenter.caccelOrder(req);
            }

            @Override
            public void OnCancelItemClick() {
                // Dismissing only hides the dialog; nothing is sent.
                cancelDialog.hide();
            }
        });
    }

    private String[] permissionsLocation = new String[]
            {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int SAVE_FILE_PERMISSION_REQUEST = 1258;
    private int year = 1994;
    private int month = 4;
    private int day = 5;

    /**
     * Builds the same total and spec list as cancelOrder. The dialog also gets distr_start and
     * returns the delivery time the user picks.
     */
    public void confirmOrder(List<PurchaseOrderListResult.ListBean> listBeans) {
        List<OrderEditReq.SpecBean> specBeans = new ArrayList<>();
        String sumPrice = "0";
        for (int i = 0; i < listBeans.size(); i++) {
            sumPrice = BigDecimalUtils.add(sumPrice, listBeans.get(i).getPurchase_num(), 3);
            sumPrice = subZeroAndDot(sumPrice);
            OrderEditReq.SpecBean specBean = new OrderEditReq.SpecBean();
            specBean.setUni_spec(listBeans.get(i).getUni_spec());
            specBean.setBind_id(listBeans.get(i).getBind_id());
            specBean.setUnit_name(listBeans.get(i).getUnit_name());
            specBean.setNorm_name(listBeans.get(i).getGood_name());
            specBeans.add(specBean);
        }
        confirmDialog = new ConfirmOrderDialog(getContext(), listBeans.size() + "", sumPrice, distr_start);
        confirmDialog.setOnSelClickListener(new ConfirmOrderDialog.OnSelClickListener() {
            @Override
            public void onConfirmClick(String times) {
                // Unlike the cancel request, this one also carries is_loss and the delivery date
                // chosen in the dialog.
                OrderEditReq req = new OrderEditReq();
                req.setIs_inventory(is_inventory);
                req.setGoods_name(goods_name);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(specBeans);
                req.setDelivery_date(times);
                req.setIs_loss(is_loss);
                orderListPresenter.confirmOrder(req);
            }
        });
    }

    SelectBuyerDialog3 selectBuyerDialog;
    public int selectSupplierType = 1;//1-是筛选供货商，2-是修改供货商
    /**
     * keyWord starts null and type starts at 2. Both are overwritten whenever either supplier
     * dialog searches, and later fetches reuse the last values.
     */
    public String keyWord;
    public int type = 2;

    /**
     * Confirming a date sets both ends of the range to it, sets the category back to 0 so the
     * indicator is rebuilt, and reloads with the current page. Moving to another month stores that
     * month and fetches its marked days from the first day to the last.
     */
    public void showDateDialog() {
        selMonthDateDialog = new SelMonthDateDialog(getContext(), selectDate);
        selMonthDateDialog.setOnSelTimeClickListener(new SelMonthDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String dateTime) {
                selectDate = dateTime;
                tvTime.setText(selectDate);
                distr_start = selectDate;
                distr_end = selectDate;
                searchModel = false;
                order_cate_id = 0;
                getPurchaseOrderList();
            }

            @Override
            public void getSchemeDatas(int year, int month) {
                selMonth = month;
                selYear = year;
                getGoodDatas(DateUtils.getFirstDay(year, month), DateUtils.getLastDay(year, month));
            }
        });
    }

    /**
     * Builds one title per category; the list already holds "全部" at index 0. Earlier page
     * listeners are removed first because they capture the previous list.
     */
    private void initMagicIndicator(List<PurchaseOrderListResult.CateListBean> list) {
        List<String> mDataList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                mDataList.add(list.get(i).getName());
            }
        }
        customViewPager.clearOnPageChangeListeners();
        ExamplePagerAdapter exampleAdapter = new ExamplePagerAdapter(mDataList);
        customViewPager.setAdapter(exampleAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Lets the navigator skim between titles and scroll so the selected title sits near 35
        // percent of the width.
        commonNavigator.setSkimOver(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Spaces the titles 15 dp apart with a divider whose only role is its width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });

        // Links indicator and pager, so swiping the pager moves the indicator and tapping a title
        // changes the page.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the page index to a category id and reloads from page 1 only when the id
                // changed. For example, selecting page 2 whose id is 7 while order_cate_id is 0
                // sets 7 and reloads. Since 7 is not 0, that answer keeps the current indicator
                // instead of rebuilding it.
                if (mDataList.size() == list.size() && order_cate_id != list.get(i).getId()) {
                    order_cate_id = list.get(i).getId();
                    searchModel = true;
                    page = 1;
                    getPurchaseOrderList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_buy_edit;
    }

    /**
     * The registered callback gets the totals from each successful list answer.
     */
    public void setOnTabeCallBacke(OnTabeCallBacke onTabeCallBacke) {
        this.onTabeCallBacke = onTabeCallBacke;
    }


    @Override
    public void getHomeOrderList(PurchaseOrderListResult result) {
        // Hides the progress dialog and stops the refresh animation before looking at the answer,
        // so both end whether the answer is good or bad.
        hideProgressDialog();
        srl.finishRefresh();
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (onTabeCallBacke != null) {
                onTabeCallBacke.onShowNum(result.getData().getTotal1(), result.getData().getTotal1(), 0);
            }
            // Puts a "全部" entry with id 0 in front of the server's categories by changing the
            // result's own list. The indicator is rebuilt only while no category is selected, so
            // choosing a category keeps the current titles and selection.
            PurchaseOrderListResult.CateListBean allList = new PurchaseOrderListResult.CateListBean();
            allList.setId(0);
            allList.setName("全部");
            result.getData().getCate_list().add(0, allList);
            if (order_cate_id == 0) {
                initMagicIndicator(result.getData().getCate_list());
            }
            // Tab badges show total1 and total2 and are hidden when the count is 0.
            if (result.getData().getTotal1() != 0) {
                tv_num1.setVisibility(View.VISIBLE);
                tv_num1.setText(result.getData().getTotal1() + "");
            } else {
                tv_num1.setVisibility(View.GONE);
            }
            if (result.getData().getTotal2() != 0) {
                tv_num2.setVisibility(View.VISIBLE);
                tv_num2.setText(result.getData().getTotal2() + "");
            } else {
                tv_num2.setVisibility(View.GONE);
            }
            // With count 20, an answer of 20 rows keeps load-more on and 19 marks the end. The
            // check uses the row count before the is_me filter below removes anything.
            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            List<PurchaseOrderListResult.ListBean> listBeans = result.getData().getList();
            if (page == 1) {
                srl.finishRefresh();
                // The is_me filter walks backward so that remove(i) never shifts rows not yet
                // checked. It uses a user_id of 0 when none is stored.
                if (status != 4 && is_me == 1) {
                    int user_id = (int) SPUtils.get("user_id", 0);
                    for (int i = listBeans.size() - 1; i >= 0; i--) {
                        if (user_id != listBeans.get(i).getBind_id()) {
                            listBeans.remove(i);
                        }
                    }
                }
                // false replaces the adapter's rows for a first page; the load-more branch passes
                // true to append.
                mAdapter.updateListView(listBeans, false, status);
            } else {
                srl.finishLoadMore();
                if (status != 4 && is_me == 1) {
                    int user_id = (int) SPUtils.get("user_id", 0);
                    for (int i = listBeans.size() - 1; i >= 0; i--) {
                        if (user_id != listBeans.get(i).getBind_id()) {
                            listBeans.remove(i);
                        }
                    }
                }
                mAdapter.updateListView(listBeans, true, status);
            }
        } else {
            // On failure, the error page is shown and only the matching refresh or load-more
            // animation is stopped.
            setPageState(PageState.ERROR);
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }

    /**
     * Shows the progress dialog, which getGoodDatasResult hides, then asks for days with goods
     * between the two dates.
     */
    public void getGoodDatas(String start, String end) {
        showProgressDialog();
        orderListPresenter.getGoodsData(start, end);
    }

    SelBuyerDialog2 dialog;
    PurchaseOrderListResult.ListBean currentBean;

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        // Routes the people list by selectSupplierType: 1 goes to the filter dialog, anything else
        // to the change dialog. If the matching dialog is already shown, only its list is
        // replaced, which is how in-dialog searches refresh it.
        if (result.getCode() == 1) {
            if (selectSupplierType == 1) {
                if (selectBuyerDialog != null && selectBuyerDialog.isShow()) {
                    selectBuyerDialog.updateList(result.getData().getList());
                } else {
                    selectBuyerDialog = new SelectBuyerDialog3(getContext(), result.getData().getList());
                    selectBuyerDialog.setOnSelClickListener(new SelectBuyerDialog3.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int chooseSupplierId, String chooseSupplierName) {
                            supplier_id = chooseSupplierId;
                            tvSupplier.setText(chooseSupplierName);
                            page = 1;
                            searchModel = true;
                            getPurchaseOrderList();
                        }

                        @Override
                        public void reset() {
                            supplier_id = 0;
                            tvSupplier.setText("");
                            page = 1;
                            searchModel = true;
                            getPurchaseOrderList();
                        }

                        // A search inside the dialog stores type and keyWord and fetches again.
                        // The answer lands in updateList because the dialog is still showing.
                        @Override
                        public void getPersonList(int type, String keyWord) {
                            HomeBuyEditOrderFragment.this.type = type;
                            HomeBuyEditOrderFragment.this.keyWord = keyWord;
                            orderListPresenter.getBuyPersons(1, 100, keyWord, type, (int) SPUtils.get("city", 0), 0);
                        }
                    });
                }

            } else {
                if (dialog != null && dialog.isShow()) {
                    dialog.updateList(result.getData().getList());
                } else {
                    // selectNum is passed in when the dialog is built. updateBuyerResult clears
                    // this field so the next change builds a new dialog with the new count.
                    dialog = new SelBuyerDialog2(getContext(), result.getData().getList(), selectNum + "");
                    dialog.setOnSelClickListener(new SelBuyerDialog2.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int chooseSupplierId, String chooseSupplierName) {
                            // In batch mode the ids come from the rows checked when the user
                            // confirms; otherwise they come from the single row saved in
                            // currentBean.
                            List<String> ids = new ArrayList<>();
                            if (isSel) {
                                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                                        ids.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                                    }
                                }
                            } else {
                                ids.addAll(currentBean.getOrder_ids());
                            }
                            // Joins the ids with "|": ["11", "12", "13"] gives "11|12|13", and an
                            // empty list gives "".
                            String idsStr = "";
                            for (int i = 0; i < ids.size(); i++) {
                                if (i == 0) {
                                    idsStr = ids.get(0);
                                } else {
                                    idsStr = idsStr + "|" + ids.get(i);
                                }
                            }
                            orderListPresenter.updateBuyer(chooseSupplierId, idsStr, status != 1 ? 2 : 1);
                        }

                        @Override
                        public void getPersonList(int type, String keyWord) {
                            HomeBuyEditOrderFragment.this.type = type;
                            HomeBuyEditOrderFragment.this.keyWord = keyWord;
                            orderListPresenter.getBuyPersons(1, 100, keyWord, type, (int) SPUtils.get("city", 0), 0);
                        }
                    });
                }
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void updateBuyerResult(BaseResult result) {
        // On success the change dialog reference is dropped and the list reloads from page 1 to
        // show the new suppliers.
        if (result.getCode() == 1) {
            showMessage("修改成功");
            dialog = null;
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void cancelOrderResult(BaseResult result) {
        // Hides the cancel dialog only if it is still showing, then reloads from page 1.
        if (result.getCode() == 1) {
            if (cancelDialog != null && cancelDialog.isShow()) {
                cancelDialog.hide();
            }
            showMessage("操作成功");
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void confirmOrderResult(BaseResult result) {
        // Hides the confirm dialog only if it is still showing, then reloads from page 1.
        if (result.getCode() == 1) {
            if (confirmDialog != null && confirmDialog.isShow()) {
                confirmDialog.hide();
            }
            showMessage("操作成功");
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {
        hideProgressDialog();
    }

    @Override
    public void getGoodDatasResult(GoodDatasResult result) {
        hideProgressDialog();
        // Marks each returned day in the date dialog with the scheme color and empty text, keyed
        // by the Calendar's toString. A repeated day overwrites the same key. Nothing happens when
        // the code is not 1, the list is null or empty, or the dialog has not been built.
        if (result.getCode() == 1 && result.getData().getList() != null && result.getData().getList().size() > 0) {
            if (selMonthDateDialog != null) {
                Map<String, Calendar> map = new HashMap<>();
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    String date = result.getData().getList().get(i).getTime();
                    map.put(getSchemeCalendar(DateUtils.getYearByDate(date),
                            DateUtils.getMonthByDate(date), DateUtils.getDayByDate(date), 0xFF40db25, "").toString(),
                            getSchemeCalendar(DateUtils.getYearByDate(date),
                                    DateUtils.getMonthByDate(date), DateUtils.getDayByDate(date), 0xFF40db25, ""));
                }
                selMonthDateDialog.setDatas(map);
            }
        }
    }

    /**
     * Required by HomeBuyEditOrderView; this screen takes no action on it.
     */
    @Override
    public void getStroeOk(BaseResult result) {

    }

    /**
     * Required by HomeBuyEditOrderView; this screen takes no action on it.
     */
    @Override
    public void acceptPurchaseResult(BaseResult result) {

    }

    /**
     * Required by HomeBuyEditOrderView; this screen takes no action on it.
     */
    @Override
    public void changeNumResult(BaseResult result) {

    }

    /**
     * Builds a calendar day with the given scheme color and text for the date dialog's marks;
     * month is passed through as DateUtils returns it.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Required by HomeBuyEditOrderView; this screen does not use the unit list.
     */
    @Override
    public void getUnitListResult(UnitResult result) {

    }

    /**
     * Required by HomeBuyEditOrderView; order details are shown on PurchaseOrderInfoActivity
     * instead.
     */
    @Override
    public void getPurchaseInfo(PurchaseOrderInfoResult result) {

    }

    /**
     * Required by HomeBuyEditOrderView; this screen takes no action on it.
     */
    @Override
    public void getStashList(StashListResult result) {

    }


}
