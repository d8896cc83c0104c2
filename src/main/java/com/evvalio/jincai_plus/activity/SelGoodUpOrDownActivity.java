/*
 * Lets the user pick several goods from a paged list and put them on or take them off the shelf in
 * one request. onCreate reads the filter and action from the Intent and wires refresh and
 * load-more to the injected presenter, which answers through getGoodListResult to fill the
 * adapter. Row taps and the select-all row keep the shared selListDate list, the allSel flag and
 * each bean's sel flag in step. The confirm button turns selListDate into a "|"-joined id string
 * sent with code 1 or 2, and getGoodUpDownResult posts a GoodUpDownEvent and closes the screen on
 * success.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelMuiltGoodsAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.GoodUpDownEvent;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.presenter.GoodsHomeListPresenter;
import com.evvalio.jincai_plus.pview.GoodHoemListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量选择上架下架商品
 */
public class SelGoodUpOrDownActivity extends BaseActivity implements GoodHoemListView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    /**
     * cate, order_cate_tow, type and keyword are passed unchanged to every list request, so all
     * pages share one filter.
     */
    private String cate;
    private int order_cate_tow=0;
    private String type;
    /**
     * "1" selects the shelve wording and request code 1; any other value gives the unshelve
     * wording and code 2.
     */
    private String actionType;
    private String keyword;
    /**
     * One-based page index; refresh and retry reset it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size; a reply with at least this many items leaves load-more enabled.
     */
    private static final int count = 20;
    private SelMuiltGoodsAdapter goodsListAdapter;

    @Inject
    GoodsHomeListPresenter listPresenter;   //数据请求层

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    public int clikPos = -1;

    /**
     * Beans currently chosen, in the order they were chosen; the confirm step builds the id string
     * from this list.
     */
    private List<GoodsHomeListResult.ListBean> selListDate = new ArrayList<>();
    /**
     * Set to true only when the selection is non-empty and its size equals the adapter's row
     * count.
     */
    private boolean allSel=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sel_up_down);
        // Injection has to come before attachView, because listPresenter is unset until the
        // component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        listPresenter.attachView(this);
        cate = getIntent().getStringExtra("cate");
        order_cate_tow = getIntent().getIntExtra("order_cate_tow", 0);
        keyword = getIntent().getStringExtra("keyword");
        type = getIntent().getStringExtra("type");
        actionType = getIntent().getStringExtra("actionType");
        // equals is called on actionType directly, so callers must put an "actionType" extra in
        // the Intent.
        if(actionType.equals("1")){
            tv_page_name.setText("批量上架");
            tv_confirm.setText("确认上架");
            tv_confirm.setBackground(getResources().getDrawable(R.drawable.shape_login_bg50));
        }else{
            tv_page_name.setText("批量下架");
            tv_confirm.setText("确认下架");
            tv_confirm.setBackground(getResources().getDrawable(R.drawable.shape_red_all50));
        }
        // Refresh restarts from page 1; getGoodListResult then replaces the rows and clears the
        // selection.
        srl.setOnRefreshListener(srl -> {
            page = 1;
            listPresenter.getGoodsListResult(page, count, cate, type, keyword,order_cate_tow);
        });
        // Load-more asks for the next page, and its result is appended to the existing rows.
        srl.setOnLoadMoreListener(srl -> {
            page++;
            listPresenter.getGoodsListResult(page, count, cate, type, keyword,order_cate_tow);
        });
        // Retrying from the error page also restarts from the first page.
        setReloadInterface(() -> {
            page = 1;
            listPresenter.getGoodsListResult(page, count, cate, type, keyword,order_cate_tow);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(linearLayoutManager);
        goodsListAdapter = new SelMuiltGoodsAdapter(this, type);
        recyclerView_employee.setAdapter(goodsListAdapter);

        // A row tap flips that bean's sel flag, adds it to or removes it from selListDate, and
        // then recomputes allSel; for example, with 3 of 3 rows chosen allSel becomes true and the
        // counter shows 3.
        goodsListAdapter.setGoodsServiceCallBack(new SelMuiltGoodsAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(int action, int pos) {
                if(goodsListAdapter.dataBeanList.get(pos).isSel()){
                    goodsListAdapter.dataBeanList.get(pos).setSel(false);
                    selListDate.remove(goodsListAdapter.dataBeanList.get(pos));
                }else{
                    goodsListAdapter.dataBeanList.get(pos).setSel(true);
                    selListDate.add(goodsListAdapter.dataBeanList.get(pos));
                }
                goodsListAdapter.notifyDataSetChanged();
                if(selListDate.size() != 0 && selListDate.size()==goodsListAdapter.dataBeanList.size()){
                    allSel=true;
                }else{
                    allSel=false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText(selListDate.size()+"");
                MyLog.i("是否全选了："+allSel);
            }
        });

        setPageState(PageState.LOADING);
        listPresenter.getGoodsListResult(page, count, cate, type, keyword,order_cate_tow);
    }

    @OnClick({R.id.ll_all, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all: {
                // With no rows there is nothing to toggle, so the tap is ignored.
                if(goodsListAdapter.dataBeanList == null || goodsListAdapter.dataBeanList.size() == 0)
                    return;
                // The selection is rebuilt from scratch: it stays empty when select-all is turned
                // off and holds every row when it is turned on, and each bean's flag is set to
                // match.
                selListDate.clear();
                if (allSel) {
                    allSel = false;
                }else{
                    allSel=true;
                    selListDate.addAll(goodsListAdapter.dataBeanList);
                }
                for(GoodsHomeListResult.ListBean bean : goodsListAdapter.dataBeanList){
                    bean.setSel(allSel);
                }
                goodsListAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText(selListDate.size()+"");
                break;
            }
            case R.id.tv_confirm:{   //点击确定上下架
                // Confirming with nothing chosen only shows a hint.
                if(selListDate.size()==0){
                    showMessage("请先选择商品");
                }else{
                    if(actionType.equals("1"))
                        setUpDialog();
                    else
                        setDownDialog();
                }
                break;
            }
        }
    }

    /**
     * Asks for confirmation, then joins the chosen ids with "|" (ids 12, 15 and 20 give
     * "12|15|20") and sends them with action code 1; the reply arrives in getGoodUpDownResult.
     */
    private void setUpDialog(){
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
        dialog.setTitle("确认上架该商品吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                showProgressDialog();
                String ids="";
                for (GoodsHomeListResult.ListBean bean : selListDate){
                    // The first id gets no leading separator because ids is still empty at that
                    // point.
                    if(TextUtils.isEmpty(ids)){
                        ids=ids+bean.getId();
                    }else{
                        ids=ids+"|"+bean.getId();
                    }
                }
                RDZLog.i("上架："+ids);
                listPresenter.getGoodUpDownResult(ids,1);
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    /**
     * Follows the same flow as setUpDialog but sends action code 2 to take the goods off the
     * shelf.
     */
    private void setDownDialog(){
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
        dialog.setTitle("确认下架该商品吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                showProgressDialog();
                String ids="";
                for (GoodsHomeListResult.ListBean bean : selListDate){
                    if(TextUtils.isEmpty(ids)){
                        ids=ids+bean.getId();
                    }else{
                        ids=ids+"|"+bean.getId();
                    }
                }
                RDZLog.i("下架："+ids);
                listPresenter.getGoodUpDownResult(ids,2);
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    @Override
    public void getGoodListResult(GoodsHomeListResult listResult) {
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            //1代表成功
            if (listResult.getData().getList()!=null && listResult.getData().getList().size() >= count){
                srl.setEnableLoadMore(true);
            }
            else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the rows and drops the old selection, while later pages are appended
            // and keep it, so an earlier select-all turns false once new rows raise the row count.
            if (page == 1) {
                selListDate.clear();
                srl.finishRefresh();
                goodsListAdapter.updateListView(listResult.getData().getList(), false);
            } else {
                //数据合并
                srl.finishLoadMore();
                goodsListAdapter.updateListView(listResult.getData().getList(), true);
            }
            if(selListDate.size() != 0 && selListDate.size()==goodsListAdapter.dataBeanList.size()){
                allSel=true;
            }else{
                allSel=false;
            }
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText(selListDate.size()+"");

        } else {
            // On failure only the indicator stops, and a failed load-more steps page back so the
            // next attempt requests the same page.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    @Override
    public void getGoodUpDownResult(BaseResult result) {
        hideProgressDialog();
        if(result.getCode()==1){
            showMessage("操作成功");
            EventBus.getDefault().post(new GoodUpDownEvent(2,cate));
            finish();
        }else{
            showMessage(result.getMsg());
        }
    }
}
