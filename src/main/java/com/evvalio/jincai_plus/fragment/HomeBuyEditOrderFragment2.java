/*
 * Shows a paged list of purchase order rows for a delivery date, split into four status tabs
 * (status codes 1, 3, 4 and 5) and a category strip, and runs single and batch actions on those
 * rows: confirm, cancel, accept, and change supplier. Every reload goes through
 * getPurchaseOrderList, which reads the search box and the shared filter fields (status, page,
 * dates, supplier, category, toggles) and asks the injected HomeBuyEditListPresenter. The
 * presenter answers through the HomeBuyEditOrderView callbacks, chiefly getHomeOrderList, which
 * fills PurchaseOrderListAdapter2 and rebuilds the category tabs. Actions share one pattern: a
 * dialog collects input, a presenter call is sent, and on result code 1 the list reloads from page
 * 1. Stash and unit lists are fetched on first need and then cached in fields for later dialogs.
 * The presenter must be injected in onCreate and attached in onActivityCreated before any request
 * is made.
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
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity2;
import com.evvalio.jincai_plus.adapter.PurchaseOrderListAdapter2;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.AcceptanceAllDialog;
import com.evvalio.jincai_plus.dialog.AcceptanceDialog;
import com.evvalio.jincai_plus.dialog.BuyCancelDialog;
import com.evvalio.jincai_plus.dialog.ConfirmOrderDialog;
import com.evvalio.jincai_plus.dialog.SelBuyerDialog2;
import com.evvalio.jincai_plus.dialog.SelMonthDateDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelUnitDialog;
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

/**
 * Implements HomeBuyEditOrderView, so each presenter request started here comes back through one
 * of the overridden callback methods below, not through a return value.
 */
public class HomeBuyEditOrderFragment2 extends BaseFragment implements HomeBuyEditOrderView {

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;

    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tvTitle4)
    TextView tvTitle4;
    @BindView(R.id.view4)
    View view4;


    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_plcz)
    TextView tv_plcz;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    private BaseFragmentPagerAdapter adapter;
    /**
     * The delivery date range sent with every list, cancel and confirm request; both ends are
     * always set to the same day, first in onActivityCreated and then by the date dialog.
     */
    private String distr_start;
    private String distr_end;
    private String goods_name;
    /**
     * Supplier filter sent with list requests; 0 means no supplier filter, which is what the reset
     * action of the supplier dialog restores.
     */
    private int supplier_id;
    /**
     * Selected category id from the tab strip; 0 matches the prepended "全部" entry, and
     * getHomeOrderList only rebuilds the strip while this is 0.
     */
    private int order_cate_id;
    private int order_cate_tow;

    @BindView(R.id.tv_check_all)
    TextView tv_check_all;
    @BindView(R.id.tv_change_all)
    TextView tv_change_all;
    @BindView(R.id.tv_change_all2)
    TextView tv_change_all2;
    @BindView(R.id.tv_cancel_all)
    TextView tv_cancel_all;
    @BindView(R.id.tv_confirm_all)
    TextView tv_confirm_all;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num4)
    TextView tv_num4;

    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.ll_filter1)
    LinearLayout ll_filter1;
    @BindView(R.id.ll_filter2)
    LinearLayout ll_filter2;
    @BindView(R.id.ll_filter3)
    LinearLayout ll_filter3;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_filter1)
    ImageView iv_filter1;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    @BindView(R.id.iv_filter3)
    ImageView iv_filter3;
    @BindView(R.id.iv_sel_all)
    ImageView iv_sel_all;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;

    private String[] permissionsLocation = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final int SAVE_FILE_PERMISSION_REQUEST = 1258;

    SelectBuyerDialog3 selectBuyerDialog;
    private AcceptanceDialog acceptanceDialog;
    private AcceptanceAllDialog acceptanceAllDialog;
    /**
     * Adapter position of the row whose single-acceptance dialog is open; the confirm callback and
     * getUnitListResult read the row at this index again later, so it must still point at that
     * row.
     */
    private int clickPos;

    /**
     * Date shown in tvTime and passed to the month dialog as its starting selection; it is kept
     * equal to distr_start and distr_end.
     */
    private String selectDate;
    private SelMonthDateDialog selMonthDateDialog;
    private int year = 1994;
    private int month = 4;
    private int day = 5;
    /**
     * True while batch mode is on; besides the button layout it decides, in the change-supplier
     * confirm callback, whether ids come from checked rows or from currentBean.
     */
    private boolean isSel;

    /**
     * Current tab: 1, 3, 4 or 5, set by the ll1 to ll4 clicks. It picks which filters are sent,
     * which batch buttons appear and the flag passed to updateBuyer.
     */
    private int status = 1;
    /**
     * Filter toggles flipped between 0 and 1 by the filter rows; is_loss and is_inventory are sent
     * only while status is 1, and is_me filters rows on the client side in getHomeOrderList.
     */
    private int is_loss = 1;
    private int is_inventory = 0;//是否有库存 0 1
    private int is_me = 0;//是否只看我的

    /**
     * Last search type used for the buyer list request; getPersonList callbacks overwrite it
     * together with keyWord, so later opens of the supplier dialogs repeat the last search.
     */
    private int type = 2;

    @Inject
    HomeBuyEditListPresenter orderListPresenter;

    /**
     * Holds the loaded rows in dataBeanList; the batch handlers read each row's isCheck flag from
     * it to build their selections.
     */
    public PurchaseOrderListAdapter2 mAdapter;
    public int selMonth;
    public int selYear;
    private OnTabeCallBacke onTabeCallBacke;
    /**
     * Select-all state; it is flipped before rows are updated, so the icon and every row's check
     * flag always agree after a tap.
     */
    private boolean isSelAll;
    private String keyWord;

    /**
     * Cached unit and stash lists; when empty the dialogs fetch them through the presenter,
     * otherwise they reuse the cache without a new request.
     */
    public List<UnitResult.ListBean> unitList = new ArrayList<>();
    private List<StashListResult.ListBean> stashList = new ArrayList<>();
    public int selStashType = 1;//1采购单验收使用 2批量验收使用
    /**
     * Count shown in the change-supplier dialog: the number of order ids for a batch change, and 1
     * for a single row change from updateBuyer.
     */
    public int selectNum;
    public int selectSupplierType = 1; //1 搜索用 2修改采购员用

    public List<PurchaseOrderListResult.CateListBean> lastCateList = new ArrayList<>();

    //更新供应商
    SelBuyerDialog2 dialog;
    BuyCancelDialog cancelDialog;
    ConfirmOrderDialog confirmDialog;
    /**
     * Row chosen through the adapter's updateBuyer callback; used as the id source for a supplier
     * change when batch mode is off.
     */
    PurchaseOrderListResult.ListBean currentBean;

    /**
     * Set to true on reloads that keep the current tab and category (refresh, paging, filters,
     * action results) and to false on tab switches and date changes.
     */
    public boolean searchModel = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_buy_edit2;
    }

    /**
     * Resets batch mode to off for the current tab: statuses 1 and 3 keep the filter bar with
     * their own button label, other statuses hide it, and the adapter leaves selection mode.
     * mAdapter must already exist, which initRecyclerView ensures.
     */
    public void showDefaultView() {
        if (status == 1) {
            rl_filter.setVisibility(View.VISIBLE);
            tv_plcz.setText("批量操作");
        } else if (status == 3) {
            rl_filter.setVisibility(View.VISIBLE);
            tv_plcz.setText("批量修改供应商/验收");
        } else {
            rl_filter.setVisibility(View.GONE);
        }
        isSel = false;
        ll_bottom.setVisibility(View.GONE);
        tv_plcz.setTextColor(Color.parseColor("#2CB167"));
        tv_plcz.setBackgroundResource(R.drawable.shape_main_all50);
        mAdapter.setSel(false);
    }

    @OnClick({R.id.ll_return, R.id.ll_sel_all, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4,
            R.id.tv_change_all, R.id.tv_change_all2, R.id.tv_cancel_all, R.id.tv_confirm_all, R.id.ll_filter1, R.id.ll_filter2, R.id.ll_filter3, R.id.iv_tips,
            R.id.tv_plcz, R.id.tv_check_all, R.id.ll_supplier})
    public void onClick(View view) {
        // One handler for all bound clicks. Tab clicks reset category and batch state before
        // loading page 1, filter rows flip a 0/1 flag and reload, and batch buttons collect the
        // checked rows from mAdapter.dataBeanList before opening a dialog.
        switch (view.getId()) {
            case R.id.iv_tips:
                ToastTip.getInstance(getContext());
                break;
            case R.id.ll_return:
                getActivity().finish();
                break;
            case R.id.ll_sel_all:
                //全选
                isSelAll = !isSelAll;
                if (isSelAll) {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    iv_sel_all.setImageResource(R.mipmap.icon_login_no_selet);
                }
                // Both null checks let a tap before the adapter or its list exists only change the
                // icon, without touching rows.
                if (mAdapter != null) {
                    if (mAdapter.dataBeanList != null) {
                        for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                            mAdapter.dataBeanList.get(i).setCheck(isSelAll);
                        }
                        // A full notify is used because every row's check flag may have changed.
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.ll_supplier:
                selectSupplierType = 1;
                // selectSupplierType 1 routes the reply in getBuyPersons to the supplier filter
                // dialog, not the change-supplier dialog.
                orderListPresenter.getBuyPersons(1, 500, keyWord, type, (Integer) SPUtils.get("city", 0), 0);
                break;
            case R.id.tv_check_all:
                //批量验收
                //待验收数量合计
                selectNum = 0;
                String purchase_num = "0";
                List<String> selIds = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        selectNum += 1;
                        // A row can stand for several orders, so all of its order ids are added,
                        // not just one.
                        selIds.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                        purchase_num = BigDecimalUtils.add(purchase_num, BigDecimalUtils.sub(mAdapter.dataBeanList.get(i).getPurchase_num(),
                                mAdapter.dataBeanList.get(i).getAccept_num(), 2), 2);
                    }
                }
                if (selIds.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                }
                String num;
                // An empty total falls back to "0", and a negative total is clamped to "0" before
                // display; for example a total of "-1.00" parses to -1.0, below 0, so the dialog
                // shows 0.
                if (!TextUtils.isEmpty(purchase_num)) {
                    if (Double.parseDouble(purchase_num) < 0) {
                        num = "0";
                    } else {
                        num = purchase_num;
                    }
                } else {
                    num = "0";
                }

                acceptanceAllDialog = new AcceptanceAllDialog(getContext(), selectNum + "", num, 0, "");
                acceptanceAllDialog.setOnSelTimeClickListener(new AcceptanceAllDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(int stash_id) {
                        // Joins the collected ids with commas, so ids "11", "12" and "15" become
                        // "11,12,15"; the first id is taken as is so no leading comma appears.
                        String ids = "";
                        for (int j = 0; j < selIds.size(); j++) {
                            if (j == 0) {
                                ids = selIds.get(j);
                            } else {
                                ids = ids + "," + selIds.get(j);
                            }
                        }
                        acceptPurchase(ids, null, null, stash_id, null, 2);
                    }

                    @Override
                    public void onGetStashList() {
                        // selStashType 2 makes getStashList send the chosen stash to
                        // acceptanceAllDialog, not to the single-row dialog.
                        selStashType = 2;
                        // With no cached stashes the list is fetched and shown by getStashList;
                        // otherwise the cached list is shown at once and the choice goes straight
                        // to acceptanceAllDialog.
                        if (stashList == null || stashList.size() == 0) {
                            orderListPresenter.getStashList(1, 100, null, 0);
                        } else {
                            SelStashDialog selStashDialog = new SelStashDialog(getContext(), stashList);
                            selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                @Override
                                public void onConfirmClick(int storeId, String storeName) {
                                    acceptanceAllDialog.setStashInfo(storeId, storeName);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.tv_cancel_all:
                //批量取消订单
                List<PurchaseOrderListResult.ListBean> beansCancel = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        beansCancel.add(mAdapter.dataBeanList.get(i));
                    }
                }
                if (beansCancel.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                }
                cancelOrder(beansCancel);
                break;
            case R.id.tv_change_all:
            case R.id.tv_change_all2:
                // Both change-supplier buttons share this path; tv_change_all is the one shown for
                // status 1, tv_change_all2 for the other tabs.
                List<String> orderIds = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        orderIds.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                    }
                }
                if (orderIds.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                } else {
                    boolean hasAccepted = false;
                    // For status 3 the id list is rebuilt while checking each checked row; a row
                    // with an accept_num above 0 stops the loop and blocks the whole change with a
                    // message.
                    if (status == 3) {
                        orderIds.clear();
                        for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                            if (mAdapter.dataBeanList.get(i).isCheck()) {
                                if (!TextUtils.isEmpty(mAdapter.dataBeanList.get(i).getAccept_num()) && Double.parseDouble(mAdapter.dataBeanList.get(i).getAccept_num()) > 0) {
                                    hasAccepted = true;
                                    break;
                                } else {
                                    orderIds.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                                }
                            }
                        }
                        if (hasAccepted) {
                            showMessage("已验收的商品不能修改供应商");
                            return;
                        }
                    }

                    // selectNum here counts order ids, not rows, so two checked rows holding three
                    // orders show 3 in the dialog.
                    selectNum = orderIds.size();
                    // selectSupplierType 2 routes the buyer list reply to the change-supplier
                    // dialog in getBuyPersons.
                    selectSupplierType = 2;
                    orderListPresenter.getBuyPersons(1, 500, keyWord, type, (Integer) SPUtils.get("city", 0), 0);
                }
                break;
            case R.id.tv_confirm_all:
                //批量确认订单
                List<PurchaseOrderListResult.ListBean> beansConfirm = new ArrayList<>();
                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                        beansConfirm.add(mAdapter.dataBeanList.get(i));
                    }
                }
                if (beansConfirm.size() == 0) {
                    showMessage("至少勾选一条数据");
                    return;
                }
                confirmOrder(beansConfirm);
                break;
            case R.id.ll_filter1:
                // Each filter row flips its flag between 0 and 1, swaps the icon to match, and
                // reloads from page 1 with the new value.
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
                page = 1;
                getPurchaseOrderList();
                break;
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
                page = 1;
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
                page = 1;
                getPurchaseOrderList();
                break;
            case R.id.tv_plcz:
                //批量操作
                isSel = !isSel;
                if (isSel) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_plcz.setText("取消批量操作");
                    if (status == 1) {
                        tv_change_all.setVisibility(View.VISIBLE);
                        tv_cancel_all.setVisibility(View.VISIBLE);
                        tv_confirm_all.setVisibility(View.VISIBLE);
                        tv_change_all2.setVisibility(View.GONE);
                        tv_check_all.setVisibility(View.GONE);
                    } else {
                        tv_change_all.setVisibility(View.GONE);
                        tv_cancel_all.setVisibility(View.GONE);
                        tv_confirm_all.setVisibility(View.GONE);
                        tv_change_all2.setVisibility(View.VISIBLE);
                        tv_check_all.setVisibility(View.VISIBLE);
                    }
                    // The red text and background mark the active state; the else branch restores
                    // the label for the tab and the green style, matching showDefaultView.
                    tv_plcz.setTextColor(Color.parseColor("#FF3E3E"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_ff3e3e_all50);
                } else {
                    if (status == 1) {
                        tv_plcz.setText("批量操作");
                    } else {
                        tv_plcz.setText("批量修改供应商/验收");
                    }
                    ll_bottom.setVisibility(View.GONE);
                    tv_plcz.setTextColor(Color.parseColor("#2CB167"));
                    tv_plcz.setBackgroundResource(R.drawable.shape_main_all50);
                }

                if (mAdapter != null) {
                    mAdapter.setSel(isSel);
                }
                break;
            case R.id.ll1:
                // Each tab click sets its status code, clears lastCateList and order_cate_id so
                // the next result rebuilds the category strip, refreshes the header, leaves batch
                // mode and loads page 1.
                status = 1;
                lastCateList = null;
                order_cate_id = 0;

                //显示筛选
                rl_filter.setVisibility(View.VISIBLE);
                ll_filter1.setVisibility(View.VISIBLE);
                ll_filter3.setVisibility(View.VISIBLE);

                setTopViewStation();

                showDefaultView();

                searchModel = false;
                order_cate_id = 0;
                page = 1;
                getPurchaseOrderList();
                break;
            case R.id.ll2:
                status = 3;
                lastCateList = null;
                order_cate_id = 0;

                //显示筛选
                rl_filter.setVisibility(View.VISIBLE);
                // Status 3 keeps the filter bar but hides the loss and inventory rows, since
                // getPurchaseOrderList sends 0 for those flags outside status 1.
                ll_filter1.setVisibility(View.GONE);
                ll_filter3.setVisibility(View.GONE);

                setTopViewStation();

                showDefaultView();

                searchModel = false;

                order_cate_id = 0;
                page = 1;
                getPurchaseOrderList();
                break;
            case R.id.ll3:
                status = 4;
                lastCateList = null;
                order_cate_id = 0;

                //不显示筛选
                rl_filter.setVisibility(View.GONE);
                setTopViewStation();
                showDefaultView();

                searchModel = false;

                order_cate_id = 0;
                page = 1;
                getPurchaseOrderList();
                break;
            case R.id.ll4:
                status = 5;
                lastCateList = null;
                order_cate_id = 0;

                rl_filter.setVisibility(View.GONE);
                setTopViewStation();
                showDefaultView();

                searchModel = false;

                order_cate_id = 0;
                page = 1;
                getPurchaseOrderList();
                break;


        }
    }

    /**
     * Forwards to the presenter; the result comes back in acceptPurchaseResult. Both shown callers
     * pass 2 for is_all, and the batch caller leaves the unit and quantity arguments null.
     */
    public void acceptPurchase(String ids, String cov_times, String cov_unit, int stash_id, String qty, int is_all) {
        orderListPresenter.acceptPurchase(ids, cov_times, cov_unit, stash_id, qty, is_all);
    }

    /**
     * Current page, starting at 1; every reload except load-more sets it back to 1. count is the
     * page size, also used in getHomeOrderList to decide whether more pages may exist.
     */
    int page = 1;
    int count = 20;

    /**
     * Single entry point for list loads. It reads the search text into goods_name on each call, so
     * callers only set page and filters. Status 1 sends the real is_loss and is_inventory values,
     * statuses 3, 4 and 5 send 0 for both, and any other status sends nothing.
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
        } else if (status == 5) {
            orderListPresenter.getPurchaseOrderList(page, count, status, goods_name, distr_start, distr_end, supplier_id, 0, order_cate_id, order_cate_tow, 0);
        }
    }

    /**
     * Highlights the header of the current tab (larger text, main colour, visible underline) and
     * dims the other three; any status other than 1, 3 or 5, including 4, falls into the last
     * branch and highlights the third header.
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
            tvTitle4.setTextColor(Color.parseColor("#333333"));
            tvTitle4.setTextSize(16);
            view4.setVisibility(View.INVISIBLE);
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
            tvTitle4.setTextColor(Color.parseColor("#333333"));
            tvTitle4.setTextSize(16);
            view4.setVisibility(View.INVISIBLE);
        } else if (status == 5) {
            tvTitle4.setTextColor(Color.parseColor("#2CB167"));
            tvTitle4.setTextSize(18);
            view4.setVisibility(View.VISIBLE);
            tvTitle1.setTextColor(Color.parseColor("#333333"));
            tvTitle1.setTextSize(16);
            view1.setVisibility(View.INVISIBLE);
            tvTitle2.setTextColor(Color.parseColor("#333333"));
            tvTitle2.setTextSize(16);
            view2.setVisibility(View.INVISIBLE);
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
            tvTitle4.setTextColor(Color.parseColor("#333333"));
            tvTitle4.setTextSize(16);
            view4.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getPurchaseOrderList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter needs the view attached before the first request; onResume, which issues
        // the first load, runs after this method.
        orderListPresenter.attachView(this);

        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setHint("商品名称");

        // The adapter is created here, before any presenter reply can reach getHomeOrderList,
        // which writes into it.
        initRecyclerView();

        // Both ends of the date range start from DateUtils.getOldDate on the current date with 1,
        // so the first list covers one day, and selYear and selMonth are taken from that same date
        // for the month dialog.
        distr_end = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1);
        distr_start = DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1);
        tvTime.setText(distr_end);
        selectDate = distr_start;
        selYear = DateUtils.getFormatDateByType2(selectDate, 1);
        selMonth = DateUtils.getFormatDateByType2(distr_start, 2);

        //下拉刷新与加载更多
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

        // Reload hook called by the base fragment's error or empty state, restarting at page 1.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                searchModel = true;
                page = 1;
                getPurchaseOrderList();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action, or an unspecified one that carries a KeyEvent, triggers a
                // search here. Returning false lets other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //隐藏软键盘
                        KeyboardUtils.hideSoftKeyboard(edtSearch, getActivity());
                        // getPurchaseOrderList reads the search box itself, so only the page and
                        // mode need resetting here.
                        String key = edtSearch.getText().toString().trim();
                        page = 1;
                        searchModel = true;
                        getPurchaseOrderList();
                        return true;
                    }
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the search text reloads page 1, so typing a word of n characters
                // sends n list requests.
                String key = edtSearch.getText().toString().trim();
                page = 1;
                searchModel = true;
                getPurchaseOrderList();
            }
        });

        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Mark data for the month shown is requested before the dialog opens, so
        // getGoodDatasResult can mark days once the dialog exists.
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodDatas(DateUtils.getFirstDay(selYear, selMonth), DateUtils.getLastDay(selYear, selMonth));
                showDateDialog();
            }
        });

        // Shows the loading state until getHomeOrderList switches it to NORMAL or ERROR.
        setPageState(PageState.LOADING);
    }

    /**
     * Wires the list: row callbacks open the detail screen, run single confirm, cancel and accept,
     * or start a single supplier change, reusing the same helpers as the batch buttons.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv.setLayoutManager(manager);
        mAdapter = new PurchaseOrderListAdapter2(getContext());
        rcv.setAdapter(mAdapter);
        mAdapter.setGoodsServiceCallBack(new PurchaseOrderListAdapter2.GoodsServiceCallBack() {
            @Override
            public void onItemCheck(PurchaseOrderListResult.ListBean listBean, int pos) {


            }

            @Override
            public void onItemClick(PurchaseOrderListResult.ListBean listBean, int pos) {
                Bundle bundle = new Bundle();
                // Order ids are joined with commas, so ["11", "12"] becomes "11,12"; a null or
                // empty list leaves ids as an empty string.
                List<String> listS = listBean.getOrder_ids();
                String ids = "";
                if (listS != null && listBean.getOrder_ids().size() > 0) {
                    for (int i = 0; i < listBean.getOrder_ids().size(); i++) {
                        if (i == 0) {
                            ids = listBean.getOrder_ids().get(i);
                        } else {
                            ids = ids + "," + listBean.getOrder_ids().get(i);
                        }
                    }
                }
                bundle.putString("ids", ids);
                bundle.putString("goods_name", listBean.getGood_name());
                bundle.putString("unit_name", listBean.getUnit_name());
                bundle.putInt("uni_spec", listBean.getUni_spec());
                // Passes the current date range, tab and filters along with the row's own data, so
                // the detail screen can query the same slice of orders.
                bundle.putString("distr_start", distr_start);
                bundle.putString("distr_end", distr_end);
                bundle.putInt("supplier_id", listBean.getSupplier_id());
                bundle.putInt("status", status);
                bundle.putInt("is_loss", is_loss);
                bundle.putInt("is_inventory", is_inventory);
                bundle.putInt("stash_id", listBean.getStash_id());
                bundle.putString("stash_name", listBean.getStash_name());
                bundle.putString("accept_num", listBean.getAccept_num());
                UIUtils.intentActivity(PurchaseOrderInfoActivity2.class, bundle);
            }

            @Override
            public void onItemConfirm(PurchaseOrderListResult.ListBean listBean, int pos) {
                // A single row is wrapped in a one-element list so the batch helpers can be
                // reused.
                List<PurchaseOrderListResult.ListBean> beansC = new ArrayList<>();
                beansC.add(listBean);
                confirmOrder(beansC);
            }

            @Override
            public void onItemCancel(PurchaseOrderListResult.ListBean listBean, int pos) {
                List<PurchaseOrderListResult.ListBean> beansC = new ArrayList<>();
                beansC.add(listBean);
                cancelOrder(beansC);
            }

            @Override
            public void onItemAcceptance(PurchaseOrderListResult.ListBean listBean, int pos) {
                // The position is stored because the dialog callbacks below and getUnitListResult
                // read this row again later by index.
                clickPos = pos;
                acceptanceDialog = new AcceptanceDialog(getContext(),
                        mAdapter.dataBeanList.get(clickPos).getPurchase_num(),
                        mAdapter.dataBeanList.get(clickPos).getAccept_num(),
                        mAdapter.dataBeanList.get(clickPos).getStash_id(),
                        mAdapter.dataBeanList.get(clickPos).getStash_name(),
                        mAdapter.dataBeanList.get(clickPos).getUnit_name());
                acceptanceDialog.setOnSelTimeClickListener(new AcceptanceDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(int stash_id, String qty, String cov_unit, String cov_times) {
                        // Ids are joined with commas the same way as in the batch flow.
                        List<String> orderIds = mAdapter.dataBeanList.get(clickPos).getOrder_ids();
                        String ids = "";
                        for (int i = 0; i < orderIds.size(); i++) {
                            if (i == 0) {
                                ids = orderIds.get(i);
                            } else {
                                ids = ids + "," + orderIds.get(i);
                            }
                        }
                        acceptPurchase(ids, cov_times, cov_unit, stash_id, qty, 2);
                    }

                    @Override
                    public void onGetStashList() {
                        if (stashList == null || stashList.size() == 0) {
                            // selStashType is set to 1 only when a fetch is needed, since only
                            // getStashList reads it; the cached path sends the choice straight to
                            // acceptanceDialog.
                            selStashType = 1;
                            orderListPresenter.getStashList(1, 100, null, 0);
                        } else {
                            SelStashDialog selStashDialog = new SelStashDialog(getContext(), stashList);
                            selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                @Override
                                public void onConfirmClick(int storeId, String storeName) {
                                    acceptanceDialog.setStashInfo(storeId, storeName);
                                }
                            });
                        }
                    }

                    @Override
                    public void onChangeUnit(String cov_unit) {
                        // With no cached units the list is fetched and the picker is opened by
                        // getUnitListResult; otherwise the cached units, the dialog's current
                        // conversion values and the row's unit name are used directly.
                        if (unitList == null || unitList.size() == 0) {
                            orderListPresenter.getUnitList(1, 100, null);
                        } else {
                            SelUnitDialog selUnitDialog = new SelUnitDialog(getContext(), unitList,
                                    acceptanceDialog.getCov_times(), acceptanceDialog.getCovUnit(), mAdapter.dataBeanList.get(clickPos).getUnit_name());
                            selUnitDialog.setOnSelTimeClickListener(new SelUnitDialog.OnSelTimeClickListener() {
                                @Override
                                public void onConfirmClick(String cov_unit, String cov_times) {
                                    acceptanceDialog.setCovUnit(cov_unit, cov_times);
                                }

                            });
                        }
                    }
                });
            }

            @Override
            public void updateBuyer(PurchaseOrderListResult.ListBean listBean) {
                // Stores the row and sets selectNum to 1, so the change-supplier dialog reports
                // one item and its confirm uses this row when batch mode is off.
                currentBean = listBean;
                selectSupplierType = 2;
                selectNum = 1;
                orderListPresenter.getBuyPersons(1, 500, keyWord, type, (Integer) SPUtils.get("city", 0), 0);
            }

        });
    }

    /**
     * Trims trailing zeros and then a trailing dot, only when a dot appears after the first
     * character: "12.500" becomes "12.5", "12.000" becomes "12", "100" stays as is, and an empty
     * or null input gives "".
     */
    public static String subZeroAndDot(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public void cancelOrder(List<PurchaseOrderListResult.ListBean> cancelList) {
        // Builds one SpecBean per row and a running total of purchase_num at scale 3, trimmed
        // after each step; the dialog shows the row count and that total.
        List<OrderEditReq.SpecBean> specBeans = new ArrayList<>();
        String purchase_num = "0";
        for (int i = 0; i < cancelList.size(); i++) {
            purchase_num = subZeroAndDot(BigDecimalUtils.add(purchase_num, cancelList.get(i).getPurchase_num(), 3));
            OrderEditReq.SpecBean specBean = new OrderEditReq.SpecBean();
            specBean.setUni_spec(cancelList.get(i).getUni_spec());
            specBean.setBind_id(cancelList.get(i).getBind_id());
            specBean.setUnit_name(cancelList.get(i).getUnit_name());
            specBean.setNorm_name(cancelList.get(i).getGood_name());
            specBeans.add(specBean);
        }
        cancelDialog = new BuyCancelDialog(getContext());
        cancelDialog.setContent(cancelList.size() + "", purchase_num);

        cancelDialog.setOnItemClickListener(new BuyCancelDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                //批量取消订单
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
                // Only hides the dialog; nothing is sent.
                cancelDialog.hide();
            }
        });
    }

    public void confirmOrder(List<PurchaseOrderListResult.ListBean> confirmList) {
        // Same spec building and trimmed total as cancelOrder; the dialog also gets distr_start as
        // its initial delivery date.
        List<OrderEditReq.SpecBean> specBeans = new ArrayList<>();
        String purchase_num = "0";
        for (int i = 0; i < confirmList.size(); i++) {
            purchase_num = subZeroAndDot(BigDecimalUtils.add(purchase_num, confirmList.get(i).getPurchase_num(), 3));
            OrderEditReq.SpecBean specBean = new OrderEditReq.SpecBean();
            specBean.setUni_spec(confirmList.get(i).getUni_spec());
            specBean.setBind_id(confirmList.get(i).getBind_id());
            specBean.setUnit_name(confirmList.get(i).getUnit_name());
            specBean.setNorm_name(confirmList.get(i).getGood_name());
            specBeans.add(specBean);
        }

        confirmDialog = new ConfirmOrderDialog(getContext(), confirmList.size() + "", purchase_num, distr_start);
        confirmDialog.setOnSelClickListener(new ConfirmOrderDialog.OnSelClickListener() {
            @Override
            public void onConfirmClick(String timeStr) {
                //批量确认订单
                OrderEditReq req = new OrderEditReq();
                req.setIs_inventory(is_inventory);
                req.setGoods_name(goods_name);
                req.setSupplier_id(supplier_id);
                req.setOrder_cate_id(order_cate_id);
                req.setDistr_start(distr_start);
                req.setDistr_end(distr_end);
                req.setSpec(specBeans);
                req.setDelivery_date(timeStr);
                req.setIs_loss(is_loss);
                orderListPresenter.confirmOrder(req);
            }

        });
    }


    /**
     * The dialog is kept in a field so getGoodDatasResult can push day marks into it when they
     * arrive.
     */
    public void showDateDialog() {
        selMonthDateDialog = new SelMonthDateDialog(getContext(), selectDate);
        selMonthDateDialog.setOnSelTimeClickListener(new SelMonthDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String timeStr) {
                // Picking a day sets it as both ends of the range and resets the category to 0, so
                // the next reply rebuilds the category strip for that day.
                selectDate = timeStr;
                tvTime.setText(selectDate);
                distr_end = selectDate;
                distr_start = selectDate;
                searchModel = false;

                order_cate_id = 0;
                page = 1;
                getPurchaseOrderList();
            }

            @Override
            public void getSchemeDatas(int y, int m) {
                // Paging the calendar to another month stores it in selYear and selMonth and
                // requests marks from that month's first to last day.
                selMonth = m;
                selYear = y;
                String firstday = DateUtils.getFirstDay(y, m);
                String lastDay = DateUtils.getLastDay(y, m);
                getGoodDatas(firstday, lastDay);
            }
        });
    }


    /**
     * Rebuilds the category tab strip from the reply's cate_list, with one title per category
     * name, and binds it to customViewPager so a title tap or swipe selects the page.
     */
    private void initMagicIndicator(List<PurchaseOrderListResult.CateListBean> cateListBeans) {
        List<String> mDataList = new ArrayList<>();
        if (cateListBeans != null && cateListBeans.size() > 0) {
            for (int i = 0; i < cateListBeans.size(); i++) {
                mDataList.add(cateListBeans.get(i).getName());
            }
        }
        // Removes page listeners from earlier builds before the new one is added, so a stale
        // listener holding an old category list cannot change order_cate_id.
        customViewPager.clearOnPageChangeListeners();
        ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
        customViewPager.setAdapter(mExamplePagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Title look and tap behaviour: each title scales with selection and jumps the pager to
        // its index.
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
                // Fixed-width rounded line under the selected title, sized in dp through UIUtil.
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
        // The divider drawable only supplies a width, giving 15dp of space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });

        // The bind call must come after setNavigator so the indicator follows pager scrolls.
        ViewPagerHelper.bind(magicIndicator, customViewPager);

        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads only when the selected page's category id differs from order_cate_id, so
                // reselecting the current category sends no request.
                if (mDataList.size() == cateListBeans.size()) {
                    if (order_cate_id != cateListBeans.get(position).getId()) {
                        order_cate_id = cateListBeans.get(position).getId();
                        searchModel = true;
                        page = 1;
                        getPurchaseOrderList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Receiver of the counts reported in getHomeOrderList; stays null unless set, and the call
     * there is skipped when null.
     */
    public void setOnTabeCallBacke(OnTabeCallBacke onTabeCallBacke) {
        this.onTabeCallBacke = onTabeCallBacke;
    }

    @Override
    public void getHomeOrderList(PurchaseOrderListResult result) {
        hideProgressDialog();
        srl.finishRefresh();
        if (result.getCode() == 1) {
            setPageState(PageState.NORMAL);
            if (onTabeCallBacke != null) {
                onTabeCallBacke.onShowNum(result.getData().getTotal1(), result.getData().getTotal1(), 0);
            }

            // A synthetic "全部" entry with id 0 is put first, so page 0 of the strip stands for no
            // category filter and order_cate_id 0 matches it.
            PurchaseOrderListResult.CateListBean bean = new PurchaseOrderListResult.CateListBean();
            bean.setId(0);
            bean.setName("全部");
            result.getData().getCate_list().add(0, bean);
            // The strip is rebuilt only when no category is selected; once a category is chosen,
            // later replies keep the existing strip and its selected page.
            if (order_cate_id == 0) {
                initMagicIndicator(result.getData().getCate_list());
            }

            // Each badge shows its total and is hidden at 0; tv_num1 shows total1, tv_num2 total2
            // and tv_num4 total5.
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

            if (result.getData().getTotal5() != 0) {
                tv_num4.setVisibility(View.VISIBLE);
                tv_num4.setText(result.getData().getTotal5() + "");
            } else {
                tv_num4.setVisibility(View.GONE);
            }

            // A full page means more may follow: with count 20, a reply of 20 rows keeps load-more
            // enabled, while 13 rows marks the end. The check uses the row count before the is_me
            // filter below.
            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }

            List<PurchaseOrderListResult.ListBean> beans = result.getData().getList();
            if (page == 1) {
                srl.finishRefresh();
                // With is_me on and status not 4, rows whose bind_id differs from the stored
                // user_id are dropped. The loop runs backwards so removals do not shift rows not
                // yet checked.
                if (status != 4 && is_me == 1) {
                    int user_id = (int) SPUtils.get("user_id", 0);
                    for (int i = beans.size() - 1; i >= 0; i--) {
                        if (user_id != beans.get(i).getBind_id()) {
                            beans.remove(i);
                        }
                    }
                }
                mAdapter.updateListView(beans, false, status);
            } else {
                srl.finishLoadMore();
                if (status != 4 && is_me == 1) {
                    int user_id = (int) SPUtils.get("user_id", 0);
                    for (int i = beans.size() - 1; i >= 0; i--) {
                        if (user_id != beans.get(i).getBind_id()) {
                            beans.remove(i);
                        }
                    }
                }
                // true appends to the existing rows; the page 1 branch passes false to replace
                // them.
                mAdapter.updateListView(beans, true, status);
            }
        } else {
            // On a failure code only the loading indicators stop and the error state shows; the
            // list keeps its old rows.
            setPageState(PageState.ERROR);
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
            }
        }


    }


    /**
     * Starts the mark-data request with a progress dialog; getGoodDatasResult hides it.
     */
    public void getGoodDatas(String d1, String d2) {
        showProgressDialog();
        orderListPresenter.getGoodsData(d1, d2);
    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        // selectSupplierType picks the target: 1 is the supplier filter dialog, anything else the
        // change-supplier dialog. If the target dialog is already showing, only its list is
        // replaced, which is how keyword searches from getPersonList come back.
        if (result.getCode() == 1) {
            if (selectSupplierType == 1) {
                if (selectBuyerDialog != null && selectBuyerDialog.isShow()) {
                    selectBuyerDialog.updateList(result.getData().getList());
                } else {
                    selectBuyerDialog = new SelectBuyerDialog3(getContext(), result.getData().getList());
                    selectBuyerDialog.setOnSelClickListener(new SelectBuyerDialog3.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int id, String name) {
                            // Picking a supplier sets the filter and reloads page 1; reset clears
                            // it back to 0 and an empty label.
                            supplier_id = id;
                            tvSupplier.setText(name);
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

                        @Override
                        public void getPersonList(int type, String keyWord) {
                            // Stores the search type and keyword in the fragment, so later buyer
                            // list requests from the batch and row handlers reuse them.
                            HomeBuyEditOrderFragment2.this.type = type;
                            HomeBuyEditOrderFragment2.this.keyWord = keyWord;
                            orderListPresenter.getBuyPersons(1, 500, keyWord, type, (Integer) SPUtils.get("city", 0), 0);
                        }
                    });
                }
            } else {
                //修改供应商
                if (dialog != null && dialog.isShow()) {
                    dialog.updateList(result.getData().getList());
                } else {
                    dialog = new SelBuyerDialog2(getContext(), result.getData().getList(), selectNum + "");
                    dialog.setOnSelClickListener(new SelBuyerDialog2.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int id, String name) {
                            // Ids come from all checked rows in batch mode, or from currentBean
                            // when a single row started the change.
                            List<String> orderIds = new ArrayList<>();
                            if (isSel) {
                                for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                                    if (mAdapter.dataBeanList.get(i).isCheck()) {
                                        orderIds.addAll(mAdapter.dataBeanList.get(i).getOrder_ids());
                                    }
                                }
                            } else {
                                orderIds.addAll(currentBean.getOrder_ids());
                            }

                            String ids = "";
                            for (int i = 0; i < orderIds.size(); i++) {
                                if (i == 0) {
                                    ids = orderIds.get(0);
                                } else {
                                    // This request joins ids with "|", not with the comma used by
                                    // the accept and detail paths; "11", "12" become "11|12".
                                    ids = ids + "|" + orderIds.get(i);
                                }
                            }

                            // The last argument is 1 for status 1 and 2 for any other tab.
                            orderListPresenter.updateBuyer(id, ids, status == 1 ? 1 : 2);

                        }

                        @Override
                        public void getPersonList(int type, String keyWord) {
                            HomeBuyEditOrderFragment2.this.type = type;
                            HomeBuyEditOrderFragment2.this.keyWord = keyWord;
                            orderListPresenter.getBuyPersons(1, 500, keyWord, type, (Integer) SPUtils.get("city", 0), 0);
                        }
                    });
                }
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {
        hideProgressDialog();
    }

    @Override
    public void updateBuyerResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("修改成功");
            // Clearing the dialog field makes the next change create a fresh dialog with the
            // current selectNum, because a dialog that is not showing would otherwise be replaced
            // anyway.
            dialog = null;
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void acceptPurchaseResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("验收成功");
            page = 1;
            searchModel = true;
            getPurchaseOrderList();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void cancelOrderResult(BaseResult result) {
        if (result.getCode() == 1) {
            // The dialog is hidden only on success, so on failure it stays open for a retry.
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
    public void getGoodDatasResult(GoodDatasResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                if (selMonthDateDialog != null) {
                    Map<String, Calendar> schemes = new HashMap<>();
                    for (int i = 0; i < result.getData().getList().size(); i++) {
                        String timeStr = result.getData().getList().get(i).getTime();
                        schemes.put(getSchemeCalendar(DateUtils.getYearByDate(timeStr), DateUtils.getMonthByDate(timeStr), DateUtils.getDayByDate(timeStr),
                                0xFF40db25, "").toString(),
                                getSchemeCalendar(DateUtils.getYearByDate(timeStr), DateUtils.getMonthByDate(timeStr), DateUtils.getDayByDate(timeStr),
                                        0xFF40db25, ""));
                    }
                    selMonthDateDialog.setDatas(schemes);
                }
            }

        }
    }

    @Override
    public void getStashList(StashListResult result) {
        if (result.getCode() == 1) {
            stashList = result.getData().getList();
            SelStashDialog selStashDialog = new SelStashDialog(getContext(), result.getData().getList());
            selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(int storeId, String storeName) {
                    if (selStashType == 2) {
                        acceptanceAllDialog.setStashInfo(storeId, storeName);
                    } else {
                        acceptanceDialog.setStashInfo(storeId, storeName);
                    }
                }
            });
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getUnitListResult(UnitResult result) {
        if (result.getCode() == 1) {
            unitList = result.getData().getList();
            if (unitList != null && unitList.size() > 0) {
                SelUnitDialog selUnitDialog = new SelUnitDialog(getContext(), unitList, acceptanceDialog.getCov_times(),
                        acceptanceDialog.getCovUnit(), mAdapter.dataBeanList.get(clickPos).getUnit_name());
                selUnitDialog.setOnSelTimeClickListener(new SelUnitDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String cov_unit, String cov_times) {
                        acceptanceDialog.setCovUnit(cov_unit, cov_times);
                    }
                });
            } else {
                showMessage("暂无数据");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Builds a calendar marker for one day; year, month and day come from DateUtils parsing of the
     * reply's time string.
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

    @Override
    public void changeNumResult(BaseResult result) {

    }

    @Override
    public void getPurchaseInfo(PurchaseOrderInfoResult result) {

    }

    @Override
    public void getStroeOk(BaseResult result) {

    }
}
