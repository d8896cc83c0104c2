/*
 * Monthly balance history screen: it shows the balance passed in the intent, loads the records for
 * the current month through LgYueListPresenter, and pages them with pull-to-refresh and load-more.
 * page is shared state. Refresh, reload and a new month reset it to 1, load-more sends it as it
 * is, and getYueResult advances it after each successful response. The withdraw button hands the
 * bank details and the latest balance to TakeCaheActivity and closes this screen.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.YueListAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.LgYueResult;
import com.evvalio.jincai_plus.presenter.LgYueListPresenter;
import com.evvalio.jincai_plus.pview.LgYueListView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.datepicker.DateSelecterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * 用户 余额明细
 */
public class UserYueActivity extends BaseActivity implements LgYueListView {

    //通过 @Inject 注解指定要依赖注入的变量/构造函数
    // 比如此处，YueListPresenter 依赖注入
    @Inject
    LgYueListPresenter yueListPresenter;


    @BindView(R.id.rv_home_worker)
    RecyclerView recyclerView;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    /**
     * Page size; a response with fewer rows than this ends paging.
     */
    private int count = 10;
    /**
     * Month filter in year-month form with a two-digit month, sent with every request.
     */
    private String monthStr;
    private YueListAdapter yueListAdapter;
    private String pay_bank;
    private String bankno;
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue);

        //注意！！！ 此处一定要先加入Presenter的inject代码，然后再加载 presenter.attachView,否则会报错
        //此处依赖注入，导致Presenter实例化
        BaseApplication.getInstance().getActivityComponent().inject(this);
        //配置Presenter
        yueListPresenter.attachView(this);
        tv_page_name.setText("我的余额");

        pay_bank = getIntent().getStringExtra("pay_bank");
        balance = getIntent().getStringExtra("balance");
        bankno = getIntent().getStringExtra("bankno");
        tv_money.setText(balance);

        //设置RecyclerView 管理器
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);//应用布局管理器
        //设置适配器
        yueListAdapter = new YueListAdapter(this);
        recyclerView.setAdapter(yueListAdapter);

        //实现接口回调
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                yueListPresenter.getList(page, count, monthStr);
            }
        });

        //下拉刷新，从第一页重新加载
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            yueListPresenter.getList(page, count, monthStr);
        });

        //上拉加载下一页
        srl.setOnLoadMoreListener(refreshLayout -> {
            // No reset here: page already points past the last loaded page, because getYueResult
            // increments it.
            yueListPresenter.getList(page, count, monthStr);
        });

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String dateStr;
        // Pads single-digit months: month 3 gives -03 in monthStr and 03月 in the label, while
        // month 11 is used as is.
        if (month < 10) {
            dateStr = year + "年0" + month + "月";
            monthStr = year + "-0" + month;
        } else {
            dateStr = year + "年" + month + "月";
            monthStr = year + "-" + month;
        }
        tv_date.setText(dateStr);

        yueListPresenter.getList(page, count, monthStr);
    }


    @OnClick({R.id.ll_date, R.id.tv_take})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                showDatebottomSheet(tv_date);
                break;
            case R.id.tv_take:
                Bundle bundle = new Bundle();
                bundle.putString("bankno", bankno);
                bundle.putString("pay_bank", pay_bank);
                bundle.putString("balance", balance);
                UIUtils.intentActivity(TakeCaheActivity.class, bundle, UserYueActivity.this);
                // Finishes after starting the withdraw screen, so going back from that screen does
                // not return here.
                finish();
                break;
            default:
        }
    }

    /**
     * 选择时间日期.
     */
    public void showDatebottomSheet(final TextView textView) {
        //创建一个底部对话框
        DateSelecterUtils dateSelecterUtils = new DateSelecterUtils(UserYueActivity.this, textView);
        dateSelecterUtils.setDatePickerReturn(new DateSelecterUtils.DatePickerReturn() {

            @Override
            public void getDatePickerReturn(String timeStr) {
                // Expects timeStr with at least a year and a month separated by '-'; only the
                // first two parts are used, so any day part is dropped.
                String[] create_times = timeStr.split("-");
                monthStr = create_times[0] + "-" + create_times[1];
                RDZLog.i("选择日期：" + monthStr);
                textView.setText(create_times[0] + "年" + create_times[1] + "月");
                showProgressDialog();
                // autoRefresh runs the refresh listener, which resets page to 1 and requests the
                // new month; the progress dialog is hidden in getYueResult.
                srl.autoRefresh();
            }
        });

    }

    @Override
    public void getYueResult(LgYueResult result) {
        hideProgressDialog();
        srl.finishRefresh();
        if (result.getCode() == 1) {
            // With count 10, a response of 10 rows allows another load-more, while 7 rows or a
            // null list mark the end.
            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // page still holds the page just requested, since it is incremented only at the end.
            if (page == 1) {
                srl.finishRefresh();
                yueListAdapter.updateListView(result.getData().getList(), false);
                moveToPosition(linearLayoutManager, 0);
            } else {
                srl.finishLoadMore();
                yueListAdapter.updateListView(result.getData().getList(), true);
            }
            // The shown balance is refreshed from each response and is what the withdraw screen
            // later receives.
            balance = result.getData().getBalance();
            tv_money.setText(balance);
            page++;
        } else {
            // A failed first page switches to the error page, whose reload restarts from page 1; a
            // failed later page only stops the load-more spinner and leaves page unchanged.
            if (page == 1) {
                //请求错误，显示错误页面
                setPageState(PageState.ERROR);
            } else {
                srl.finishLoadMore();
            }
        }

    }

    public static void moveToPosition(LinearLayoutManager manager, int n) {
        // Puts item n at the top edge with zero offset.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除 Presenter 绑定
        yueListPresenter.detachView();
    }

}
