/*
 * Builds a stock-in form in which the user picks a warehouse and adds one row per goods item. Each
 * row holds goods, spec, unit price, quantity and production date, and the rows are submitted to
 * the presenter as a JSON array. onCreate preselects a warehouse from the list passed in, and each
 * row is an AddGoodStoreView kept both in viewList and in the llParent layout. One bottom-sheet
 * picker serves three purposes, chosen by clickType, and its item clicks write into selStoreId or
 * into the row held in selView. Totals are recomputed from all rows on each row edit and when rows
 * are added or removed.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GoodsSelSizeAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.GoodsScaleModle;
import com.evvalio.jincai_plus.model.SimpModle;
import com.evvalio.jincai_plus.model.UpSpecModle;
import com.evvalio.jincai_plus.presenter.StoreIntoPresenter;
import com.evvalio.jincai_plus.pview.StoreIntoView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.AddGoodStoreView;
import com.evvalio.jincai_plus.widget.BottomSheetListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter callbacks through StoreIntoView: a store list, a goods list and the stock-in
 * submit result each arrive in their own overridden method.
 */
public class GoodAddStoreActivity extends BaseActivity implements StoreIntoView {

    /**
     * Filled by the activity component in onCreate; attachView must come after that injection, or
     * the field is still unset.
     */
    @Inject
    StoreIntoPresenter intoPresenter;

    /**
     * At most one picker is kept: showBottomSheet dismisses and replaces any earlier one before
     * building a new one.
     */
    BottomSheetDialog bottomSheetDialog;
    BottomSheetListView bottomSheetListView;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_cate_name)
    TextView tv_cate_name;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_total_sl)
    TextView tv_total_sl;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.imgGoodArr)
    ImageView imgGoodArr;

    /**
     * Read from SPUtils in onCreate and 0 when nothing is stored; role_city is matched against
     * warehouse cities, and role_type changes the preselection and locks the warehouse choice when
     * it is 2.
     */
    int role_city;
    int role_type;

    /**
     * Row the last goods or spec picker was opened for; picker clicks and onActivityResult write
     * into it, so it must be set before either runs.
     */
    private AddGoodStoreView selView;
    /**
     * Holds the rows in the same order as the children of llParent; totals, delete visibility and
     * submission all read this list.
     */
    private List<AddGoodStoreView> viewList = new ArrayList<>();
    private List<GoodsCateListResult.ListBean> storeList = new ArrayList<>();
    private List<GoodsCateListResult.ListBean> goodList = new ArrayList<>();
    /**
     * The last value stays after the picker closes, so getStoreListResult opens the picker unless
     * this is still -1.
     */
    private int clickType = -1;//1选择仓库，2选择商品，3选择规格

    /**
     * Stays -1 when no warehouse was matched or picked, and submission is refused in that case.
     */
    private int selStoreId = -1;//默认选择的仓库id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_store);
        BaseApplication.getInstance().getActivityComponent().inject(GoodAddStoreActivity.this);
        intoPresenter.attachView(this);
        tv_page_name.setText("立即入库");

        // SPUtils.get returns an Object that is unboxed to int here, with 0 as the fallback.
        role_city = (int) SPUtils.get("city", 0);
        role_type = (int) SPUtils.get("role_type", 0);

        // The caller must pass the warehouse list as a serializable extra, because the loop below
        // dereferences it directly.
        storeList = (List<GoodsCateListResult.ListBean>) getIntent().getSerializableExtra("storeList");

        // First pass: takes the first warehouse whose city equals the user's city, e.g. with
        // role_city 5 the first store whose getCity() is 5 is selected and shown.
        for (int i = 0; i < storeList.size(); i++) {
            if (role_city == storeList.get(i).getCity()) {
                selStoreId = storeList.get(i).getId();
                tv_cate_name.setText(storeList.get(i).getName() + "-" + storeList.get(i).getProvince_str() + storeList.get(i).getCity_str());
                break;
            }
        }

        // Second pass can override the first: role_type 1 takes the first warehouse with city id
        // 244 or whose city text contains a fixed name, and other roles repeat the city match. If
        // nothing matches, the first pass's choice, or -1, remains.
        if (storeList != null && storeList.size() > 0) {
            for (int i = 0; i < storeList.size(); i++) {
                if (role_type == 1) {
                    if (storeList.get(i).getCity() == 244 || storeList.get(i).getCity_str().contains("南昌")) {
                        selStoreId = storeList.get(i).getId();
                        tv_cate_name.setText(storeList.get(i).getName() + "-" + storeList.get(i).getProvince_str() + storeList.get(i).getCity_str());
                        break;
                    }
                } else {
                    if (role_city == storeList.get(i).getCity()) {
                        selStoreId = storeList.get(i).getId();
                        tv_cate_name.setText(storeList.get(i).getName() + "-" + storeList.get(i).getProvince_str() + storeList.get(i).getCity_str());
                        break;
                    }
                }
            }
        }

        // The arrow is hidden when there is only one warehouse or role_type is 2, the same cases
        // in which the ll_sel_cate click returns early.
        if (storeList.size() == 1) {
            imgGoodArr.setVisibility(View.GONE);
        } else {
            if (role_type == 2) {//隐藏箭头
                imgGoodArr.setVisibility(View.GONE);
            }
        }

        // The form always starts with exactly one empty row.
        llParent.removeAllViews();
        addSubView();
    }


    /**
     * Passes false to setHideDel when a single row remains and true to every row when there are
     * several. It refreshes totals only while rows exist, and always updates the row count.
     */
    private void showDel() {
        if (viewList.size() != 0) {
            if (viewList.size() == 1) {
                viewList.get(0).setHideDel(false);
            } else {
                for (AddGoodStoreView item : viewList) {
                    item.setHideDel(true);
                }
            }
            showTotalMoney();
        }
        tv_total_num.setText(viewList.size() + "");
    }

    /**
     * Replaces storeList with the server list. If clickType is still -1 it preselects the first
     * warehouse; otherwise it reopens the picker over the refreshed list. Any code other than 1
     * shows the server message instead.
     */
    @Override
    public void getStoreListResult(GoodsCateListResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            storeList.clear();
            storeList.addAll(result.getData().getList());
            if (clickType == -1) {
                selStoreId = storeList.get(0).getId();
                tv_cate_name.setText(storeList.get(0).getName() + "-" + storeList.get(0).getProvince_str() + storeList.get(0).getCity_str());
            } else {
                showBottomSheet();
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Creates a row, wires its callbacks to this screen and appends it to both viewList and
     * llParent so that their order stays aligned.
     */
    private void addSubView() {
        AddGoodStoreView addGoodView = new AddGoodStoreView(GoodAddStoreActivity.this);
        addGoodView.setOnGoodViewListener(new AddGoodStoreView.OnGoodViewListener() {
            @Override
            public void onDelIndex(View view) {
                // Removed from the list before showDel runs, so the count and totals reflect the
                // remaining rows.
                viewList.remove(view);
                llParent.removeView(view);
                showDel();
            }

            @Override
            public void onSelGoodName(AddGoodStoreView view) {
                selView = view;
                // Goods are chosen on a separate screen; request code 15 is matched in
                // onActivityResult, which fills selView.
                UIUtils.intentActivityForResult(SearchIntoStoreActivity2.class, null, 15, GoodAddStoreActivity.this);
            }

            @Override
            public void onSelGoodSpec(AddGoodStoreView view) {
                clickType = 3;
                selView = view;
                // An empty spec_name on the row means no goods has been chosen yet, so the user is
                // prompted and no picker opens.
                if (TextUtils.isEmpty(selView.getModle().getSpec_name())) {
                    showMessage("请先选择商品");
                    return;
                }
                showBottomSheet();
            }

            @Override
            public void onEditChange() {
                // Any price or quantity edit reruns the totals over every row, not just the edited
                // one.
                showTotalMoney();
            }
        });
        viewList.add(addGoodView);
        llParent.addView(addGoodView);
        showDel();
    }


    /**
     * Stores the goods list, switches the picker to goods mode (2) and opens it; on failure it
     * shows the server message.
     */
    @Override
    public void getGoodNameListResult(GoodsCateListResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            goodList = result.getData().getList();
            clickType = 2;
            showBottomSheet();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * 计算总计
     */
    private void showTotalMoney() {
        // Sums as decimal strings through BigDecimalUtils, with blank price or quantity counted as
        // 0. Example: rows 12.50 × 3 and 4 × 2.5 give 37.50 + 10.00, shown as ￥47.50.
        String tempTotalPrice = "0.00";
        String tempTotalNum = "0";
        for (AddGoodStoreView item : viewList) {
            GoodsScaleModle modle = item.getModle();
            String skuPrice = TextUtils.isEmpty(modle.getSku_price()) ? "0" : modle.getSku_price();
            String skuNum = TextUtils.isEmpty(modle.getSku_num()) ? "0" : modle.getSku_num();
            tempTotalPrice = BigDecimalUtils.add2(BigDecimalUtils.mul2(skuPrice, skuNum, 2), tempTotalPrice, 2);
            tempTotalNum = BigDecimalUtils.add2(skuNum, tempTotalNum);
        }
        tvTotalMoney.setText("￥" + tempTotalPrice);
        tv_total_sl.setText("" + tempTotalNum);
    }


    /**
     * Handles warehouse selection, adding a row and submission; the ids are bound to this method
     * by the view binding.
     */
    @OnClick({R.id.ll_sel_cate, R.id.ll_add, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sel_cate: {
                // With one or no warehouse, or role_type 2, the warehouse cannot be changed and no
                // picker opens.
                if (storeList.size() <= 1) {
                    return;
                }
                if (role_type == 2) {
                    return;
                }
                clickType = 1;
                showBottomSheet();
            }
            break;
            case R.id.ll_add: {
                addSubView();
            }
            break;
            case R.id.tv_confirm: {
                // A warehouse is required; -1 means none was preselected or picked.
                if (selStoreId == -1) {
                    showMessage("请选择所在仓库");
                    return;
                }
                String tipStr = "";
                List<UpSpecModle> list = new ArrayList<>();
                MyLog.i("入库商品个数：" + viewList.size());
                // Checks rows in order and stops at the first missing field. Any message aborts
                // the whole submit, so no partial list is sent. Each valid row contributes only
                // spec_id, price, production date and quantity.
                for (AddGoodStoreView item : viewList) {
                    if (TextUtils.isEmpty(item.getModle().getSpec_name())) {
                        tipStr = "请选择商品";
                        break;
                    }
                    if (TextUtils.isEmpty(item.getModle().getSpec())) {
                        tipStr = "请选择商品规格";
                        break;
                    }
                    if (TextUtils.isEmpty(item.getModle().getSku_price())) {
                        tipStr = "请输入商品单价";
                        break;
                    }
                    if (TextUtils.isEmpty(item.getModle().getSku_num())) {
                        tipStr = "请输入入库数量";
                        break;
                    }
                    if (TextUtils.isEmpty(item.getModle().getSku_time())) {
                        tipStr = "请选择生产日期";
                        break;
                    }
                    UpSpecModle tempModle = new UpSpecModle();
                    tempModle.setSpec_id(item.getModle().getSpec_id());
                    tempModle.setPrice(item.getModle().getSku_price());
                    tempModle.setGive_date(item.getModle().getSku_time());
                    tempModle.setQuantity(item.getModle().getSku_num());
                    list.add(tempModle);
                }
                if (!TextUtils.isEmpty(tipStr)) {
                    showMessage(tipStr);
                    return;
                }
                // fastjson turns the list into a JSON array with one object per row, sent with the
                // warehouse id.
                String jsonStr = JSONArray.toJSON(list).toString();
                MyLog.i("提交数据:" + jsonStr);

                // The progress dialog is hidden again in intoStoreResult.
                showProgressDialog();
                intoPresenter.intoStoreResult(selStoreId, jsonStr);
            }
            break;
        }
    }


    /**
     * Builds parallel name and id lists for the current clickType and passes sel_id so the adapter
     * can mark the current choice; -1 marks nothing.
     */
    private void showBottomSheet() {
        if (null != bottomSheetDialog) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        List<String> name = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();

        int sel_id = -1;
        if (clickType == 1) {
            sel_id = selStoreId;
            for (int i = 0; i < storeList.size(); i++) {
                name.add(storeList.get(i).getName() + "-" + storeList.get(i).getProvince_str() + storeList.get(i).getCity_str());
                ids.add(storeList.get(i).getId());
            }
        }
        if (clickType == 2) {
            // A goods or spec id of 0 means the row has none yet, so it maps to -1.
            sel_id = selView.getModle().getGood_id() == 0 ? -1 : selView.getModle().getGood_id();
            for (int i = 0; i < goodList.size(); i++) {
                name.add(goodList.get(i).getGood_name());
                ids.add(goodList.get(i).getId());
            }
        }
        if (clickType == 3) {
            sel_id = selView.getModle().getSpec_id() == 0 ? -1 : selView.getModle().getSpec_id();
            for (int i = 0; i < selView.getSpecList().size(); i++) {
                name.add(selView.getSpecList().get(i).getName() + "/" + selView.getSpecList().get(i).getUnit_name());
                ids.add(selView.getSpecList().get(i).getId());
            }
        }
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = view.findViewById(R.id.lv_country);

        GoodsSelSizeAdapter mAdapter = new GoodsSelSizeAdapter(GoodAddStoreActivity.this, name, ids, sel_id);
        bottomSheetListView.setAdapter(mAdapter);

        bottomSheetDialog = new BottomSheetDialog(GoodAddStoreActivity.this);
        bottomSheetDialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(1200);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();

        // Click positions index the lists used to build the names, so storeList, goodList, the
        // row's spec list and clickType must stay unchanged while the sheet is open.
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickType == 1) {
                    selStoreId = storeList.get(position).getId();
                    tv_cate_name.setText(storeList.get(position).getName() + "-" + storeList.get(position).getProvince_str() + storeList.get(position).getCity_str());
                    MyLog.i("选择仓库id:" + selStoreId);
                }
                if (clickType == 2) {
                    // Picking new goods replaces the row's spec list and clears its chosen spec,
                    // so a spec has to be picked again.
                    selView.setGoodName(goodList.get(position).getGood_name(), goodList.get(position).getId());
                    selView.setSpecList(goodList.get(position).getSpec());
                    selView.setSpec("", -1, " ");
                }
                if (clickType == 3) {
                    selView.setSpec(selView.getSpecList().get(position).getName(), selView.getSpecList().get(position).getId(), selView.getSpecList().get(position).getUnit_name());
                }
                // The sheet closes after every pick, whatever the mode.
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Handles the goods search result (request 15). It applies name, id and spec list to selView,
     * auto-selects the spec when exactly one exists, and otherwise clears it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 15) {
                String sel_name = data.getStringExtra("sel_name");
                // The id falls back to 0 when the extra is absent.
                int sel_id = data.getIntExtra("sel_id", 0);
                selView.setGoodName(sel_name, sel_id);
                selView.setSpecList((List<SimpModle>) data.getSerializableExtra("sel_list"));
                if (selView.getSpecList() != null && selView.getSpecList().size() == 1) {
                    selView.setSpec(selView.getSpecList().get(0).getName(), selView.getSpecList().get(0).getId(), selView.getSpecList().get(0).getUnit_name());
                } else {
                    selView.setSpec("", -1, " ");
                }
            }
        }
    }

    /**
     * On code 1 it posts HomeStoreActionEvent with 11 on the default EventBus, shows a success
     * message and closes. Otherwise it shows the server message and keeps the form as filled.
     */
    @Override
    public void intoStoreResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            EventBus.getDefault().post(new HomeStoreActionEvent(11));
            showMessage("入库成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }
}
