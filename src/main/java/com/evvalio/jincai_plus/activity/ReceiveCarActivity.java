/*
 * Lets the user register that a car is being taken into use. They choose who will use it, a time
 * span and a purpose, and confirm sends these with the car id to ReceiveCarPresenter.getCar. When
 * login_type is "1", the user picks from a staff list that getPsUserList fetches and empList
 * caches. For any other login type, the user in user_id is taken as the rider. The presenter
 * reports back through getPsUserList and getCarResult, where a code of 1 means success.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.popup.UserPopupWindow;
import com.evvalio.jincai_plus.presenter.ReceiveCarPresenter;
import com.evvalio.jincai_plus.pview.ReceiveCartView;
import com.evvalio.jincai_plus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiveCarActivity extends BaseActivity implements ReceiveCartView {
    @Inject
    ReceiveCarPresenter intoPresenter;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_use)
    EditText et_use;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    /**
     * Stays empty until a rider is chosen or taken from user_id. Confirm is refused while it is
     * empty.
     */
    private String rider_id;
    /**
     * Comes from the intent extra "id" as a string. If the extra is absent it is "0".
     */
    private String car_id;

    /**
     * Set only when the date dialog is confirmed.
     */
    private String startTime;
    private String endTime;

    /**
     * Always non-null. It fills on the first successful staff load, with an entry for the current
     * user first.
     */
    private List<HomeEmpResult.ListBean> empList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_receive_car);
        // Injection must come before attachView, because intoPresenter stays null until it is
        // injected.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        car_id=getIntent().getIntExtra("id",0)+"";
        intoPresenter.attachView(this);
        tv_page_name.setText("领用登记");
        if("1".equals(SPUtils.getString(this,"login_type",""))){
            ll_user.setVisibility(View.VISIBLE);
        }else{
            // For other login types the picker row is hidden and the rider is fixed, so confirm
            // only needs a time span and a purpose.
            ll_user.setVisibility(View.GONE);
            rider_id=((int)SPUtils.get("user_id",0))+"";
        }
    }

    private void showPopu() {
        // The position passed to the item listener is used as an index into empList, so the popup
        // must list the entries in the same order as empList.
        UserPopupWindow popupWindow=new UserPopupWindow(this,0,empList);
        popupWindow.showAtLocation(rl_parent, Gravity.BOTTOM,0,0);
        popupWindow.setClicListener(new UserPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int position, String name) {
                rider_id=empList.get(position).getId()+"";
                tv_user.setText(empList.get(position).getName());
            }
        });
    }

    @OnClick({R.id.ll_return,R.id.tv_confirm,R.id.tv_time,R.id.tv_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_confirm:
                // The checks run in order: rider, time span, then purpose. The first empty one
                // shows its message and stops the submit.
                if(TextUtils.isEmpty(rider_id)){
                    showMessage("请选择车辆实际使用人");
                    return;
                }
                // Checks the label rather than startTime. Only the dialog sets the label, so a
                // non-empty label means both times were chosen.
                if(TextUtils.isEmpty(tv_time.getText().toString())){
                    showMessage("请选择具体使用时间段");
                    return;
                }
                if(TextUtils.isEmpty(et_use.getText().toString())){
                    showMessage("请描述该车辆的使用用途...");
                    return;
                }
                intoPresenter.getCar(car_id,startTime,endTime,rider_id,et_use.getText().toString());
                break;
            case R.id.tv_time:
                showDateDialog();
                break;
            case R.id.tv_user:
                // Uses the cached list if there is one. Otherwise it shows progress and asks for
                // page 1 with up to 1000 staff, and the reply opens the popup.
                if(empList!=null&&empList.size()!=0){
                    showPopu();
                }else{
                    showProgressDialog();
                    intoPresenter.getPsUserList(1,1000);
                }
                break;
        }
    }

    public void showDateDialog() {
        SelDateDialog dateDialog=new SelDateDialog(this,true,true,null);
        dateDialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener(){

            @Override
            public void onConfirmClick(String date,String date2) {
                startTime = date;
                endTime = date2;
                // For example, "A" and "B" are shown as "A至B".
                tv_time.setText(startTime+"至"+endTime);
            }
        });
    }

    @Override
    public void getPsUserList(HomeEmpResult empResult) {
        // The progress dialog is dismissed whatever the result code.
        hideProgressDialog();
        if (empResult.getCode() == 1) {
            // Adds the current user as "我自己" ahead of the fetched staff. The list is only
            // requested while empList is empty, so this entry is added only once. A failed load
            // leaves the list empty, so the next tap tries again.
            HomeEmpResult.ListBean listBean=new HomeEmpResult.ListBean();
            listBean.setId((int)SPUtils.get("user_id",0));
            listBean.setName("我自己");
            empList.add(listBean);
            if(empResult.getData().getList()!=null&&empResult.getData().getList().size()>0){
                empList.addAll(empResult.getData().getList());
            }
            showPopu();
        }else{
            showMessage(empResult.getMsg());
        }
    }

    @Override
    public void getCarResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("车辆领用登记完成");
            // Result code 1 tells the calling screen that the registration succeeded.
            setResult(1);
            finish();
        }else{
            showMessage(result.getMsg());
        }
    }
}
