/*
 * Lets the user pick an entry from a list and submits that choice together with the "ids" value
 * passed in the launch intent. The first tap on tv_confirm loads the list through
 * OrderConfirmPresenter and shows it in an IndustryPopupWindow. Picking an entry sends
 * getSingeChange, and a successful reply posts a HomeStoreActionEvent and closes the screen.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.OrderConfirmPresenter;
import com.evvalio.jincai_plus.pview.OrderConfirmView;
import com.evvalio.jincai_plus.utils.MyLog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderConfirmOkActivity extends BaseActivity implements OrderConfirmView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @Inject
    OrderConfirmPresenter orderConfirmPresenter;

    /**
     * Identifier string read from the "ids" intent extra and sent unchanged along with the chosen
     * entry's id.
     */
    private String ids;
    private int pos;

    /**
     * Entries from the last successful list request. If this is null or empty, the next confirm
     * tap fetches the list again instead of opening the popup.
     */
    List<HomeEmpResult.ListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_confirm_ok);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        orderConfirmPresenter.attachView(this);
        tv_page_name.setText(" ");
        ids = getIntent().getStringExtra("ids");
        pos = getIntent().getIntExtra("pos", -1);
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                if(listBeans != null && listBeans.size() >0){
                    showPopu();
                }else {
                    showProgressDialog();
                    orderConfirmPresenter.getPsUserList(1, 100);
                }
                break;
        }
    }

    @Override
    public void getPsUserList(HomeEmpResult result) {
        hideProgressDialog();
        // On success the list is cached and the popup opens at once. An empty list is still shown,
        // and the next tap will request the list again.
        if(result.getCode() == 1){
            listBeans = result.getData().getList();
            showPopu();
        }else {
            showMessage(result.getMsg());
        }
    }

    private void showPopu(){
        IndustryPopupWindow payPopupWindow = new IndustryPopupWindow(this, 0, listBeans);
        payPopupWindow.showAtLocation(tv_confirm, Gravity.BOTTOM, 0, 0);
        // Here pos is the lambda's own parameter, the tapped index into listBeans, not the field
        // of the same name. The id of that entry becomes workId.
        payPopupWindow.setClicListener(( pos,  str) -> {
            showProgressDialog();
            int workId = listBeans.get(pos).getId();
            MyLog.i("点击了id："+ listBeans.get(pos).getId());
            MyLog.i("点击了："+ str);
            showProgressDialog();
            orderConfirmPresenter.getSingeChange(ids, workId);
        });
    }

    @Override
    public void getSingeChangeResult(BaseResult result) {
        hideProgressDialog();
        if(result.getCode() == 1){
            showMessage("操作成功");
            // Subscribers on the default EventBus receive a HomeStoreActionEvent built with 2
            // before this screen closes.
            EventBus.getDefault().post(new HomeStoreActionEvent(2));
            finish();
        }else {
            showMessage(result.getMsg());
        }
    }
}
