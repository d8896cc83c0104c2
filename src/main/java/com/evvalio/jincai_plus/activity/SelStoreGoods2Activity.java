/*
 * Lets the user pick goods across category tabs and hands the picked list back to the calling
 * screen. onCreate reads the earlier selection and the request parameters from the Intent, shows
 * their total quantity, and asks the presenter for categories. getOrderCateResult then builds one
 * SelStoreGoodsFragment per category, behind a leading "all" tab with id 0, and links the
 * MagicIndicator tabs to the pager. Fragments report selection changes through SelStoreGoodEvent
 * type 101, which replaces listSel and the total in tvNum, while the search box forwards its
 * keyword to every fragment. On confirm the selection is validated; when isAdd is 0 the server is
 * first asked which specs were already ordered today, otherwise listSel goes straight back as
 * "sel_data" with RESULT_OK.
 */
package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.SelStoreGoodEvent;
import com.evvalio.jincai_plus.fragment.SelStoreGoodsFragment;
import com.evvalio.jincai_plus.model.ContactListBean;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderTodayResult;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;
import com.evvalio.jincai_plus.model.SubmitSpecBean;
import com.evvalio.jincai_plus.presenter.AddGoodPresenter;
import com.evvalio.jincai_plus.pview.AddGoodListView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AddGoodListView so the injected presenter can deliver results here; only the
 * category, already-added and (indirectly) selection callbacks do work, the rest are empty.
 */
public class SelStoreGoods2Activity extends BaseActivity implements AddGoodListView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.edt_search)
    EditText edt_search;
    /**
     * Current selection that is returned as "sel_data"; each type-101 event replaces it entirely
     * instead of merging into it.
     */
    private List<GoodsHomeListResult.ListBean> listSel = new ArrayList<>();
    /**
     * Selection passed in by the caller under "selDate"; may be null. It is copied into listSel
     * once and given unchanged to every fragment as "listSel2".
     */
    private List<GoodsHomeListResult.ListBean> listSel2 = new ArrayList<>();
    private int page = 1;
    /**
     * Page size sent with page to the goods-list request made from the search key.
     */
    private static final int count = 20;
    @Inject
    AddGoodPresenter listPresenter;
    private int merchant_account_id;
    private String addr_id;
    /**
     * 0 means the already-ordered check runs before returning; any other value returns the
     * selection directly.
     */
    private int isAdd;
    private String keyword;
    /**
     * Only read from the Intent and forwarded to each category fragment.
     */
    private boolean unable_delete;//不可删除

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store_sel_good2);
        // Injection must come before attachView, because listPresenter stays null until the
        // members injector assigns it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        listPresenter.attachView(this);
        // Registration is what lets onSelStoreGoodEvent receive selection updates; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        tv_page_name.setText("选择商品");

        // Unchecked cast of the serialized extra; a missing extra leaves listSel2 null, which the
        // size checks below tolerate.
        listSel2 = (List<GoodsHomeListResult.ListBean>) getIntent().getSerializableExtra("selDate");
        if (listSel2 != null && listSel2.size() > 0) {
            listSel.addAll(listSel2);
        }
        merchant_account_id = getIntent().getIntExtra("merchant_account_id", 0);
        addr_id = getIntent().getStringExtra("addr_id");
        isAdd = getIntent().getIntExtra("isAdd", 0);
        unable_delete = getIntent().getBooleanExtra("unable_delete", false);

        // Sums the quantity strings with BigDecimalUtils.add2, starting from "0.0"; for example
        // quantities "1.5" and "2" add up to 3.5. With no preselection tvNum keeps its layout
        // text.
        if (listSel2 != null && listSel2.size() > 0) {
            String numTotal = "0.0";
            for (GoodsHomeListResult.ListBean bean : listSel2) {
                numTotal = BigDecimalUtils.add2(numTotal, bean.getNum());
            }
            tvNum.setText(numTotal);
        }
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke re-filters all fragments; list stays empty until categories
                // arrive, so typing before then changes nothing.
                keyword = edt_search.getText().toString().trim();
                for (int i = 0; i < list.size(); i++) {
                    ((SelStoreGoodsFragment) (list.get(i))).search(keyword);
                }

            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是“SEARCH”键
                    keyword = v.getText().toString().trim();
                    KeyboardUtils.hideSoftKeyboard(edt_search, SelStoreGoods2Activity.this);

                    // A new search keyword always restarts from the first page.
                    page = 1;
                    listPresenter.getGoodsListResult(page, count,"0","1",keyword,merchant_account_id,addr_id,0);
                    return true;
                }
                return false;
            }
        });

        // Loading state stays until the category callback; the request asks for page 1 with up to
        // 100 categories for this merchant account.
        setPageState(PageState.LOADING);
        listPresenter.getOrderCate(1,100,null,merchant_account_id);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvOK})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOK:
                // Rejects confirm only when the total text is exactly one of these three zero
                // spellings.
                if ("0".equals(tvNum.getText().toString())||"0.0".equals(tvNum.getText().toString())||"0.00".equals(tvNum.getText().toString())) {
                    showMessage("请选择商品");
                    return;
                }
                // pos ends at the last entry whose quantity is empty or zero, so the message names
                // only that one good.
                int pos = -1;
                for (int i = 0; i < listSel.size(); i++) {
                    if (TextUtils.isEmpty(listSel.get(i).getNum()) || Double.parseDouble(listSel.get(i).getNum()) == 0) {
                        pos = i;
                    }
                }
                if (pos != -1) {
                    showMessage("请选择" + listSel.get(pos).getGood_name() + "商品数量");
                    return;
                }
                if (isAdd == 0) {
                    // Each SubmitSpecBean gets only spec_id set; two picked specs give a JSON
                    // array of two such objects.
                    List<SubmitSpecBean> list = new ArrayList<>();
                    for (GoodsHomeListResult.ListBean bean : listSel) {
                        SubmitSpecBean bean2 = new SubmitSpecBean();
                        bean2.setSpec_id(bean.getSpec_id());
                        list.add(bean2);
                    }
                    Gson gson = new Gson();
                    String goodinfo = gson.toJson(list);
                    RDZLog.i("发送 规格222：" + goodinfo);
                    showProgressDialog();
                    // The progress dialog opened here is hidden in getHasAddResult.
                    listPresenter.getHasAddResult(addr_id, goodinfo);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("sel_data", (Serializable) listSel);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    @Override
    public void getHasAddResult(StroeHasAddOrderModle result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // No specs already ordered today, so the selection is returned exactly as on the isAdd
            // != 0 path.
            if (result.getData().getDiff_spec() == null || result.getData().getDiff_spec().size() == 0) {
                Intent intent = new Intent();
                intent.putExtra("sel_data", (Serializable) listSel);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // Names at most the first four duplicates, joined with "、", and appends "等" when
                // there are more; six duplicates A to F give "A、B、C、D等".
                int length = result.getData().getDiff_spec().size();
                if (result.getData().getDiff_spec().size() > 4) {
                    length = 4;
                }

                String name = "";
                for (int i = 0; i < length; i++) {
                    if (TextUtils.isEmpty(name)) {
                        name = result.getData().getDiff_spec().get(i).getGood_name();
                    } else {
                        name = name + "、" + result.getData().getDiff_spec().get(i).getGood_name();
                    }
                }
                if (result.getData().getDiff_spec().size() > 4) {
                    name = name + "等";
                }

                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(SelStoreGoods2Activity.this);
                dialog.setTitle("操作提示");
                dialog.setContent("今日食堂以下商品：" + name + ",已下过单，确认重复添加商品吗？");

                // OK returns the selection despite the duplicates; Cancel hides the dialog and
                // keeps the user on this screen.
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        Intent intent = new Intent();
                        intent.putExtra("sel_data", (Serializable) listSel);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });

            }

        } else {
            showMessage(result.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelStoreGoodEvent(SelStoreGoodEvent event) {
        try {
            // The isFinishing check stops updates reaching a closing screen; any exception in the
            // handler is swallowed.
            if (!isFinishing()) {
                // Only type 101 changes the selection; other event types are ignored.
                if (event.getType() == 101) {
                    // Cleared first because the event carries the full current selection, and the
                    // total is rebuilt from it the same way as in onCreate.
                    listSel.clear();
                    String numTotal = "0.0";
                    for (GoodsHomeListResult.ListBean bean : event.getList()) {
                        listSel.add(bean);
                        numTotal = BigDecimalUtils.add2(numTotal, bean.getNum());
                    }
                    tvNum.setText(numTotal);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getGoodListResult(GoodsHomeListResult listResult) {

    }

    @Override
    public void getAddOrderResult(BaseResult result) {

    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {

    }

    @Override
    public void getContactListResult(ContactListBean result) {

    }

    @Override
    public void getOrdertodayResult(OrderTodayResult bean) {

    }

    /**
     * Fragments in tab order, filled once in getOrderCateResult; the search watcher and the
     * indicator's getCount both read it.
     */
    private List<Fragment> list = new ArrayList<>();

    private BaseFragmentPagerAdapter adapter;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Parallels list by index: entry i supplies the title of tab i.
     */
    private List<OrderCateBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    public void getOrderCateResult(OrderCateBean bean) {
        if (bean.getCode() == 1) {
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                List<OrderCateBean.DataBean.ListBean> cateList = bean.getData().getList();

                // A synthetic category with id 0 is prepended, so there is one more tab than the
                // server returned; three categories give four tabs.
                OrderCateBean.DataBean.ListBean dataBean = new OrderCateBean.DataBean.ListBean();
                dataBean.setId(0);
                dataBean.setName("全部");
                cateList.add(0, dataBean);

                for (int i = 0; i < cateList.size(); i++) {
                    SelStoreGoodsFragment fragment = new SelStoreGoodsFragment();
                    Bundle bundle = new Bundle();
                    // Every fragment gets the same caller selection, address, account and delete
                    // flag, and differs only in its category bean.
                    bundle.putSerializable("listSel2",(Serializable) listSel2);
                    bundle.putString("addr_id",addr_id);
                    bundle.putInt("merchant_account_id",merchant_account_id);
                    bundle.putBoolean("unable_delete",unable_delete);
                    bundle.putSerializable("cateBean",cateList.get(i));
                    fragment.setArguments(bundle);
                    list.add(fragment);
                }
                listBeanList.addAll(cateList);
                adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
                customViewPager.setAdapter(adapter);
                customViewPager.setScanScroll(true);
                // A limit equal to the tab count keeps every fragment alive once created, so
                // switching tabs does not rebuild their pages.
                customViewPager.setOffscreenPageLimit(list.size());
                customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Must run after listBeanList is filled, because title views read category names
                // by index.
                initMagicIndicator();

            }
        } else {
            ToastUtil.getInstance(SelStoreGoods2Activity.this, bean.getMsg()).show();
        }
    }

    /**
     * Builds one clip-colored title per fragment plus a fixed-width line indicator; tapping a
     * title moves the pager, and ViewPagerHelper.bind keeps tabs and pager scrolling together.
     */
    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setFollowTouch(true);  //指示器跟随手指滑动
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(listBeanList.get(index).getName());
                clipPagerTitleView.setTextSize(45);
                clipPagerTitleView.setPadding(10, 0, 10, 0);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.black));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.main_color));

                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customViewPager.setCurrentItem(index);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//指示器使用固定线宽
                indicator.setLineHeight(UIUtil.dip2px(context, 4)); //线的高度
                indicator.setLineWidth(UIUtil.dip2px(context, 30)); //线宽
                indicator.setRoundRadius(UIUtil.dip2px(context, 3)); //线的圆角
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(getResources().getColor(R.color.main_color));  //线的颜色
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);

        //分割线
        LinearLayout linearLayout = navigator.getTitleContainer(); // must after setNavigator
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so the divider only adds a 15dp gap
        // between titles.
        linearLayout.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(SelStoreGoods2Activity.this, 15);
            }
        });

        ViewPagerHelper.bind(magicIndicator, customViewPager);
    }

    @Override
    public void getSpecsDescResult(SpecsDescResult bean) {

    }
}
