/*
 * A fragment that shows a paged, filterable list of purchase order rows and lets the user change
 * their supplier, one row at a time or in batch. The filters live in fields: search text, a date
 * held in distr_start and distr_end, a supplier id and a category tab id. Each filter change calls
 * getPurchaseOrderList, which sends all of them to the injected presenter. Results come back
 * through the DirectView callbacks: getHomeOrderList refills the adapter and rebuilds the category
 * tabs. Supplier picking has two phases: a click sets selectSupplierType and requests the buyer
 * list, then getBuyPersons opens the filter dialog or the change dialog depending on that flag.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.DirectDetailActivity;
import com.evvalio.jincai_plus.adapter.DirectAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BuyCancelDialog;
import com.evvalio.jincai_plus.dialog.ConfirmOrderDialog;
import com.evvalio.jincai_plus.dialog.SelBuyerDialog2;
import com.evvalio.jincai_plus.dialog.SelMonthDateDialog;
import com.evvalio.jincai_plus.dialog.SelectBuyerDialog3;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.presenter.DirectPresenter;
import com.evvalio.jincai_plus.pview.DirectView;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DirectView so the presenter can push each network result back into one of the
 * callback methods below.
 */
public class DirectFragment extends BaseFragment implements DirectView {

    /**
     * Filled by the activity component in onCreate and attached to this view in onActivityCreated;
     * most call sites null-check it before sending a request.
     */
    @Inject
    DirectPresenter orderListPresenter;
    private BuyCancelDialog cancelDialog;
    private ConfirmOrderDialog confirmDialog;
    private DirectAdapter mAdapter;
    /**
     * Buyer-list type sent with every getBuyPersons request; it starts at 2 and is overwritten
     * whenever a supplier dialog calls getPersonList.
     */
    public int type = 2;
    /**
     * Buyer search keyword sent with getBuyPersons; it is null until a supplier dialog reports one
     * through getPersonList.
     */
    public String keyWord;

    private BaseFragmentPagerAdapter adapter;
    public List<PurchaseOrderListResult.CateListBean> lastCateList = new ArrayList<>();
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.iv_sel_all)
    ImageView iv_sel_all;
    /**
     * Select-all state, flipped on each tap of ll_sel_all and copied onto every row.
     */
    private boolean isSelAll;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_plcz)
    TextView tv_plcz;
    /**
     * Batch mode flag. Besides toggling the bottom bar, it decides in the change dialog's confirm
     * whether the checked rows or currentBean supply the order ids.
     */
    private boolean isSel;
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    private String goods_name;
    private String distr_start,distr_end;//起始时间
    /**
     * Supplier filter sent with the list request; the filter dialog's reset writes 0 back here.
     */
    private int supplier_id;
    /**
     * order_cate_id is the id of the selected category tab, where 0 is the leading tab that
     * getHomeOrderList inserts; tabs are rebuilt only while it is 0. order_cate_tow is sent to the
     * presenter as it stands.
     */
    private int order_cate_id,order_cate_tow;
    @BindView(R.id.tv_change_all)
    TextView tv_change_all;
    private SelectBuyerDialog3 selectBuyerDialog;
    private SelBuyerDialog2 dialog;
    private int selectSupplierType = 1;//  1-筛选供应商；2-更换供应商
    private int selectNum;//选中的条目
    /**
     * Row whose supplier is being changed from its own button; it is read at confirm time only
     * when batch mode is off.
     */
    private PurchaseOrderListResult.ListBean currentBean;
    private int supplierId;//更换供应商ID
    private String supplierName;//更换供应商name
    /**
     * Goods ids of the checked rows, rebuilt on each change confirm and used by updateBuyerResult
     * to patch rows locally. In single-row mode it stays empty, so no rows are patched.
     */
    private List<String> goodIds = new ArrayList<>();//选中的商品ID

    /**
     * Injection must run here, before onActivityCreated attaches the presenter and before onResume
     * issues the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_direct;
    }

    /**
     * ButterKnife routes the four bound views here; each branch keys on the clicked view's id.
     */
    @OnClick({R.id.ll_supplier, R.id.tv_plcz,R.id.ll_sel_all,R.id.tv_change_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_supplier://供应商
                if (orderListPresenter != null){
                    // The flag is set before the request because getBuyPersons reads it when the
                    // reply arrives to choose the filter dialog.
                    selectSupplierType = 1;
                    // Requests page 1 with up to 100 buyers, using the current keyWord and type;
                    // the last two arguments are passed as zeros.
                    orderListPresenter.getBuyPersons(1, 100, keyWord, type, 0,0);
                }
                break;
            case R.id.tv_plcz://批量操作
                isSel = !isSel;
                if (isSel) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_plcz.setText("取消批量操作");
                    tv_change_all.setVisibility(View.VISIBLE);
                    tv_plcz.setTextColor(Color.parseColor("#FF3E3E"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_ff3e3e_all50);
                } else {
                    tv_plcz.setText("批量操作");
                    ll_bottom.setVisibility(View.GONE);
                    tv_plcz.setTextColor(Color.parseColor("#2CB167"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_main_all50);
                }
                // The adapter is told the new mode so it can show or hide row checkboxes.
                if (mAdapter != null) {
                    mAdapter.setSel(isSel);
                }
                break;
            case R.id.ll_sel_all://全选
                isSelAll = !isSelAll;
                if (isSelAll) {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_no_selet);
                }
                // Every row gets the same new check state, then the whole list is redrawn in one
                // pass.
                if (mAdapter != null && mAdapter.dataBeanList != null) {
                    for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                        mAdapter.dataBeanList.get(i).setCheck(isSelAll);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_change_all:
                // A row can carry several order ids, so selectNum counts orders, not rows. For
                // example, two checked rows holding 3 and 2 order ids give selectNum 5, which the
                // change dialog displays.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()){
                        ids.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                    }
                }
                // An empty selection stops here with a prompt, before any buyer request is made.
                if (ids.size() == 0){
                    showMessage("至少勾选一条数据");
                    return;
                }
                selectNum = ids.size();
                if (orderListPresenter != null){
                    // Type 2 makes getBuyPersons open the change dialog instead of the filter
                    // dialog.
                    selectSupplierType = 2;
                    orderListPresenter.getBuyPersons(1, 100, keyWord, type, 0,0);
                }
                break;
        }
    }

    /**
     * Kept as a field so getGoodDatasResult can push marked days into the dialog that is currently
     * open.
     */
    SelMonthDateDialog selMonthDateDialog;

    private int year = 1994, month = 4, day = 5;

    /**
     * Reads the search box on every call, so the text filter always matches what is typed. The
     * progress dialog shown here is hidden in getHomeOrderList.
     */
    public void getPurchaseOrderList() {
        if (orderListPresenter != null) {
            showProgressDialog();
            goods_name = edtSearch.getText().toString();
            orderListPresenter.getPurchaseOrderList(page,count,goods_name,distr_start,distr_end,supplier_id,order_cate_id,order_cate_tow);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads with the current filters, from page 1.
        page = 1;
        getPurchaseOrderList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers on the main thread; events are dropped once the fragment is detached,
     * because getActivity is then null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeActionEvent homeActionEvent) {
        if (getActivity() == null) {
            return;
        }
        if (homeActionEvent == null) {
            return;
        }
        // Only events of type 10086 trigger a reload, and that reload keeps the current page
        // value.
        if (homeActionEvent.getType() == 10086) {
            getPurchaseOrderList();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here rather than in onCreate so that the views bound by then exist when an
        // event arrives.
        EventBus.getDefault().register(this);
        if (orderListPresenter != null) {
            // Attaching must precede the first request, which comes from onResume after this
            // method.
            orderListPresenter.attachView(this);
        }

        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setHint("商品名称");
        initRecyclerView();
        // Both bounds start as the same single date, which DateUtils.getOldDate derives from
        // today's date with an argument of 1.
        distr_start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1);
        distr_end= DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1);
        tvTime.setText(distr_start);
        // selectDate seeds the date dialog so it opens on the date currently shown.
        selectDate = distr_start;

        // Pull-to-refresh restarts at page 1, so getHomeOrderList replaces the list instead of
        // appending.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        });
        // Load-more advances the page; getHomeOrderList appends when page is greater than 1.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            searchModel = true;
            getPurchaseOrderList();
        });
        //网络重新加载
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                searchModel = true;
                getPurchaseOrderList();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the search action, or action id 0 when a key event accompanies it.
                // Otherwise false is returned and the editor's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    KeyboardUtils.hideSoftKeyboard(edtSearch,getActivity());
                    String key = edtSearch.getText().toString().trim();
                    page = 1;
                    searchModel = true;
                    getPurchaseOrderList();
                    return true;
                }
                return false;
            }
        });
        // Every edit reloads the list from page 1 with the new text, since getPurchaseOrderList
        // reads the field directly.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = edtSearch.getText().toString().trim();
                page = 1;
                searchModel = true;
                getPurchaseOrderList();
            }
        });
        // The callbacks here are empty, and initMagicIndicator clears all page listeners before
        // adding its own, which removes this one.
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
        // The date row opens the date picker; choosing a date replaces both range bounds.
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        // The page shows its loading state until getHomeOrderList sets NORMAL or ERROR.
        setPageState(PageState.LOADING);
    }

    /**
     * Sets up a vertical list and the adapter callbacks for opening a row's detail, checking a row
     * and changing a single row's supplier.
     */
    private void initRecyclerView() {
        //vertical RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(layoutManager);
        mAdapter = new DirectAdapter(getContext());
        rcv.setAdapter(mAdapter);


        mAdapter.setGoodsServiceCallBack(new DirectAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(PurchaseOrderListResult.ListBean bean, int index) {//item点击事件
                Bundle bundle = new Bundle();
                // Joins the row's order ids with commas for the detail screen. For example,
                // ["11","12"] becomes "11,12"; with no ids the string stays empty.
                String ids = "";
                if (bean.getOrder_ids() != null && bean.getOrder_ids().size() > 0) {
                    for (int i = 0; i < bean.getOrder_ids().size(); i++) {
                        if (i == 0) {
                            ids = bean.getOrder_ids().get(i);
                        } else {
                            ids = ids + "," + bean.getOrder_ids().get(i);
                        }
                    }
                }
                bundle.putString("ids",ids);
                bundle.putString("goods_name",bean.getGood_name());
                bundle.putString("unit_name",bean.getUnit_name());
                bundle.putInt("uni_spec",bean.getUni_spec());
                // The detail screen gets the fragment's current date range, not a date taken from
                // the row.
                bundle.putString("distr_start",distr_start);
                bundle.putString("distr_end",distr_end);
                bundle.putInt("supplier_id",bean.getSupplier_id());
                UIUtils.intentActivity(DirectDetailActivity.class, bundle);
            }

            @Override
            public void onItemCheck(PurchaseOrderListResult.ListBean bean, int index) {//item选中

            }

            @Override
            public void updateBuyer(PurchaseOrderListResult.ListBean bean) {//修改供应商
                if (orderListPresenter != null){
                    // Single-row change: currentBean is remembered for the confirm step and
                    // selectNum is fixed at 1 for the dialog's count.
                    currentBean = bean;
                    selectSupplierType = 2;
                    selectNum = 1;
                    orderListPresenter.getBuyPersons(1, 100, keyWord, type, 0,0);
                }

            }


        });
    }

    public String selectDate;

    /**
     * Builds a new dialog on each call, seeded with the last confirmed date.
     */
    public void showDateDialog() {
        selMonthDateDialog = new SelMonthDateDialog(getContext(), selectDate);
        selMonthDateDialog.setOnSelTimeClickListener(new SelMonthDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String date) {
                selectDate = date;
                tvTime.setText(date);
                // Both bounds take the chosen day, so the list covers one date.
                distr_start = selectDate;
                distr_end = selectDate;
                searchModel = false;
                // Resetting to the leading tab id makes the next result rebuild the category tabs
                // for the new date.
                order_cate_id = 0;
                getPurchaseOrderList();
            }

            @Override
            public void getSchemeDatas(int year, int month) {

            }
        });
    }

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * page starts at 1 and count is the page size; getHomeOrderList compares the returned row
     * count with count to decide whether more pages exist.
     */
    private int page = 1;
    private int count = 20;
    private boolean searchModel = false;
    /**
     * Rebuilds the category tabs from the server list. The pager's old listeners are cleared first
     * so that repeated rebuilds do not stack page-selected handlers that each trigger a reload.
     */
    private void initMagicIndicator(List<PurchaseOrderListResult.CateListBean> datas) {
        final List<String> mDataList = new ArrayList<>();
        if (datas != null && datas.size() > 0){
            for (int i = 0; i < datas.size(); i++) {
                mDataList.add(datas.get(i).getName());
            }
        }
        customViewPager.clearOnPageChangeListeners();
        ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
        customViewPager.setAdapter(mExamplePagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        // The pivot sets where in the strip the selected title is scrolled to, as a fraction of
        // the width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setMinScale(0.9f);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customViewPager.setCurrentItem(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, instead of
                // the title's width.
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

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider draws nothing visible; its 15dp intrinsic width only spaces the titles
        // apart.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });

        // Binding keeps the indicator's selection and scrolling in step with the pager.
        ViewPagerHelper.bind(magicIndicator, customViewPager);

        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the page index to its category id and reloads from page 1 only when the id
                // changes. For example, with tabs [all id 0, X id 7], picking index 1 sets
                // order_cate_id to 7 and reloads; because the id is no longer 0, that result does
                // not rebuild the tabs, so the selection holds.
                if (mDataList.size() == datas.size()) {
                    if (order_cate_id != datas.get(i).getId()){
                        order_cate_id = datas.get(i).getId();
                        searchModel = true;
                        page = 1;
                        getPurchaseOrderList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Receives the no_bind_count from each successful list result.
     */
    private OnTabeCallBacke onTabeCallBacke;

    public void setOnTabeCallBacke(OnTabeCallBacke onTabeCallBacke) {
        this.onTabeCallBacke = onTabeCallBacke;
    }

    /**
     * Handles a list result. Code 1 is success; any other code shows the error state and only
     * closes the refresh or load-more spinner.
     */
    @Override
    public void getHomeOrderList(PurchaseOrderListResult result) {
         hideProgressDialog();
        srl.finishRefresh();
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (onTabeCallBacke != null) {
                // Only the first count is filled; the other two are passed as zeros.
                onTabeCallBacke.onShowNum(result.getData().getNo_bind_count(),0,0);
            }
            // A leading entry with id 0 is inserted into every response's category list, so tab
            // index 0 always maps to category 0.
            PurchaseOrderListResult.CateListBean allBean = new PurchaseOrderListResult.CateListBean();
            allBean.setId(0);
            allBean.setName("全部");
            result.getData().getCate_list().add(0,allBean);
            if (order_cate_id == 0){
                initMagicIndicator(result.getData().getCate_list());
            }
            // A full page means there may be more. With count 20, a reply of 20 rows keeps
            // load-more enabled, while 7 rows marks the end of the data.
            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            List<PurchaseOrderListResult.ListBean> homeOrderList = result.getData().getList();
            // Page 1 replaces the adapter's rows; later pages append, as the second argument true
            // shows.
            if (page == 1) {
                srl.finishRefresh();
                mAdapter.updateListView(homeOrderList, false);
            } else {
                srl.finishLoadMore();
                mAdapter.updateListView(homeOrderList, true);
            }
        } else {
            setPageState(PageState.ERROR);
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }
    }


    /**
     * Asks the presenter for goods data between the two times; getGoodDatasResult later marks
     * those days in the date dialog.
     */
    public void getGoodDatas(String startTime, String endTime) {
        showProgressDialog();
        orderListPresenter.getGoodsData(startTime, endTime);
    }





    /**
     * Handles the buyer list for both supplier flows, choosing the dialog by selectSupplierType.
     * On failure it shows the server message.
     */
    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        if (result.getCode() == 1){
            if (selectSupplierType == 1){
                // While the dialog is already open, for example during a search inside it, its
                // list is refreshed instead of opening a second dialog.
                if (selectBuyerDialog != null && selectBuyerDialog.isShow()){
                    selectBuyerDialog.updateList(result.getData().getList());
                }else {
                    selectBuyerDialog = new SelectBuyerDialog3(getContext(), result.getData().getList());
                    selectBuyerDialog.setOnSelClickListener(new SelectBuyerDialog3.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int id, String name) {
                            supplier_id = id;
                            tvSupplier.setText(name);
                            page = 1;
                            searchModel = true;
                            getPurchaseOrderList();
                        }

                        @Override
                        public void reset() {
                            // Reset clears the supplier filter and its label, then reloads from
                            // page 1.
                            supplier_id = 0;
                            tvSupplier.setText("");
                            page = 1;
                            searchModel = true;
                            getPurchaseOrderList();
                        }

                        @Override
                        public void getPersonList(int type, String keyWord) {
                            if (orderListPresenter != null) {
                                // The dialog's type and keyword are stored in the fragment, so
                                // later buyer requests from any flow reuse them.
                                DirectFragment.this.type = type;
                                DirectFragment.this.keyWord = keyWord;
                                orderListPresenter.getBuyPersons(1, 100, keyWord, type, 0,0);
                            }
                        }
                    });
                }
            }else {
                if (dialog != null && dialog.isShow()){
                    dialog.updateList(result.getData().getList());
                }else {
                    // The change dialog is given selectNum as text, the number of orders being
                    // reassigned.
                    dialog = new SelBuyerDialog2(getContext(), result.getData().getList(),selectNum+"");
                    dialog.setOnSelClickListener(new SelBuyerDialog2.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int id, String name) {
                            List<String> ids = new ArrayList<>();
                            goodIds = new ArrayList<>();
                            supplierName = name;
                            supplierId = id;
                            String orderIds = "";
                            // In batch mode the order ids come from every checked row, and their
                            // goods ids are kept for patching rows later; otherwise only
                            // currentBean's ids are used.
                            if (isSel){
                                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                                    if (mAdapter.dataBeanList.get(i).isCheck()){
                                        ids.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                                        goodIds.add(mAdapter.dataBeanList.get(i).getGoods_id()+"");
                                    }
                                }
                            }else {
                                ids.addAll(currentBean.getOrder_ids());
                            }
                            // Joins the ids with "|" for the update request. For example,
                            // ["11","12","13"] becomes "11|12|13", unlike the comma list sent to
                            // the detail screen.
                            for (int i = 0; i < ids.size(); i++) {
                                if (i == 0){
                                    orderIds = ids.get(0);
                                }else {
                                    orderIds = orderIds+"|"+ids.get(i);
                                }
                            }
                            if (orderListPresenter != null)
                                orderListPresenter.updateBuyer(id,orderIds);
                        }

                        @Override
                        public void getPersonList(int type, String keyWord) {
                            if (orderListPresenter != null) {
                                DirectFragment.this.type = type;
                                DirectFragment.this.keyWord = keyWord;
                                orderListPresenter.getBuyPersons(1, 100, keyWord, type, 0,0);
                            }
                        }
                    });
                }

            }
        }else {
            showMessage(result.getMsg());
        }

    }

    /**
     * On success the dialog is dropped, so the next change builds a new one that carries the
     * current selectNum, and the matching rows are updated in place instead of reloading.
     */
    @Override
    public void updateBuyerResult(BaseResult result) {
        if (result.getCode() == 1){
            showMessage("修改成功");
            dialog = null;
            searchModel = true;
            //同步更新列表中已更换供应商的商品
            for (int i = 0; i < goodIds.size(); i++) {
                for (int j = 0; j < mAdapter.dataBeanList.size(); j++) {
                    if (goodIds.get(i).equals(mAdapter.dataBeanList.get(j).getGoods_id()+"")){
                        mAdapter.dataBeanList.get(j).setSupplier_id(supplierId);
                        mAdapter.dataBeanList.get(j).setBind_name(supplierName);
                        mAdapter.dataBeanList.get(j).setBind_id(supplierId);
                        break;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void cancelOrderResult(BaseResult result) {
        // On success it closes cancelDialog if it is showing and reloads the list from page 1;
        // otherwise it shows the server message.
        if (result.getCode() == 1){
            if (cancelDialog != null && cancelDialog.isShow()){
                cancelDialog.hide();
            }
            showMessage("操作成功");
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        }else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void confirmOrderResult(BaseResult result) {
        // On success it closes confirmDialog if it is showing and reloads the list from page 1, in
        // the same way as cancelOrderResult.
        if (result.getCode() == 1){
            if (confirmDialog != null && confirmDialog.isShow()){
                confirmDialog.hide();
            }
            showMessage("操作成功");
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        }else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void changeNumResult(BaseResult result) {

    }

    @Override
    public void getStroeOk(BaseResult result) {

    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {
        // Only closes the progress dialog; the address result is not used.
        hideProgressDialog();
    }

    /**
     * Turns the returned dates into calendar marks for the open date dialog. Nothing happens when
     * the list is empty or the dialog was never created.
     */
    @Override
    public void getGoodDatasResult(GoodDatasResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                if (selMonthDateDialog != null) {
                    Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                    for (int i = 0; i < result.getData().getList().size(); i++) {
                        String time = result.getData().getList().get(i).getTime();

                        // The key is the mark's own toString, so a date returned twice overwrites
                        // its first entry and each day appears once.
                        map.put(getSchemeCalendar(DateUtils.getYearByDate(time), DateUtils.getMonthByDate(time),
                                DateUtils.getDayByDate(time), 0xFF40db25, "").toString(),
                                getSchemeCalendar(DateUtils.getYearByDate(time), DateUtils.getMonthByDate(time),
                                        DateUtils.getDayByDate(time), 0xFF40db25, ""));

                    }
                    selMonthDateDialog.setDatas(map);
                }
            }
        }
    }

    @Override
    public void getPurchaseInfo(PurchaseOrderInfoResult result) {
    }

    /**
     * Builds one calendar mark for a day, with the given scheme color and text; here the text is
     * always empty.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    private String[] permissionsLocation = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int SAVE_FILE_PERMISSION_REQUEST = 1258;


}
