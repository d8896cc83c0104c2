/*
 * Shows a paged list of WarnListResult rows fetched through the injected presenter, with filters
 * for keyword, customer, date, the no_read flag and handled status. Every filter change and
 * pull-to-refresh resets page to 1 and calls getHomeBuyOrderList, which sends the current field
 * values; load-more raises page first. The presenter answers through the WarnListView callbacks:
 * getHomeOrderList replaces or appends rows and reports totals to an optional OnOrderCallBack,
 * getShopAddrResult fills the customer picker, and readAllResult marks rows read. The filter
 * fields are shared state read on every request, so each must be set before the reload that should
 * use it.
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
import com.evvalio.jincai_plus.adapter.SellWarnAdapter;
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

public class SellWarnFragment extends BaseFragment implements WarnListView {


    /**
     * Filled in onCreate through the activity component; getHomeBuyOrderList checks it for null,
     * but onClick and readAllMsg call it directly.
     */
    @Inject
    WarnListPresenter orderListPresenter;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    @BindView(R.id.tvSupplier)
    TextView tvSupplier;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.llDate)
    LinearLayout llDate;

    /**
     * Holds the rows shown; readAllResult edits its dataBeanList in place and then notifies it.
     */
    private SellWarnAdapter stroeOrderAdapter;

    /**
     * Page size, also used by the "more data" test in getHomeOrderList.
     */
    private static final int count = 20;
    /**
     * 1-based page index; set back to 1 before each fresh query, raised by load-more and lowered
     * again when that load fails.
     */
    private int page = 1;
    /**
     * Sent unchanged as the type argument of both the list request and the read-all request.
     */
    private int type = 2;
    private String keyword;
    /**
     * 0 means no customer filter; otherwise the id of the entry chosen in the picker.
     */
    private int merchant_id;
    private String date;
    /**
     * Toggled between 0 and 1 by the ll_filter row and sent as the no_read argument of each list
     * request.
     */
    private int no_read;

    private ArrayList<String> areaList = new ArrayList<>();
    /**
     * Cached customer list; once set, later ll_supplier clicks open the picker without a new
     * request.
     */
    private StroeAddOrderModle homeCityModle;
    private OptionsPickerView pickerView;
    /**
     * Copy of the second total from the last successful list load, lowered by one per single-row
     * read so the count can change without a reload.
     */
    private int total_2;

    private int is_deal = 0;//0：全部：1、已处理：2、未处理
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetListView bottomSheetListView;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * onShowNum gets all three totals after each successful list load; onShowNum2 gets only the
     * adjusted second total after one row is read.
     */
    public interface OnOrderCallBack {
        void onShowNum(int num, int num2, int num3);
        void onShowNum2(int num2);
    }

    private OnOrderCallBack onOrderCallBack;

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must exist and inject this fragment before onActivityCreated, which
        // attaches the view and sends the first request.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);

        // Attached before the first request so the result callbacks have a view to reach.
        orderListPresenter.attachView(this);

        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                getHomeBuyOrderList();
            }
        });


        edt_search.setHint("商品名称");
        pickerView = new OptionsPickerView(getContext());
        pickerView.setTitleLeft("筛选客户");
        // Allows a reset selection, which the select listener receives as options1 == -1 and turns
        // into clearing the customer filter.
        pickerView.setResetable(true);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each change starts a new page 1 query with the full
                // text as keyword.
                keyword = edt_search.getText().toString();
                page = 1;
                getHomeBuyOrderList();
            }
        });

        getHomeBuyOrderList();
    }

    /**
     * Sends every current filter field with the page; the arguments 0 and 2 before is_deal are
     * fixed. With a null presenter nothing is sent.
     */
    public void getHomeBuyOrderList() {
        if (orderListPresenter != null)
            orderListPresenter.getHomeBuyOrderList(page, count, type, keyword, merchant_id, date, no_read, 0, 2, is_deal);
    }

    /**
     * 弹出底部弹窗--
     */
    private void showBottomSheet() {
        // Drops any earlier sheet so only one is open and its list reflects the current is_deal.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }

        View v = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = (BottomSheetListView) v.findViewById(R.id.lv_country);

        // Ids 0, 1 and 2 are the values stored in is_deal; the adapter gets the current value to
        // mark the selected entry.
        List<Model> modelList = new ArrayList();
        modelList.add(new Model(0, "全部状态"));
        modelList.add(new Model(1, "已处理"));
        modelList.add(new Model(2, "未处理"));
        WarnStatusAdapter adapter = new WarnStatusAdapter(getActivity(), modelList, is_deal);
        bottomSheetListView.setAdapter(adapter);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(v);
        ((View) v.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));// 去除弹窗白色背景
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) v.getParent());

        // Peek height is in pixels, so the visible part varies with screen density.
        behavior.setPeekHeight(1200);

        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bottomSheetDialog.dismiss();
                // For example, tapping the second row stores 1, shows its name in tvStatus and
                // reloads from page 1.
                is_deal = modelList.get(position).getId();
                tvStatus.setText(modelList.get(position).getName());
                page = 1;
                getHomeBuyOrderList();
            }
        });

    }


    @OnClick({R.id.ll_supplier, R.id.llStatus, R.id.ll_filter, R.id.llDate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_supplier:
                // First tap asks for up to 1000 entries from page 1 behind a progress dialog;
                // getShopAddrResult hides it and opens the picker.
                if (homeCityModle == null) {
                    showProgressDialog();
                    orderListPresenter.getShopAddrResult(1, 1000);
                } else {
                    pickerView.show();
                }
                break;
            case R.id.ll_filter:
                // Flips 0 and 1; the icon is then chosen from the new value and the list restarts
                // at page 1.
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
            case R.id.llDate:
                showDateDialog();
                break;
            case R.id.llStatus:
                showBottomSheet();
                break;

        }
    }

    /**
     * 日期筛选弹窗
     */
    public void showDateDialog() {
        SelDateDialog dialog = new SelDateDialog(getContext(), false, false, null);
        dialog.setTitle("筛选日期");
        dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String time, String endTime) {
                // Also written to the static BaseApplication.homeTime field; only the start time
                // is kept as the date filter, endTime is not used here.
                BaseApplication.homeTime = time;

                date = time;
                tvTime.setText(date);
                page = 1;
                getHomeBuyOrderList();
            }
        });
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_sell_warn;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh restarts at page 1; load-more asks for the next page, and a failed
        // load-more steps page back in getHomeOrderList.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getHomeBuyOrderList();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getHomeBuyOrderList();
        });
        setReloadInterface(() -> {
            page = 1;
            getHomeBuyOrderList();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(linearLayoutManager);
        stroeOrderAdapter = new SellWarnAdapter(getActivity());
        recyclerView_employee.setAdapter(stroeOrderAdapter);

        // read passes the row id as a string so readAllResult can match it by text; an empty id
        // there stands for all rows.
        stroeOrderAdapter.setOnChefClickListener(new SellWarnAdapter.OnChefClickListener() {
            @Override
            public void read(WarnListResult.ListBean bean) {
                readAllMsg(bean.getId() + "");
            }

            @Override
            public void showStatus(WarnListResult.ListBean bean) {
                ShowStatusDialog dialog = new ShowStatusDialog(getContext(),bean);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getHomeOrderList(WarnListResult result) {
        // Stops the refresh spinner on every answer, success or not.
        srl.finishRefresh();

        // A code of 1 is success. Any other code ends the spinner, steps a failed load-more's page
        // back and leaves the list untouched.
        if (result.getCode() == 1) {
            // Kept so a later single-row read can lower it locally.
            total_2 = result.getData().getTotal_2();
            if (onOrderCallBack != null)
                onOrderCallBack.onShowNum(result.getData().getTotal_1(), result.getData().getTotal_2(), result.getData().getTotal_3());
            // Fewer than count rows means the last page: 20 rows keeps load-more on, while 12 rows
            // or a null list marks no more data.
            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the shown rows; later pages are appended.
            if (page == 1) {
                srl.finishRefresh();
                stroeOrderAdapter.updateListView(result.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                stroeOrderAdapter.updateListView(result.getData().getList(), true);
            }

        } else {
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
        hideProgressDialog();
        if (result.getCode() == 1) {
            // An empty or missing list leaves homeCityModle null, so the next tap requests again.
            if (result.getData().getList() == null || result.getData().getList().size() == 0)
                return;
            // Walks backwards so removing index i does not shift entries not yet checked; entries
            // with order_type 2 are dropped from the response list in place.
            for (int i = result.getData().getList().size() - 1; i >= 0; i--) {
                if (result.getData().getList().get(i).getOrder_type() == 2) {
                    result.getData().getList().remove(i);
                }
            }
            // Cached after filtering, so picker indexes line up with this list.
            homeCityModle = result;
            // If every entry was filtered out, a message is shown and no picker is built, though
            // the filtered result stays cached.
            if (homeCityModle.getData().getList() == null || homeCityModle.getData().getList().size() <= 0) {
                showMessage("暂无食堂信息");
                return;
            }
            initPickView();
            pickerView.show();
        } else {
            showMessage(result.getMsg());
        }

    }

    @Override
    public void readAllResult(BaseResult result, String id) {
        if (result.getCode() == 1) {
            // Empty id: every loaded row is marked read and the list is then reloaded from page 1.
            if (TextUtils.isEmpty(id)) {
                showMessage("操作成功");
                for (int i = 0; i < stroeOrderAdapter.dataBeanList.size(); i++) {
                    stroeOrderAdapter.dataBeanList.get(i).setIs_read(1);
                }
            } else {
                // Otherwise only rows whose id as text equals id are marked, and total_2 drops by
                // one and goes to onShowNum2 without a reload.
                for (int i = 0; i < stroeOrderAdapter.dataBeanList.size(); i++) {
                    if (id.equals(stroeOrderAdapter.dataBeanList.get(i).getId() + "")) {
                        stroeOrderAdapter.dataBeanList.get(i).setIs_read(1);
                    }
                }
            }
            stroeOrderAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(id)) {
                page = 1;
                getHomeBuyOrderList();
            } else {
                total_2--;
                if (onOrderCallBack != null) {
                    onOrderCallBack.onShowNum2(total_2);
                }
            }
        }

    }


    /**
     * Sends the current type, keyword, customer and date along with the id; the answer arrives in
     * readAllResult.
     */
    public void readAllMsg(String id) {
        orderListPresenter.warnReadAll(id, type, keyword, merchant_id, date);
    }


    private void initPickView() {
        // Names are added in the same order as homeCityModle's list, so options1 indexes both.
        areaList = new ArrayList<>();
        for (StroeAddOrderModle.CityBean bean : homeCityModle.getData().getList()) {
            areaList.add(bean.getName());
        }
        if (pickerView != null) {
            pickerView.setPicker(areaList, null, true);
            pickerView.setCyclic(false);
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // -1 comes from a reset and clears the customer filter to 0 with the default
                    // label; otherwise the chosen entry's id and name apply. Both paths reload
                    // from page 1.
                    if (options1 == -1) {
                        merchant_id = 0;
                        tvSupplier.setText("筛选客户");
                        page = 1;
                        getHomeBuyOrderList();
                    } else {
                        merchant_id = homeCityModle.getData().getList().get(options1).getId();
                        tvSupplier.setText(homeCityModle.getData().getList().get(options1).getName());

                        page = 1;
                        getHomeBuyOrderList();
                    }

                }
            });
        }
    }

    public void refreshServiceDataByKey(String date, String key, String address_id) {

    }
}
