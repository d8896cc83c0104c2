/*
 * Shows one category's goods as a paged list, lets the user pick goods and specs with quantities,
 * and keeps the picks in listSel2, which holds one entry per selected spec. Goods pages come from
 * AddGoodPresenter through getGoodListResult, where entries already in listSel2 are copied back
 * onto the fresh items so they show as selected. Each user edit changes an adapter item, and this
 * fragment posts it as a SelStoreGoodEvent of type 100. Other registered instances merge that item
 * into their own listSel2 and answer with a type-100 item or a type-101 list. The isSelf100 flag
 * stops this fragment from merging its own type-100 post when it is delivered back to itself. The
 * request arguments cate_id, keyword, order_cate_tow and page are shared by the refresh,
 * load-more, reload, search and child-category paths, so all of them ask for the same filtered
 * list.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.OrderCateChildListAdapter;
import com.evvalio.jincai_plus.adapter.SelGoodsAdapter;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.InputTextMsgDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.event.SelStoreGoodEvent;
import com.evvalio.jincai_plus.model.ContactListBean;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderTodayResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;
import com.evvalio.jincai_plus.popup.SelGoodSizeWindow3;
import com.evvalio.jincai_plus.presenter.AddGoodPresenter;
import com.evvalio.jincai_plus.pview.AddGoodListView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its bound views from the base fragment's layout and its presenter by injection in
 * onCreate. It must be given the arguments read in onActivityCreated.
 */
public class SelStoreGoodsFragment extends BaseOutOrderFragment implements AddGoodListView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.viewEmpty)
    LinearLayout viewEmpty;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;

    @Inject
    AddGoodPresenter listPresenter;
    /**
     * Page size sent with every request. getGoodListResult also compares the returned count
     * against it to decide whether another page may exist.
     */
    private int count = 20;
    /**
     * Current page number. Every path that starts a fresh list resets it to 1, and load-more
     * increments it. getGoodListResult reads it to choose between replacing the list and appending
     * to it.
     */
    private int page;
    private int cate_id = 0;
    /**
     * Search text set by search(). It is kept so that later refreshes and load-mores keep the same
     * filter.
     */
    private String keyword;
    private String addr_id;
    private int merchant_account_id;
    private boolean unable_delete;//不能删除
    /**
     * Working selection, one bean per selected spec. Each bean carries the goods id plus spec_id,
     * num, mark and unit fields. It is replaced by the "listSel2" argument in onActivityCreated
     * and rebuilt by the merge blocks below.
     */
    private List<GoodsHomeListResult.ListBean> listSel2 = new ArrayList<>();
    /**
     * Entries that were already selected when the fragment opened. It holds the same bean objects
     * as the initial listSel2, so in-place edits to those entries show in both lists. Only the
     * unable_delete checks read it.
     */
    private List<GoodsHomeListResult.ListBean> orgin_list_sel = new ArrayList<>();
    private OrderCateBean.DataBean.ListBean cateBean;
    private SelGoodsAdapter goodsAdapter;
    /**
     * Set just before this fragment posts a type-100 event. The first type-100 event this fragment
     * then receives clears it and is skipped.
     */
    public boolean isSelf100;
    /**
     * Set before some type-101 posts. It is not read inside this class.
     */
    public boolean isSelf101;
    @BindView(R.id.rcv_child)
    RecyclerView rcv_child;
    @BindView(R.id.ll_child)
    LinearLayout ll_child;
    private OrderCateChildListAdapter childListAdapter;
    /**
     * Child category id sent as the last request argument. It is 0 when the leading "全部" chip or
     * no chip is chosen.
     */
    private int order_cate_tow;
    private List<OrderCateBean.DataBean.ListBean> childs = new ArrayList<>();
    /**
     * Position of the item whose multi-spec popup was last opened. The popup callback reads it, so
     * it must be set before showSelPopu runs.
     */
    private int clickPos=-1;

    /**
     * Only redraws the list, because the selection numbers are drawn by the adapter from the item
     * data.
     */
    private void setSelNum() {
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_store_sel_good;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component is created and injected here, before onActivityCreated, because
        // listPresenter is used from there on.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * 更新订单商品列表规格
     */
    private void showSelPopu(View view) {

        // The popup edits the clicked item's specs. It is also given unable_delete and the
        // original selection so it can apply the same no-delete rule as the single-spec path.
        SelGoodSizeWindow3 selGoodsizeWindow = new SelGoodSizeWindow3(getContext(),view,goodsAdapter.getData().get(clickPos));
        selGoodsizeWindow.setUnableDelete(unable_delete);
        selGoodsizeWindow.setOrginSelList(orgin_list_sel);
        selGoodsizeWindow.setPoplistener(new SelGoodSizeWindow3.OnClickPoplistener() {
            @Override
            public void isClick(GoodsHomeListResult.ListBean goods) {
                // The edited goods object replaces the list item first, so the type-100 post below
                // sends the updated item.
                goodsAdapter.getData().set(clickPos, goods);

                // Merges every spec of the edited goods into listSel2, matching entries by
                // spec_id. For example, take specs A (id 5, selected, num "2") and B (id 6, not
                // selected), and a listSel2 that holds only spec_id 6. B's entry is removed, and a
                // new entry for A is added. This is the only merge that also needs num to parse to
                // a value above 0.
                if (listSel2 != null && listSel2.size() != 0) {
                    for (int i = 0; i < goods.getSpec().size(); i++) {
                        boolean sel_one = false;
                        int num = -1;
                        for (int k = 0; k < listSel2.size(); k++) {
                            if (goods.getSpec().get(i).getId() == listSel2.get(k).getSpec_id()) {
                                num = k;
                                sel_one = true;
                                break;
                            }
                        }
                        if (sel_one) {
                            // A matched entry is kept only while its spec is still selected with a
                            // positive quantity. Otherwise it is removed by index, so a spec set
                            // to "0" drops out of the selection.
                            if (goods.getSpec().get(i).isSel() && !TextUtils.isEmpty(goods.getSpec().get(i).getNum())
                                    && Double.parseDouble(goods.getSpec().get(i).getNum()) > 0) {
                                listSel2.get(num).setMark(goods.getSpec().get(i).getMark());
                                listSel2.get(num).setNum(goods.getSpec().get(i).getNum());
                                listSel2.get(num).setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                                listSel2.get(num).setUnit_num(goods.getSpec().get(i).getUnit_num());//规格单位数量
                                listSel2.get(num).setPurchaseType(goods.getSpec().get(i).getPurchaseType());//0:规格单位    2:进货单位
                                listSel2.get(num).setTimes_unit(goods.getSpec().get(i).getTimes_unit());//规格单位  多少件
                            } else {
                                listSel2.remove(num);
                            }
                        } else {
                            // An unmatched spec becomes a new entry only when selected with a
                            // positive quantity. The entry copies the goods name, pics and id,
                            // plus every spec field the order needs.
                            if (goods.getSpec().get(i).isSel() && !TextUtils.isEmpty(goods.getSpec().get(i).getNum())
                                    && Double.parseDouble(goods.getSpec().get(i).getNum()) > 0) {
                                GoodsHomeListResult.ListBean bean = new GoodsHomeListResult.ListBean();
                                bean.setGood_name(goods.getGood_name());
                                bean.setPics(goods.getPics());
                                bean.setId(goods.getId());
                                bean.setMark(goods.getSpec().get(i).getMark());
                                bean.setSpec_id(goods.getSpec().get(i).getId());
                                bean.setSpec_name(goods.getSpec().get(i).getName());
                                bean.setNum(goods.getSpec().get(i).getNum());
                                bean.setPrice(goods.getSpec().get(i).getPrice());
                                bean.setSpec_unit_name(goods.getSpec().get(i).getUnit_name());
                                bean.setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                                bean.setUnit_num(goods.getSpec().get(i).getUnit_num());
                                bean.setPurchaseType(goods.getSpec().get(i).getPurchaseType());
                                bean.setTimes_unit(goods.getSpec().get(i).getTimes_unit());
                                listSel2.add(bean);
                            }
                        }
                    }
                } else {
                    // A null or empty selection is replaced by a new list holding only this item's
                    // qualifying specs.
                    listSel2 = new ArrayList<>();
                    for (int i = 0; i < goods.getSpec().size(); i++) {
                        if (goods.getSpec().get(i).isSel() && !TextUtils.isEmpty(goods.getSpec().get(i).getNum())
                                && Double.parseDouble(goods.getSpec().get(i).getNum()) > 0) {
                            GoodsHomeListResult.ListBean bean = new GoodsHomeListResult.ListBean();
                            bean.setGood_name(goods.getGood_name());
                            bean.setPics(goods.getPics());
                            bean.setId(goods.getId());
                            bean.setMark(goods.getSpec().get(i).getMark());
                            bean.setSpec_id(goods.getSpec().get(i).getId());
                            bean.setSpec_name(goods.getSpec().get(i).getName());
                            bean.setNum(goods.getSpec().get(i).getNum());
                            bean.setPrice(goods.getSpec().get(i).getPrice());
                            bean.setSpec_unit_name(goods.getSpec().get(i).getUnit_name());
                            bean.setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                            bean.setUnit_num(goods.getSpec().get(i).getUnit_num());
                            bean.setPurchaseType(goods.getSpec().get(i).getPurchaseType());
                            bean.setTimes_unit(goods.getSpec().get(i).getTimes_unit());
                            listSel2.add(bean);
                        }
                    }
                }
                // Set before posting. This fragment's own subscriber receives the event at once
                // and must skip it, because listSel2 was already merged above.
                isSelf100=true;
                EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(clickPos)));
                setSelNum();
            }

        });

    }

    /**
     * Merges a goods item changed in another instance into this fragment's selection. It then
     * updates the matching list row and broadcasts the whole selection as type 101. Any exception
     * thrown inside is caught and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelStoreGoodEvent(SelStoreGoodEvent selEvent) {
        try {
            // Events can arrive after the fragment is detached. In that case there is no activity
            // and nothing is touched.
            if (getActivity()==null) return;
            if (selEvent.getType() == 100) {
              // This skips the echo of this fragment's own type-100 post. Every code path that
              // sets isSelf100 posts right away, so the flag is consumed by that delivery.
              if (isSelf100){
                  isSelf100=false;
                  return;
              }
                GoodsHomeListResult.ListBean goods = selEvent.getBean();

                // The same spec_id merge as in the popup callback, except that selection alone
                // decides. An entry whose spec is selected with an empty or zero num is kept here,
                // while the popup path would drop it.
                if (listSel2 != null && listSel2.size() != 0) {
                    for (int i = 0; i < goods.getSpec().size(); i++) {
                        boolean sel_one = false;
                        int num = -1;
                        for (int k = 0; k < listSel2.size(); k++) {
                            if (goods.getSpec().get(i).getId() == listSel2.get(k).getSpec_id()) {
                                num = k;
                                sel_one = true;
                                break;
                            }
                        }
                        if (sel_one) {
                            if (goods.getSpec().get(i).isSel() ) {
                                listSel2.get(num).setMark(goods.getSpec().get(i).getMark());
                                listSel2.get(num).setNum(goods.getSpec().get(i).getNum());
                                listSel2.get(num).setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                                listSel2.get(num).setUnit_num(goods.getSpec().get(i).getUnit_num());//规格单位数量
                                listSel2.get(num).setPurchaseType(goods.getSpec().get(i).getPurchaseType());//0:规格单位    2:进货单位
                                listSel2.get(num).setTimes_unit(goods.getSpec().get(i).getTimes_unit());//规格单位  多少件
                            } else {
                                listSel2.remove(num);
                            }
                        } else {
                            if (goods.getSpec().get(i).isSel() ) {
                                GoodsHomeListResult.ListBean bean = new GoodsHomeListResult.ListBean();
                                bean.setGood_name(goods.getGood_name());
                                bean.setPics(goods.getPics());
                                bean.setId(goods.getId());
                                bean.setMark(goods.getSpec().get(i).getMark());
                                bean.setSpec_id(goods.getSpec().get(i).getId());
                                bean.setSpec_name(goods.getSpec().get(i).getName());
                                bean.setNum(goods.getSpec().get(i).getNum());
                                bean.setPrice(goods.getSpec().get(i).getPrice());
                                bean.setSpec_unit_name(goods.getSpec().get(i).getUnit_name());
                                bean.setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                                bean.setUnit_num(goods.getSpec().get(i).getUnit_num());
                                bean.setPurchaseType(goods.getSpec().get(i).getPurchaseType());
                                bean.setTimes_unit(goods.getSpec().get(i).getTimes_unit());
                                listSel2.add(bean);
                            }
                        }
                    }
                } else {
                    // With no previous selection, the list is rebuilt from the selected specs of
                    // the received item only.
                    listSel2 = new ArrayList<>();
                    for (int i = 0; i < goods.getSpec().size(); i++) {
                        if (goods.getSpec().get(i).isSel() ) {
                            GoodsHomeListResult.ListBean bean = new GoodsHomeListResult.ListBean();
                            bean.setGood_name(goods.getGood_name());
                            bean.setPics(goods.getPics());
                            bean.setId(goods.getId());
                            bean.setMark(goods.getSpec().get(i).getMark());
                            bean.setSpec_id(goods.getSpec().get(i).getId());
                            bean.setSpec_name(goods.getSpec().get(i).getName());
                            bean.setNum(goods.getSpec().get(i).getNum());
                            bean.setPrice(goods.getSpec().get(i).getPrice());
                            bean.setSpec_unit_name(goods.getSpec().get(i).getUnit_name());
                            bean.setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                            bean.setUnit_num(goods.getSpec().get(i).getUnit_num());
                            bean.setPurchaseType(goods.getSpec().get(i).getPurchaseType());
                            bean.setTimes_unit(goods.getSpec().get(i).getTimes_unit());
                            listSel2.add(bean);
                        }
                    }
                }

                // Finds the row with the same goods id and swaps in the received object, so this
                // list shows the quantities edited elsewhere. Only the first match is replaced.
                if (goods!=null&&goodsAdapter.getData()!=null&&goodsAdapter.getData().size()>0){
                  for (int i = 0;i<goodsAdapter.getData().size();i++){
                    if (goods.getId()==goodsAdapter.getData().get(i).getId()){
                       goodsAdapter.getData().set(i,goods);
                       goodsAdapter.notifyDataSetChanged();
                       break;
                    }
                  }
                }
                // The updated selection is then sent as type 101. This fragment has no type-101
                // branch, so it does not react to its own post.
                isSelf101=true;
                EventBus.getDefault().post(new SelStoreGoodEvent(101, listSel2));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the horizontal child-category bar. Picking a chip restarts paging with that child as
     * the filter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_child.setLayoutManager(layoutManager);
        childListAdapter = new OrderCateChildListAdapter(getContext());
        childListAdapter.setGoodsServiceCallBack(new OrderCateChildListAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(OrderCateBean.DataBean.ListBean bean, int position) {
                // Marks only the chip whose id equals the clicked bean's id as selected.
                for (int i=0;i<childs.size();i++){
                    if (bean.getId()==childs.get(i).getId()){
                        childs.get(i).setSel(true);
                    }else {
                        childs.get(i).setSel(false);
                    }
                }
                page = 1;
                // Position 0 is the "全部" chip added in onActivityCreated. That chip carries the
                // parent's id, so it is mapped to 0 here instead of being sent as a child id.
                if (position==0){
                    order_cate_tow = 0;
                }else {
                    order_cate_tow = childs.get(position).getId();
                }
                // The request goes out without a loading state. getGoodListResult replaces the
                // list because page is 1.
                listPresenter.getGoodsListResult(page, count,
                        "" + cate_id, "1", keyword,merchant_account_id,addr_id,order_cate_tow);
                childListAdapter.notifyDataSetChanged();
            }

        });
        rcv_child.setAdapter(childListAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is attached and the bus registered before any request or event can arrive.
        // initRecyclerView must run before the child data is set, because it creates
        // childListAdapter.
        setPageState(PageState.LOADING);
        listPresenter.attachView(this);
        EventBus.getDefault().register(this);
        initRecyclerView();
        // The arguments "listSel2", "addr_id", "unable_delete", "merchant_account_id" and
        // "cateBean" configure the fragment. cateBean is dereferenced at once, so it must be
        // present.
        listSel2 = (List<GoodsHomeListResult.ListBean>) getArguments().getSerializable("listSel2");
        if (listSel2 != null && listSel2.size() > 0) {
            // Copies the starting selection so the no-delete check can later tell original goods
            // from ones added in this session.
            orgin_list_sel.addAll(listSel2);
        }
        addr_id = getArguments().getString("addr_id");
        unable_delete = getArguments().getBoolean("unable_delete");
        merchant_account_id = getArguments().getInt("merchant_account_id");
        cateBean = (OrderCateBean.DataBean.ListBean) getArguments().getSerializable("cateBean");
        cate_id = cateBean.getId();
        // With no children the chip bar is hidden, and order_cate_tow stays 0, so requests cover
        // the whole category.
        if (cateBean==null||cateBean.getChild()==null||cateBean.getChild().size()==0){
            ll_child.setVisibility(View.GONE);
        }else {
            childs = cateBean.getChild();
            ll_child.setVisibility(View.VISIBLE);
            // A synthetic "全部" (all) chip is inserted at position 0 of the category bean's own
            // child list and starts out selected. The chip click handler relies on it being at
            // index 0.
            OrderCateBean.DataBean.ListBean childBean = new OrderCateBean.DataBean.ListBean();
            childBean.setId(cateBean.getId());
            childBean.setName("全部");
            childBean.setSel(true);
            childs.add(0,childBean);
            if (childListAdapter!=null){
                childListAdapter.setDataBeanList(childs);
            }
        }
        // Vertical goods list. tv_nothing is the text of the empty view shown when the first page
        // is empty.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tv_nothing.setText("暂无商品!");
        rcv.setLayoutManager(layoutManager);
        goodsAdapter = new SelGoodsAdapter(getContext());
        rcv.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The plus button adds 1 to the first spec's quantity using BigDecimalUtils,
                    // so "2" becomes 3. The adapter only exposes these buttons for the first spec.
                    case R.id.imgAdd:
                        String add_num = BigDecimalUtils.add(goodsAdapter.getData().get(position).getSpec().get(0).getNum(), "1", 1);
                        goodsAdapter.getData().get(position).getSpec().get(0).setNum(add_num);
                        goodsAdapter.notifyDataSetChanged();
                        isSelf100=true;
                        EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(position)));
                        setSelNum();
                        break;
                    case R.id.imgOut:
                        // Subtracts 1 only when the quantity is above 1. "3" becomes 2, and "1" is
                        // left unchanged. Removing an item is done by tapping the row.
                        if (Double.valueOf(goodsAdapter.getData().get(position).getSpec().get(0).getNum()) > 1) {
                            String out_num = BigDecimalUtils.sub(goodsAdapter.getData().get(position).getSpec().get(0).getNum(), "1", 1);
                            goodsAdapter.getData().get(position).getSpec().get(0).setNum(out_num);
                            goodsAdapter.notifyDataSetChanged();
                            isSelf100=true;
                            EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(position)));
                            setSelNum();
                        }
                        break;
                    case R.id.tv_num:
                        // The dialog takes a typed quantity capped at 120000000 and shows the
                        // current quantity and unit name.
                        InputTextMsgDialog dialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
                        dialog.setMaxNumber(120000000);
                        dialog.setTitle("编辑数量");
                        dialog.setHint("请输入数量");
                        dialog.setConfirmText("确认");
                        String unit_name = goodsAdapter.getData().get(position).getSpec().get(0).getUnit_name();
                        dialog.setNumMsg("" + goodsAdapter.getData().get(position).getSpec().get(0).getNum(), unit_name);
                        // The typed text is stored as the first spec's num exactly as entered, and
                        // then broadcast as type 100.
                        dialog.setmOnTextSendListener(msg -> {
                            //点击发送按钮后，回调此方法，msg为输入框内的内容
                            goodsAdapter.getData().get(position).getSpec().get(0).setNum(msg);
                            goodsAdapter.notifyDataSetChanged();
                            isSelf100=true;
                            EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(position)));
                        });
                        dialog.show();
                        break;
                    case R.id.tv_typ1:
                        // Switches the first spec and the item back to purchase type 0, but only
                        // when they are currently 2. The quantity is left as it is.
                        if (goodsAdapter.getData().get(position).getSpec().get(0).getPurchaseType() == 2) {
                            goodsAdapter.getData().get(position).getSpec().get(0).setPurchaseType(0);//0:规格单位    2:进货单位
                            goodsAdapter.getData().get(position).setPurchaseType(0);
                            goodsAdapter.notifyDataSetChanged();
                        }
                        // No isSelf100 is set on this path. This fragment's own handler therefore
                        // also merges the item into listSel2 and answers with a type-101 post.
                        EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(position)));
                        break;
                    case R.id.tv_type2:
                        // Switching to purchase type 2 resets the quantity to times_unit ×
                        // unit_num. For example, times_unit "2" and unit_num "12" give 24.
                        goodsAdapter.getData().get(position).getSpec().get(0).setPurchaseType(2);//0:规格单位    2:进货单位
                        goodsAdapter.getData().get(position).setPurchaseType(2);
                        String num = BigDecimalUtils.mul(goodsAdapter.getData().get(position).getSpec().get(0).getTimes_unit(),
                                goodsAdapter.getData().get(position).getSpec().get(0).getUnit_num(), 1);
                        goodsAdapter.getData().get(position).getSpec().get(0).setNum(num);

                        goodsAdapter.notifyDataSetChanged();
                        isSelf100=true;
                        EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(position)));
                        setSelNum();
                        break;
                }
            }

        });
        goodsAdapter.setOnItemEditMarkListener(new SelGoodsAdapter.OnItemEditMarkListener() {
            @Override
            public void onItemEditMark(String mark, int id, int pos) {
                // Mark edits only touch existing entries, matched by goods id. Only the first
                // entry for that goods gets the mark, and the full list is then broadcast as type
                // 101.
                if (listSel2 == null || listSel2.size() <= 0) {
                    return;
                }
                for (int i = 0; i < listSel2.size(); i++) {
                    if (id == listSel2.get(i).getId()) {
                        listSel2.get(i).setMark(mark);
                        break;
                    }
                }
                isSelf101=true;
                EventBus.getDefault().post(new SelStoreGoodEvent(101, listSel2));
            }

            /**
             * 规格换算
             */
            @Override
            public void onItemEditConvert(String covert_quantity, String num, int selSpecType, int id, int pos) {
                // The changed item is broadcast as type 100 before listSel2 is updated. The early
                // return below then skips only the local merge.
                isSelf100=true;
                EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(pos)));
                if (listSel2 == null || listSel2.size() <= 0) {
                    return;
                }
                // Writes the converted quantity, unit count and purchase type into the first entry
                // with this goods id. For an entry whose spec is still selected, the merge below
                // sets these fields again from the item's spec values.
                for (int i = 0; i < listSel2.size(); i++) {
                    if (id == listSel2.get(i).getId()) {
                        listSel2.get(i).setNum(num);
                        listSel2.get(i).setUnit_num(covert_quantity);
                        listSel2.get(i).setPurchaseType(selSpecType);
                        break;
                    }
                }
                // Re-merges the adapter item at pos by spec_id, keeping selected specs and
                // removing unselected ones.
                GoodsHomeListResult.ListBean goods = goodsAdapter.getData().get(pos);
                if (listSel2 != null && listSel2.size() != 0) {
                    for (int i = 0; i < goods.getSpec().size(); i++) {
                        boolean sel_one = false;
                        int index = -1;
                        for (int k = 0; k < listSel2.size(); k++) {
                            if (goods.getSpec().get(i).getId() == listSel2.get(k).getSpec_id()) {
                                index = k;
                                sel_one = true;
                                break;
                            }
                        }
                        if (sel_one) {
                            if (goods.getSpec().get(i).isSel() ) {
                                listSel2.get(index).setMark(goods.getSpec().get(i).getMark());
                                listSel2.get(index).setNum(goods.getSpec().get(i).getNum());
                                listSel2.get(index).setUnit_num(goods.getSpec().get(i).getUnit_num());
                                listSel2.get(index).setPurchaseType(goods.getSpec().get(i).getPurchaseType());//0:规格单位    2:进货单位
                                listSel2.get(index).setTimes_unit(goods.getSpec().get(i).getTimes_unit());//规格单位  多少件
                                listSel2.get(index).setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                            } else {
                                listSel2.remove(index);
                            }
                        } else {
                            if (goods.getSpec().get(i).isSel() ) {
                                GoodsHomeListResult.ListBean bean = new GoodsHomeListResult.ListBean();
                                bean.setGood_name(goods.getGood_name());
                                bean.setPics(goods.getPics());
                                bean.setId(goods.getId());
                                bean.setMark(goods.getSpec().get(i).getMark());
                                bean.setSpec_id(goods.getSpec().get(i).getId());
                                bean.setSpec_name(goods.getSpec().get(i).getName());
                                bean.setNum(goods.getSpec().get(i).getNum());
                                bean.setPrice(goods.getSpec().get(i).getPrice());
                                bean.setSpec_unit_name(goods.getSpec().get(i).getUnit_name());
                                bean.setUnit_num(goods.getSpec().get(i).getUnit_num());
                                bean.setPurchaseType(goods.getSpec().get(i).getPurchaseType());
                                bean.setTimes_unit(goods.getSpec().get(i).getTimes_unit());
                                bean.setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                                listSel2.add(bean);
                            }
                        }
                    }
                } else {
                    listSel2 = new ArrayList<>();
                    for (int i = 0; i < goods.getSpec().size(); i++) {
                        if (goods.getSpec().get(i).isSel() ) {
                            GoodsHomeListResult.ListBean bean = new GoodsHomeListResult.ListBean();
                            bean.setGood_name(goods.getGood_name());
                            bean.setPics(goods.getPics());
                            bean.setId(goods.getId());
                            bean.setMark(goods.getSpec().get(i).getMark());
                            bean.setSpec_id(goods.getSpec().get(i).getId());
                            bean.setSpec_name(goods.getSpec().get(i).getName());
                            bean.setNum(goods.getSpec().get(i).getNum());
                            bean.setPrice(goods.getSpec().get(i).getPrice());
                            bean.setSpec_unit_name(goods.getSpec().get(i).getUnit_name());
                            bean.setOpen_unit(goods.getSpec().get(i).getOpen_unit());
                            bean.setUnit_num(goods.getSpec().get(i).getUnit_num());
                            bean.setPurchaseType(goods.getSpec().get(i).getPurchaseType());
                            bean.setTimes_unit(goods.getSpec().get(i).getTimes_unit());
                            listSel2.add(bean);
                        }
                    }
                }

                // Unlike the mark path, this post of type 101 does not set isSelf101.
                EventBus.getDefault().post(new SelStoreGoodEvent(101, listSel2));
            }

        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Sold-out goods (sold_out 1) cannot be picked at all, and no event is posted for
                // them.
                if (goodsAdapter.getData().get(position).getSold_out()==1){
                    showMessage("该商品已售罄，不可新增");
                    return;
                }
                clickPos=position;
                // Goods with more than one spec are edited in the popup. Single-spec goods are
                // toggled in place below.
                if (goodsAdapter.getData().get(position).getSpec() != null && goodsAdapter.getData().get(position).getSpec().size() > 1) {
                    showSelPopu(view);
                } else {
                    //原订单中已有的商品不可取消选择
                    if (unable_delete && orgin_list_sel != null && orgin_list_sel.size() > 0 && goodsAdapter.getData().get(position).isSel()) {
                        // When unable_delete is set, a selected item whose goods id matches an
                        // original entry cannot be deselected. Original entries flagged isNew are
                        // skipped, so goods added earlier in this edit can still be removed.
                        boolean sel_id = false;
                        for (int i = 0; i < orgin_list_sel.size(); i++) {
                            if (orgin_list_sel.get(i).isNew())
                                continue;
                            if (orgin_list_sel.get(i).getId() == goodsAdapter.getData().get(position).getId()) {
                                sel_id = true;
                                break;
                            }
                        }
                        if (sel_id) {
                            showMessage("该状态订单商品不支持删除");
                            return;
                        }
                    }

                    // Toggles the item and its only spec together. This branch changes the adapter
                    // item only, and listSel2 here is left unchanged.
                    if (goodsAdapter.getData().get(position).isSel()) {
                        goodsAdapter.getData().get(position).setSel(false);
                        goodsAdapter.getData().get(position).getSpec().get(0).setSel(false);
                    } else {

                        // When an item is picked, an empty quantity, "0", "null", "0.0" or "0.00"
                        // becomes "1", so a freshly picked item never starts at zero. Other values
                        // are kept.
                        if (TextUtils.isEmpty(goodsAdapter.getData().get(position).getSpec().get(0).getNum())) {
                            goodsAdapter.getData().get(position).getSpec().get(0).setNum("1");
                        } else if (goodsAdapter.getData().get(position).getSpec().get(0).getNum().equals("0") || goodsAdapter.getData().get(position).getSpec().get(0).getNum().equals("null")|| goodsAdapter.getData().get(position).getSpec().get(0).getNum().equals("0.0")|| goodsAdapter.getData().get(position).getSpec().get(0).getNum().equals("0.00")) {
                            goodsAdapter.getData().get(position).getSpec().get(0).setNum("1");
                        }
                        goodsAdapter.getData().get(position).setSel(true);
                        goodsAdapter.getData().get(position).getSpec().get(0).setSel(true);
                    }
                    setSelNum();
                }
                // This runs for both paths. For multi-spec goods it broadcasts the item as it was
                // when the popup opened, and the popup callback posts again after the user
                // confirms.
                isSelf100=true;
                EventBus.getDefault().post(new SelStoreGoodEvent(100, goodsAdapter.getData().get(position)));

            }
        });

        // Pull-to-refresh reloads page 1 with the current category, child, keyword and address
        // filters.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            listPresenter.getGoodsListResult(page, count,
                    "" + cate_id, "1", keyword,merchant_account_id,addr_id,order_cate_tow);
        });
        // Load-more asks for the next page. getGoodListResult appends it because page is no longer
        // 1.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            listPresenter.getGoodsListResult(page, count,
                    "" + cate_id, "1", keyword,merchant_account_id,addr_id,order_cate_tow);
        });
        // The base fragment's reload action reloads page 1 and shows the loading state again.
        setReloadInterface(() -> {
            page = 1;
            setPageState(PageState.LOADING);
            listPresenter.getGoodsListResult(page, count,
                    "" + cate_id, "1", keyword,merchant_account_id,addr_id,order_cate_tow);
        });
        // First load when the fragment is created.
        page = 1;
        setPageState(PageState.LOADING);
        listPresenter.getGoodsListResult(1, count,
                "" + cate_id, "1", keyword,merchant_account_id,addr_id,order_cate_tow);
    }

    /**
     * A HomeStoreActionEvent of type 7 triggers the layout's auto refresh. That runs the refresh
     * listener above and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent actionEvent) {
        if (getActivity()==null) return;
        if (actionEvent != null && actionEvent.getType() == 7 ) {
            if (srl!=null){
            srl.autoRefresh();}
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that onActivityCreated registered, so no events reach the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles each goods page. The result code decides between success and error, and page decides
     * between replacing the list and appending to it.
     */
    @Override
    public void getGoodListResult(GoodsHomeListResult homerResult) {
        hideProgressDialog();
        if (homerResult.getCode() == 1) {
            setPageState(PageState.NORMAL);

            // A page with at least count (20) items leaves load-more on. A shorter page, for
            // example 13 items, marks the list as having no more data.
            if (homerResult.getData().getList() != null && homerResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // Restores the selection onto the fresh items before they are shown. Each item whose
            // goods id is in listSel2 gets the entry's mark, num, purchase type and unit count on
            // the spec with the matching spec_id, and that spec is marked selected.
            if (listSel2 != null && listSel2.size() > 0 && homerResult.getData().getList() != null) {
                RDZLog.i("来了 11111111");
                for (int i = 0; i < homerResult.getData().getList().size(); i++) {
                    for (int j = 0; j < listSel2.size(); j++) {
                        if (homerResult.getData().getList().get(i).getId() == listSel2.get(j).getId()) {
                            if (homerResult.getData().getList().get(i).getSpec() != null && homerResult.getData().getList().get(i).getSpec().size() > 0) {
                                int spec_sel_id = listSel2.get(j).getSpec_id();
                                for (int k = 0; k < homerResult.getData().getList().get(i).getSpec().size(); k++) {
                                    if (homerResult.getData().getList().get(i).getSpec().get(k).getId() == spec_sel_id) {
                                        homerResult.getData().getList().get(i).getSpec().get(k).setMark(listSel2.get(j).getMark());
                                        homerResult.getData().getList().get(i).getSpec().get(k).setNum(listSel2.get(j).getNum());
                                        homerResult.getData().getList().get(i).getSpec().get(k).setPurchaseType(listSel2.get(j).getPurchaseType());
                                        homerResult.getData().getList().get(i).getSpec().get(k).setUnit_num(listSel2.get(j).getUnit_num());

                                        homerResult.getData().getList().get(i).getSpec().get(k).setSel(true);

                                        // The copy also runs the other way. times_unit and
                                        // open_unit come from the fresh spec and are written into
                                        // the selection entry.
                                        listSel2.get(j).setTimes_unit(homerResult.getData().getList().get(i).getSpec().get(k).getTimes_unit());//规格单位  多少件
                                        listSel2.get(j).setOpen_unit(homerResult.getData().getList().get(i).getSpec().get(k).getOpen_unit());

                                    }
                                }
                            }
                            // The goods row is marked selected when its id matches, even if none
                            // of its specs matched the stored spec_id.
                            homerResult.getData().getList().get(i).setSel(true);
                        }

                    }
                }
            }
            // Page 1 replaces the whole list, or shows the empty view when no goods came back.
            // Later pages are appended.
            if (page == 1) {
                srl.finishRefresh();

                if (homerResult.getData().getList() != null && homerResult.getData().getList().size() > 0) {
                    viewEmpty.setVisibility(View.GONE);
                    rcv.setVisibility(View.VISIBLE);
                    goodsAdapter.setNewData(homerResult.getData().getList());
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.GONE);
                }

            } else {
                // A null list on a later page only ends the load-more animation.
                srl.finishLoadMore();

                if (homerResult.getData().getList() != null) {
                    goodsAdapter.addData(homerResult.getData().getList());
                }

            }

        } else {
            // Any code other than 1 switches to the error state and shows the server message.
            setPageState(PageState.ERROR);
            showMessage(homerResult.getMsg());
        }
    }

    /**
     * Stores the keyword and reloads page 1, so later refresh and load-more requests keep the same
     * search.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        listPresenter.getGoodsListResult(1, count,
                "" + cate_id, "1", keyword,merchant_account_id,addr_id,order_cate_tow);
    }

    /**
     * Declares callbacks for sort completion and for a position, type and count. Nothing in this
     * class calls them.
     */
    public interface OnOrderCallBack {

        void onPatchSortOk();

        void onShowNum(int position, int type, int num);
    }

    /**
     * This fragment only requests goods lists. The other AddGoodListView callbacks are left empty,
     * so their results are ignored here.
     */
    @Override
    public void getAddOrderResult(BaseResult result) {

    }

    @Override
    public void getOrderCateResult(OrderCateBean bean) {

    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {

    }

    @Override
    public void getHasAddResult(StroeHasAddOrderModle result) {

    }

    @Override
    public void getOrdertodayResult(OrderTodayResult bean) {

    }

    @Override
    public void getContactListResult(ContactListBean result) {

    }

    @Override
    public void getSpecsDescResult(SpecsDescResult result) {

    }

}
