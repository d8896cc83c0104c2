/*
 * Shows an inventory screen with three swipeable tabs (current stock, inbound list, outbound
 * list), each a fragment that is told which warehouse city to load and which search keyword to
 * filter by. onCreate picks the starting city from the store list passed in the intent, then
 * builds the fragments with that city in their arguments, so the lookup must run first. The search
 * box pushes keywords to all three fragments, the warehouse picker sheet pushes a new city through
 * refreshDatas, and each fragment reports counts back through initTextCount, which rewrites the
 * tab titles.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GoodsSelSizeAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.fragment.StoreApplyListFragment;
import com.evvalio.jincai_plus.fragment.StoreOutIndexFragment;
import com.evvalio.jincai_plus.fragment.StroeCurrentFragment;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.BottomSheetListView;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 库存管理
 */
public class InventoryActivityForTest extends BaseActivity {


    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.magic_indicator)
    MagicIndicator mi_send_cv;
    @BindView(R.id.custom_viewPager)
    CustomViewPager vp_send_cv;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_into_store)
    TextView tv_into_store;
    @BindView(R.id.tv_city_inventory)
    TextView tv_city_inventory;
    @BindView(R.id.ll_right_inventory)
    LinearLayout ll_right_inventory;

    /**
     * Fragments in tab order; BaseFragmentPagerAdapter pages through this list, so its order must
     * match CHANNELS.
     */
    private List<Fragment> list = new ArrayList<>();
    private BaseFragmentPagerAdapter adapter;

    /**
     * Tab titles in page order; initTextCount rebuilds these same three labels with counts
     * appended.
     */
    private String CHANNELS[] = new String[]{"现有库存", "入库列表", "出库列表"};

    /**
     * Per-tab "type" argument: index 0 goes to the current-stock fragment, the outbound fragment
     * is given "2" as a literal, and the inbound fragment gets no type.
     */
    private String TYPE[] = new String[]{"1", "1", "2"};
    /**
     * Fixed-size list view over CHANNELS that the navigator adapter reads for the tab count and
     * labels.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Title views captured as the navigator creates them so initTextCount can rewrite their text;
     * they stay null until then.
     */
    private SimplePagerTitleView titleView1, titleView2, titleView3;

    /**
     * Held directly as well as in list so the search and city handlers can call each fragment's
     * refresh methods.
     */
    private StroeCurrentFragment one;
    private StoreApplyListFragment two;
    private StoreOutIndexFragment three;
    BottomSheetDialog bottomSheetDialog;
    BottomSheetListView bottomSheetListView;

    /**
     * Stays 1 when no store in storeList matches the role rule in onCreate; otherwise holds the
     * matched store's city code, and later each picker choice.
     */
    private int city = 1;//选中的仓
    /**
     * Replaced in onCreate by the intent's "storeList" extra, which may be null; both the picker
     * sheet and the inbound screen read it.
     */
    private List<GoodsCateListResult.ListBean> storeList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_inventory);
        BaseApplication.getInstance().getActivityComponent().inject(this);

        storeList = (List<GoodsCateListResult.ListBean>) getIntent().getSerializableExtra("storeList");

        tv_page_name.setText("库存管理");
        edtSearch.setHint("请输入标准名称");
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);


        // Both values come from shared preferences with 0 as the default.
        int cityId = (int) SPUtils.get("city", 0);
        int roleType = (int) SPUtils.get("role_type", 0);
        // The scan stops at the first match. Example: role 1 with stores [city 10, city 244] sets
        // city to 244 and shows that store's name; another role with saved city 10 picks the first
        // entry.
        if (storeList != null && storeList.size() > 0) {
            for (int i = 0; i < storeList.size(); i++) {
                if (roleType == 1) {
                    // Role type 1 matches on city code 244 or on a name containing 南昌; other roles
                    // match the saved city preference.
                    if (storeList.get(i).getCity() == 244 || storeList.get(i).getCity_str().contains("南昌")) {
                        city = storeList.get(i).getCity();
                        tv_city_inventory.setText(storeList.get(i).getCity_str());
                        break;
                    }
                } else {
                    if (cityId == storeList.get(i).getCity()) {
                        city = storeList.get(i).getCity();
                        tv_city_inventory.setText(storeList.get(i).getCity_str());
                        break;
                    }
                }
            }
        }

        // The warehouse picker row is shown only to role type 1, so other roles stay on the city
        // chosen in the scan above.
        if (roleType == 1) {
            ll_right_inventory.setVisibility(View.VISIBLE);
        } else {
            ll_right_inventory.setVisibility(View.GONE);
        }


        //搜索按钮
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Handled when a key event comes with the action, or when the search action
                    // arrives without one.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //隐藏软键盘
                        KeyboardUtils.hideSoftKeyboard(edtSearch, InventoryActivityForTest.this);
                        // Trimmed so surrounding spaces don't change the query; the null checks
                        // cover any action arriving before the fragments are assigned further
                        // down.
                        String keyword = edtSearch.getText().toString().trim();
                        if (one != null) {
                            one.refreshServiceDataByKey(keyword);
                        }
                        if (two != null) {
                            two.refreshServiceDataByKey(keyword);
                        }
                        if (three != null) {
                            three.refreshServiceDataByKey(keyword);
                        }
                        // Returning true consumes the action so the editor does no default
                        // handling.
                        return true;
                    }
                }
                return false;
            }
        });

        //搜索关键字监听变化
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = edtSearch.getText().toString().trim();
                // Only a cleared box triggers a refresh here, sending the empty keyword to every
                // fragment to restore unfiltered lists; typed text waits for the search action.
                if (TextUtils.isEmpty(keyword)) {
                    if (one != null) {
                        one.refreshServiceDataByKey(keyword);
                    }
                    if (two != null) {
                        two.refreshServiceDataByKey(keyword);
                    }
                    if (three != null) {
                        three.refreshServiceDataByKey(keyword);
                    }
                }
            }
        });


        // Fragments are built after the city scan so each argument bundle carries the chosen city
        // code.
        one = new StroeCurrentFragment();
        Bundle b1 = new Bundle();
        b1.putString("type", TYPE[0]);
        b1.putInt("city", city);
        one.setArguments(b1);
        // All three fragments report through the same initTextCount, so whichever reports last
        // sets all three tab counts.
        one.setOnStroeListCallBack(new StroeCurrentFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int all, int able, int appling) {
                initTextCount(all, able, appling);
            }
        });
        list.add(one);

        two = new StoreApplyListFragment();
        Bundle b2 = new Bundle();
        b2.putInt("city", city);
        two.setArguments(b2);
        two.setOnWaiteSendCallBack(new StoreApplyListFragment.OnWaiteSendCallBack() {
            @Override
            public void onShowNum(int all, int able, int appling) {
                initTextCount(all, able, appling);
            }
        });
        list.add(two);

        three = new StoreOutIndexFragment();
        Bundle b3 = new Bundle();
        b3.putString("type", "2");
        b3.putInt("city", city);
        three.setArguments(b3);
        three.setOnWaiteSendCallBack(new StoreOutIndexFragment.OnWaiteSendCallBack() {
            @Override
            public void onShowNum(int all, int able, int appling) {
                initTextCount(all, able, appling);
            }
        });
        list.add(three);

        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        vp_send_cv.setAdapter(adapter);
        vp_send_cv.setScanScroll(true);
        // With three pages, a limit of 3 keeps every page instantiated rather than destroying the
        // off-screen ones.
        vp_send_cv.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setPadding(1, 0, 1, 0);
                simplePagerTitleView.setNormalColor(InventoryActivityForTest.this.getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(InventoryActivityForTest.this.getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches pages; ViewPagerHelper.bind below makes the
                        // indicator follow the pager.
                        vp_send_cv.setCurrentItem(index);
                    }
                });
                // Captures each title view by index for initTextCount; if titles are created
                // again, these fields point at the newest ones.
                if (index == 0) {
                    titleView1 = simplePagerTitleView;
                }
                if (index == 1) {
                    titleView2 = simplePagerTitleView;
                }
                if (index == 2) {
                    titleView3 = simplePagerTitleView;
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 45dp width set below, whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        mi_send_cv.setNavigator(commonNavigator);
        // Relays pager scroll and selection events to the indicator so the underline and title
        // scaling track swipes.
        ViewPagerHelper.bind(mi_send_cv, vp_send_cv);
        // Sets each title to a zero count; if the title views don't exist yet, the null guard
        // makes this do nothing.
        initTextCount(0, 0, 0);
    }

    /**
     * Synchronized because any of the three fragments may call it. A positive count is shown as
     * given, anything else as 0: all=7 gives 现有库存(7), all=-2 gives 现有库存(0). Titles are made
     * visible on positive counts but never hidden here. Any exception is printed and swallowed,
     * leaving the remaining titles unchanged.
     */
    public synchronized void initTextCount(int all, int able, int appling) {
        try {

            // Returns early while the navigator has not yet created the first title.
            if (titleView1 == null) {
                return;
            }

            if (all > 0) {
                titleView1.setVisibility(View.VISIBLE);
                titleView1.setText("现有库存(" + all + ")");
            } else {
                titleView1.setText("现有库存(" + 0 + ")");
            }
            if (able > 0) {
                titleView2.setVisibility(View.VISIBLE);
                titleView2.setText("入库列表(" + able + ")");
            } else {
                titleView2.setText("入库列表(" + 0 + ")");
            }
            if (appling > 0) {
                titleView3.setVisibility(View.VISIBLE);
                titleView3.setText("出库列表(" + appling + ")");
            } else {
                titleView3.setText("出库列表(" + 0 + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_into_store, R.id.ll_right_inventory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_into_store:
                //入库
                Bundle b = new Bundle();
                // Passes the same store list on so the inbound screen works with the same
                // warehouses; the cast requires the list to be Serializable.
                b.putSerializable("storeList", (Serializable) storeList);
                UIUtils.intentActivity(GoodAddStoreActivity.class, b);
                break;
            case R.id.ll_right_inventory:
                //选择仓库
                showBottomSheet();
                break;
        }
    }

    /**
     * Rebuilds the sheet on every call from storeList, so the label and city code rows share
     * storeList's indices, which the item click depends on.
     */
    private void showBottomSheet() {
        // Dismisses any earlier sheet first so two dialogs never stack.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        List<String> datas = new ArrayList<>();
        List<Integer> cityCodes = new ArrayList<>();

        // The null check in the loop condition gives an empty sheet when no store list was passed.
        for (int i = 0; storeList != null && i < storeList.size(); i++) {
            datas.add(storeList.get(i).getCity_str());
            cityCodes.add(storeList.get(i).getCity());
        }
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);

        bottomSheetListView = (BottomSheetListView) view.findViewById(R.id.lv_country);

        // The adapter receives the labels, the parallel city codes and the currently selected city
        // code.
        GoodsSelSizeAdapter adapter = new GoodsSelSizeAdapter(this, datas, cityCodes, city);
        bottomSheetListView.setAdapter(adapter);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is given in pixels.
        bottomSheetBehavior.setPeekHeight(1200);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetDialog.show();
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes storeList directly, matching the order datas and cityCodes were
                // built in.
                city = storeList.get(position).getCity();
                tv_city_inventory.setText(storeList.get(position).getCity_str());
                bottomSheetDialog.dismiss();
                // Pushes the newly chosen city to all three fragments.
                refreshDatas();
            }
        });
    }

    /**
     * Sends the current city to each fragment that exists; called after every picker selection.
     */
    private void refreshDatas(){
        if(one != null){
            one.refreshData(city);
        }
        if(two != null){
            two.refreshData(city);
        }
        if(three != null){
            three.refreshData(city);
        }
    }
}
