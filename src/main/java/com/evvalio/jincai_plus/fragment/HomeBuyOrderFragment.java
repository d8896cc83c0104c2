/*
 * Hosts a four-tab pager of purchase order lists and keeps their filters in step. Each child
 * fragment gets a "status" argument that picks which orders it lists. Every filter change is sent
 * to all four children through refreshServiceDataByKey with the same three values: delivery date,
 * trimmed keyword and store id. Filter changes come from search, text edits, the date dialog and
 * the store picker. The store list is fetched from the presenter only when the filter icon is
 * first tapped, then cached for the picker. Order counts the children report are shown as badges
 * on the tab titles.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.presenter.HomeBuyListPresenter;
import com.evvalio.jincai_plus.pview.HomeBuyOrderView;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 *  采购订单服务合集包含了所有状态的订单
 * */
public class HomeBuyOrderFragment extends BaseFragment implements HomeBuyOrderView{
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * Delivery date shared by all filter calls. It stays null until the date dialog is confirmed,
     * so earlier refreshes pass null as the date.
     */
    public String selectDate;

    /**
     * Badge views for tabs 0 to 3, set only when the navigator builds its title views in
     * getTitleView. Until then they are null, which is why initTextCount checks each one.
     */
    TextView    badgeTextView3;
    TextView    badgeTextView2;
    TextView    badgeTextView1;
    TextView    badgeTextView0;
    private String[] permissionsLocation = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int SAVE_FILE_PERMISSION_REQUEST = 1258;

    private BaseFragmentPagerAdapter adapter;
    private List<Fragment> list ;
    /**
     * References to the child pages, kept so each filter change can call every page directly. The
     * null checks let filter events that fire before onActivityCreated creates them do nothing.
     */
    private OrderBuyFragment waiteSendIndexFragment,  cancelOrderFragment;
    private OrderBuyBaseFragment orderStoreFargment;
    private OrderBuyFragment sendOrderFargment;

    /**
     * Tab titles by index. The order must match the order fragments are added to list: index 0 is
     * status "1", 1 is "3", 2 is "4", 3 is "2".
     */
    private  String[] CHANNELS ={"待收货","部分完成","全部完成","已取消"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_return)
    LinearLayout                 ll_return;


    /**
     * Filled by the component injection in onCreate and attached to this view in
     * onActivityCreated.
     */
    @Inject
    HomeBuyListPresenter orderListPresenter;
    private int year = 1994;
    private int month = 4;
    private int day = 5;


    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_buy;
    }

    /**
     * True only while a store-list fetch started by a filter tap is pending. getShopAddrResult
     * reads it to decide whether to open the picker and whether to show an error message, then
     * resets it to false.
     */
    private boolean isClickDoor=false;
    /**
     * Store filter sent to the children. It is an empty string until a store is picked, and then
     * holds that store's id as text.
     */
    private String cityId="";
    /**
     * Optional outer listener. Only the first tab's count reports are forwarded to it.
     */
    private OnTabeCallBacke onTabeCallBacke;

    public void setOnTabeCallBacke(OnTabeCallBacke onTabeCallBacke) {
        this.onTabeCallBacke = onTabeCallBacke;
    }


    /**
     * Injection has to happen here, before onActivityCreated uses orderListPresenter. Without it,
     * attachView would be called on a null presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }
    /**
     * Created in onActivityCreated but given options only in initPickView. Until then, showing it
     * has no options.
     */
    private OptionsPickerView pickerView;

    /**
     * Cached, filtered store list. When it is non-null, a filter tap opens the picker at once
     * instead of fetching again.
     */
    private StroeAddOrderModle homeCityModle;
    /**
     * ll_return closes the host activity. iv_filter either opens the cached picker, or shows
     * progress, marks the fetch as tap-driven and asks the presenter for the store list with
     * arguments 1 and 1000.
     */
    @OnClick({R.id.iv_filter,R.id.ll_return})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ll_return:
                getActivity().finish();
                break;
            case R.id.iv_filter:
                if (homeCityModle!=null){
                    pickerView.show();
                }else {
                    showProgressDialog();
                    isClickDoor=true;
                    orderListPresenter.getShopAddrResult(1,1000);
                }
                break;
        }
    }
    /**
     * Order matters here. The view is attached to the presenter first. Then the search box and
     * picker are set up, the four children are built in tab order, and the pager and its indicator
     * are bound last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderListPresenter.attachView(this);
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setHint("商品/采购单/供应商");

        pickerView = new OptionsPickerView(getContext());
        pickerView.setTitle("请选择下单食堂");

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The refresh runs for the search action, or when the action comes with a key
                // event. Otherwise the method returns false and the editor's default handling goes
                // on. Returning true consumes the key.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //关闭touch输入法
                        KeyboardUtils.hideSoftKeyboard(edtSearch,getActivity());
                        // The current date and store are passed along with the new keyword, so a
                        // search keeps the other two filters instead of clearing them.
                        String keyStr = edtSearch.getText().toString().trim();
                        MyLog.i("去搜索:" + keyStr);
                        if (orderStoreFargment != null) {
                            orderStoreFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                        }
                        if (waiteSendIndexFragment != null) {
                            waiteSendIndexFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                        }
                        if (sendOrderFargment != null) {
                            sendOrderFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                        }
                        if (cancelOrderFragment!=null) {
                            cancelOrderFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                        }
                        return true;
                    }

                }

                return false;
            }
        });

        // Every edit, including clearing the box, triggers a refresh on all four pages. Pressing
        // search afterwards repeats the same refresh and also hides the keyboard.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyStr = edtSearch.getText().toString().trim();
                if (orderStoreFargment != null) {
                    orderStoreFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
                if (waiteSendIndexFragment != null) {
                    waiteSendIndexFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
                if (sendOrderFargment != null) {
                    sendOrderFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
                if (cancelOrderFragment!=null) {
                    cancelOrderFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
            }
        });

        // The order of the adds below sets each page's index in the pager. It must stay in step
        // with CHANNELS.
        list = new ArrayList<Fragment>(4);

        //待收货
        orderStoreFargment = new OrderBuyBaseFragment();

        orderStoreFargment.setOnOrderCallBack(new OrderBuyBaseFragment.OnOrderCallBack() {
            @Override
            public void onPatchSortOk() {

            }

            @Override
            public void onShowNum(int waitOrderCount, int waitSupplyCount, int waitSendNum, int waitReceiveNum, int cancelNum) {
                // The counts map onto the badges as follows: badge 0 gets waitOrderCount, badge 1
                // gets waitSendNum, and badges 2 and 3 get 0, which hides them. For example,
                // onShowNum(120, 0, 5, 0, 0) shows "99+" on tab 0 and "5" on tab 1. Whichever
                // child reports last overwrites all four badges.
                initTextCount(waitOrderCount,waitSendNum,0,0);
                if (onTabeCallBacke!=null){
                    // Only this first tab forwards a count to the outer listener: waitSendNum,
                    // with zeros for the other two values.
                    onTabeCallBacke.onShowNum(waitSendNum,0,0);
                }
            }
        });

        orderStoreFargment.setOnPageSelCallBack(new OrderBuyBaseFragment.OnPageSelCallBack() {
            @Override
            public void onSelPage(int index) {

            }
        });

        Bundle args1 = new Bundle();
        // The first tab lists orders with status "1".
        args1.putString("status", "1");
        orderStoreFargment.setArguments(args1);
        list.add(orderStoreFargment);


        //部分完成
        waiteSendIndexFragment = new OrderBuyFragment();
        Bundle args = new Bundle();
        // The second tab lists orders with status "3".
        args.putString("status", "3");
        waiteSendIndexFragment.setArguments(args);

        waiteSendIndexFragment.setOnOrderCallBack(new OrderBuyFragment.OnOrderCallBack() {

            @Override
            public void onPatchSortOk() {

            }

            @Override
            public void onShowNum(int waitOrderCount, int waitSupplyCount, int waitSendNum, int waitReceiveNum, int cancelNum) {
                // This uses the same badge mapping as the first tab, but the report is not
                // forwarded to onTabeCallBacke.
                initTextCount(waitOrderCount,waitSendNum,0,0);
            }
        });
        list.add(waiteSendIndexFragment);

        //全部完成
        sendOrderFargment = new OrderBuyFragment();
        Bundle args2 = new Bundle();
        // The third tab lists orders with status "4".
        args2.putString("status", "4");
        sendOrderFargment.setArguments(args2);
        sendOrderFargment.setOnOrderCallBack(new OrderBuyFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int waitOrderCount, int waitSupplyCount, int waitSendNum, int waitReceiveNum, int cancelNum) {
                initTextCount(waitOrderCount,waitSendNum,0,0);
            }

            @Override
            public void onPatchSortOk() {

            }
        });
        list.add(sendOrderFargment);


        //已取消
        cancelOrderFragment = new OrderBuyFragment();
        Bundle args3 = new Bundle();
        // The fourth tab lists orders with status "2".
        args3.putString("status", "2");
        cancelOrderFragment.setArguments(args3);
        cancelOrderFragment.setOnOrderCallBack(new OrderBuyFragment.OnOrderCallBack() {
            @Override
            public void onShowNum(int waitOrderCount, int waitSupplyCount, int waitSendNum, int waitReceiveNum, int cancelNum) {
                initTextCount(waitOrderCount,waitSendNum,0,0);
            }

            @Override
            public void onPatchSortOk() {

            }
        });
        list.add(cancelOrderFragment);
        // The child fragment manager is used, so the pages belong to this fragment's lifecycle and
        // not to the activity's.
        adapter  = new BaseFragmentPagerAdapter(getChildFragmentManager(),list);
        customViewPager.setAdapter(adapter);
        //允许滑动切换页面
        customViewPager.setScanScroll(true);
        // A limit equal to the page count (4) keeps every page alive while the user swipes. Pages
        // are not destroyed when they move off screen.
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

        initMagicIndicator();

        // Tapping the date row opens the delivery date dialog described below.
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
    }

    /**
     * The dialog allows a reset. The second value passed to onConfirmClick is ignored here; only
     * selDate is used as the filter.
     */
    public void  showDateDialog(){
        SelDateDialog selDateDialog = new SelDateDialog(getContext(),false,false,null);
        selDateDialog.setTitle("请选择交货日期");
        selDateDialog.setResetable(true);
        selDateDialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String selDate, String endTime) {
                // The chosen date is kept in three places: the static BaseApplication.homeTime,
                // shared across the app; selectDate, for later filter calls; and the on-screen
                // label.
                BaseApplication.homeTime = selDate;
                selectDate = selDate;
                tvTime.setText(selDate);
                String keyStr = edtSearch.getText().toString().trim();
                MyLog.i("去搜索:" + keyStr);
                if (orderStoreFargment != null) {
                    orderStoreFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
                if (waiteSendIndexFragment != null) {
                    waiteSendIndexFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
                if (sendOrderFargment != null) {
                    sendOrderFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
                if (cancelOrderFragment!=null) {
                    cancelOrderFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                }
            }
        });
    }
    /**
     * Adjust mode spreads the four titles across the full width. ViewPagerHelper.bind at the end
     * keeps the indicator line and the pager's current page in sync in both directions.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                return mDataList.size();
            }

            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // The scaling title is wrapped in a badge container, so each tab can carry a count
                // bubble without changing the title view itself.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // index is final so each click listener jumps to its own page.
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // Each tab's badge view is saved in the field matching its index, so initTextCount
                // can update it later. getCount is 4, so indexes 0 to 3 cover every title.
                if (index == 0) {
                    badgeTextView0 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView0);
                }else if (index == 1) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                }else if (index == 2) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                }else if (index == 3) {
                    badgeTextView3 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView3);
                }


                // The badge is placed at the right edge of the title text, shifted by -5, and at
                // its top edge, shifted by 6. With setAutoCancelBadge(false), the badge stays
                // visible when its tab is selected.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 6));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels for the current screen density.
                // This gives a rounded bar 4 dp high and 30 dp wide in MODE_EXACTLY.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider draws nothing visible. Its 15 dp intrinsic width only adds spacing, and
        // SHOW_DIVIDER_MIDDLE puts it between titles but not at the ends.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });

        ViewPagerHelper.bind(magicIndicator, customViewPager);

    }

    /**
     * Each badge is handled the same way. A null view is skipped. A value of 0 or less hides it
     * with GONE. Values from 1 to 99 are shown as the number, so 99 shows "99". Anything above 99
     * shows "99+", so 100 shows "99+". Callers pass counts in by position, whatever the parameter
     * names say.
     */
    private void initTextCount(int waitOrderCount, int waitSupplyCount, int waitSendNum, int waitReceiveNum) {
        if (badgeTextView0!=null){
            if (waitOrderCount>0){
                badgeTextView0.setVisibility(View.VISIBLE);
                if (waitOrderCount>99){
                    badgeTextView0.setText("99+");
                }else {
                    badgeTextView0.setText(waitOrderCount+"");
                }
            }else {
                badgeTextView0.setVisibility(View.GONE);
            }

        }
        if (badgeTextView1!=null){
            if (waitSupplyCount>0){
                badgeTextView1.setVisibility(View.VISIBLE);
                if (waitSupplyCount>99){
                    badgeTextView1.setText("99+");
                }else {
                    badgeTextView1.setText(waitSupplyCount+"");
                }
            }else {
                badgeTextView1.setVisibility(View.GONE);
            }
        }
        if (badgeTextView2!=null){
            if (waitSendNum>0){
                badgeTextView2.setVisibility(View.VISIBLE);
                if (waitSendNum>99){
                    badgeTextView2.setText("99+");
                }else {
                    badgeTextView2.setText(waitSendNum+"");
                }
            }else {
                badgeTextView2.setVisibility(View.GONE);
            }
        }
        if (badgeTextView3!=null){
            if (waitReceiveNum>0){
                badgeTextView3.setVisibility(View.VISIBLE);
                if (waitReceiveNum>99){
                    badgeTextView3.setText("99+");
                }else {
                    badgeTextView3.setText(waitReceiveNum+"");
                }
            }else {
                badgeTextView3.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Part of the view contract, left empty. getStroeOk, getBuyPersons and updateBuyerResult below
     * are also empty, so those presenter results change nothing on this screen.
     */
    @Override
    public void getHomeOrderList(BuyHomeListResult result) {



    }

    /**
     * Progress is hidden first, whatever the outcome. On code 1, entries with order_type 2 are
     * removed. If any entries remain, the result is cached and the picker is built, and the picker
     * opens only if a tap started the fetch. If none remain, a no-store message is shown even
     * without a tap. A null or empty list from the server shows nothing. On any other code, the
     * server message appears only for tap-driven fetches.
     */
    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {
        hideProgressDialog();
        if (result.getCode()==1){
            if (result.getData().getList()!=null&&result.getData().getList().size()>0){
                // The loop runs backwards so that removing an item does not shift items not yet
                // visited. For [A type 2, B type 1], i=1 keeps B, then i=0 removes A, leaving [B].
                for (int i = result.getData().getList().size()-1; i >=0; i--) {
                    if (result.getData().getList().get(i).getOrder_type()==2){
                        result.getData().getList().remove(i);
                    }
                }
                if (result.getData().getList()!=null&&result.getData().getList().size()>0){
                    homeCityModle = result;
                    initPickView();
                    if (isClickDoor){
                        pickerView.show();
                    }

                }else {
                    showMessage("暂无食堂信息");
                }


            }
        }else {
            if (isClickDoor){
                showMessage(result.getMsg());
            }
        }
        isClickDoor=false;
    }
    /**
     * These are parallel lists for the two picker columns. cities.get(i) holds the store names
     * under the area areaList.get(i), in the same order as the cached list.
     */
    ArrayList<String> areaList = new ArrayList<>();
    ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private void initPickView() {
        for (StroeAddOrderModle.CityBean bean : homeCityModle.getData().getList()) {
            areaList.add(bean.getName());
            ArrayList<String> cityList = new ArrayList<>();
            if (bean.getStore_list() != null && bean.getStore_list().size() > 0) {
                for (StroeAddOrderModle.CitySubBean mAreaBean : bean.getStore_list()) {
                    cityList.add(mAreaBean.getName());
                }
            } else {
                // An area with no stores still gets one blank row, so the second column is never
                // empty. Selecting that row is caught by the store check in onOptionsSelect.
                cityList.add(" ");
            }
            cities.add(cityList);
        }
        if (pickerView!=null){
            pickerView.setPicker(areaList, cities, true);
            pickerView.setCyclic(false);
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 indexes the cached list directly. This works because areaList was
                    // built from that same list in the same order. The check stops a pick on a
                    // blank placeholder row from indexing an empty store list.
                    if (homeCityModle.getData().getList().get(options1).getStore_list() == null
                            || homeCityModle.getData().getList().get(options1).getStore_list().size()==0){
                        ToastUtil.Show(getContext(), "门店信息不全", ToastUtil.Type.ERROR)
                                .show();
                        return;
                    }
                    homeCityModle.getData().getList().get(options1).getStore_list().get(option2).getMerchant_account_id();
                    // The picked store's id becomes the new store filter as text. For example, id
                    // 12 becomes "12". The current date and keyword are then resent with it to all
                    // four pages.
                    cityId = homeCityModle.getData().getList().get(options1).getStore_list().get(option2).getId()+"";
                    String keyStr = edtSearch.getText().toString().trim();
                    MyLog.i("去搜索:" + keyStr);
                    if (orderStoreFargment != null) {
                        orderStoreFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                    }
                    if (waiteSendIndexFragment != null) {
                        waiteSendIndexFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                    }
                    if (sendOrderFargment != null) {
                        sendOrderFargment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                    }
                    if (cancelOrderFragment!=null) {
                        cancelOrderFragment.refreshServiceDataByKey(selectDate,keyStr,cityId);
                    }
                }
            });
        }


    }

    @Override
    public void getStroeOk(BaseResult result) {

    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {

    }

    @Override
    public void updateBuyerResult(BaseResult result) {

    }

    /**
     * The body is empty, so calling it refreshes nothing.
     */
    public void refreshData() {
    }
}
