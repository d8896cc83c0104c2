/*
 * Shows a paged list of price warnings that can be filtered by keyword, unread flag, handled
 * status and date, and marks warnings read. Every filter change resets page to 1 and calls
 * getHomeBuyOrderList, which sends the shared filter fields to the injected WarnListPresenter;
 * load-more raises page instead. The presenter answers through getHomeOrderList, which replaces
 * the rows on page 1 and appends them on later pages, and through readAllResult. Counts go to an
 * optional OnOrderCallBack. The presenter is injected in onCreate and attached in
 * onActivityCreated, before the first load.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.PriceWarnAdapter;
import com.evvalio.jincai_plus.adapter.WarnStatusAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.dialog.ShowStatusDialog;
import com.evvalio.jincai_plus.model.Model;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.presenter.WarnListPresenter;
import com.evvalio.jincai_plus.pview.WarnListView;
import com.evvalio.jincai_plus.widget.BottomSheetListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriceWarnFragment extends BaseFragment implements WarnListView {
    private String date;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    private int total_1;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.llDate)
    LinearLayout llDate;
    private OptionsPickerView pickerView;
    private String keyword;
    private PriceWarnAdapter stroeOrderAdapter;
    private OnOrderCallBack onOrderCallBack;
    /**
     * Page size sent with each request and also the test for more data: a reply with at least this
     * many rows keeps load-more enabled.
     */
    private static final int count = 20;//每页的数据是20条

    @Inject
    WarnListPresenter orderListPresenter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Page numbers start at 1, and page 1 means the adapter's rows are replaced rather than
     * appended.
     */
    private int page = 1;
    private int type = 1;
    /**
     * Holds the id of the chosen status row from showBottomSheet: 0 for all, 1 for handled, 2 for
     * unhandled.
     */
    private int is_deal = 0;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_price_warn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject runs; until then orderListPresenter is
        // null, and getHomeBuyOrderList does nothing.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        orderListPresenter.attachView(this);
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                getHomeBuyOrderList();
            }
        });

        edt_search.setHint("商品名称");
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including each keystroke or clearing the box, starts a new page-1
                // request. Before the first edit keyword is null.
                keyword = edt_search.getText().toString();
                page = 1;
                getHomeBuyOrderList();
            }
        });


        getHomeBuyOrderList();
    }

    public void getHomeBuyOrderList() {
        // The null check lets filter listeners fire safely before injection has set the presenter.
        if (orderListPresenter != null)
            orderListPresenter.getHomeBuyOrderList(page, count, type, keyword, merchant_id, date, no_read, 0, 2,is_deal);
    }
    private int merchant_id;
    private int no_read;
    @OnClick({R.id.llStatus,R.id.llDate,R.id.ll_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // Toggles no_read between 0 and 1, and the icon then shows the new state.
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
            case R.id.llStatus:
                showBottomSheet();
                break;


            case R.id.llDate:
                showDateDialog();
                break;
        }
    }

    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetListView bottomSheetListView;

    private void showBottomSheet() {
        // Any earlier sheet is dismissed so that only one is open and the field always points at
        // the visible one.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        final View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = (BottomSheetListView) view.findViewById(R.id.lv_country);
        final List<Model> modelList = new ArrayList<>();
        modelList.add(new Model(0, "全部状态"));
        modelList.add(new Model(1, "已处理"));
        modelList.add(new Model(2, "未处理"));
        // The adapter is built from the same modelList that onItemClick indexes, and it receives
        // the current is_deal selection.
        final WarnStatusAdapter addressAdapter = new WarnStatusAdapter(getActivity(), modelList,is_deal);
        bottomSheetListView.setAdapter(addressAdapter);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        //设置透明背景
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setPeekHeight(1200);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetDialog.show();

        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bottomSheetDialog.dismiss();
                // The position indexes modelList directly. For example, tapping the third row sets
                // is_deal to 2 and shows that row's label.
                is_deal = modelList.get(position).getId();
                tvStatus.setText(modelList.get(position).getName());
                page = 1;
                getHomeBuyOrderList();
            }
        });


    }
    public void showDateDialog() {
        SelDateDialog dialog = new SelDateDialog(getContext(), false, false, null);
        dialog.setTitle("筛选日期");
        dialog.setResetable(true);
        dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String str, String endTime) {
                // Only the first string from the dialog becomes the date filter; it is also stored
                // in BaseApplication.homeTime, where other code can read it.
                BaseApplication.homeTime = str;
                date = str;
                tvTime.setText(str);
                page = 1;

                getHomeBuyOrderList();
            }

        });
    }
    @Override
    protected void initView() {
        // Pull-to-refresh restarts at page 1.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getHomeBuyOrderList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is increased before the request. If the reply fails, getHomeOrderList
            // undoes this so the next attempt asks for the same page.
            page++;
            getHomeBuyOrderList();
        });


        this.setReloadInterface(() -> {
            page = 1;
            getHomeBuyOrderList();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        stroeOrderAdapter = new PriceWarnAdapter(getActivity());
        recyclerView_employee.setAdapter(stroeOrderAdapter);
        stroeOrderAdapter.setOnChefClickListener(new PriceWarnAdapter.OnChefClickListener() {


            @Override
            public void readAll(WarnListResult.ListBean model) {
                // The id is sent as a String, and readAllResult uses it to choose between marking
                // one row and marking all rows.
                readAllMsg(model.getId()+"");
            }

            @Override
            public void showStatus(WarnListResult.ListBean model) {
                new ShowStatusDialog(getContext(), model);
            }

        });
    }

    public void readAllMsg(String id) {
        // The current type, keyword, merchant and date filters are sent along with the id.
        orderListPresenter.warnReadAll(id,type,keyword,merchant_id,date);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getHomeOrderList(WarnListResult model) {
        // The refresh spinner is stopped as soon as any reply arrives, whether it succeeded or
        // failed.
        srl.finishRefresh();
        if (model.getCode() == 1) {
            // total_1 is only updated while a callback is set, so the single-read decrement in
            // readAllResult starts from the last total reported to it.
            if (onOrderCallBack != null) {
                total_1 = model.getData().getTotal_1();
                onOrderCallBack.onShowNum(model.getData().getTotal_1(), model.getData().getTotal_2(), model.getData().getTotal_3());
            }
            // With count 20, a reply of 20 rows keeps load-more on; a reply of 7 rows, or a null
            // list, ends paging with no more data.
            if (model.getData().getList() != null && model.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                stroeOrderAdapter.updateListView(model.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                stroeOrderAdapter.updateListView(model.getData().getList(), true);
            }
        } else {
            // On failure the spinner is stopped and a failed load-more steps page back; the rows
            // already shown stay.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                // Undoes the page++ from the load-more listener so the failed page is requested
                // again.
                page--;
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void readAllResult(BaseResult baseResult, String id) {
        // A code of 1 means success; any other code changes nothing.
        if (baseResult.getCode() == 1) {
            // An empty id means every row was marked read: all local rows are flagged and the list
            // reloads from page 1 to get fresh totals.
            if (TextUtils.isEmpty(id)) {
                showMessage("操作成功");
                for (int i = 0; i < stroeOrderAdapter.dataBeanList.size(); i++) {
                    stroeOrderAdapter.dataBeanList.get(i).setIs_read(1);
                }
            }else {
                for (int i = 0; i < stroeOrderAdapter.dataBeanList.size(); i++) {
                    // Ids are compared as strings because the id came back as a String from
                    // readAllMsg.
                    if (id.equals( stroeOrderAdapter.dataBeanList.get(i).getId()+"")){
                        stroeOrderAdapter.dataBeanList.get(i).setIs_read(1);
                    }
                }
            }
            stroeOrderAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(id)){
                page = 1;
                getHomeBuyOrderList();
            }else {
                // A single read lowers the local count by one, for example from 5 to 4, without
                // reloading the list.
                total_1--;
                if (onOrderCallBack != null) {
                    onOrderCallBack.onShowNum2(total_1);
                }
            }

        }
    }

    public void refreshServiceDataByKey(String date, String key, String address_id) {

    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle model) {

    }


    /**
     * The callback may stay null; every use is guarded.
     */
    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    /**
     * onShowNum receives the three totals from each successful list reply, and onShowNum2 receives
     * the lowered first total after a single read.
     */
    public interface OnOrderCallBack {
        void onShowNum(int number1, int number2, int number3);
        void onShowNum2(int number1);
    }
}
