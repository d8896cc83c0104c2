/*
 * Shows a paged, pull-to-refresh list of orders, loaded from the presenter with status argument
 * "3" and an optional search key, and offers a selection mode for building a shipping document
 * from chosen orders. Presenter answers come back through the HomeOrderView callbacks, which
 * update the adapter, the refresh layout and the selection footer. Selection is held in several
 * places at once: selListDate, each bean's sel flag, allSel, the check icon and the count text.
 * The single-select, select-all and clear paths each update all of these together. EventBus events
 * trigger refreshes or change the rider name on the row at clikPos.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.WaiteSendOrderAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendOrderOkFargment extends BaseOutOrderFragment implements HomeOrderView {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Receives the three counts from each successful list response; if it is null, those counts
     * are dropped.
     */
    private OnOrderWaiteCallBack onOrderWaiteCallBack;
    public void setOnOrderWaiteCallBack(OnOrderWaiteCallBack onOrderWaiteCallBack){
        this.onOrderWaiteCallBack=onOrderWaiteCallBack;
    }
    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_store_waite_send;
    }
    /**
     * One-based page number. Refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Page size: a response shorter than this ends paging.
     */
    private static final int count = 20;
    private WaiteSendOrderAdapter sendOrderAdapter;
    @Inject
    HomeOrderListPresenter orderListPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must exist before inject, so that orderListPresenter is set before
        // onActivityCreated and initView use it.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Unregistered in onDestroy, so events stop reaching this fragment after it is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        // initView also installs a reload handler with the same effect. Both restart from page 1
        // with the current key.
        orderListPresenter.attachView(this);
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                orderListPresenter.getHomeOrderList(page, count, "3",key);
            }
        });
    }
    /**
     * Search key sent with every list request; it stays null until refreshServiceDataByKey sets
     * it.
     */
    private String key;
    @Override
    protected void initView() {
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            orderListPresenter.getHomeOrderList(page, count, "3",key);
        });

        // page is raised before the request; getHomeOrderList steps it back if that page fails.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            orderListPresenter.getHomeOrderList(page, count, "3",key);
        });
        setReloadInterface(() -> {
            page = 1;
            orderListPresenter.getHomeOrderList(page, count, "3",key);

        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(linearLayoutManager);
        sendOrderAdapter=new WaiteSendOrderAdapter(getActivity());
        recyclerView_employee.setAdapter(sendOrderAdapter);
        sendOrderAdapter.setWaiteSendOrderCallBack(new WaiteSendOrderAdapter.WaiteSendOrderCallBack() {
            @Override
            public void onSel(int position,int index) {
                // Once something is selected, only orders whose address name matches the first
                // selected order are accepted. With "A" selected, tapping a "B" order shows a
                // toast and changes nothing.
                if(selListDate.size()!=0){
                    String type=selListDate.get(0).getAddress_name();
                    if(sendOrderAdapter.dataBeanList.get(index).getAddress_name().equals(type)){

                    }else{
                        ToastUtil.getInstance(getActivity(),getString(R.string.sel_one_item)).show();
                        return;
                    }
                }
                // The flag and list membership are toggled together, so selListDate always holds
                // exactly the flagged beans.
                if(sendOrderAdapter.dataBeanList.get(index).isSel()){
                    sendOrderAdapter.dataBeanList.get(index).setSel(false);
                    selListDate.remove(sendOrderAdapter.dataBeanList.get(index));
                }else{
                    sendOrderAdapter.dataBeanList.get(index).setSel(true);
                    selListDate.add(sendOrderAdapter.dataBeanList.get(index));
                }
                sendOrderAdapter.notifyDataSetChanged();
                // All-selected means the selection count equals the loaded count, for example 20
                // of 20. The non-empty check stops an empty list from counting as all selected.
                if(selListDate.size()!=0&& selListDate.size()==sendOrderAdapter.dataBeanList.size()){
                    allSel=true;
                }else{
                    allSel=false;
                }
                img_check.setImageResource(allSel? R.mipmap.icon_login_selet: R.mipmap.icon_login_no_selet);
                tv_total_num.setText(""+ selListDate.size());
            }

            @Override
            public void onDetail(int position,int index) {

            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sendOrderAdapter.dataBeanList==null|| sendOrderAdapter.dataBeanList.size()==0){
                    return;
                }
                // Select-all is refused when the loaded orders carry more than one address name.
                // This keeps the single-address rule of onSel.
                String type=sendOrderAdapter.dataBeanList.get(0).getAddress_name();
                boolean isIt=false;
                for(OrderHomeListResult.ListBean dataBean:sendOrderAdapter.dataBeanList){
                    if(!dataBean.getAddress_name().equals(type)){
                        isIt=true;
                    }
                }
                if(isIt){
                    ToastUtil.getInstance(getActivity(),getString(R.string.sel_one_item)).show();
                    return;
                }
                // The selection is rebuilt from nothing. Turning select-all on adds every loaded
                // bean; turning it off leaves the selection empty.
                selListDate.clear();
                if(allSel){
                    allSel=false;
                }else{
                    allSel=true;
                    selListDate.addAll(sendOrderAdapter.dataBeanList);
                }
                for(OrderHomeListResult.ListBean dataBean:sendOrderAdapter.dataBeanList){
                    dataBean.setSel(allSel);
                }
                sendOrderAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel? R.mipmap.icon_login_selet: R.mipmap.icon_login_no_selet);
                tv_total_num.setText(""+ selListDate.size());
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( selListDate.size()==0){
                    showMessage("请先选择订单");
                    return;
                }
                // Joins the selected ids with "|" in selection order, for example ids 12 and 15
                // give "12|15".
                ids="";
                // Saved for the dialog title in getModleResult.
                addressName=selListDate.get(0).getAddress_name();
                for(OrderHomeListResult.ListBean dataBean: selListDate){
                    if(TextUtils.isEmpty(ids)){
                        ids=dataBean.getId()+"";
                    }else{
                        ids+="|"+dataBean.getId();
                    }
                }
                // From API 23 on, write-storage permission is checked at runtime. Without it, only
                // the permission request (code 122) is made, and this click starts no template
                // request.
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                        showProgressDialog();
                        orderListPresenter.getModleResultTmp();

                    } else { //没权限，申请权限。
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);
                    }
                } else {
                    showProgressDialog();
                    orderListPresenter.getModleResultTmp();

                }
            }
        });
    }

    String ids="";
    String addressName="";

    @Override
    public void getModleResult(TempResult templateBean) {
        // Closes the progress dialog that confirm opened before requesting the template.
        hideProgressDialog();
        if(templateBean.getCode()==1){
            // The title uses the first selected order's address name, recorded together with ids
            // when confirm was clicked.
            showDialog(addressName+"发货单",ids,templateBean.getData());
        }else{
            showMessage(templateBean.getMsg());
        }
    }

    private boolean allSel=false;


    /**
     * Switches selection mode. Entering or leaving always clears the current selection, turns
     * pull-to-refresh off while selecting, and shows the bottom footer only while selecting.
     */
    public void  setSel(boolean b){
       if(sendOrderAdapter!=null){
           clearSleAll();
           sendOrderAdapter.setSel(b);
       }
       srl.setEnableRefresh(!b);
       llBtmSel.setVisibility(b? View.VISIBLE: View.GONE);
    }

    /**
     * Empties the selection and resets every flag, the icon and the count. It returns early before
     * the adapter or its list exists.
     */
    private void clearSleAll() {
        if(sendOrderAdapter==null||sendOrderAdapter.dataBeanList==null){
            return;
        }
        selListDate.clear();
        allSel=false;
        for(OrderHomeListResult.ListBean dataBean:sendOrderAdapter.dataBeanList){
            dataBean.setSel(allSel);
        }
        sendOrderAdapter.notifyDataSetChanged();
        img_check.setImageResource(allSel?R.mipmap.icon_login_selet:R.mipmap.icon_login_no_selet);
        tv_total_num.setText(""+selListDate.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        // Ignores events once the fragment has no activity.
        if (getActivity() == null || event == null) return;

        if(event.getType()==2||event.getType()==3){
            srl.autoRefresh();
        }
        if(event.getType()==4&&clikPos!=-1){
            sendOrderAdapter.dataBeanList.get(clikPos).setRider_name(event.getTag());
            sendOrderAdapter.notifyDataSetChanged();
        }
    }

    public void refreshServiceData(){
        if(srl!=null){
            srl.autoRefresh();
        }
    }
    public void refreshServiceDataByKey(String key) {
        // The key is stored before refreshing, so this refresh and every later request use it.
        this.key = key;
        refreshServiceData();
    }

    @Override
    protected void lazyLoad() {
        // Uses the current page, so it loads whichever page page points to, normally the first.
        orderListPresenter.getHomeOrderList(page, count, "3",key);
    }

    @Override
    public void sendAllResult(BaseResult baseResult) {

    }

    @Override
    public void getPatchComplete(BaseResult baseResult) {

    }

    @Override
    public void getPatchDelivery(BaseResult baseResult) {

    }

    @Override
    public void getConfirmOrderResult(BaseResult baseResult) {

    }

    /**
     * Users from the last successful getPsUserList; popup positions index into this list.
     */
    List<HomeEmpResult.ListBean> listBeans;
    @Override
    public void getPsUserList(HomeEmpResult result) {
        hideProgressDialog();
        if(result.getCode()==1){
            listBeans=result.getData().getList();
            showPopu();

        }else{
            showMessage(result.getMsg());
        }
    }
    private void showPopu() {
        IndustryPopupWindow industryPopupWindow=new IndustryPopupWindow(getActivity(),0,listBeans);
        industryPopupWindow.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0,0);
        industryPopupWindow.setClicListener(new IndustryPopupWindow. OnClicListener() {

            @Override
            public void onItemClick(int pos, String text) {
                showProgressDialog();
                int newId=listBeans.get(pos).getId();
                MyLog.i("点击了id："+listBeans.get(pos).getId());
                MyLog.i("点击了："+text);
                showProgressDialog();
                // Reassigns the order at clikPos to the chosen user's id, so clikPos must point at
                // a loaded row when an item is tapped.
                orderListPresenter.getSingeChange(sendOrderAdapter.dataBeanList.get(clikPos).getId()+"",newId);

            }


        });

    }
    @Override
    public void getSingeChangeResult(BaseResult baseResult) {
        hideProgressDialog();
        if(baseResult.getCode()==1){
            showMessage("操作成功");
            srl.autoRefresh();
        }else{
            showMessage(baseResult.getMsg());
        }
        clikPos=-1;
    }

    /**
     * Row index for rider changes and type-4 events; -1 means no row.
     */
    public int clikPos=-1;
    @Override
    public void getSendActionResult(BaseResult baseResult) {

    }

    @Override
    public void getHomeOrderList(OrderHomeListResult resultData) {
        srl.finishRefresh();
        if (resultData.getCode()==1) {
            if (onOrderWaiteCallBack != null) {
                onOrderWaiteCallBack.onShowNum(resultData.getData().getNum0(),resultData.getData().getNum1(),resultData.getData().getNum2());
            }
            // A null list or fewer than 20 items marks the end of data. Exactly 20 keeps load-more
            // enabled, even if the next page turns out empty.
            if (resultData.getData().getList()==null||resultData.getData().getList().size()<count) {
                srl.finishLoadMoreWithNoMoreData();
            }else{
                srl.setEnableLoadMore(true);
            }
            // A first page replaces the list and clears the selection, because the old selected
            // beans are no longer shown. Later pages pass true to append.
            if (page == 1) {
                srl.finishRefresh();
                sendOrderAdapter.updateListView(resultData.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                sendOrderAdapter.updateListView(resultData.getData().getList(), true);
            }
        } else {
            // On failure the indicator stops and a load-more page is stepped back; the current
            // list and selection stay.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page--;
            }
        }

    }


    /**
     * The selected order beans, in the order they were selected; the first one fixes the allowed
     * address name.
     */
    public List<OrderHomeListResult.ListBean> selListDate =new ArrayList<>();
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives the three counts carried by each successful list response.
     */
    public interface OnOrderWaiteCallBack{
        void onShowNum(int num0,int num1,int num2);
    }



}
