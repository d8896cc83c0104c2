/*
 * Lists one store's undelivered orders for today and lets the user select orders, then either
 * start delivery from a warehouse or reassign them to another courier. onCreate reads the store id
 * from the intent, asks the presenter for the first page and wires the list adapter. Results come
 * back through the DistriPeiSongDetailView callbacks below. Selection is held both in selList and
 * in each bean's sel flag, and the item click listener and selAllSel keep the footer counter,
 * check icon and button alpha in step with it. Warehouse and employee lists are fetched on first
 * need and cached; clickPos, changeMore, deverlyAll and order_ids record which action was pending
 * when a reply arrives.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.PeiSongDetailAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.fragment.PeiSongFragment;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.PeiSongDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.DistriPeiSongDetailPresenter;
import com.evvalio.jincai_plus.pview.DistriPeiSongDetailView;
import com.evvalio.jincai_plus.utils.BaiduMapLocationUtils;
import com.evvalio.jincai_plus.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 配送任务明细
 */

public class PeiSongOrderDetailActivity extends BaseActivity implements DistriPeiSongDetailView {
    /**
     * Order list; also serves as the anchor view for the employee popup shown by changeOrder.
     */
    @BindView(R.id.rcv)
    RecyclerView rcvTask;
    /**
     * Select-all indicator, switched between the selected and unselected icons by the item click
     * listener and selAllSel.
     */
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_sel_num)
    TextView tv_sel_num;
    @BindView(R.id.tv_sel_tag)
    TextView tv_sel_tag;
    @BindView(R.id.tv_delivery_code)
    TextView tv_delivery_code;

    /**
     * Batch reassign button; like tv_send it is only dimmed to 0.4 alpha when nothing is selected,
     * not disabled, so onClick checks selList size itself.
     */
    @BindView(R.id.tv_order_change)
    TextView tv_order_change;


    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Store address and phone, refreshed on every detail load and read by the location and dial
     * buttons.
     */
    private String addr;
    private String userPhone;

    private PeiSongDetailAdapter detailAdapter;

    /**
     * Store id from the "id" intent extra, default 0; sent with every list request and every batch
     * deliver or reassign call.
     */
    private int id;
    /**
     * Holds the current select-all state, which selAllSel inverts; callers set it to true first
     * when they want selAllSel to clear every selection.
     */
    private boolean isSelAll = false;
    /**
     * page is never changed here, so every reload asks for the first page of up to count orders.
     */
    private int page = 1;
    private final static int count = 40;
    /**
     * Selected beans, the same objects as the adapter's data, so toggling a row can remove it from
     * this list directly.
     */
    private List<PeiSongDetailResult.ListBean> selList = new ArrayList<>();
    /**
     * Adapter position of the row whose own deliver or reassign button was tapped, kept so async
     * callbacks know which order to act on; -1 means none.
     */
    private int clickPos = -1;

    /**
     * Fixed list type sent as the last argument of every detail request.
     */
    private int type = 1;


    @Inject
    DistriPeiSongDetailPresenter peiSongPresenter;
    /**
     * City of the store, compared with each warehouse's city to pick a default warehouse.
     */
    private int store_city;
    /**
     * Pipe-joined ids of the selected orders for batch delivery, e.g. ids 12 and 15 give "12|15";
     * kept as a field because getStashList may need it after the warehouse list arrives.
     */
    private String order_ids;
    /**
     * True when reassigning every selected order from the footer, false when reassigning one row;
     * read when a courier is picked in changeOrder.
     */
    private boolean changeMore = false;
    /**
     * Cached courier list (first 100), loaded on the first reassign and reused afterwards.
     */
    private List<HomeEmpResult.ListBean> listBeans;
    /**
     * Pending delivery kind for getStashList: 1 means the single row at clickPos, 2 means the
     * batch in order_ids.
     */
    private int deverlyAll = 1;

    /**
     * Warehouse to ship from; 0 means none chosen yet, and the tips dialog's OK refuses to send
     * while it is 0.
     */
    private int stash_id;
    /**
     * Cached warehouse list; while empty, a delivery tap first fetches it and getStashList resumes
     * the flow.
     */
    private List<StashListResult.ListBean> stashList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_ps_order_detail);
        // Injection has to run before attachView and any presenter call, otherwise
        // peiSongPresenter is still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        peiSongPresenter.attachView(this);
        id = getIntent().getIntExtra("id", 0);
        tv_page_name.setText("食堂今日未配送订单");

        // Retry hook for the base page state: shows loading again and repeats the same first-page
        // request.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                peiSongPresenter.getPeiSongDetailResult(page,count,id,type);
            }
        });
        setPageState(PageState.LOADING);
        peiSongPresenter.getPeiSongDetailResult(page,count,id,type);

        detailAdapter = new PeiSongDetailAdapter(this);
        rcvTask.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rcvTask.setAdapter(detailAdapter);

        // Tapping a row toggles it; e.g. with three rows, selecting two shows counter 2 with an
        // empty check icon, and selecting the third makes 3 equal 3, so isSelAll becomes true and
        // the check icon turns selected.
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PeiSongDetailResult.ListBean listBean = detailAdapter.getData().get(position);
                if(listBean.isSel()){
                    listBean.setSel(false);
                    selList.remove(listBean);
                }else{
                    listBean.setSel(true);
                    selList.add(listBean);
                }
                detailAdapter.notifyDataSetChanged();

                // An empty selection dims both footer buttons and hides the counter and its label;
                // any selection restores them and shows the count.
                if(selList.size()>0){
                    tv_send.setAlpha(1.0f);
                    tv_order_change.setAlpha(1.0f);
                    tv_sel_tag.setVisibility(View.VISIBLE);
                    tv_sel_num.setVisibility(View.VISIBLE);
                    tv_sel_num.setText(selList.size()+"");
                }else{
                    tv_send.setAlpha(0.4f);
                    tv_order_change.setAlpha(0.4f);
                    tv_sel_tag.setVisibility(View.GONE);
                    tv_sel_num.setVisibility(View.GONE);
                }

                if(selList.size() == detailAdapter.getData().size()){
                    isSelAll = true;
                }else{
                    isSelAll = false;
                }

                img_check.setImageResource(isSelAll ? R.mipmap.icon_login_selet:R.mipmap.icon_login_no_selet);
            }
        });



        // Per-row deliver and reassign buttons only act on rows that are not selected; selected
        // rows are handled by the footer batch buttons instead.
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_peisong://配送
                        boolean isSel = detailAdapter.getData().get(position).isSel();
                        if(!isSel){
                            clickPos = position;
                            // First delivery with no cached warehouses: remember that it is a
                            // single-row delivery and fetch warehouses; getStashList finishes the
                            // flow using clickPos.
                            if(stashList ==null || stashList.size() ==0){
                                deverlyAll = 1;
                                showProgressDialog();
                                peiSongPresenter.getStashList(1,100,null,0);
                            }else{
                                // The default warehouse is the first one in the same city as the
                                // store; e.g. store_city 5 with warehouse cities 3, 5, 5 picks the
                                // second warehouse and stops.
                                boolean stashDefaul = false;
                                for(int i=0;i< stashList.size();i++){
                                    int city = stashList.get(i).getCity();
                                    if(store_city == city){
                                        stash_id = stashList.get(i).getId();
                                        stashDefaul = true;
                                        break;
                                    }
                                }
                                if(stashDefaul){
                                    // With a default warehouse, the confirmation's OK sends this
                                    // one order id as a string to sendMoreResult, the same call
                                    // used for batches.
                                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(PeiSongOrderDetailActivity.this);
                                    dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                                    dialog.setContent("");
                                    dialog.setButton("开始配送", "稍后确认");
                                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                        @Override
                                        public void OnOkItemClick() {
                                            dialog.hide();
                                            //配送
                                            showProgressDialog();
                                            peiSongPresenter.sendMoreResult(id,detailAdapter.getData().get(position).getId()+"",stash_id);
                                        }

                                        @Override
                                        public void OnCancelItemClick() {
                                            dialog.hide();
                                        }
                                    });
                                }else{
                                    // With no warehouse in the store's city, stash_id is reset to
                                    // 0 so an earlier pick does not carry over, and the user must
                                    // choose one through onSelStash before OK will send.
                                    stash_id = 0;
                                    SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(PeiSongOrderDetailActivity.this);
                                    selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                                        @Override
                                        public void OnOkItemClick() {
                                            if(stash_id !=0){
                                                selStashTipsDialog.hide();
                                                //配送
                                                showProgressDialog();
                                                peiSongPresenter.sendMoreResult(id,detailAdapter.getData().get(position).getId()+"",stash_id);
                                            }else{
                                                showMessage("请选择出货仓库！");
                                            }

                                        }

                                        @Override
                                        public void OnCancelItemClick() {
                                            selStashTipsDialog.hide();
                                        }

                                        @Override
                                        public void onSelStash() {
                                            // The confirm callback's id parameter is the chosen
                                            // warehouse id; it shadows the store id field inside
                                            // this listener.
                                            SelStashDialog dialog = new SelStashDialog(PeiSongOrderDetailActivity.this,stashList);
                                            dialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                                @Override
                                                public void onConfirmClick(int id, String stashName) {
                                                    stash_id = id;
                                                    dialog.hide();
                                                    selStashTipsDialog.setContent(stashName);
                                                }
                                            });
                                        }
                                    });
                                }

                            }

                        }
                        break;
                    // Single-row reassign: clears changeMore so changeOrder reassigns only the row
                    // at clickPos, loading couriers first when none are cached.
                    case R.id.tv_change://改派

                        boolean isSelChange = detailAdapter.getData().get(position).isSel();
                        if(!isSelChange){
                            changeMore = false;
                            clickPos = position;

                            if(listBeans !=null && listBeans.size() >0){
                                changeOrder();
                            }else{
                                showProgressDialog();
                                peiSongPresenter.getEmpListResult(1,100);
                            }
                        }


                        break;
                }
            }
        });

        // Starts dimmed because nothing is selected before the first load.
        tv_send.setAlpha(0.4f);
        tv_order_change.setAlpha(0.4f);
    }


    /**
     * Replaces the warehouse cache with the reply, then repeats the default-warehouse choice made
     * in the click handlers, for either the row at clickPos or the batch in order_ids depending on
     * deverlyAll. An empty or null list is stored as is, so the next delivery tap fetches again.
     */
    @Override
    public void getStashList(StashListResult result) {
        hideProgressDialog();
        if(result.getCode() ==1){
            stashList = result.getData().getList();
            if(stashList !=null && stashList.size() >0){
                // Single-row delivery started from a row button before warehouses were cached.
                if(deverlyAll ==1){
                    boolean stashDefaul = false;
                    for(int i=0;i< stashList.size();i++){
                        int city = stashList.get(i).getCity();
                        if(store_city == city){
                            stash_id = stashList.get(i).getId();
                            stashDefaul = true;
                            break;
                        }
                    }
                    if(stashDefaul){
                        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(PeiSongOrderDetailActivity.this);
                        dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                        dialog.setContent("");
                        dialog.setButton("开始配送", "稍后确认");
                        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                dialog.hide();
                                //配送
                                showProgressDialog();
                                peiSongPresenter.sendMoreResult(id,detailAdapter.getData().get(clickPos).getId()+"",stash_id);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                dialog.hide();
                            }
                        });
                    }else{
                        stash_id = 0;
                        // Outside any listener here, so this refers to the activity itself.
                        SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(this);
                        selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                if(stash_id !=0){
                                    selStashTipsDialog.hide();
                                    //配送
                                    showProgressDialog();
                                    peiSongPresenter.sendMoreResult(id,detailAdapter.getData().get(clickPos).getId()+"",stash_id);
                                }else{
                                    showMessage("请选择出货仓库！");
                                }

                            }

                            @Override
                            public void OnCancelItemClick() {
                                selStashTipsDialog.hide();
                            }

                            @Override
                            public void onSelStash() {
                                SelStashDialog dialog = new SelStashDialog(PeiSongOrderDetailActivity.this,stashList);
                                dialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                    @Override
                                    public void onConfirmClick(int id, String stashName) {
                                        stash_id = id;
                                        dialog.hide();
                                        selStashTipsDialog.setContent(stashName);
                                    }
                                });
                            }
                        });
                    }
                    


                }else{
                    // Batch delivery started from tv_send; sends the order_ids string built in
                    // onClick.
                    boolean stashDefaul = false;
                    for(int i=0;i< stashList.size();i++){
                        int city = stashList.get(i).getCity();
                        if(store_city == city){
                            stash_id = stashList.get(i).getId();
                            stashDefaul = true;
                            break;
                        }
                    }
                    if(stashDefaul){
                        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(PeiSongOrderDetailActivity.this);
                        dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                        dialog.setContent("");
                        dialog.setButton("开始配送", "稍后确认");
                        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                dialog.hide();
                                //配送
                                showProgressDialog();
                                peiSongPresenter.sendMoreResult(id,order_ids ,stash_id);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                dialog.hide();
                            }
                        });
                    }else{
                        stash_id = 0;
                        SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(this);
                        selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                if(stash_id !=0){
                                    selStashTipsDialog.hide();
                                    //配送
                                    showProgressDialog();
                                    peiSongPresenter.sendMoreResult(id,order_ids ,stash_id);
                                }else{
                                    showMessage("请选择出货仓库！");
                                }

                            }

                            @Override
                            public void OnCancelItemClick() {
                                selStashTipsDialog.hide();
                            }

                            @Override
                            public void onSelStash() {
                                SelStashDialog dialog = new SelStashDialog(PeiSongOrderDetailActivity.this,stashList);
                                dialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                    @Override
                                    public void onConfirmClick(int id, String stashName) {
                                        stash_id = id;
                                        dialog.hide();
                                        selStashTipsDialog.setContent(stashName);
                                    }
                                });
                            }
                        });
                    }

                }


            }else{
                // A successful reply with no warehouses stops the flow after showing a message.
                showMessage("暂无仓库");
            }

        }else{
            showMessage(result.getMsg());
        }
    }

    /**
     * On success the row at clickPos is removed locally instead of reloading, so clickPos must
     * still point at a row; -1 would make remove throw. Reloads only when the last row is gone,
     * posts events 5 and 7 and sets the static PeiSongFragment.needNewDate flag.
     */
    @Override
    public void backeGoodResult(BaseResult result) {
        hideProgressDialog();
        if(result.getCode() ==1){
            detailAdapter.getData().remove(clickPos);
            detailAdapter.notifyDataSetChanged();


            if(detailAdapter.getData().size()==0){
                peiSongPresenter.getPeiSongDetailResult(page,count,id,type);
            }
            EventBus.getDefault().post(new HomeActionEvent(5));//刷新1
            EventBus.getDefault().post(new HomeActionEvent(7));//刷新2
            PeiSongFragment.needNewDate = true;//刷新
            clickPos = -1;
        }else{
            showMessage(result.getMsg());
        }
    }

    /**
     * Fills the store header from the reply and replaces the list. The header total comes from the
     * server, so it can be larger than the count rows loaded. A failed reply or an empty order
     * list closes the screen, so reloading after the last order is handled also ends it.
     */
    @Override
    public void getPeiSongDetailResult(PeiSongDetailResult result) {
        if(result.getCode() ==1){


            addr = result.getData().getStore().getAddress();
            store_city = result.getData().getStore().getCity();
            userPhone = result.getData().getStore().getPhone();
            tv_cname.setText(result.getData().getStore().getName()+"-"+result.getData().getStore().getMerchant_name());
            tv_distance.setText(result.getData().getStore().getDistance()+"km");
            tv_delivery_code.setText(result.getData().getStore().getDelivery_code());
            tvAddress.setText(result.getData().getStore().getAddress());
            tv_num.setText("今日订单（"+result.getData().getOrder().getTotal()+"）");

            if(result.getData().getOrder().getList() !=null && result.getData().getOrder().getList().size() >0){
                detailAdapter.setNewData(result.getData().getOrder().getList());
                // Setting isSelAll to true makes selAllSel clear every selection, so each reload
                // starts with nothing selected and the footer dimmed.
                isSelAll = true;
                selAllSel();
            }else{
                showMessage("暂无订单");
                finish();
            }
        }else{
            showMessage(result.getMsg());
            finish();
        }
    }

    /**
     * Caches the courier list and opens the picker; a failure or empty list only shows a message
     * and leaves the cache empty, so the next reassign fetches again.
     */
    @Override
    public void getEmpListResult(HomeEmpResult result) {
        hideProgressDialog();
        if(result.getCode() ==1){
            listBeans = result.getData().getList();
            if(listBeans !=null && listBeans.size() >0){
                changeOrder();
            }else{
                showMessage("暂无配送人员");
            }
        }else{
            showMessage(result.getMsg());
        }
    }


    /**
     * Shows the courier picker at the bottom of the screen; the picked position indexes listBeans,
     * the same list handed to the popup.
     */
    private void changeOrder(){
        IndustryPopupWindow popupWindow = new IndustryPopupWindow(this,0,listBeans);
        popupWindow.showAtLocation(rcvTask, Gravity.BOTTOM,0,0);
        popupWindow.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int position,String msg) {
                int user_id = listBeans.get(position).getId();
                MyLog.i("点击了id："+ listBeans.get(position).getId());
                MyLog.i("点击了："+msg);
                showProgressDialog();
                // Batch mode joins the selected ids with "|" into a local string separate from the
                // order_ids field, e.g. ids 4 and 9 give "4|9", and includes the store id; single
                // mode sends only the id of the order at clickPos.
                if(changeMore){
                    String order_ids = "";
                    for(PeiSongDetailResult.ListBean bean : selList){
                        if(TextUtils.isEmpty(order_ids)){
                            order_ids = bean.getId()+"";
                        }else{
                            order_ids +="|"+bean.getId();
                        }
                    }
                    peiSongPresenter.changeSendMoreResult(id,order_ids,user_id);
                }else{
                    peiSongPresenter.changeSendResult(detailAdapter.getData().get(clickPos).getId(),user_id);
                }

            }
        });
    }

    /**
     * On success posts events 6 and 7, sets PeiSongFragment.needNewDate and reloads the list,
     * which also clears the selection; clickPos is reset whether or not the call succeeded.
     */
    @Override
    public void changeSendResult(BaseResult result) {
        hideProgressDialog();
        if(result.getCode() ==1){
            showMessage("操作成功！");
            EventBus.getDefault().post(new HomeActionEvent(6));//刷新
            PeiSongFragment.needNewDate = true;//刷新
            peiSongPresenter.getPeiSongDetailResult(page,count,id,type);
            EventBus.getDefault().post(new HomeActionEvent(7));//刷新2

        }else{
            showMessage(result.getMsg());
        }
        clickPos = -1;
    }

    /**
     * Same handling as changeSendResult, used for the batch reassign reply.
     */
    @Override
    public void changeSendMoreResult(BaseResult result) {
        hideProgressDialog();
        if(result.getCode() ==1){
            showMessage("操作成功！");
            EventBus.getDefault().post(new HomeActionEvent(6));//刷新
            PeiSongFragment.needNewDate = true;//刷新
            peiSongPresenter.getPeiSongDetailResult(page,count,id,type);
            EventBus.getDefault().post(new HomeActionEvent(7));//刷新2
        }else{
            showMessage(result.getMsg());
        }
        clickPos = -1;
    }


    /**
     * On success clears the selection (isSelAll forced true before selAllSel) and reloads, posting
     * events 5 and 7; unlike backeGoodResult it does not remove rows locally.
     */
    @Override
    public void sendMoreResult(BaseResult result) {
        hideProgressDialog();
        if(result.getCode() ==1){
            showMessage("操作成功！");
            EventBus.getDefault().post(new HomeActionEvent(5));//刷新
            isSelAll = true;
            selAllSel();
            peiSongPresenter.getPeiSongDetailResult(page,count,id,type);
            EventBus.getDefault().post(new HomeActionEvent(7));//刷新2
        }else{
            showMessage(result.getMsg());
        }
    }


    /**
     * Inverts select-all: when currently all selected it clears every bean's flag and empties
     * selList; otherwise it marks every row, copies all rows into selList and shows the count.
     * E.g. with 5 rows and nothing selected, one call gives counter 5 and the selected icon.
     */
    private void selAllSel(){
        if(isSelAll){
            isSelAll = false;
            img_check.setImageResource(R.mipmap.icon_login_no_selet);
            for(PeiSongDetailResult.ListBean bean : detailAdapter.getData()){
                bean.setSel(false);
            }

            tv_send.setAlpha(0.4f);
            tv_order_change.setAlpha(0.4f);
            selList.clear();
            tv_sel_num.setVisibility(View.GONE);
            tv_sel_tag.setVisibility(View.GONE);

        }else{
            isSelAll = true;
            for(PeiSongDetailResult.ListBean bean : detailAdapter.getData()){
                bean.setSel(true);
            }
            tv_send.setAlpha(1.0f);
            tv_order_change.setAlpha(1.0f);
            selList.clear();
            selList.addAll(detailAdapter.getData());
            img_check.setImageResource(R.mipmap.icon_login_selet);
            tv_sel_num.setText(selList.size()+"");
            tv_sel_num.setVisibility(View.VISIBLE);
            tv_sel_tag.setVisibility(View.VISIBLE);
        }

        // One full refresh redraws every row's checkbox after the bulk flag change.
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the header and footer buttons: location, dial, select-all and the two batch actions.
     */
    @OnClick({R.id.ll_all,R.id.img_phone,R.id.llAddr,R.id.tv_send,R.id.tv_order_change})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.llAddr://定位
                BaiduMapLocationUtils.showSelImagePopwindow(this, addr);
                break;
            case R.id.img_phone://拨号
                callPhone(userPhone);
                break;
            case R.id.ll_all://全选
                selAllSel();
                break;
            // Batch delivery does nothing when nothing is selected; otherwise it builds order_ids
            // and runs the same warehouse flow as a row, tagged with deverlyAll 2.
            case R.id.tv_send://批量配送

                if(selList.size()>0){
                    // Reset before joining so a previous batch's ids are not kept; the isEmpty
                    // check puts "|" only between ids.
                    order_ids = "";
                    for(PeiSongDetailResult.ListBean bean : selList){
                        if(TextUtils.isEmpty(order_ids)){
                            order_ids = bean.getId()+"";
                        }else{
                            order_ids +="|"+bean.getId();
                        }
                    }
                    // No warehouses cached yet: fetch them and let getStashList send order_ids
                    // once they arrive.
                    if(stashList ==null ||stashList.size() ==0){
                        deverlyAll = 2;
                        showProgressDialog();
                        peiSongPresenter.getStashList(1,100,null,0);
                    }else{
                        boolean stashDefaul = false;
                        for(int i=0;i< stashList.size();i++){
                            int city = stashList.get(i).getCity();
                            if(store_city == city){
                                stash_id = stashList.get(i).getId();
                                stashDefaul = true;
                                break;
                            }
                        }
                        if(stashDefaul){
                            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(PeiSongOrderDetailActivity.this);
                            dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                            dialog.setContent("");
                            dialog.setButton("开始配送", "稍后确认");
                            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    dialog.hide();
                                    //配送
                                    showProgressDialog();
                                    peiSongPresenter.sendMoreResult(id,order_ids ,stash_id);
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    dialog.hide();
                                }
                            });
                        }else{
                            stash_id = 0;
                            SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(this);
                            selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    if(stash_id !=0){
                                        selStashTipsDialog.hide();
                                        //配送
                                        showProgressDialog();
                                        peiSongPresenter.sendMoreResult(id,order_ids ,stash_id);
                                    }else{
                                        showMessage("请选择出货仓库！");
                                    }

                                }

                                @Override
                                public void OnCancelItemClick() {
                                    selStashTipsDialog.hide();
                                }

                                @Override
                                public void onSelStash() {
                                    SelStashDialog dialog = new SelStashDialog(PeiSongOrderDetailActivity.this,stashList);
                                    dialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                                        @Override
                                        public void onConfirmClick(int id, String stashName) {
                                            stash_id = id;
                                            dialog.hide();
                                            selStashTipsDialog.setContent(stashName);
                                        }
                                    });
                                }
                            });
                        }

                    }

                }
                break;
            // Batch reassign marks changeMore so the courier picker reassigns every selected
            // order, loading couriers first when none are cached.
            case R.id.tv_order_change://批量改派
                if(selList.size()>0){
                    changeMore = true;
                    if(listBeans !=null && listBeans.size() >0){
                        changeOrder();
                    }else{
                        showProgressDialog();
                        peiSongPresenter.getEmpListResult(1,100);
                    }
                }
                break;
        }
    }

}
