/*
 * Shows a paged, refreshable list of goods filtered by category, type and keyword from the
 * fragment arguments. It also lets the user put goods on or take them off sale and set prices per
 * spec. List requests go through GoodsHomeListPresenter.getGoodsListResult, and answers return to
 * getGoodListResult, which replaces or appends rows by page and then redraws a clickable banner
 * offering a batch action. After a confirmed on/off-sale call succeeds, the list refreshes and a
 * GoodUpDownEvent is posted on EventBus. cancelEvent refreshes this list for events that match its
 * category, and the fragment is registered with the bus from onCreate until onDestroy.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SelGoodUpOrDownActivity;
import com.evvalio.jincai_plus.activity.SetMoneyActivity2;
import com.evvalio.jincai_plus.adapter.HomeGoodsListAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.GoodUpDownEvent;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.popup.SelSpacePopupWindow;
import com.evvalio.jincai_plus.presenter.GoodsHomeListPresenter;
import com.evvalio.jincai_plus.pview.GoodHoemListView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSub2Fargment extends LazyLoadFragment implements GoodHoemListView{

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Page of the last request. It is reset to 1 on refresh and derived from the adapter's row
     * count on load more.
     */
    private int page=1;
    private static final int count=20;
    private HomeGoodsListAdapter goodsListAdapter;

    private OnGoodsListCallBack onGoodsListCallBack;

    public void setOnGoodsListCallBack(OnGoodsListCallBack onGoodsListCallBack) {
        this.onGoodsListCallBack = onGoodsListCallBack;
    }

    @Inject
    GoodsHomeListPresenter listPresenter;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Without this registration cancelEvent is never called; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        listPresenter.attachView(this);
    }

    /**
     * Row whose price screen was last opened, or -1. cancelEvent uses it to decide whether a type
     * 1 event refreshes this list.
     */
    public int clikPos=-1;

    @Override
    protected void initView() {
        // The arguments bundle is required here; each of the three filters defaults to an empty
        // string when its key is absent.
        type=getArguments().getString("type","");
        cate=getArguments().getString("cate_id","");
        keyword=getArguments().getString("keyword","");


        ll_top.setVisibility(View.VISIBLE);

        srl.setOnRefreshListener(refreshLayout -> {
            page=1;
            listPresenter.getGoodsListResult(page,count,cate,type,keyword);
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // The next page comes from the rows already shown, not from an increment. With count
            // 20, 40 rows give 40/20+1 = 3, 45 rows also give 3 because of integer division, and a
            // null list gives 1.
            page=(goodsListAdapter.dataBeanList==null?0:goodsListAdapter.dataBeanList.size())/count+1;
            listPresenter.getGoodsListResult(page,count,cate,type,keyword);
        });

        setReloadInterface(() -> {
            page=1;
            listPresenter.getGoodsListResult(page,count,cate,type,keyword);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(layoutManager);
        // The adapter also receives type, besides its use in list requests.
        goodsListAdapter = new HomeGoodsListAdapter(getActivity(),type);
        recyclerView_employee.setAdapter(goodsListAdapter);

        goodsListAdapter.setGoodsServiceCallBack(new HomeGoodsListAdapter.GoodsServiceCallBack() {
            @Override
            public void onUp(int id, int position) {
                // The numeric id becomes a string for the dialogs, where "-1" stands for every row
                // currently shown.
                setUpDialog(id+"");
            }

            @Override
            public void onDown(int id, int position) {
                setDownDialog(id+"");
            }

            @Override
            public void onSetMoney(int id, int pos) {
                clikPos=pos;
                // With exactly one spec, the price screen opens directly for spec 0. Otherwise a
                // popup lets the user pick a spec, and the chosen index selPos selects its id and
                // name.
                if (goodsListAdapter.dataBeanList.get(pos).getSpec().size()==1){
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",goodsListAdapter.dataBeanList.get(pos).getId());
                    bundle.putInt("spec_id",goodsListAdapter.dataBeanList.get(pos).getSpec().get(0).getId());
                    bundle.putString("spec_name",goodsListAdapter.dataBeanList.get(pos).getSpec().get(0).getName());
                    // The whole row object is passed as a Serializable extra, along with its id
                    // and the spec's id and name.
                    bundle.putSerializable("sel_data",goodsListAdapter.dataBeanList.get(pos));
                    UIUtils.intentActivity(SetMoneyActivity2.class,bundle,getActivity());
                }else{
                    SelSpacePopupWindow popupWindow = new SelSpacePopupWindow(getActivity(),goodsListAdapter.dataBeanList.get(pos).getSpec());
                    popupWindow.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0,0);
                    popupWindow.setClicListener(new SelSpacePopupWindow.OnClicListener() {
                        @Override
                        public void onItemClick(int selPos, String name) {

                            Bundle bundle=new Bundle();
                            bundle.putInt("id",goodsListAdapter.dataBeanList.get(pos).getId());
                            bundle.putInt("spec_id",goodsListAdapter.dataBeanList.get(pos).getSpec().get(selPos).getId());
                            bundle.putString("spec_name",goodsListAdapter.dataBeanList.get(pos).getSpec().get(selPos).getName());
                            bundle.putSerializable("sel_data",goodsListAdapter.dataBeanList.get(pos));
                            UIUtils.intentActivity(SetMoneyActivity2.class,bundle,getActivity());

                        }
                    });
                }

            }
        });

    }
    /**
     * Filters sent with every list request. initView sets them from the arguments, and
     * searchListByKey can also change keyword.
     */
    private String cate="";
    private String type="";
    private String keyword="";

    /**
     * 上架商品
     */
    private void setUpDialog(String ids){
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
        dialog.setTitle("确认上架该商品吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                showProgressDialog();
                // "-1" means all rows in the adapter, whose ids are joined with "|"; for example,
                // rows 5, 8 and 12 give "5|8|12".
                if (ids.equals("-1")){
                    String typeId = "";
                    for (GoodsHomeListResult.ListBean dataBean : goodsListAdapter.dataBeanList) {
                        if (TextUtils.isEmpty(typeId))
                            typeId=dataBean.getId()+"";
                        else
                            typeId+="|"+dataBean.getId();
                    }
                    RDZLog.i("上架："+typeId);
                    // Action code 1 asks to put the goods on sale; setDownDialog sends 2.
                    listPresenter.getGoodUpDownResult(typeId,1);
                }else{
                    RDZLog.i("上架："+ids);
                    listPresenter.getGoodUpDownResult(ids,1);
                }
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    /**
     * 下架商品
     *
     */
    private void setDownDialog(String ids){
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
        dialog.setTitle("确认下架该商品吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                RDZLog.i("下架："+ids);
                showProgressDialog();
                if (ids.equals("-1")){
                    String typeId = "";
                    for (GoodsHomeListResult.ListBean dataBean : goodsListAdapter.dataBeanList) {
                        if (TextUtils.isEmpty(typeId))
                            typeId=dataBean.getId()+"";
                        else
                            typeId+="|"+dataBean.getId();
                    }
                    RDZLog.i("上架："+typeId);
                    // Action code 2 asks to take the goods off sale; the id handling is the same
                    // as in setUpDialog.
                    listPresenter.getGoodUpDownResult(typeId,2);
                }else{
                    RDZLog.i("上架："+ids);
                    listPresenter.getGoodUpDownResult(ids,2);
                }
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }


    @Override
    public void getGoodUpDownResult(BaseResult result) {
        // The progress dialog shown on confirm is closed first, whether the call succeeded or
        // failed.
        hideProgressDialog();
        if (result.getCode()==1){
            showMessage("操作成功");
            srl.autoRefresh();
            // This fragment is registered on the bus too, so its own cancelEvent receives this
            // event as well as any other subscribers.
            EventBus.getDefault().post(new GoodUpDownEvent());
        }else{
            showMessage(result.getMsg());
        }
    }

    /**
     * Delivered on the main thread because it drives the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(GoodUpDownEvent serv) {
        // Ignored while the fragment is not attached to an activity.
        if (getActivity()!=null){
            // Type 1 refreshes only a list with category "0", and only after a price row was
            // opened here (clikPos not -1).
            if (cate.equals("0")&&clikPos!=-1){
                if (serv.getType()==1){
                    srl.autoRefresh();
                    clikPos=-1;
                }
            }
            // Type 2 refreshes when the event's category equals this one or this list is category
            // "0". For example, event category "7" refreshes lists "7" and "0" only.
            if (serv.getType()==2){
                String catId = serv.getCatid();
                if (catId.equals(cate)||cate.equals("0")){
                    RDZLog.i("传递cate:"+catId+";当前cate:"+cate);
                    srl.autoRefresh();
                    clikPos=-1;
                }

            }
            // Type 0 refreshes every list; each refreshing branch also resets clikPos to -1.
            if (serv.getType()==0){
                srl.autoRefresh();
                clikPos=-1;
            }
        }


    }

    public void refreshServiceData(){
        srl.autoRefresh();
    }

    /**
     * Requests page 1 directly with the new keyword, without going through the refresh listener.
     */
    public void searchListByKey(String key){
        this.keyword=key;
        page=1;
        listPresenter.getGoodsListResult(page,count,cate,type,keyword);
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad can run before injection has set the presenter; page is not reset here.
        if (listPresenter!=null)
            listPresenter.getGoodsListResult(page,count,cate,type,keyword);
    }


    @Override
    public void getGoodListResult(GoodsHomeListResult result) {
        srl.finishRefresh();
        if (result.getCode()==1){
            if (onGoodsListCallBack!=null){
                // Only num1 and num2 are forwarded, and the callback names them downNum and upNum.
                onGoodsListCallBack.onShowNum(result.getData().getNum1(),result.getData().getNum2());
            }
            // A page shorter than 20 rows, or a null list, ends load more; a full page keeps it
            // enabled.
            if (result.getData().getList()!=null&&result.getData().getList().size()>=count)
                srl.setEnableLoadMore(true);
            else
                srl.finishLoadMoreWithNoMoreData();
            if (page==1){
                srl.finishRefresh();
                goodsListAdapter.updateListView(result.getData().getList(),false);
            }else{
                srl.finishLoadMore();
                goodsListAdapter.updateListView(result.getData().getList(),true);
            }
            // The banner is rebuilt after every successful answer from the adapter's current row
            // count.
            showTopTips();
        }else{
            // page is not stepped back on failure, because the next load more recomputes it from
            // the adapter size anyway.
            if (page==1)
                srl.finishRefresh();
            else
                srl.finishLoadMore();
        }
    }

    /**
     * 显示顶部提示
     */
    private void showTopTips(){
        // The banner shows only while the adapter holds rows; otherwise it is hidden.
        if (goodsListAdapter.dataBeanList!=null&&goodsListAdapter.dataBeanList.size()>0){
            tv_total.setVisibility(View.VISIBLE);
            // For 12 rows with type "3", the text reads "当前12类商品，可 批量上架 操作". The span set below
            // covers exactly the batch-action words, from the end of prefix to the end of prefix
            // plus keyWord.
            String prefix = "当前"+goodsListAdapter.dataBeanList.size()+"类商品，可 ";
            String keyWord = "";

            // Type "3" offers batch put-on-sale, which onClick sends as actionType "1". Any other
            // type offers batch take-off, sent as actionType "2".
            if (type.equals("3")){
                keyWord = "批量上架";
            }else{
                keyWord = "批量下架";
            }

            String allText = prefix+keyWord+ " 操作";
            SpannableString spannableString = new SpannableString(allText);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    //在此添加点击后的响应
                    if (type.equals("3")){
                        Bundle bundle=new Bundle();
                        bundle.putString("cate",cate);
                        bundle.putString("keyword",keyword);
                        bundle.putString("type",type);
                        bundle.putString("actionType","1");
                        UIUtils.intentActivity(SelGoodUpOrDownActivity.class,bundle,getActivity());
                    }else{
                        Bundle bundle=new Bundle();
                        bundle.putString("cate",cate);
                        bundle.putString("keyword",keyword);
                        bundle.putString("type",type);
                        bundle.putString("actionType","2");
                        UIUtils.intentActivity(SelGoodUpOrDownActivity.class,bundle,getActivity());
                    }
                }

                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void updateDrawState(TextPaint ds) {
                    //在此更改文字颜色与样式
                    if (type.equals("3"))
                        ds.setColor(ContextCompat.getColor(getContext(),R.color.main_color));
                    else
                        ds.setColor(ContextCompat.getColor(getContext(),R.color.color_red));
                    // The link is underlined with no shadow; its colour follows the same type "3"
                    // test as onClick.
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            };

            //对应起始和终止位置
            spannableString.setSpan(clickableSpan, prefix.length(), (prefix+keyWord).length(),
                    SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            // A transparent highlight hides the tap background. LinkMovementMethod is needed for
            // the ClickableSpan to receive clicks at all.
            tv_total.setHighlightColor(getResources().getColor(android.R.color.transparent));
            tv_total.setMovementMethod(LinkMovementMethod.getInstance());
            tv_total.setText(spannableString);
        }else{
            tv_total.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus stops delivering events to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host to show the two counts from each successful list answer.
     */
    public interface OnGoodsListCallBack{
        void onShowNum(int downNum, int upNum);
    }

}
