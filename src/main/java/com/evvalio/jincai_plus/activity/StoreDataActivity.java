/*
 * Shows one merchant's totals and per-store rows for the date range passed in the intent. onCreate
 * reads "start", "end", "merchant_id" and "merchant_name", fills the header, sets the LOADING
 * state and asks the presenter for data. The presenter answers through getListResult, which fills
 * the summary views and hands the store rows to the adapter. A tap on a row opens
 * SaleOrderActivity for that store over the same range, and reload reruns the identical request.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.StoreDataAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.StoreDataResult;
import com.evvalio.jincai_plus.presenter.StoreDataPresenter;
import com.evvalio.jincai_plus.pview.StoreDataView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

/**
 * Per-store breakdown of one merchant between "start" and "end": a merchant summary on top and one
 * row per store. Tapping a store's order count lists that store's orders.
 */
public class StoreDataActivity extends BaseActivity implements StoreDataView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_out_amount)
    TextView tv_out_amount;
    @BindView(R.id.tv_profit)
    TextView tv_profit;
    @BindView(R.id.tv_profit_rate)
    TextView tv_profit_rate;
    @BindView(R.id.tv_store_num)
    TextView tv_store_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    StoreDataPresenter mPresenter;
    private StoreDataAdapter mAdapter;
    private String start;
    private String end;
    private int merchant_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store_data);
        // Injection has to come before attachView, because mPresenter is null until the component
        // fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        // If the extra is absent, merchant_id defaults to 0, and that 0 is still sent to the
        // presenter.
        merchant_id = getIntent().getIntExtra("merchant_id", 0);
        String merchant_name = getIntent().getStringExtra("merchant_name");
        tv_page_name.setText("门店数据");
        tv_merchant_name.setText(merchant_name);
        // The two dates are joined with "至" into a single "start至end" label.
        tv_date.setText(start + "至" + end);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new StoreDataAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setGoodsServiceCallBack(new StoreDataAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(StoreDataResult.ListBean serviceBean, int pos) {
                // The store's id, name and order count travel in a Bundle to SaleOrderActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("address_id", serviceBean.getAddress_id());
                bundle.putString("address_name", serviceBean.getStore_name());
                bundle.putString("order_count", serviceBean.getOrder_count());
                // The same start and end are passed on, so the order list covers the same period
                // as this summary.
                bundle.putString("start", start);
                bundle.putString("end", end);
                UIUtils.intentActivity2(SaleOrderActivity.class, bundle, StoreDataActivity.this);
            }
        });
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getStoreData();
            }
        });
        // LOADING is set before the first request. Reload calls only getStoreData and does not set
        // this state again.
        setPageState(PageState.LOADING);
        getStoreData();
    }

    private void getStoreData() {
        // All three arguments are fixed in onCreate, so every reload repeats the same query.
        mPresenter.getStoreDataList(start, end, merchant_id);
    }

    /**
     * Amounts are shown in units of 10,000 with 2 decimals. The presenter has already set the page
     * state; a failure arrives as code -2.
     */
    @Override
    public void getListResult(StoreDataResult result) {
        if (result.getCode() == 1) {
            StoreDataResult.DataBean data = result.getData();
            // The server's merchant name replaces the intent's name only when it is non-empty; an
            // empty one keeps the title set in onCreate.
            if (!TextUtils.isEmpty(data.getMerchant_name())) {
                tv_merchant_name.setText(data.getMerchant_name());
            }
            // The divisor is 10000, so an order amount of "1234500" shows as 123.45.
            tv_order_amount.setText(BigDecimalUtils.div(data.getOrder_amount(), "10000", 2, true));
            tv_out_amount.setText(BigDecimalUtils.div(data.getOut_amount(), "10000", 2, true));
            tv_profit.setText(BigDecimalUtils.div(data.getProfit(), "10000", 2, true));
            // The rate is shown as received, with "%" appended and no scaling.
            tv_profit_rate.setText(data.getProfit_rate() + "%");
            // Shown as two counts with a slash, e.g. 3 and 8 give "3/8".
            tv_store_num.setText(data.getOrder_store() + "/" + data.getTotal_store());
            mAdapter.updateListView(data.getList(), false);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with attachView in onCreate.
        mPresenter.detachView();
    }
}
