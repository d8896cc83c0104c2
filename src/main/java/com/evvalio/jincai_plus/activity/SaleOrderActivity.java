/*
 * Shows a popup-style list of sale orders for one address over a start and end range. onCreate
 * injects the presenter, attaches this activity as its view, reads the intent extras, builds the
 * list, and requests data. The presenter answers through getSaleStore(SaleOrderResult), which
 * either fills the adapter or shows the returned message. Both the close icon and the confirm text
 * just finish the activity, which plays a custom exit animation.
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
import com.evvalio.jincai_plus.adapter.SaleOrderAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.SaleOrderResult;
import com.evvalio.jincai_plus.presenter.SaleOrderPresenter;
import com.evvalio.jincai_plus.pview.SaleOrderView;

import javax.inject.Inject;

public class SaleOrderActivity extends BaseActivity implements SaleOrderView {
    @Inject
    SaleOrderPresenter mPresenter;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private SaleOrderAdapter mAdapter;
    private int address_id,type;
    private String start, end,address_name,order_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sale_order);

        // Injection must come before attachView, otherwise mPresenter is still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);

        // If an extra is missing, address_id falls back to 0 and the string extras stay null.
        address_id = getIntent().getIntExtra("address_id",0);
        start = getIntent().getStringExtra("start");
        address_name = getIntent().getStringExtra("address_name");
        order_count = getIntent().getStringExtra("order_count");
        end = getIntent().getStringExtra("end");
        // The base activity's top bar is hidden and its root made transparent, so the screen
        // appears as an overlay.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        setPageState(PageState.LOADING);
        // A missing address_name or order_count shows up as the text "null" in the title.
        tvTitle1.setText(address_name+"（"+order_count+"）");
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
                .statusBarColor(R.color.transparent)         //状态栏颜色，不写默认透明色
                .fitsSystemWindows(false)
                .statusBarDarkFont(false,1.0f)
                .init();
        // The adapter has to exist before the request is sent, because the callback writes into
        // mAdapter.
        initRecyclerView();
        getSaleStore();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        mAdapter = new SaleOrderAdapter(this);
        rcv.setAdapter(mAdapter);
    }

    public void getSaleStore() {
        mPresenter.getSaleStore(start, end,address_id);
    }
    /** finish()后退出动画 */
    @Override
    public void finish() {
        super.finish();
        // The transition is set right after super.finish so that it applies to this close.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    @Override
    public void getSaleStore(SaleOrderResult result) {
        // A code of 1 counts as success. Any other code only shows the message and leaves the list
        // as it was.
        if (result.getCode() == 1){
            mAdapter.updateListView(result.getData().getList(),false);
        }else
            showMessage(result.getMsg());
    }
}
