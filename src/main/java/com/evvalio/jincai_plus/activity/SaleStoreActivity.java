/*
 * Shows one goods spec's sale breakdown in a list on a transparent screen with no top bar.
 * onCreate reads the query parameters and labels from the launching Intent. It injects and
 * attaches the presenter, builds the list, and asks for data through getSaleStore(). The presenter
 * answers on getSaleStore(SaleStoreResult), which fills the adapter. The close and confirm buttons
 * both end the screen through the overridden finish(). The other SaleDetailView callbacks do
 * nothing here.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SaleStoreAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.ProfitStatResult;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.model.SaleStatResult;
import com.evvalio.jincai_plus.model.SaleStoreResult;
import com.evvalio.jincai_plus.presenter.SaleDetailPresenter;
import com.evvalio.jincai_plus.pview.SaleDetailView;

import javax.inject.Inject;

public class SaleStoreActivity extends BaseActivity implements SaleDetailView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @Inject
    SaleDetailPresenter mPresenter;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_unitname)
    TextView tv_unitname;

    /**
     * Query parameters from the Intent, passed unchanged to the presenter; a missing int extra
     * becomes 0.
     */
    private int type;
    private int spec_id;
    private String start;
    private String end;
    private String goods_name;
    private String spec_name;
    private String unit_name;

    private SaleStoreAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_sale_store);

        // Injection must come before attachView, because mPresenter stays null until inject sets
        // it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);

        type = getIntent().getIntExtra("type", 0);
        spec_id = getIntent().getIntExtra("spec_id", 0);

        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");

        goods_name = getIntent().getStringExtra("goods_name");
        spec_name = getIntent().getStringExtra("spec_name");
        unit_name = getIntent().getStringExtra("unit_name");

        layout_base_top.setVisibility(View.GONE);
        // The base root view is null-checked before its background is made fully transparent.
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        setPageState(PageState.LOADING);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 1.0f)
                .init();

        // The adapter is created before the request is sent, so the result callback never finds
        // mAdapter unset.
        initRecyclerView();

        getSaleStore();

        tv_name.setText(goods_name);
        // A missing extra is concatenated as the text "null", so the label would read "单位：null".
        tv_unitname.setText("单位：" + unit_name);
        tv_spec.setText("规格：" + spec_name);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        mAdapter = new SaleStoreAdapter(this);
        rcv.setAdapter(mAdapter);
    }

    public void getSaleStore() {
        mPresenter.getSaleStore(type, start, end, spec_id);
    }

    /**
     * Empty bodies that SaleDetailView requires; this screen only uses the getSaleStore result.
     */
    @Override
    public void getListResult(SaleDetailResult result) {
    }

    @Override
    public void getProfitStatResult(ProfitStatResult result) {
    }

    @Override
    public void getSaleStatResult(SaleStatResult result) {

    }

    @Override
    public void finish() {
        super.finish();
        // Both buttons go through this override, so every exit plays the same top/bottom animation
        // pair.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    @Override
    public void getSaleStore(SaleStoreResult result) {
        // Code 1 is success; any other code shows the server message and leaves the list
        // unchanged.
        if (result.getCode() == 1) {
            mAdapter.updateListView(result.getData().getList(), false);
        } else {
            showMessage(result.getMsg());
        }
    }
}
