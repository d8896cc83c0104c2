/*
 * Runs a three-tab inventory screen (current stock, inbound list, outbound list) for one selected
 * store. The store list comes from the launching intent, and an initial store is picked by the
 * saved role and city. Its city and stash id are handed to three fragments as arguments. The
 * search box pushes a key to all three fragments. Each fragment reports three counts through a
 * callback into initTextCount, which rewrites the tab titles. Role 1 users can switch store from a
 * bottom sheet, which updates city and stash_id and asks every fragment to reload.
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

public class InventoryActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator mi_send_cv;
    @BindView(R.id.custom_viewPager)
    CustomViewPager vp_send_cv;
    @BindView(R.id.ll_right_inventory)
    LinearLayout ll_right_inventory;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    private BaseFragmentPagerAdapter adapter;
    private List<Fragment> list = new ArrayList<>();
    private StroeCurrentFragment one;
    private StoreApplyListFragment two;
    private StoreOutIndexFragment three;
    private SimplePagerTitleView titleView1;
    private SimplePagerTitleView titleView2;
    private SimplePagerTitleView titleView3;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_city_inventory)
    TextView tv_city_inventory;
    @BindView(R.id.tv_into_store)
    TextView tv_into_store;

    /**
     * Tab labels in page order. initTextCount writes the same three labels as literals, so a
     * change here must be made there too.
     */
    private String[] CHANNELS = new String[]{"现有库存", "入库列表", "出库列表"};
    private String[] TYPE = new String[]{"1", "1", "2"};
    /**
     * mDataList drives the navigator's tab count and titles, so index 0..2 here must match the
     * fragment order in list.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Stays 1 when no store matches the selection rules in onCreate.
     */
    private int city = 1;
    private List<GoodsCateListResult.ListBean> storeList = new ArrayList<>();
    /**
     * Stays 0 when no store matches, and that 0 is what the fragments then receive.
     */
    private int stash_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_inventory);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Unchecked cast. The extra may be absent, leaving storeList null, so every loop over it
        // checks for null.
        storeList = (List<GoodsCateListResult.ListBean>) getIntent().getSerializableExtra("storeList");
        tv_page_name.setText("库存管理");
        edtSearch.setHint("请输入标准名称");

        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);

        int defaultValue = 0;
        // Both preferences fall back to 0, which matches no real city and is not role 1.
        int cityCode = (int) SPUtils.get("city", defaultValue);
        int roleType = (int) SPUtils.get("role_type", defaultValue);
        // Only the first matching store is taken. Role 1 matches city code 244 or a city name
        // containing the fixed text. Other roles match the saved city code. For example, role 2
        // with saved city 5 and store cities [3, 5, 5] picks index 1, and the break stops there.
        if (storeList != null && storeList.size() > 0) {
            for (int i = 0; i < storeList.size(); i++) {
                if (roleType == 1) {
                    if (storeList.get(i).getCity() == 244 || storeList.get(i).getCity_str().contains("南昌")) {
                        city = storeList.get(i).getCity();
                        stash_id = storeList.get(i).getId();
                        tv_city_inventory.setText(storeList.get(i).getCity_str());
                        break;
                    }
                } else {
                    if (cityCode == storeList.get(i).getCity()) {
                        city = storeList.get(i).getCity();
                        stash_id = storeList.get(i).getId();
                        tv_city_inventory.setText(storeList.get(i).getCity_str());
                        break;
                    }
                }
            }
        }
        // The store switcher is shown only to role 1, the same role that gets the fixed-city
        // default above.
        if (roleType == 1) {
            ll_right_inventory.setVisibility(View.VISIBLE);
        } else {
            ll_right_inventory.setVisibility(View.GONE);
        }
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action is refused, so the default handling for it still
                // applies.
                if (actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_SEARCH)
                    return false;
                // The search runs for the search action, or when the action comes with a key event.
                // Otherwise false is returned and nothing is refreshed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftKeyboard(edtSearch, InventoryActivity.this);
                    // The trimmed key goes to all three fragments, not only the visible one, so
                    // every tab shows the same filter.
                    String value = edtSearch.getText().toString().trim();
                    if (one != null) {
                        one.refreshServiceDataByKey(value);
                    }
                    if (two != null) {
                        two.refreshServiceDataByKey(value);
                    }
                    if (three != null) {
                        three.refreshServiceDataByKey(value);
                    }
                    return true;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty or whitespace-only field triggers a refresh here. Typing a
                // non-empty key waits for the search action. For example, deleting the last
                // character of "a" sends "" to all three fragments, which clears the filter.
                String searchStr = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    if (one != null) {
                        one.refreshServiceDataByKey(searchStr);
                    }
                    if (two != null) {
                        two.refreshServiceDataByKey(searchStr);
                    }
                    if (three != null) {
                        three.refreshServiceDataByKey(searchStr);
                    }
                }
            }
        });
        //========Fragment
        one = new StroeCurrentFragment();
        // The bundles are built after the store-selection loop, so they carry the chosen city and
        // stash_id. A later switch does not update these arguments and goes through refreshData
        // instead.
        Bundle bundle = new Bundle();
        // Only TYPE[0] is read. The third fragment gets its type as a literal.
        bundle.putString("type", TYPE[0]);
        bundle.putInt("city", city);
        bundle.putInt("stash_id", stash_id);
        one.setArguments(bundle);
        // All three fragment callbacks funnel into initTextCount with three numbers at once.
        // Whichever fragment reports last sets all three tab titles.
        one.setOnStroeListCallBack(new StroeCurrentFragment.OnStroeListCallBack() {
            @Override
            public void onShowNum(int allCount, int enoughCount, int shortlageCount) {
                initTextCount(allCount, enoughCount, shortlageCount);
            }
        });
        list.add(one);

        two = new StoreApplyListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("city", city);
        bundle2.putInt("stash_id", stash_id);
        two.setArguments(bundle2);
        two.setOnWaiteSendCallBack(new StoreApplyListFragment.OnWaiteSendCallBack() {
            @Override
            public void onShowNum(int allCount, int enoughCount, int shortlageCount) {
                initTextCount(allCount, enoughCount, shortlageCount);
            }
        });

        list.add(two);

        three = new StoreOutIndexFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "2");
        bundle3.putInt("city", city);
        bundle3.putInt("stash_id", stash_id);
        three.setArguments(bundle3);
        three.setOnWaiteSendCallBack(new StoreOutIndexFragment.OnWaiteSendCallBack() {
            @Override
            public void onShowNum(int allCount, int enoughCount, int shortlageCount) {
                initTextCount(allCount, enoughCount, shortlageCount);
            }
        });
        list.add(three);

        // The order of list sets page indexes 0..2, and these must line up with mDataList and with
        // titleView1..3.
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        vp_send_cv.setAdapter(adapter);
        vp_send_cv.setScanScroll(true);//ture左右滑动 false禁止
        // With three pages, a limit of 3 keeps every fragment retained. That way search and
        // refresh calls reach fragments whose tab is not showing.
        vp_send_cv.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the indicator width instead of letting them
        // scroll.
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
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured, so each title switches to its own page.
                        vp_send_cv.setCurrentItem(index);
                    }
                });
                // Keeps each title view by page index so initTextCount can rewrite its text later.
                if (index == 0)
                    titleView1 = simplePagerTitleView;
                if (index == 1)
                    titleView2 = simplePagerTitleView;
                if (index == 2)
                    titleView3 = simplePagerTitleView;
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        mi_send_cv.setNavigator(commonNavigator);//这里初始化标题
        // Binds the indicator to the pager so swipes move the underline and clicks move the pager.
        ViewPagerHelper.bind(mi_send_cv, vp_send_cv);//将标题与ViewPager绑定
        // Resets all titles to zero counts. If the title views have not been built yet, titleView1
        // is null and the call does nothing.
        initTextCount(0, 0, 0);
    }

    /**
     * Counts map in order: allCount to tab 1, enoughCount to tab 2, shortlageCount to tab 3. For
     * example, (12, 0, 3) gives 现有库存(12), 入库列表(0) and 出库列表(3). Zero or negative counts show as 0.
     * A view is made visible only for a positive count and is never hidden here.
     */
    synchronized public void initTextCount(int allCount, int enoughCount, int shortlageCount) {
        try {
            // Only titleView1 is checked. The other two views are assumed to have been built
            // alongside it.
            if (titleView1 != null) {
                if (allCount > 0) {
                    titleView1.setVisibility(View.VISIBLE);
                    titleView1.setText("现有库存" + "(" + allCount + ")");
                } else {
                    titleView1.setText("现有库存" + "(" + 0 + ")");
                }
                if (enoughCount > 0) {
                    titleView2.setVisibility(View.VISIBLE);
                    titleView2.setText("入库列表" + "(" + enoughCount + ")");
                } else {
                    titleView2.setText("入库列表" + "(" + 0 + ")");
                }
                if (shortlageCount > 0) {
                    titleView3.setVisibility(View.VISIBLE);
                    titleView3.setText("出库列表" + "(" + shortlageCount + ")");
                } else {
                    titleView3.setText("出库列表" + "(" + 0 + ")");
                }
            }
        } catch (Exception e) {
            // Any exception while rewriting titles is printed and otherwise ignored, so a count
            // update never ends the screen.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_right_inventory, R.id.tv_into_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_inventory:
                showBottomSheet();
                break;
            // Opens the add-to-store screen with the same store list this screen received.
            case R.id.tv_into_store:
                Bundle bundle = new Bundle();
                // The list is cast because a List is not declared Serializable. The bundle needs
                // the runtime object to be serializable.
                bundle.putSerializable("storeList", (Serializable) storeList);
                UIUtils.intentActivity(GoodAddStoreActivity.class, bundle);
                break;
        }
    }

    /**
     * Kept as fields so that opening the sheet again first dismisses the previous dialog and the
     * item listener can close the current one.
     */
    BottomSheetDialog bottomSheetDialog;
    BottomSheetListView bottomSheetListView;

    private void showBottomSheet() {
        // Dismisses any sheet already open before a new one is built, so at most one is shown.
        if (null != bottomSheetDialog) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        List<String> tagList = new ArrayList<>();
        List<Integer> sizeList = new ArrayList<>();
        // tagList holds display names and sizeList holds city codes, in parallel by index and in
        // storeList order. With a null storeList both stay empty.
        for (int i = 0; storeList != null && i < storeList.size(); i++) {
            tagList.add(storeList.get(i).getCity_str());
            sizeList.add(storeList.get(i).getCity());
        }
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = (BottomSheetListView) view.findViewById(R.id.lv_country);
        // The current city code is passed to the adapter along with the parallel lists.
        GoodsSelSizeAdapter adapter = new GoodsSelSizeAdapter(InventoryActivity.this, tagList, sizeList, city);
        bottomSheetListView.setAdapter(adapter);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The behavior is taken from the container the dialog wraps around the content, so it
        // exists only after setContentView.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        // The peek height is in pixels, not dp.
        behavior.setPeekHeight(1200);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes storeList directly. This holds because the rows were built from
                // storeList in the same order.
                city = storeList.get(position).getCity();
                stash_id = storeList.get(position).getId();
                tv_city_inventory.setText(storeList.get(position).getCity_str());
                // The selection is applied before dismissing. The fragments then reload with the
                // new stash id.
                bottomSheetDialog.dismiss();
                refreshDatas();
            }
        });
    }

    /**
     * Only stash_id is passed. The new city reaches the fragments only through their original
     * arguments, which still hold the first city.
     */
    private void refreshDatas() {
        if (one != null) {
            one.refreshData(stash_id);
        }
        if (two != null) {
            two.refreshData(stash_id);
        }
        if (three != null) {
            three.refreshData(stash_id);
        }
    }
}
