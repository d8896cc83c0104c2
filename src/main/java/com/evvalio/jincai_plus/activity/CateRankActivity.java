/*
 * Shows a category's goods-sales ranking for a date range. onCreate reads the range and category
 * from the intent, builds a horizontal strip of nine sort tabs and a row list, then asks
 * CateRankPresenter for data. Every fetch goes through getSaleData with the shared start, end,
 * cate_id, order and desc fields, so tab clicks, the date dialog and the error-page reload all
 * re-query with whatever those fields hold at that moment. The presenter answers through
 * getListResult, which fills the summary figures, rebuilds one row per item and wires each row to
 * open SaleStoreActivity.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.RankContentAdapter;
import com.evvalio.jincai_plus.adapter.RankTopTabAdpater;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog2;
import com.evvalio.jincai_plus.model.CateRankResult;
import com.evvalio.jincai_plus.model.RankEntity;
import com.evvalio.jincai_plus.model.RankTopEntry;
import com.evvalio.jincai_plus.model.RightEntity;
import com.evvalio.jincai_plus.presenter.CateRankPresenter;
import com.evvalio.jincai_plus.pview.CateRankView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CateRankActivity extends BaseActivity implements CateRankView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_num4)
    TextView tv_num4;
    @BindView(R.id.tv_num5)
    TextView tv_num5;
    @BindView(R.id.tv_start_time_bottom)
    TextView tv_start_time_bottom;
    @BindView(R.id.tv_end_time_bottom)
    TextView tv_end_time_bottom;
    @BindView(R.id.rv_tab_right)
    RecyclerView rv_tab_right;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    /**
     * Null until the activity component injects it in onCreate; every query and the view
     * attachment go through it.
     */
    @Inject
    CateRankPresenter mPresenter;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    private RankTopTabAdpater topTabAdpater;
    private RankContentAdapter contentAdapter;
    /**
     * 排序字段，由顶部标签位置决定，默认 5
     */
    private int order=5;
    /**
     * Read from the intent with default 0; it is not sent in the query, only forwarded to
     * SaleStoreActivity when a row is clicked.
     */
    private int type;
    private int merchant_id;
    private String merchant_name;
    /**
     * Date strings from the intent, later replaced by the date dialog; they feed both the query
     * and the bottom date labels.
     */
    private String start;
    private String  end;
    /**
     * 0 means no category: the title then drops the category name, and 0 is still sent to the
     * presenter as the category.
     */
    private int cate_id;
    private String cate_name;
    /**
     * 排序方向，默认 1，再次点击同一标签切换为 2
     */
    private int desc=1;
    /**
     * Summary from the last successful result; it stays null until then, so the ll_num3 and
     * ll_num4 clicks do nothing before data arrives.
     */
    private CateRankResult.DataBean cateRankBean;
    @BindView(R.id.ll_top_root)
    LinearLayout llTopRoot;

    /**
     * Replaced wholesale by setTopDatas; tab clicks index into it by adapter position, so its
     * order must match the order of the tabs the adapter shows.
     */
    private List<RankTopEntry> topTabs = new ArrayList<>();
    /**
     * Reused across fetches: getListResult clears it before refilling, so each response replaces
     * the rows rather than appending to them.
     */
    private List<RankEntity> mEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cate_rank);
        // Injection has to run before attachView, since mPresenter is null until then.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        type = getIntent().getIntExtra("type",0);
        cate_id = getIntent().getIntExtra("cate_id",0);
        cate_name = getIntent().getStringExtra("cate_name");
        // Example: cate_id 12 with a name of 水果 gives the title "水果 - 商品销售"; cate_id 0 gives the
        // plain title even if a name was passed.
        if (cate_id == 0 || TextUtils.isEmpty(cate_name)){
            tv_page_name.setText("商品销售");
        }else {
            tv_page_name.setText(cate_name + " - 商品销售");
        }
        tv_start_time_bottom.setText(DateUtils.getMontyAndDay(start));
        tv_end_time_bottom.setText(DateUtils.getMontyAndDay(end));
        initRecyclerView();
        // The loading state is set before the first fetch; getListResult later switches it to
        // NORMAL or ERROR.
        setPageState(PageState.LOADING);
        getSaleData();
        // Reload from the error page re-queries with the current dates, order and desc.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getSaleData();
            }
        });
    }




    /**
     * Both lists must be set up before the first result arrives, because getListResult writes
     * straight into contentAdapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab_right.setLayoutManager(mLayoutManager);
        topTabAdpater = new RankTopTabAdpater(this);
        rv_tab_right.setAdapter(topTabAdpater);
        // Called only after topTabAdpater exists, because it hands the new tab list to that
        // adapter.
        setTopDatas();

        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);
        // The content adapter is given the tab strip's RecyclerView as well as the context.
        contentAdapter=new RankContentAdapter(this, rv_tab_right);
        recyclerContent.setAdapter(contentAdapter);

        topTabAdpater.setOnItemClickListener(new RankTopTabAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only one tab keeps a direction marker: every other tab is reset to 0 before the
                // clicked one is toggled.
                for (int i = 0; i < topTabs.size(); i++) {
                    if (pos != i){
                        topTabs.get(i).setDesc(0);
                    }
                }
                // A tab not at 1 goes to 1 and a tab at 1 goes to 2, so repeated clicks on 销量 give
                // 1, 2, 1; 平均毛利率 starts at 1, so its first click gives 2.
                if(topTabs.get(pos).getDesc() != 1){
                    topTabs.get(pos).setDesc(1);
                    desc = 1;
                }else{
                    topTabs.get(pos).setDesc(2);
                    desc = 2;
                }
                // Positions 0 to 3 map to order 1 to 4 and position 7 to order 5; clicks on
                // positions 4, 5, 6 and 8 keep the previous order while still changing desc and
                // re-querying.
                if (pos == 0) {
                    order = 1;
                } else if (pos == 1) {
                    order = 2;
                } else if (pos == 2) {
                    order = 3;
                } else if (pos == 3) {
                    order = 4;
                }else if (pos == 7){
                    order = 5;
                }
                topTabAdpater.notifyDataSetChanged();
                getSaleData();
            }
        });
    }

    /**
     * Shows the progress dialog that getListResult hides; the answer comes back asynchronously
     * through that callback.
     */
    public void getSaleData() {
        showProgressDialog();
        mPresenter.getCateRank(start,end,cate_id,order,desc);
    }

    /**
     * The list order fixes each tab's position, which the click listener turns into an order
     * value; the second constructor argument is the initial direction marker, 1 only for 平均毛利率 at
     * position 7, which agrees with the default order 5 and desc 1.
     */
    public void setTopDatas() {
        topTabs = new ArrayList<>();
        RankTopEntry entry1 = new RankTopEntry("销量", 0,true);
        RankTopEntry entry2 = new RankTopEntry("销售金额",  0,true);
        RankTopEntry entry3 = new RankTopEntry("已采金额",0,true);
        RankTopEntry entry4 = new RankTopEntry("毛利", 0,true);
        RankTopEntry entry5 = new RankTopEntry("平均售价", 0,false);
        RankTopEntry entry6 = new RankTopEntry("平均采购价", 0,false);
        RankTopEntry entry7 = new RankTopEntry("平均毛利", 0,false);
        RankTopEntry entry8 = new RankTopEntry("平均毛利率", 1,true);
        RankTopEntry entry9 = new RankTopEntry("下单食堂", 0,false);
        topTabs.add(entry1);
        topTabs.add(entry2);
        topTabs.add(entry3);
        topTabs.add(entry4);
        topTabs.add(entry5);
        topTabs.add(entry6);
        topTabs.add(entry7);
        topTabs.add(entry8);
        topTabs.add(entry9);
        topTabAdpater.setDatas(topTabs);
    }

    @Override
    public void getListResult(CateRankResult result) {
        // The dialog is hidden before the code check, so it closes on both success and failure.
        hideProgressDialog();
        if (result.getCode() == 1){
            setPageState(PageState.NORMAL);
            mEntities.clear();
            cateRankBean = result.getData();
            tv_num1.setText(DateUtils.addComma(result.getData().getOrder_amount()));
            // Amounts are divided by 10000 through BigDecimalUtils.div to show them in 万元, while
            // tv_num1 keeps the full amount with comma separators.
            tv_num2.setText("="+BigDecimalUtils.div(result.getData().getOrder_amount(),"10000",2,true)+"万元");
            tv_num3.setText(BigDecimalUtils.div(result.getData().getPurchase_amount(),"10000",2,true));
            tv_num4.setText(BigDecimalUtils.div(result.getData().getProfit(),"10000",2,true));
            tv_num5.setText(result.getData().getProfit_rate());
            tv_count.setText("商品项数："+result.getData().getCount());
            // Profit above zero shows white; zero, negative or empty shows red, and the profit
            // rate below follows the same rule.
            if (!TextUtils.isEmpty(result.getData().getProfit()) && Double.parseDouble(result.getData().getProfit()) > 0){
                tv_num4.setTextColor(Color.parseColor("#ffffff"));
            }else {
                tv_num4.setTextColor(Color.parseColor("#FF4141"));
            }
            if (!TextUtils.isEmpty(result.getData().getProfit_rate()) && Double.parseDouble(result.getData().getProfit_rate()) > 0){
                tv_num5.setTextColor(Color.parseColor("#ffffff"));
            }else {
                tv_num5.setTextColor(Color.parseColor("#FF4141"));
            }
            // Each item becomes one row: its left title is the item itself and its right side
            // holds nine cells, numbered 1 to 9 in the same order as the nine tabs.
            for (int i = 0; i < result.getData().getList().size(); i++) {
                RankEntity entity = new RankEntity();
                entity.setLeftTitle(result.getData().getList().get(i));
                List<RightEntity> list = new ArrayList<>();
                // 平均毛利率达到 30 的商品高亮显示
                if (TextUtils.isEmpty(result.getData().getList().get(i).getAvg_profit_rate()) || !(Double.parseDouble(result.getData().getList().get(i).getAvg_profit_rate()) >= 30)){
                    // An empty rate counts as below 30; for example 29.9 leaves every cell of the
                    // row unhighlighted.
                    list.add(new RightEntity(1, result.getData().getList().get(i).getQuantity(), false));
                    list.add(new RightEntity(2, result.getData().getList().get(i).getAmount(), false));
                    list.add(new RightEntity(3, result.getData().getList().get(i).getPurchase_amount(), false));
                    list.add(new RightEntity(4, result.getData().getList().get(i).getProfit(), false));
                    list.add(new RightEntity(5, result.getData().getList().get(i).getAvg_amount(), false));
                    list.add(new RightEntity(6, result.getData().getList().get(i).getAvg_purchase(), false));
                    list.add(new RightEntity(7, result.getData().getList().get(i).getAvg_profit(), false));
                    list.add(new RightEntity(8, result.getData().getList().get(i).getAvg_profit_rate(), false));
                    list.add(new RightEntity(9, result.getData().getList().get(i).getAddress_count(), false));
                    entity.setRightDatas(list);
                }else {
                    // The same nine cells as above, all flagged true; for example a rate of 30 or
                    // 45.5 lands here.
                    list.add(new RightEntity(1, result.getData().getList().get(i).getQuantity(), true));
                    list.add(new RightEntity(2, result.getData().getList().get(i).getAmount(), true));
                    list.add(new RightEntity(3, result.getData().getList().get(i).getPurchase_amount(), true));
                    list.add(new RightEntity(4, result.getData().getList().get(i).getProfit(), true));
                    list.add(new RightEntity(5, result.getData().getList().get(i).getAvg_amount(), true));
                    list.add(new RightEntity(6, result.getData().getList().get(i).getAvg_purchase(), true));
                    list.add(new RightEntity(7, result.getData().getList().get(i).getAvg_profit(), true));
                    list.add(new RightEntity(8, result.getData().getList().get(i).getAvg_profit_rate(), true));
                    list.add(new RightEntity(9, result.getData().getList().get(i).getAddress_count(), true));
                    entity.setRightDatas(list);
                }

                mEntities.add(entity);
            }
            contentAdapter.setDatas(mEntities);
            // The listener is registered again on every successful result; it reads start, end and
            // type when a row is clicked, so a later date change is carried into
            // SaleStoreActivity.
            contentAdapter.setOnItemClickListener(new RankContentAdapter.OnItemClickListener() {
                @Override
                public void onShowAddress(int spec_id,String goods_name, String spec_name, String unit_name) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",type);
                    bundle.putString("start",start);
                    bundle.putString("end",end);
                    bundle.putString("goods_name",goods_name);
                    bundle.putString("spec_name",spec_name);
                    bundle.putString("unit_name",unit_name);
                    bundle.putInt("spec_id",spec_id);
                    UIUtils.intentActivity2(SaleStoreActivity.class,bundle,CateRankActivity.this);
                }
            });
            // With 9 or more items tv_bottom is shown; with 8 or fewer it is hidden.
            if (result.getData().getList().size() > 8){
                tv_bottom.setVisibility(View.VISIBLE);
            }else {
                tv_bottom.setVisibility(View.GONE);
            }
        }else {
            // A non-1 code switches to the error page, whose reload calls getSaleData again.
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    @OnClick({R.id.ll_num3,R.id.ll_date,R.id.ll_num4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // The dialog starts from the current range; on confirm the new dates replace start
                // and end, update the labels and trigger a fresh query that keeps order and desc.
                SelDateDialog2 dialog = new SelDateDialog2(this,start,end);
                dialog.setTitle("请选择日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog2.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        start = time1;
                        end = time2;
                        tv_start_time_bottom.setText(DateUtils.getMontyAndDay(start));
                        tv_end_time_bottom.setText(DateUtils.getMontyAndDay(end));
                        getSaleData();
                    }
                });
                break;
            case R.id.ll_num3:
                if (cateRankBean != null){
                    // Uses the summary from the last successful result, divided by 10000 without
                    // the extra arguments used for tv_num3.
                    showMessage("已采金额：" + BigDecimalUtils.div(cateRankBean.getPurchase_amount(),"10000")+"万元");
                }
                break;
            case R.id.ll_num4:
                if (cateRankBean != null){
                    showMessage("毛利：" + BigDecimalUtils.div(cateRankBean.getProfit(),"10000")+"万元");
                }
                break;
        }
    }
}
