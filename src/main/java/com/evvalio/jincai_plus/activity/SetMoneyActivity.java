/*
 * Sets group prices for one goods spec. onCreate reads id and spec_id and asks the presenter for
 * the first 20 groups of id. getGroupResult takes the group list of the entry whose id equals
 * spec_id and adds one SetMoneyView row per group, closing the screen when nothing matches or the
 * request fails. Commit turns every row with a non-zero type into a SelSpaceGroupBean, sends the
 * JSON together with spec_id, and on success posts GoodUpDownEvent(1) and closes.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelSpaceGroupAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SetMoneyDialog;
import com.evvalio.jincai_plus.event.GoodUpDownEvent;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.model.SelSpaceGroupBean;
import com.evvalio.jincai_plus.presenter.StoreGruopPresenter;
import com.evvalio.jincai_plus.pview.StoreSetMoneyView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.widget.SetMoneyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SetMoneyActivity extends BaseActivity implements StoreSetMoneyView{
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.rcvTag)
    RecyclerView rcvTag;
    private SelSpaceGroupAdapter tagAdapter;
    @Inject
    StoreGruopPresenter gruopPresenter;

    /**
     * Rows in group order, read at commit time to build the request.
     */
    private List<SetMoneyView> viewList = new ArrayList<>();
    private int id,spec_id;
    /**
     * Stays null when no list entry matches spec_id, which leads to the no-group message and
     * closing.
     */
    private List<SelGroupResult.SubListBean> group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_money);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        gruopPresenter.attachView(this);
        tv_page_name.setText("设置分组价");

        id = getIntent().getIntExtra("id",0);
        spec_id = getIntent().getIntExtra("spec_id",0);
        RDZLog.i("传递id:"+id+";spec_id:"+spec_id);
        // Retry repeats exactly the initial request.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                gruopPresenter.getStoreGruop(1,20,id);
            }
        });

        setPageState(PageState.LOADING);
        gruopPresenter.getStoreGruop(1,20,id);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTag.setLayoutManager(manager);
        tagAdapter = new SelSpaceGroupAdapter(this);
        rcvTag.setAdapter(tagAdapter);

        // Item clicks here only log the row's type, price and rate.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RDZLog.i("item ///////////////// pos:"+position);
                RDZLog.i("item 类型："+tagAdapter.getData().get(position).getType());
                RDZLog.i("item 价格："+tagAdapter.getData().get(position).getEdtPrice());
                RDZLog.i("item 比例："+tagAdapter.getData().get(position).getEdtRate());
            }
        });


    }

    @Override
    public void getGroupResult(SelGroupResult result) {
        if (result.getCode() == 1){
            List<SelGroupResult.ListBean> list = result.getData().getList();

            if (list != null && result.getData().getList().size()>0){
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    // If several entries match spec_id, the last one's groups win.
                    if (spec_id == result.getData().getList().get(i).getId()){
                        group = result.getData().getList().get(i).getGroup();
                    }
                }
            }

            if (group != null && group.size() > 0){
                llParent.removeAllViews();
                for (int i = 0; i < group.size(); i++) {
                    SetMoneyView setMoneyView = new SetMoneyView(SetMoneyActivity.this);
                    setMoneyView.setTag(i);
                    setMoneyView.setMsg(group.get(i));
                    viewList.add(setMoneyView);
                    llParent.addView(setMoneyView);
                }
            }else {
                showMessage("暂无分组信息~！");
                finish();
            }
        }else {
            showMessage(result.getMsg());
            finish();
        }
    }

    @OnClick({R.id.llShowTips,R.id.tv_commit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.llShowTips://说明


                new SetMoneyDialog(this);

                break;
            case R.id.tv_commit://设置

                List<SelSpaceGroupBean> listSend = new ArrayList<>();
                for (int i = 0; i < viewList.size(); i++) {
                    SetMoneyView setMoneyView = viewList.get(i);
                    // Rows of type 0 are left out. Type 1 sends only the price, while types 2 and
                    // 3 send price and rate only where they are non-empty; a type-2 row with empty
                    // price and rate "0.9" yields group_id, type 2 and rate "0.9".
                    if (setMoneyView.getType() != 0){
                        SelSpaceGroupBean bean = new SelSpaceGroupBean();
                        bean.setGroup_id(setMoneyView.getGid());
                        bean.setType(setMoneyView.getType());
                        if (setMoneyView.getType() == 1){
                            bean.setPrice(setMoneyView.getPrice());
                        }
                        if (setMoneyView.getType() == 2 || setMoneyView.getType() == 3){
                            String price = setMoneyView.getPrice();
                            String rate = setMoneyView.getRate();
                            if (!TextUtils.isEmpty(price)){
                                bean.setPrice(price);
                            }
                            if (!TextUtils.isEmpty(rate)){
                                bean.setRate(rate);
                            }
                        }

                        listSend.add(bean);
                    }
                }
                Gson gson = new Gson();
                String goodinfo = gson.toJson(listSend);
                RDZLog.i("发送 规格 ："+goodinfo);
                showProgressDialog();
                // The progress dialog opened here is hidden in setGroupResult.
                gruopPresenter.setStoreGruop(spec_id,goodinfo);

                break;
        }
    }

    @Override
    public void setGroupResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1){
            showMessage("设置成功");
            // Notifies EventBus subscribers with type 1 before this screen closes.
            EventBus.getDefault().post(new GoodUpDownEvent(1));
            finish();
        }else {
            showMessage(result.getMsg());
        }
    }

}
