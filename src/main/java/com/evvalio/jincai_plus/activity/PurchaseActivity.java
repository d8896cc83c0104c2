/*
 * Shows one HomeBuyEditOrderFragment2 inside a CustomViewPager that is paired with a
 * BottomBarLayout, and puts the fragment's first reported count on the first tab's badge. onCreate
 * sets the layout, hides the base top bar, performs injection and sets up a transparent status bar
 * with dark text. initData builds the fragment list, the adapter and the bar wiring.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chaychan.library.BottomBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.MainTabAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.fragment.HomeBuyEditOrderFragment2;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurchaseActivity  extends BaseActivity {
    private List<Fragment> mFragments;
    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.vp_main)
    CustomViewPager mVpContent;
    private MainTabAdapter mTabAdapter;
    private HomeBuyEditOrderFragment2 two;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        layout_base_top.setVisibility(View.GONE);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 1.0f).init();
    }
    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        two = new HomeBuyEditOrderFragment2();
        mFragments.add(two);
        // Only num1 is shown, on tab 0, capped at 99; for example, num1 = 150 appears as 99. num2
        // and num3 are ignored.
        two.setOnTabeCallBacke(new OnTabeCallBacke() {
            @Override
            public void onShowNum(int num1, int num2, int num3) {
                mBottomBarLayout.setUnread(0, num1 > 99 ? 99 : num1);
            }
        });
        // The adapter must be set on the pager before the bottom bar is attached, so the bar can
        // map its tabs to pages.
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // The limit equals the fragment count (here 1), so every page stays alive off screen.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setScanScroll(false);
        mBottomBarLayout.setViewPager(mVpContent);
        // Page 0 is the only page, the one that holds the fragment created above.
        mVpContent.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
