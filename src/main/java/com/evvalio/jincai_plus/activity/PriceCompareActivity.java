/*
 * Shows a date-scoped, searchable table that compares purchase prices for goods across several
 * wholesale platforms. The injected presenter is asked for the market list using the current page,
 * a fixed count, the platform type, the date and the search text, and it answers through
 * getMarketListResult. Each returned item becomes a CompareEntity: a left title plus a row of
 * CompareRightEntity cells whose status codes (0 normal, 1 high, 2 low, 3 goods text, 4 no quote)
 * drive CompareContentAdapter. Tapping a platform chip changes type, rebuilds the header columns
 * through setTopDatas and refetches. Editing the search text, confirming a date or tapping reload
 * resets page to 1 and refetches. The fields page, type, date and goods_name hold the query state
 * that getHomeBuyOrderList reads on each request.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.CompareContentAdapter;
import com.evvalio.jincai_plus.adapter.CompareTopTabAdpater;
import com.evvalio.jincai_plus.adapter.PlatformAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.model.CompareEntity;
import com.evvalio.jincai_plus.model.CompareRightEntity;
import com.evvalio.jincai_plus.model.MarketListBean;
import com.evvalio.jincai_plus.model.PlatformBean;
import com.evvalio.jincai_plus.model.RankTopEntry;
import com.evvalio.jincai_plus.presenter.PriceComparePresenter;
import com.evvalio.jincai_plus.pview.PriceCompareView;
import com.evvalio.jincai_plus.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Implements PriceCompareView so the presenter can call getMarketListResult on this activity once
 * attachView has run.
 */
public class PriceCompareActivity extends BaseActivity implements PriceCompareView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.rcv_top)
    RecyclerView rcv_top;

    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    /**
     * Horizontal header row of column titles; it is also handed to CompareContentAdapter when that
     * adapter is built.
     */
    @BindView(R.id.rv_tab_right)
    RecyclerView rv_tab_right;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;

    /**
     * Header adapter; setTopDatas replaces its data whenever the platform type changes.
     */
    private CompareTopTabAdpater topTabAdpater;
    /**
     * Replaced with a new list on every setTopDatas call, so it only ever holds the columns for
     * the latest type.
     */
    private List<RankTopEntry> topTabs = new ArrayList<>();
    /**
     * Row models for the content list; they are cleared at the start of every successful result,
     * so the table shows only the latest response.
     */
    private List<CompareEntity> mEntities = new ArrayList<>();

    private CompareContentAdapter contentAdapter;

    /**
     * Set back to 1 before the fetches triggered by search, reload and date confirm; it is passed
     * as-is to the presenter.
     */
    private int page = 1;
    /**
     * Fixed page size sent with every market list request.
     */
    private static final int count = 500;
    /**
     * The default of 5 matches the setTopDatas(5) call in initRecyclerView, so the first request
     * and the first header agree; type also selects which branch of getMarketListResult builds the
     * rows.
     */
    private int type = 5;  //平台类型，1:食品商务网，2：北京新发地，3：北京岳各庄,4：南昌深农批，5：壹号农业(全部对比),6:万邦国际,7:石家庄国际

    private PlatformAdapter platformAdapter;
    private List<PlatformBean> platformBeanList = new ArrayList<>();
    /**
     * Position of the last clicked platform chip; it starts at 0, so the first chip counts as
     * selected until another one is clicked.
     */
    private int lastLabelIndex;
    /**
     * Query date; set from DateUtils in initPageView and replaced by the dialog's confirm value.
     */
    private String date;
    /**
     * Refreshed from the search box on every fetch, so it always matches the current text,
     * including an empty string.
     */
    private String goods_name;

    @Inject
    PriceComparePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_price_compare);
        // Injection must come before attachView and initPageView, because mPresenter stays null
        // until here and both initTopRecyclerView and getHomeBuyOrderList use it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        initPageView();
    }

    /**
     * 初始化视图
     */
    private void initPageView() {
        tv_page_name.setText("采购价对比");
        edt_search.setHint("请输入商品名称");
        date = DateUtils.getCurrentYearMonthDay();
        tvTime.setText(date);
        initTopRecyclerView();
        // Every text change, one keystroke at a time, starts a new request with page reset to 1;
        // the before and on callbacks are intentionally empty.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getHomeBuyOrderList();
            }
        });
        // Must run before the first fetch, because getMarketListResult writes into contentAdapter
        // and setTopDatas needs topTabAdpater.
        initRecyclerView();

        // The page stays in LOADING until getMarketListResult sets NORMAL or ERROR.
        setPageState(PageState.LOADING);
        //点击重新加载的监听
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                getHomeBuyOrderList();
            }
        });
        getHomeBuyOrderList();
    }

    /**
     * Builds the horizontal platform chip list from the presenter and wires chip clicks to switch
     * the compared platform.
     */
    private void initTopRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PriceCompareActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_top.setLayoutManager(linearLayoutManager);
        platformAdapter = new PlatformAdapter(PriceCompareActivity.this);
        rcv_top.setAdapter(platformAdapter);
        //平台列表
        platformBeanList = mPresenter.getPlatformList();
        platformAdapter.updateListView(platformBeanList, false);
        //点击切换平台
        platformAdapter.setGoodsServiceCallBack(new PlatformAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(PlatformBean listBean, int type, int position) {
                // Clicking the chip that is already selected does nothing beyond rewriting
                // lastLabelIndex. Otherwise the old chip is deselected, the new one is selected,
                // and both are refreshed with payload 101 so that only those two items rebind.
                if (position != lastLabelIndex) {
                    // The old chip is read from the adapter's own dataBeanList, because that list
                    // holds the selected flags being toggled.
                    platformAdapter.dataBeanList.get(lastLabelIndex).setSelected(false);
                    platformAdapter.notifyItemChanged(lastLabelIndex, 101);
                    linearLayoutManager.smoothScrollToPosition(rcv_top, new RecyclerView.State(), position);
                    listBean.setSelected(true);
                    platformAdapter.notifyItemChanged(position, 101);
                    // The callback's type parameter shadows the field, so the outer instance is
                    // named explicitly.
                    PriceCompareActivity.this.type = type;
                    // The header is rebuilt before the fetch, so its columns already match the row
                    // shape the new type will produce when the result arrives.
                    setTopDatas(type);
                    getHomeBuyOrderList();
                }
                lastLabelIndex = position;
            }
        });
    }

    /**
     * Sets up the column header row and the vertical content list, and connects the content
     * adapter to the header RecyclerView.
     */
    private void initRecyclerView() {
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(this);
        headLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab_right.setLayoutManager(headLayoutManager);
        topTabAdpater = new CompareTopTabAdpater(this);
        rv_tab_right.setAdapter(topTabAdpater);
        // Builds the header for type 5 directly, matching the field's default value.
        setTopDatas(5); //默认显示全部平台
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);
        contentAdapter = new CompareContentAdapter(this, rv_tab_right);
        recyclerContent.setAdapter(contentAdapter);
    }

    /**
     * Rebuilds the header columns for a platform type. The order of the titles must match the
     * order of the cells that getMarketListResult appends for that type. Any value outside 1 to 7
     * leaves topTabs empty and never calls setDatas, so the header keeps its previous columns.
     */
    public void setTopDatas(int type) {
        topTabs = new ArrayList<>();
        // Type 5 has six columns: the own platform first, then codes 1, 2, 6, 7 and 4 in that
        // order. This matches the cell order purchase, sp, xfd, wbgj, sjz, snp in the type-5
        // branch of getMarketListResult.
        if (type == 5) {
            RankTopEntry topEntry1 = new RankTopEntry("壹号农业", 0, true);
            RankTopEntry topEntry2 = new RankTopEntry("食品商务网", 0, false);
            RankTopEntry topEntry3 = new RankTopEntry("北京新发地", 0, false);
            RankTopEntry topEntry4 = new RankTopEntry("万邦国际", 2, false);
            RankTopEntry topEntry5 = new RankTopEntry("石家庄国际", 0, false);
            RankTopEntry topEntry6 = new RankTopEntry("南昌深农批", 0, false);
            topTabs.add(topEntry1);
            topTabs.add(topEntry2);
            topTabs.add(topEntry3);
            topTabs.add(topEntry4);
            topTabs.add(topEntry5);
            topTabs.add(topEntry6);
            topTabAdpater.setDatas(topTabs);
        } else if (type == 1) {
            RankTopEntry topEntry1 = new RankTopEntry("食品商务网", 0, true);
            RankTopEntry topEntry2 = new RankTopEntry("匹配系统名称", 0, false);
            RankTopEntry topEntry3 = new RankTopEntry("壹号农业", 0, false);
            topTabs.add(topEntry1);
            topTabs.add(topEntry2);
            topTabs.add(topEntry3);
            topTabAdpater.setDatas(topTabs);
        } else if (type == 2) {
            RankTopEntry topEntry1 = new RankTopEntry("北京新发地", 0, true);
            RankTopEntry topEntry2 = new RankTopEntry("匹配系统名称", 0, false);
            RankTopEntry topEntry3 = new RankTopEntry("壹号农业", 0, false);
            topTabs.add(topEntry1);
            topTabs.add(topEntry2);
            topTabs.add(topEntry3);
            topTabAdpater.setDatas(topTabs);
        } else if (type == 3) {
            RankTopEntry topEntry1 = new RankTopEntry("北京岳各庄", 0, true);
            RankTopEntry topEntry2 = new RankTopEntry("匹配系统名称", 0, false);
            RankTopEntry topEntry3 = new RankTopEntry("壹号农业", 0, false);
            topTabs.add(topEntry1);
            topTabs.add(topEntry2);
            topTabs.add(topEntry3);
            topTabAdpater.setDatas(topTabs);
        } else if (type == 4) {
            RankTopEntry topEntry1 = new RankTopEntry("南昌深农批", 0, true);
            RankTopEntry topEntry2 = new RankTopEntry("匹配系统名称", 0, false);
            RankTopEntry topEntry3 = new RankTopEntry("壹号农业", 0, false);
            topTabs.add(topEntry1);
            topTabs.add(topEntry2);
            topTabs.add(topEntry3);
            topTabAdpater.setDatas(topTabs);
        } else if (type == 6) {
            RankTopEntry topEntry1 = new RankTopEntry("万邦国际", 0, true);
            RankTopEntry topEntry2 = new RankTopEntry("匹配系统名称", 0, false);
            RankTopEntry topEntry3 = new RankTopEntry("壹号农业", 0, false);
            topTabs.add(topEntry1);
            topTabs.add(topEntry2);
            topTabs.add(topEntry3);
            topTabAdpater.setDatas(topTabs);
        } else if (type == 7) {
            RankTopEntry topEntry1 = new RankTopEntry("石家庄国际", 0, true);
            RankTopEntry topEntry2 = new RankTopEntry("匹配系统名称", 0, false);
            RankTopEntry topEntry3 = new RankTopEntry("壹号农业", 0, false);
            topTabs.add(topEntry1);
            topTabs.add(topEntry2);
            topTabs.add(topEntry3);
            topTabAdpater.setDatas(topTabs);
        }
    }

    @Override
    public void getMarketListResult(MarketListBean marketListBean) {
        // Only code 1 counts as success; any other code leaves mEntities and the adapter as they
        // were and shows the server message.
        hideProgressDialog();
        if (marketListBean.getCode() == 1) {
            setPageState(PageState.NORMAL);
            mEntities.clear();
            // Type 5 builds six cells per row. The last constructor argument of each cell is that
            // cell's platform code (5, 1, 2, 6, 7, 4), in header order.
            if (type == 5) {
                for (int i = 0; i < marketListBean.getData().getList().size(); i++) {
                    CompareEntity compareEntity = new CompareEntity();
                    compareEntity.setLeftTitle(marketListBean.getData().getList().get(i));
                    List<CompareRightEntity> topDatasBeans = new ArrayList<>();
                    //壹号价格：status:0普通文字   3：商品文字 1：高价 2：低价 4 -- 无此报价
                    if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getPurchase_price())) {
                        // For the own purchase price, a rate of 5 or more wins over the low check.
                        // With rate "6", the cell gets status 1 even when its price is the lowest.
                        // With rate "3", it gets status 2 only if isMastLowPrice agrees. A rate
                        // that is not numeric makes parseDouble throw.
                        if (!(TextUtils.isEmpty(marketListBean.getData().getList().get(i).getRate()))
                                && Double.parseDouble(marketListBean.getData().getList().get(i).getRate()) >= 5) {
                            //1  高价
                            topDatasBeans.add(new CompareRightEntity(1, marketListBean.getData().getList().get(i).getPurchase_price(), marketListBean.getData().getList().get(i).getRate(), 5));
                        } else {
                            if (isMastLowPrice(marketListBean.getData().getList().get(i).getPurchase_price(), marketListBean.getData().getList().get(i))) {
                                //2 低价
                                topDatasBeans.add(new CompareRightEntity(2, marketListBean.getData().getList().get(i).getPurchase_price(), marketListBean.getData().getList().get(i).getRate(), 5));
                            } else {
                                //0 普通价格
                                topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getPurchase_price(), marketListBean.getData().getList().get(i).getRate(), 5));
                            }
                        }
                    } else {
                        //4 -- 无此报价
                        topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getPurchase_price(), marketListBean.getData().getList().get(i).getRate(), 5));

                    }
                    // For the other platforms there is no high status. A non-empty price becomes 2
                    // or 0 by isMastLowPrice, and an empty price becomes 3 when is_mall is 0 and 4
                    // otherwise. The xfd, wbgj, sjz and snp blocks below repeat this pattern with
                    // their own platform codes.
                    if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getSp_price())) {
                        //有显示价格
                        if (isMastLowPrice(marketListBean.getData().getList().get(i).getSp_price(), marketListBean.getData().getList().get(i))) {
                            //2 低价
                            topDatasBeans.add(new CompareRightEntity(2, marketListBean.getData().getList().get(i).getSp_price(), marketListBean.getData().getList().get(i).getRate(), 1));

                        } else {
                            //0 普通价格
                            topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getSp_price(), marketListBean.getData().getList().get(i).getRate(), 1));

                        }
                    } else {
                        // In this branch is_mall comes straight from the server; only the
                        // single-platform branch recomputes it.
                        if (marketListBean.getData().getList().get(i).getIs_mall() == 0) {
                            //3   商品文字
                            topDatasBeans.add(new CompareRightEntity(3, marketListBean.getData().getList().get(i).getSp_price(), marketListBean.getData().getList().get(i).getRate(), 1));

                        } else {
                            //4 -- 无此报价
                            topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getSp_price(), marketListBean.getData().getList().get(i).getRate(), 1));

                        }
                    }
                    if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getXfd_price())) {
                        //有显示价格
                        if (isMastLowPrice(marketListBean.getData().getList().get(i).getXfd_price(), marketListBean.getData().getList().get(i))) {
                            //2 低价
                            topDatasBeans.add(new CompareRightEntity(2, marketListBean.getData().getList().get(i).getXfd_price(), marketListBean.getData().getList().get(i).getRate(), 2));

                        } else {
                            //0 普通价格
                            topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getXfd_price(), marketListBean.getData().getList().get(i).getRate(), 2));

                        }
                    } else {
                        if (marketListBean.getData().getList().get(i).getIs_mall() == 0) {
                            //3   商品文字
                            topDatasBeans.add(new CompareRightEntity(3, marketListBean.getData().getList().get(i).getXfd_price(), marketListBean.getData().getList().get(i).getRate(), 2));

                        } else {
                            //4 -- 无此报价
                            topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getXfd_price(), marketListBean.getData().getList().get(i).getRate(), 2));

                        }
                    }
                    //万邦国际
                    if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getWbgj_price())) {
                        //有显示价格
                        if (isMastLowPrice(marketListBean.getData().getList().get(i).getWbgj_price(), marketListBean.getData().getList().get(i))) {
                            //2 低价
                            topDatasBeans.add(new CompareRightEntity(2, marketListBean.getData().getList().get(i).getWbgj_price(), marketListBean.getData().getList().get(i).getRate(), 6));

                        } else {
                            //0 普通价格
                            topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getWbgj_price(), marketListBean.getData().getList().get(i).getRate(), 6));

                        }
                    } else {
                        if (marketListBean.getData().getList().get(i).getIs_mall() == 0) {
                            //3   商品文字
                            topDatasBeans.add(new CompareRightEntity(3, marketListBean.getData().getList().get(i).getWbgj_price(), marketListBean.getData().getList().get(i).getRate(), 6));

                        } else {
                            //4 -- 无此报价
                            topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getWbgj_price(), marketListBean.getData().getList().get(i).getRate(), 6));

                        }
                    }
                    //石家庄国际
                    if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getSjz_price())) {
                        //有显示价格
                        if (isMastLowPrice(marketListBean.getData().getList().get(i).getSjz_price(), marketListBean.getData().getList().get(i))) {
                            //2 低价
                            topDatasBeans.add(new CompareRightEntity(2, marketListBean.getData().getList().get(i).getSjz_price(), marketListBean.getData().getList().get(i).getRate(), 7));

                        } else {
                            //0 普通价格
                            topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getSjz_price(), marketListBean.getData().getList().get(i).getRate(), 7));

                        }
                    } else {
                        if (marketListBean.getData().getList().get(i).getIs_mall() == 0) {
                            //3   商品文字
                            topDatasBeans.add(new CompareRightEntity(3, marketListBean.getData().getList().get(i).getSjz_price(), marketListBean.getData().getList().get(i).getRate(), 7));

                        } else {
                            //4 -- 无此报价
                            topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getSjz_price(), marketListBean.getData().getList().get(i).getRate(), 7));

                        }
                    }
                    //南昌深农批
                    if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getSnp_price())) {
                        //有显示价格
                        if (isMastLowPrice(marketListBean.getData().getList().get(i).getSnp_price(), marketListBean.getData().getList().get(i))) {
                            //2 低价
                            topDatasBeans.add(new CompareRightEntity(2, marketListBean.getData().getList().get(i).getSnp_price(), marketListBean.getData().getList().get(i).getRate(), 4));

                        } else {
                            //0 普通价格
                            topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getSnp_price(), marketListBean.getData().getList().get(i).getRate(), 4));

                        }
                    } else {
                        if (marketListBean.getData().getList().get(i).getIs_mall() == 0) {
                            //3   商品文字
                            topDatasBeans.add(new CompareRightEntity(3, marketListBean.getData().getList().get(i).getSnp_price(), marketListBean.getData().getList().get(i).getRate(), 4));

                        } else {
                            //4 -- 无此报价
                            topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getSnp_price(), marketListBean.getData().getList().get(i).getRate(), 4));

                        }
                    }
                    // Attaches the six cells to the row in header order; the adapter pairs them
                    // with columns by position.
                    compareEntity.setRightDatas(topDatasBeans);
                    mEntities.add(compareEntity);
                }
                // Passes type along so the adapter can tell the six-column layout from the
                // three-column one.
                contentAdapter.setDatas(mEntities, type);
            } else {
                // Single-platform branch: each row gets three cells, the platform price, the
                // matched goods name and the system price, all tagged with the current type.
                for (int i = 0; i < marketListBean.getData().getList().size(); i++) {
                    // is_mall is recomputed from goods_id and overrides the server value. For
                    // example, goods_id 0 gives 0, which turns the second and third cells into
                    // goods text.
                    marketListBean.getData().getList().get(i).setIs_mall(marketListBean.getData().getList().get(i).getGoods_id() > 0 ? 1 : 0);
                    CompareEntity compareEntity = new CompareEntity();
                    compareEntity.setLeftTitle(marketListBean.getData().getList().get(i));
                    List<CompareRightEntity> topDatasBeans = new ArrayList<>();
                    // An empty price and the exact string "0" both give status 4. A value such as
                    // "0.00" does not match the string test, so it goes on to the rate check.
                    if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getPrice()) && !"0".equals(marketListBean.getData().getList().get(i).getPrice())) {
                        if (!(TextUtils.isEmpty(marketListBean.getData().getList().get(i).getRate()))
                                && Double.parseDouble(marketListBean.getData().getList().get(i).getRate()) >= 5) {
                            //1  高价
                            topDatasBeans.add(new CompareRightEntity(1, marketListBean.getData().getList().get(i).getPrice(), marketListBean.getData().getList().get(i).getRate(), type));

                        } else {
                            //0 普通价格
                            topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getPrice(), marketListBean.getData().getList().get(i).getRate(), type));

                        }
                    } else {
                        //4 -- 无此报价
                        topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getPrice(), marketListBean.getData().getList().get(i).getRate(), type));

                    }
                    // The second cell carries goods_name, not a price. It uses status 3 when the
                    // item is unmatched, and otherwise high or normal by the same rate of 5 or
                    // more threshold.
                    if (marketListBean.getData().getList().get(i).getIs_mall() == 0) {
                        //3   商品文字
                        topDatasBeans.add(new CompareRightEntity(3, marketListBean.getData().getList().get(i).getGoods_name(), marketListBean.getData().getList().get(i).getRate(), type));

                    } else {
                        if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getRate())
                                && Double.parseDouble(marketListBean.getData().getList().get(i).getRate()) >= 5) {
                            //1  高价
                            topDatasBeans.add(new CompareRightEntity(1, marketListBean.getData().getList().get(i).getGoods_name(), marketListBean.getData().getList().get(i).getRate(), type));

                        } else {
                            //0 普通价格
                            topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getGoods_name(), marketListBean.getData().getList().get(i).getRate(), type));

                        }

                    }
                    // For an unmatched item the third cell also uses status 3, but it carries
                    // price. For a matched item it shows sys_price, with the same empty or "0"
                    // rule giving 4.
                    if (marketListBean.getData().getList().get(i).getIs_mall() == 0) {
                        //3   商品文字
                        topDatasBeans.add(new CompareRightEntity(3, marketListBean.getData().getList().get(i).getPrice(), marketListBean.getData().getList().get(i).getRate(), type));

                    } else {
                        if (!TextUtils.isEmpty(marketListBean.getData().getList().get(i).getSys_price()) && !"0".equals(marketListBean.getData().getList().get(i).getSys_price())) {
                            if (!(TextUtils.isEmpty(marketListBean.getData().getList().get(i).getRate()))
                                    && Double.parseDouble(marketListBean.getData().getList().get(i).getRate()) >= 5) {
                                //1  高价
                                topDatasBeans.add(new CompareRightEntity(1, marketListBean.getData().getList().get(i).getSys_price(), marketListBean.getData().getList().get(i).getRate(), type));

                            } else {
                                //0 普通价格
                                topDatasBeans.add(new CompareRightEntity(0, marketListBean.getData().getList().get(i).getSys_price(), marketListBean.getData().getList().get(i).getRate(), type));

                            }
                        } else {
                            //4 -- 无此报价
                            topDatasBeans.add(new CompareRightEntity(4, marketListBean.getData().getList().get(i).getSys_price(), marketListBean.getData().getList().get(i).getRate(), type));

                        }
                    }
                    // The three cells line up with the three header columns that setTopDatas
                    // builds for this type.
                    compareEntity.setRightDatas(topDatasBeans);
                    mEntities.add(compareEntity);
                }
                contentAdapter.setDatas(mEntities, type);
            }

            // The bottom hint depends on the server total, not on the rows shown. A total of 21
            // shows it, while 20 hides it.
            if (marketListBean.getData().getTotal() > 20) {

                tv_bottom.setVisibility(View.VISIBLE);

            } else {
                tv_bottom.setVisibility(View.GONE);
            }
        } else {
            // Switching to ERROR shows the reload view, whose listener refetches from page 1.
            setPageState(PageState.ERROR);
            showMessage(marketListBean.getMsg());
        }
    }

    /**
     * Returns true when currentPrice is no higher than every distinct quoted price for the item,
     * and at least two distinct prices exist. Empty fields are skipped. Any non-numeric value,
     * including currentPrice, makes parseDouble throw NumberFormatException.
     */
    public boolean isMastLowPrice(String currentPrice, MarketListBean.ListBean listBean) {
        if (TextUtils.isEmpty(currentPrice)) {
            return false;
        }
        String yhPrice = listBean.getPurchase_price();
        String jt = listBean.getSp_price();
        String cd = listBean.getXfd_price();
        String wfgj = listBean.getWbgj_price();
        String sjz = listBean.getSjz_price();
        String nc = listBean.getSnp_price();
        // A HashSet collapses equal prices. Quotes of 3.5, 4 and 3.5 give {3.5, 4}, so 3.5 counts
        // as lowest and 4 does not.
        Set<Double> priceSet = new HashSet<>();
        if (!TextUtils.isEmpty(yhPrice)) {
            priceSet.add(Double.parseDouble(yhPrice));
        }
        if (!TextUtils.isEmpty(jt)) {
            priceSet.add(Double.parseDouble(jt));
        }
        if (!TextUtils.isEmpty(cd)) {
            priceSet.add(Double.parseDouble(cd));
        }
        if (!TextUtils.isEmpty(wfgj)) {
            priceSet.add(Double.parseDouble(wfgj));
        }
        if (!TextUtils.isEmpty(sjz)) {
            priceSet.add(Double.parseDouble(sjz));
        }
        if (!TextUtils.isEmpty(nc)) {
            priceSet.add(Double.parseDouble(nc));
        }
        // If every platform quotes the same value, the set has one element and no cell is marked
        // low, so a single price or a tie across all platforms never shows as low.
        if (priceSet.size() < 2) {
            return false;
        }
        boolean mastLow = true;
        // The check is less-than-or-equal against every element. Several platforms tied at the
        // minimum are therefore all marked low.
        for (Double aDouble : priceSet) {
            if (Double.parseDouble(currentPrice) > aDouble) {
                mastLow = false;
            }
        }
        return mastLow;
    }

    /**
     * 日期选择弹窗
     */
    public void showDateDialog() {
        SelDateDialog dialog = new SelDateDialog(PriceCompareActivity.this, false, false, null);
        dialog.setTitle("请选择日期");
        dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String year, String month) {
                // The year argument becomes the whole date value. It is written to the shared
                // BaseApplication.homeTime, to date and to the label, and then the list is fetched
                // from page 1.
                BaseApplication.homeTime = year;
                date = year;
                tvTime.setText(year);
                page = 1;
                getHomeBuyOrderList();
            }


        });
    }


    /**
     * 获取商品list列表
     */
    public void getHomeBuyOrderList() {
        // The null check skips the request when injection has not happened; the search text is
        // read fresh on every call, so every trigger sends the current box contents.
        if (mPresenter != null) {
            goods_name = edt_search.getText().toString();
            mPresenter.getMarketList(page, count, type, date, goods_name);
        }
    }

    /**
     * Only the date row is bound here, and it opens the date dialog.
     */
    @OnClick({R.id.llDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llDate:
                showDateDialog();
                break;
        }
    }

}
