/*
 * Shows a warning list with one row per canteen and five metric columns, and lets the user sort,
 * filter and mark entries as read. Each user action changes shared query fields (page, no_read,
 * order, desc, date) and then calls getHomeBuyOrderList, which passes them all to the injected
 * WarnListPresenter. The presenter answers through the WarnListView callbacks getHomeOrderList and
 * readAllResult. getHomeOrderList rebuilds the row models from the response and reports the three
 * totals to an optional OnOrderCallBack. The presenter must be injected in onCreate, and the
 * adapters built in initRecyclerView, before the first request, because the callbacks use both.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.RankTopTabAdpater;
import com.evvalio.jincai_plus.adapter.WarnContentAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.model.RankTopEntry;
import com.evvalio.jincai_plus.model.RightEntity;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.WarnEntity;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.presenter.WarnListPresenter;
import com.evvalio.jincai_plus.pview.WarnListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DarlyWarnFragment extends BaseFragment implements WarnListView {

    /**
     * Optional listener that is told the totals after each load and after a single read; every use
     * checks it for null first.
     */
    private OnOrderCallBack onOrderCallBack;

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }
    /**
     * Totals from the latest successful response; total_3 is also decremented locally after each
     * single-item read.
     */
    private int total_1;
    private int total_2;
    private int total_3;

    WarnContentAdapter contentAdapter;
    RankTopTabAdpater topTabAdpater;
    @BindView(R.id.ll_top_root)
    LinearLayout llTopRoot;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.rv_tab_right)
    RecyclerView rv_tab_right;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.ll_filter2)
    LinearLayout ll_filter2;
    @BindView(R.id.iv_filter2)
    ImageView iv_filter2;
    @BindView(R.id.llDate)
    LinearLayout llDate;

    @BindView((R.id.tvTime))
    TextView tvTime;

    private String date;
    private OptionsPickerView pickerView;

    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    /**
     * Only ever set to 1 in this class and load-more is disabled, so every request asks for the
     * first page of up to count (1000) rows.
     */
    private int page = 1;
    private static final int count = 1000;
    /**
     * Unread filter flag, toggled between 0 and 1 by ll_filter and sent with each list request.
     */
    private int no_read;
    /**
     * Fixed at 3 and passed to both the list request and the mark-read request.
     */
    private int type = 3;

    // 需要的条件
    private String keyword;

    private int merchant_id;

    /**
     * Sort field: 1 comes from ll_filter2, and 2, 3 and 4 come from header tabs 0, 2 and 3; it
     * stays 0 until one of them is clicked.
     */
    private int order = 0;
    private int desc = 2;//1升序2降序0无升序

    /**
     * onShowNum receives all three totals after each successful list load; onShowNum2 receives
     * only the decremented total_3 after a single entry is marked read.
     */
    public interface OnOrderCallBack  {
        void onShowNum(int total1,int total2,int total3);
        void onShowNum2(int totalNum);
    }

    /**
     * State of ll_filter2's own sort icon: 0 neutral, 1 ascending, 2 descending. A header tab
     * click resets it to 0, so only one sort control shows as active.
     */
    int filterDesc = 2;

    @Inject
    WarnListPresenter orderListPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component creation and injection must happen here, before onActivityCreated attaches the
        // view to orderListPresenter and sends the first request.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_darly_warn;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        // Attach before any request so the presenter's results can reach this fragment's
        // callbacks.
        orderListPresenter.attachView(this);
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                getHomeBuyOrderList();
            }
        });
        // The adapters must exist before the first request because getHomeOrderList writes rows
        // into contentAdapter.
        initRecyclerView();
        getHomeBuyOrderList();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab_right.setLayoutManager(linearLayoutManager);
        topTabAdpater = new RankTopTabAdpater(getContext());
        rv_tab_right.setAdapter(topTabAdpater);
        setTopDatas();

        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerContent.setHasFixedSize(true);
        // The content adapter is handed the header RecyclerView rv_tab_right as well as the
        // context.
        contentAdapter = new WarnContentAdapter(getContext(), rv_tab_right);
        recyclerContent.setAdapter(contentAdapter);

        // A row's read action forwards its ids to readAllMsg, which sends the mark-read request.
        contentAdapter.setOnChefClckListener(new WarnContentAdapter.OnChefClckListener() {
            @Override
            public void onclick(String ids) {
                readAllMsg(ids);
            }
        });

        topTabAdpater.setOnItemClickListener(new RankTopTabAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clearing the other tabs' sort state keeps at most one header tab marked.
                for (int i = 0; i < topTabs.size(); i++) {
                    if (position != i) {
                        topTabs.get(i).setDesc(0);
                    }
                }
                // A tab that is not ascending (unsorted or descending) becomes ascending, and
                // clicking it again makes it descending, e.g. 0 → 1 → 2 → 1.
                if (topTabs.get(position).getDesc() != 1) {
                    topTabs.get(position).setDesc(1);//升序
                    desc = 1;
                } else {
                    topTabs.get(position).setDesc(2);//降序
                    desc = 2;
                }
                // Tabs 0, 2 and 3 map to order 2, 3 and 4. A click on any other tab keeps the
                // previous order value while desc still changes.
                if (position == 0) {
                    order = 2;
                } else if (position == 2) {
                    order = 3;
                }else if (position == 3) {
                    order = 4;
                }
                // Header sorting replaces the ll_filter2 sort, so that control's state and icon go
                // back to neutral.
                filterDesc = 0;
                iv_filter2.setImageResource(R.mipmap.ic_zs);
                topTabAdpater.notifyDataSetChanged();
                getHomeBuyOrderList();
            }
        });
    }

    List<RankTopEntry> topTabs = new ArrayList<>();

    public void setTopDatas() {
        // Replaces the list, so the tab click listener, which reads the topTabs field, works on
        // the same entries the adapter shows. The five tabs follow the order of the RightEntity
        // columns 1–5 built in getHomeOrderList.
        topTabs = new ArrayList<>();
        RankTopEntry topEntry1 = new RankTopEntry("销售金额", 0,true);
        RankTopEntry topEntry2 = new RankTopEntry("成本", 0,false);
        RankTopEntry topEntry3 = new RankTopEntry("毛利", 0,true);
        RankTopEntry topEntry4 = new RankTopEntry("毛利率", 0,true);
        RankTopEntry topEntry5 = new RankTopEntry("亏损食堂数", 0,false);
        topTabs.add(topEntry1);
        topTabs.add(topEntry2);
        topTabs.add(topEntry3);
        topTabs.add(topEntry4);
        topTabs.add(topEntry5);
        topTabAdpater.setDatas(topTabs);
    }

    public void getHomeBuyOrderList() {
        // Skips the request when injection hasn't happened. Every parameter comes from the
        // fragment's current filter and sort fields, and the last argument is fixed at 0.
        if (null != orderListPresenter) {
            orderListPresenter.getHomeBuyOrderList(page, count, type, keyword, merchant_id,
                    date, no_read, order, desc,0);
        }
    }

    @OnClick({R.id.ll_filter, R.id.ll_filter2, R.id.llDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter://未读
                // Toggles the unread filter between 0 and 1, swaps its icon and reloads from page
                // 1.
                if (no_read == 1) {
                    no_read = 0;
                } else {
                    no_read = 1;
                }
                if (no_read == 1) {
                    iv_filter.setImageResource(R.mipmap.nc);
                } else {
                    iv_filter.setImageResource(R.mipmap.unc);
                }
                page = 1;
                getHomeBuyOrderList();
                break;
            case R.id.ll_filter2:
                // Selects sort field 1 and cycles filterDesc: 0 or 2 becomes 1 and 1 becomes 2, so
                // after this step it is never 0.
                order = 1;
                if (filterDesc != 1) {
                    filterDesc = 1;//升
                } else {
                    filterDesc = 2;//降
                }
                if (filterDesc == 2) {
                    iv_filter2.setImageResource(R.mipmap.ic_zs_normal);
                } else if (filterDesc == 1) {
                    iv_filter2.setImageResource(R.mipmap.ic_zs_select);
                } else if (filterDesc == 0) {
                    iv_filter2.setImageResource(R.mipmap.ic_zs);
                }
                // All header tab sort states are cleared because this control now owns order and
                // desc.
                for (int i = 0; i < topTabs.size(); i++) {
                    topTabs.get(i).setDesc(0);
                }
                if (topTabAdpater != null) {
                    topTabAdpater.notifyDataSetChanged();
                }
                // desc takes the same value, 1 or 2, that the icon shows.
                desc = filterDesc;
                getHomeBuyOrderList();
                break;
            case R.id.llDate://日期
                showDateDialog();
                break;
        }
    }

    public void showDateDialog() {
        // Only startTime from the confirmed range is used. It becomes the request date, the label
        // text and the app-wide BaseApplication.homeTime, and the list reloads from page 1.
        SelDateDialog dialog = new SelDateDialog(getContext(), false, false, null);
        dialog.setTitle("筛选日期");
        dialog.setResetable(true);
        dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String startTime, String endTime) {
                BaseApplication.homeTime = startTime;
                date = startTime;
                tvTime.setText(startTime);
                page = 1;
                getHomeBuyOrderList();
            }
        });
    }

    @Override
    protected void initView() {
        // Pull-to-refresh and the reload action both restart from page 1; load-more is off because
        // a single request already asks for up to 1000 rows.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getHomeBuyOrderList();
        });
        srl.setEnableLoadMore(false);
        setReloadInterface(() -> {
            page = 1;
            getHomeBuyOrderList();
        });

    }

    // 标记已读，ids 为空时标记全部
    public void readAllMsg(String ids) {
        // Sends the same type, keyword, merchant_id and date as the list request. The result comes
        // back in readAllResult together with the same ids.
        orderListPresenter.warnReadAll(ids, type, keyword, merchant_id, date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private List<WarnEntity> mEntities = new ArrayList<>();
    @Override
    public void getHomeOrderList(WarnListResult listResult) {
        // Stops the refresh spinner whether the response code is success (1) or not.
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            setPageState(PageState.NORMAL);
            total_1 = listResult.getData().getTotal_1();
            total_2 = listResult.getData().getTotal_2();
            total_3 = listResult.getData().getTotal_3();

            if (onOrderCallBack != null) {
                onOrderCallBack.onShowNum(listResult.getData().getTotal_1(),listResult.getData().getTotal_2(),listResult.getData().getTotal_3());
            }
            // mEntities is reused: it is cleared and refilled on each success, then handed to
            // contentAdapter.
            mEntities.clear();
            for (int i = 0; i < listResult.getData().getList().size(); i++) {
                WarnEntity entity = new WarnEntity();
                entity.setLeftTitle(listResult.getData().getList().get(i));
                List<RightEntity> entities = new ArrayList<>();

                boolean is_hint = false;// 食堂 是否 毛利率<30

                // An empty profit_rate or one below 30 flags the row: "25.5" and "" set is_hint,
                // while "30" and "42" do not. The flag is shared by all five cells of the row.
                if(TextUtils.isEmpty(listResult.getData().getList().get(i).getProfit_rate()) || Double.parseDouble(listResult.getData().getList().get(i).getProfit_rate()) < 30){
                    is_hint =true;
                }

                RightEntity entity1 = new RightEntity(1,listResult.getData().getList().get(i).getTotal_amount(),is_hint);
                RightEntity entity2 = new RightEntity(2,listResult.getData().getList().get(i).getTotal_purchase_price(),is_hint);
                RightEntity entity3 = new RightEntity(3,listResult.getData().getList().get(i).getProfit(),is_hint);
                RightEntity entity4 = new RightEntity(4,listResult.getData().getList().get(i).getProfit_rate(),is_hint);

                int loss = 0;// 亏损的分店数
                // Counts stores whose profit_rate is empty or under 30, so store rates "12", ""
                // and "45" give loss = 2. A null or empty store list gives 0.
                if(listResult.getData().getList().get(i).getStore() != null && listResult.getData().getList().get(i).getStore().size()>0){
                    for (int j = 0; j < listResult.getData().getList().get(i).getStore().size(); j++) {

                        if(TextUtils.isEmpty(listResult.getData().getList().get(i).getStore().get(j).getProfit_rate()) || Double.parseDouble(listResult.getData().getList().get(i).getStore().get(j).getProfit_rate()) < 30){
                            loss++;
                        }
                    }
                }
                // The fifth column shows the store count as text.
                RightEntity entity5 = new RightEntity(5,loss + "",is_hint);
                entities.add(entity1);
                entities.add(entity2);
                entities.add(entity3);
                entities.add(entity4);
                entities.add(entity5);
                entity.setRightDatas(entities);
                mEntities.add(entity);
            }
            contentAdapter.setDatas(mEntities);

        } else {
            // A code other than 1 switches the page to the error state and shows the server's
            // message.
            setPageState(PageState.ERROR);
            showMessage(listResult.getMsg());
        }
    }

    @Override
    public void readAllResult(BaseResult result,String ids) {
        // For a bulk read (empty ids), every row is marked read locally and the list is fetched
        // again. For a single read, only rows whose id as a string equals ids are marked, and
        // total_3 is decremented without a new fetch.
        if(result.getCode() == 1){
            if(TextUtils.isEmpty(ids)){
                showMessage("操作成功");
                for (int i = 0; i < contentAdapter.datas.size(); i++) {
                    contentAdapter.datas.get(i).getLeftTitle().setIs_read(1);
                }
            }else {
                for (int i = 0; i < contentAdapter.datas.size(); i++) {
                    if(ids.equals((contentAdapter.datas.get(i).getLeftTitle().getId() + "")) ){
                        contentAdapter.datas.get(i).getLeftTitle().setIs_read(1);
                    }
                }
            }
            contentAdapter.notifyDataSetChanged();
            if(TextUtils.isEmpty(ids)){
                getHomeBuyOrderList();
            }else {
                // Reports the locally decremented total_3 through onShowNum2 instead of reloading
                // the list.
                total_3--;
                if (onOrderCallBack != null) {
                    onOrderCallBack.onShowNum2(total_3);
                }
            }
        }
    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {

    }

    public void refreshServiceDataByKey(String date, String key, String address_id) {

    }

}
