/*
 * Shows one category's goods list with pull-to-refresh and paged load-more, plus an optional
 * horizontal row of child categories that narrows the list. Every load goes through the injected
 * presenter with the same five filters: page, fixed page size, category, type, keyword and chosen
 * child category id. Results come back through getGoodListResult, which replaces the rows on page
 * 1 and appends them otherwise. Row actions open confirm dialogs or the price screen. Success of a
 * list or unlist call posts a GoodUpDownEvent, and cancelEvent decides from the event type and
 * category whether this list reloads.
 */
package com.evvalio.jincai_plus.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SelGoodUpOrDownActivity;
import com.evvalio.jincai_plus.activity.SetMoneyActivity2;
import com.evvalio.jincai_plus.adapter.GoodsCateChildListAdapter;
import com.evvalio.jincai_plus.adapter.HomeGoodsListAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.dialog.SelSpaceDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.GoodUpDownEvent;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.presenter.GoodsHomeList3Presenter;
import com.evvalio.jincai_plus.pview.GoodHoemListView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSub2Fragment extends LazyLoadFragment implements GoodHoemListView {

    /**
     * Views bound by ButterKnife from frag_list; they are only usable after the base class binds
     * the layout, so onActivityCreated is the earliest point they are touched here.
     */
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * 页数
     */
    private int page = 1;

    /**
     * Filled by GoodsSub2Fragment_MembersInjector during onCreate; every request path checks it
     * for null, so calls made before injection are skipped rather than failing.
     */
    @Inject
    GoodsHomeList3Presenter listPresenter;
    private HomeGoodsListAdapter goodsListAdapter;
    /**
     * Row index of the last price-setting tap, or -1 when none is pending; cancelEvent uses it to
     * decide whether a type-1 event should reload and resets it after reloading.
     */
    public int clikPos = -1;
    //调用fragment时传递的分类值
    private String cate = "0";
    /**
     * Both type and keyword are overwritten from the arguments in onActivityCreated, with "" as
     * the fallback, so these initial values only hold until then.
     */
    private String type = "0";
    private String keyword = "";
    /**
     * Id of the selected child category, sent with every list request; 0 means no child filter,
     * which is what the first chip in the child row selects.
     */
    private int order_cate_tow = 0;
    private static final int count = 20;//每页数量
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_child)
    LinearLayout ll_child;
    @BindView(R.id.rcv_child)
    RecyclerView rcv_child;
    private GoodsCateChildListAdapter childListAdapter;
    /**
     * After onActivityCreated this may be the same list object as cateBean's children, so it
     * indexes the child adapter's rows position for position.
     */
    private List<GoodsCateListResult.ListBean> childs = new ArrayList<>();
    private GoodsCateListResult.ListBean cateBean;


    /**
     * Injection and EventBus registration happen here, before onActivityCreated attaches the
     * presenter; the registration is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listPresenter != null)
            listPresenter.attachView(this);
        // The "" defaults mean a missing cate_id leaves cate as "", not "0", so the cate "0"
        // checks in cancelEvent do not match in that case.
        type = getArguments().getString("type", "");
        cate = getArguments().getString("cate_id", "");
        keyword = getArguments().getString("keyword", "");
        ll_top.setVisibility(View.VISIBLE);
        childs.clear();
        cateBean = (GoodsCateListResult.ListBean) getArguments().getSerializable("cateBean");
        // Must run before the child list is applied below, because it creates childListAdapter;
        // without it setDataBeanList would be skipped by the null check.
        initRecyclerView();
        // The child row is shown only when the category passed in has at least one child;
        // otherwise it is hidden and order_cate_tow stays 0.
        if(cateBean!=null&&cateBean.getChild()!=null&&cateBean.getChild().size()!=0){
            childs = cateBean.getChild();
            ll_child.setVisibility(View.VISIBLE);
            if (childListAdapter != null)
                childListAdapter.setDataBeanList(childs);
        }else {
            ll_child.setVisibility(View.GONE);
        }
        // The refresh listener resets page to 1 before requesting, so getGoodListResult replaces
        // the rows instead of appending them; autoRefresh elsewhere also ends up here.
        srl.setOnRefreshListener(refreshLayout -> {
            if (listPresenter != null) {
                page = 1;
                listPresenter.getGoodsListResult3(1, count, cate, type, keyword,order_cate_tow);
            }
        });
        // Page is advanced before the request; if the server answers with a failure,
        // getGoodListResult steps it back.
        srl.setOnLoadMoreListener(refreshLayout -> {
            if (listPresenter != null) {
                page++;
                listPresenter.getGoodsListResult3(page, count, cate, type, keyword,order_cate_tow);
            }
        });
        // Retry hook for the base class's reload action; it restarts from page 1 like a refresh.
        setReloadInterface(() -> {
            if (listPresenter != null) {
                page = 1;
                listPresenter.getGoodsListResult3(1, count, cate, type, keyword,order_cate_tow);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        // The adapter gets the type string so rows can differ by list type; it holds the row data
        // in dataBeanList, which the callbacks below read by position.
        goodsListAdapter = new HomeGoodsListAdapter(getActivity(), type);
        recyclerView_employee.setAdapter(goodsListAdapter);
        goodsListAdapter.setGoodsServiceCallBack(new HomeGoodsListAdapter.GoodsServiceCallBack() {
            @Override
            public void onUp(int id, int pos) {
                setUpDialog("" + id);
            }

            @Override
            public void onDown(int id, int pos) {
                setDownDialog("" + id);
            }

            // The target depends on how many specs the row has: none sends only the goods fields;
            // one sends spec 0's id, name, group ids and unit directly; more builds a
            // SelSpaceDialog over the specs, and its confirm sends the chosen index's fields
            // instead.
            @Override
            public void onSetMoney(int id, int pos) {
                clikPos = pos;
                // With no spec the group ids come from the goods row itself; in the spec cases
                // they come from the chosen spec.
                if (goodsListAdapter.dataBeanList.get(pos).getSpec() == null || goodsListAdapter.dataBeanList.get(pos).getSpec().size() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", goodsListAdapter.dataBeanList.get(pos).getId());
                    bundle.putString("group_ids", goodsListAdapter.dataBeanList.get(pos).getGroup_ids());
                    bundle.putSerializable("sel_data", goodsListAdapter.dataBeanList.get(pos));
                    bundle.putString("order_cate_name", goodsListAdapter.dataBeanList.get(pos).getOrder_cate_name());
                    bundle.putString("pics", goodsListAdapter.dataBeanList.get(pos).getPics());
                    UIUtils.intentActivity(SetMoneyActivity2.class, bundle, getActivity());
                } else {
                    if (goodsListAdapter.dataBeanList.get(pos).getSpec().size() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", goodsListAdapter.dataBeanList.get(pos).getId());
                        bundle.putInt("spec_id", goodsListAdapter.dataBeanList.get(pos).getSpec().get(0).getId());
                        bundle.putString("spec_name", goodsListAdapter.dataBeanList.get(pos).getSpec().get(0).getName());
                        bundle.putSerializable("sel_data", goodsListAdapter.dataBeanList.get(pos));
                        bundle.putString("group_ids", goodsListAdapter.dataBeanList.get(pos).getSpec().get(0).getGroup_ids());
                        bundle.putString("order_cate_name", goodsListAdapter.dataBeanList.get(pos).getOrder_cate_name());
                        bundle.putString("unit_name", goodsListAdapter.dataBeanList.get(pos).getSpec().get(0).getUnit_name());
                        bundle.putString("pics", goodsListAdapter.dataBeanList.get(pos).getPics());
                        UIUtils.intentActivity(SetMoneyActivity2.class, bundle, getActivity());
                    } else {
                        SelSpaceDialog dialog = new SelSpaceDialog(getContext(), goodsListAdapter.dataBeanList.get(pos).getSpec());
                        dialog.setOnSelTimeClickListener(new SelSpaceDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(int sel_pos, String name) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", goodsListAdapter.dataBeanList.get(pos).getId());
                                bundle.putInt("spec_id", goodsListAdapter.dataBeanList.get(pos).getSpec().get(sel_pos).getId());
                                bundle.putString("spec_name", goodsListAdapter.dataBeanList.get(pos).getSpec().get(sel_pos).getName());
                                bundle.putString("group_ids", goodsListAdapter.dataBeanList.get(pos).getSpec().get(sel_pos).getGroup_ids());
                                bundle.putString("order_cate_name", goodsListAdapter.dataBeanList.get(pos).getOrder_cate_name());
                                bundle.putSerializable("sel_data", goodsListAdapter.dataBeanList.get(pos));
                                bundle.putString("unit_name", goodsListAdapter.dataBeanList.get(pos).getSpec().get(sel_pos).getUnit_name());
                                bundle.putString("pics", goodsListAdapter.dataBeanList.get(pos).getPics());
                                // The dialog is hidden before leaving for the price screen, and
                                // the list reloads in onResume when the fragment comes back.
                                dialog.hide();
                                UIUtils.intentActivity(SetMoneyActivity2.class, bundle, getActivity());
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Every resume reloads from page 1, so edits made on screens opened from here show up on
     * return and any extra pages loaded earlier are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (listPresenter != null) {
            page = 1;
            listPresenter.getGoodsListResult3(1, count, cate, type, keyword,order_cate_tow);
        }
    }


    /**
     * Position of the currently selected child chip; it starts at 0, matching the "all" chip.
     */
    private int lastLabelIndex = 0;


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_child.setLayoutManager(linearLayoutManager);
        childListAdapter = new GoodsCateChildListAdapter(getContext());
        childListAdapter.setGoodsServiceCallBack(new GoodsCateChildListAdapter.GoodsServiceCallBack() {
            // A tap on a different chip clears the old chip's selection, marks the new one,
            // scrolls to it and reloads page 1 with the new filter. A tap on the selected chip
            // does nothing but rewrite lastLabelIndex.
            @Override
            public void onItemClick(GoodsCateListResult.ListBean data, int position) {
                if (position != lastLabelIndex) {
                    // 101：只刷新选中状态的局部更新标记
                    childListAdapter.dataBeanList.get(lastLabelIndex).setSelected(false);
                    childListAdapter.notifyItemChanged(lastLabelIndex, 101);
                    linearLayoutManager.smoothScrollToPosition(rcv_child, new RecyclerView.State(), position);
                    data.setSelected(true);
                    childListAdapter.notifyItemChanged(position, 101);
                    page = 1;
                    // Position 0 sends 0 rather than an id. For example, tapping position 2 sends
                    // childs.get(2).getId() as order_cate_tow.
                    if(position==0){
                        order_cate_tow = 0;
                    }else {
                        order_cate_tow = childs.get(position).getId();
                    }
                    if (listPresenter != null) {
                        listPresenter.getGoodsListResult3(page, count, cate, type, keyword, order_cate_tow);
                    }
                    // After the two partial updates, this also rebinds every chip in full.
                    childListAdapter.notifyDataSetChanged();
                }
                // Updated after the comparison above, so the next tap is compared with this one.
                lastLabelIndex = position;

            }
        });
        rcv_child.setAdapter(childListAdapter);
    }

    /**
     * Builds the list-item confirm dialog; OK hides it, shows progress and asks the presenter with
     * action 1. Cancel only hides it.
     */
    private void setUpDialog(String ids) {
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
        dialog.setTitle("确认上架该商品吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                if (listPresenter != null) {
                    showProgressDialog();
                    // "-1" stands for every row currently loaded in the adapter. The ids are
                    // joined with "|", so rows with ids 5, 7 and 9 give "5|7|9"; only loaded pages
                    // are included.
                    if (ids.equals("-1")) {
                        String s = "";
                        for (GoodsHomeListResult.ListBean t : goodsListAdapter.dataBeanList) {
                            if (TextUtils.isEmpty(s)) {
                                s = t.getId() + "";
                            } else {
                                s = s + "|" + t.getId();
                            }
                        }
                        RDZLog.i("上架：" + s);
                        listPresenter.getGoodUpDownResult(s, 1);
                    } else {
                        RDZLog.i("上架：" + ids);
                        listPresenter.getGoodUpDownResult(ids, 1);
                    }
                }

            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    /**
     * Same flow as setUpDialog, but the presenter is called with action 2.
     */
    private void setDownDialog(String ids) {
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
        dialog.setTitle("确认下架该商品吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                dialog.hide();
                RDZLog.i("下架：" + ids);
                if (listPresenter != null) {
                    showProgressDialog();
                    if (ids.equals("-1")) {
                        String s = "";
                        for (GoodsHomeListResult.ListBean t : goodsListAdapter.dataBeanList) {
                            if (TextUtils.isEmpty(s)) {
                                s = t.getId() + "";
                            } else {
                                s = s + "|" + t.getId();
                            }
                        }
                        RDZLog.i("下架：" + s);
                        listPresenter.getGoodUpDownResult(s, 2);
                    } else {
                        RDZLog.i("下架：" + ids);
                        listPresenter.getGoodUpDownResult(ids, 2);
                    }
                }
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    /**
     * Code 1 counts as success: the list reloads from page 1 through the refresh listener, and a
     * GoodUpDownEvent is posted to other subscribers. Any other code shows the server message and
     * leaves the list as it is.
     */
    @Override
    public void getGoodUpDownResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功");
            srl.autoRefresh();
            EventBus.getDefault().post(new GoodUpDownEvent());
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Delivered on the main thread, so the refresh layout can be touched directly. The getActivity
     * check skips events that arrive while detached. Any exception in the body is caught and
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(GoodUpDownEvent serviceEvent) {
        try {
            if (getActivity() != null) {
                //cat==0需要刷新
                if (cate.equals("0") && clikPos != -1 && serviceEvent.getType() == 1) {
                    srl.autoRefresh();
                    clikPos = -1;
                }
                // Type 2 carries a category id; it reloads this list when the id equals cate, or
                // when this list shows cate "0".
                if (serviceEvent.getType() == 2) {
                    String catid = serviceEvent.getCatid();
                    if (catid.equals(cate) || cate.equals("0")) {
                        RDZLog.i("传递cate:" + catid + ";当前cate:" + cate);
                        srl.autoRefresh();
                        clikPos = -1;
                    }
                }
                // Type 0 reloads unconditionally.
                if (serviceEvent.getType() == 0) {
                    srl.autoRefresh();
                    clikPos = -1;
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Public entry for hosts; it goes through autoRefresh, so it uses the same page-1 path as a
     * pull.
     */
    public void refreshServiceData() {
        srl.autoRefresh();
    }


    private OnGoodsListCallBack onGoodsListCallBack;

    public void setOnGoodsListCallBack(OnGoodsListCallBack onGoodsListCallBack) {
        this.onGoodsListCallBack = onGoodsListCallBack;
    }

    /**
     * The key is stored in keyword, so later refreshes and load-more pages keep the search.
     */
    public void searchListByKey(String key) {
        if (listPresenter != null) {
            keyword = key;
            page = 1;
            listPresenter.getGoodsListResult3(1, count, cate, type, key,order_cate_tow);
        }
    }
    /**
     * Sets the child category filter from outside without touching the chip selection in the child
     * row.
     */
    public void searchListByCate(int cateTow) {
        if (listPresenter != null) {
            page = 1;
            order_cate_tow = cateTow;
            listPresenter.getGoodsListResult3(1, count, cate, type, keyword,order_cate_tow);
        }
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    /**
     * Uses the current page value rather than resetting it, so it reloads page 1 only while no
     * load-more has run.
     */
    @Override
    protected void lazyLoad() {
        if (listPresenter != null)
            listPresenter.getGoodsListResult3(page, count, cate, type, keyword,order_cate_tow);
    }


    @Override
    public void getGoodListResult(GoodsHomeListResult listResult) {
        // Refresh is finished up front for both outcomes, so the spinner stops even on error.
        srl.finishRefresh();
        if (listResult.getCode() == 1) {
            // The two counts from every successful response are forwarded to the host, if it set a
            // callback.
            if (onGoodsListCallBack != null)
                onGoodsListCallBack.onShowNum(listResult.getData().getNum1(), listResult.getData().getNum2());
            // A full page, 20 rows or more, enables load-more; a shorter or null list marks the
            // end. For example, 20 rows allows another page and 7 rows shows no-more-data.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count)
                srl.setEnableLoadMore(true);
            else
                srl.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                srl.finishRefresh();
                goodsListAdapter.updateListView(listResult.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                goodsListAdapter.updateListView(listResult.getData().getList(), true);
            }
            // The total comes from the server, not from the number of rows loaded.
            showTopTips(listResult.getData().getTotal());
        } else {
            // On failure only the spinner is stopped; the list keeps its current rows and a later
            // load-more asks for the failed page again.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                page--;
                srl.finishLoadMore();
            }
        }

    }

    /**
     * The label is hidden when no rows are loaded. Otherwise it shows the total and a clickable
     * batch action: type "3" offers the batch list-item action, and any other type offers batch
     * unlist.
     */
    private void showTopTips(int total) {
        if (goodsListAdapter.dataBeanList == null || goodsListAdapter.dataBeanList.size() <= 0) {
            tv_total.setVisibility(View.GONE);
        } else {
            tv_total.setVisibility(View.VISIBLE);
            String s = "商品数量：" + total + "，可 ";
            String s1;
            if (type.equals("3"))
                s1 = "批量上架";
            else
                s1 = "批量下架";
            SpannableString spannableString = new SpannableString(s + s1 + " 操作");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Both branches open SelGoodUpOrDownActivity with the current filters; only
                    // actionType differs, "1" for type "3" and "2" otherwise.
                    if (type.equals("3")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cate", cate);
                        bundle.putString("keyword", keyword);
                        bundle.putString("type", type);
                        bundle.putString("actionType", "1");
                        UIUtils.intentActivity(SelGoodUpOrDownActivity.class, bundle, getActivity());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cate", cate);
                        bundle.putString("keyword", keyword);
                        bundle.putString("type", type);
                        bundle.putString("actionType", "2");
                        UIUtils.intentActivity(SelGoodUpOrDownActivity.class, bundle, getActivity());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (type.equals("3"))
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
                    else
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.color_red));
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }
            };
            // Only s1 is clickable. With total 12, s is 10 characters long and s1 is 4, so the
            // span covers characters 10 to 14 and the trailing word stays plain.
            spannableString.setSpan(clickableSpan, s.length(), (s + s1).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // getResources needs the fragment attached. The transparent highlight keeps the link
            // from being tinted when tapped.
            if (isAdded())
                tv_total.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // LinkMovementMethod is what makes the ClickableSpan receive taps.
            tv_total.setMovementMethod(LinkMovementMethod.getInstance());
            tv_total.setText(spannableString);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; once unregistered, cancelEvent no longer receives
        // events for a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host to show the two counts that each successful list response carries.
     */
    public interface OnGoodsListCallBack {
        void onShowNum(int num1, int num2);
    }

}
