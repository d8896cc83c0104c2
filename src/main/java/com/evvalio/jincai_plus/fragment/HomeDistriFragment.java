/*
 * Runs a four-tab delivery order screen: a pager of four child fragments (sorting, waiting to
 * send, delivered, after-sales) bound to a MagicIndicator tab bar whose titles carry count badges.
 * Each child reports counts back through a callback that updates the badges and forwards a summed
 * total to an optional outer listener. The search box filters the delivered and after-sales tabs.
 * The llDao / tvCancelDao pair turns a selection mode on or off in the three later tabs, and
 * turning it on is gated by a storage-write permission whose refusal is remembered in SPUtils.
 * onCreate must run before onActivityCreated, which needs the bound views, and EventBus
 * registration lasts until onDestroy.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.PermissionUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 配送单
 */
public class HomeDistriFragment extends BaseFragment {

    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.llTopSearch)
    LinearLayout llTopSearch;
    /**
     * Insertion order in onActivityCreated fixes each tab's index (0 sorting, 1 waiting to send, 2
     * delivered, 3 after-sales), which must match CHANNELS and the index checks in onPageSelected,
     * setSendPage and sendActionEvent.
     */
    private List<Fragment> list;
    private WaitSortFragment waitSortFragment;
    private AlreadyServiceFragment serviceFargment;
    private AfterServiceFragment afterServiceFragment;
    private WaiteSendFragment waiteSendFragment;
    private BaseFragmentPagerAdapter adapter;

    /**
     * One badge per tab index, each assigned only when getTitleView builds that tab's title, and
     * null before then.
     */
    private TextView badgeTextView0, badgeTextView1, badgeTextView2, badgeTextView3;

    @BindView(R.id.llDao)
    LinearLayout llDao;
    @BindView(R.id.tvCancelDao)
    TextView tvCancelDao;
    /**
     * Checked before entering selection mode; it holds only WRITE_EXTERNAL_STORAGE.
     */
    private String[] permissionsLocation = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Tags the system permission request so onRequestPermissionsResult can pick out its answer.
     */
    private final int SAVE_FILE_PERMISSION_REQUEST = 1268;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_distri;
    }

    /**
     * Lets the host receive, from whichever child reported last, numAll + numWeChat + numPreview
     * and, separately, numCash.
     */
    public static interface OnTabServiveSendCallBack {
        public void onShowNum(int waitSendNum, int alreayServiceNum);
    }

    private OnTabServiveSendCallBack onTabServiveSendCallBack;

    public void setOnTabServiveSendCallBack(OnTabServiveSendCallBack onTabServiveSendCallBack) {
        this.onTabServiveSendCallBack = onTabServiveSendCallBack;
    }


    /**
     * Tab titles; position i labels the fragment at list index i, so reordering one requires
     * reordering the other.
     */
    private String[] CHANNELS = new String[]{"待分拣", "待配送", "已送达", "售后申请"};
    private String[] TYPE = new String[]{"-1", "0", "1", "2"};
    /**
     * Fixed-size list view over CHANNELS; its size of 4 is the navigator's tab count.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Registered here and not in a view callback, so events can arrive before views are bound
        // or after they are gone; sendActionEvent guards for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索按钮
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for the search action, or for an unspecified action that arrives with a key
                // event; anything else returns false and does not search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftKeyboard(edtSearch, getActivity());
                    // The trimmed text goes to both searchable tabs, so a key of only spaces
                    // searches as an empty key.
                    String keyStr = edtSearch.getText().toString().trim();
                    MyLog.i("去搜索:" + keyStr);
                    // Only tabs 2 and 3 take a search key, which is why onPageSelected hides the
                    // search bar on tabs 0 and 1.
                    serviceFargment.refreshServiceDataByKey(keyStr);
                    afterServiceFragment.setSearchKey(keyStr);
                    return true;
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // Clearing the box, or leaving only spaces, passes an empty key to both searchable
                // tabs at once; non-empty edits wait for the search action.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    serviceFargment.refreshServiceDataByKey("");
                    afterServiceFragment.setSearchKey("");
                }
            }
        });
        // Capacity 4 matches the four fragments added below.
        list = new ArrayList<>(4);
        waitSortFragment = new WaitSortFragment();
        waitSortFragment.setOnServiveServiceCallBack(new WaitSortFragment.OnServiveServiceCallBack() {
            @Override
            public void onShowNum(int numAll, int numWeChat, int numAlipay, int numPreview, int numCash) {
                // Example: counts 3, 120, 0, 5, 7 give badge 0 "3", badge 1 "99+", badge 3 "5",
                // and the outer listener gets 3 + 120 + 5 = 128 and 7.
                initTextCount(numAll, numWeChat, numAlipay, numPreview);
                if (onTabServiveSendCallBack != null) {
                    onTabServiveSendCallBack.onShowNum(numAll + numWeChat + numPreview, numCash);
                }
            }
        });
        list.add(waitSortFragment);

        waiteSendFragment = new WaiteSendFragment();
        waiteSendFragment.setOnServiveSendCallBack(new WaiteSendFragment.OnServiveSendCallBack() {
            @Override
            public void onShowNum(int numAll, int numWeChat, int numAlipay, int numPreview, int numCash) {
                initTextCount(numAll, numWeChat, numAlipay, numPreview);
                if (onTabServiveSendCallBack != null) {
                    onTabServiveSendCallBack.onShowNum(numAll + numWeChat + numPreview, numCash);
                }
            }
        });

        waiteSendFragment.setOnPageSelCallBack(new WaiteSendFragment.OnPageSelCallBack() {
            @Override
            public void onSelPage() {
                // When the waiting-to-send child changes its inner page, the toggle returns to its
                // not-selecting state.
                llDao.setVisibility(View.VISIBLE);
                tvCancelDao.setVisibility(View.GONE);
            }
        });

        list.add(waiteSendFragment);

        serviceFargment = new AlreadyServiceFragment();
        serviceFargment.setOnServiveServiceCallBack(new AlreadyServiceFragment.OnServiveServiceCallBack() {
            @Override
            public void onShowNum(int numAll, int numWeChat, int numAlipay, int numPreview, int numCash) {
                initTextCount(numAll, numWeChat, numAlipay, numPreview);
                if (onTabServiveSendCallBack != null) {
                    onTabServiveSendCallBack.onShowNum(numAll + numWeChat + numPreview, numCash);
                }
            }
        });
        list.add(serviceFargment);

        afterServiceFragment = new AfterServiceFragment();
        afterServiceFragment.setOnServiveServiceCallBack(new AfterServiceFragment.OnServiveServiceCallBack() {
            @Override
            public void onShowNum(int numAll, int numWeChat, int numAlipay, int numPreview, int numCash) {
                initTextCount(numAll, numWeChat, numAlipay, numPreview);
                if (onTabServiveSendCallBack != null) {
                    onTabServiveSendCallBack.onShowNum(numAll + numWeChat + numPreview, numCash);
                }
            }

            @Override
            public void onSelPage() {

            }
        });
        list.add(afterServiceFragment);
        // The child fragment manager nests the four pages under this fragment.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // A limit of 5 exceeds the 4 pages, so every page stays alive once loaded, and fresh data
        // comes from the explicit refresh calls in onPageSelected.
        customViewPager.setOffscreenPageLimit(5);
        initMagicIndicator();

        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The search bar is shown by default, then hidden again for tabs 0 and 1.
                llTopSearch.setVisibility(View.VISIBLE);
                // Each selected tab reloads its own data.
                if (i == 0) {
                    llTopSearch.setVisibility(View.GONE);
                    if (waitSortFragment != null) {
                        waitSortFragment.refreshServiceData();
                    }
                }
                if (i == 1) {
                    llTopSearch.setVisibility(View.GONE);
                    if (waiteSendFragment != null) {
                        waiteSendFragment.getBeanList();
                    }
                }
                if (i == 2) {
                    serviceFargment.refreshServiceData();
                }
                if (i == 3) {
                    afterServiceFragment.refreshServiceData();
                }
                // Any tab but 1 hides both toggle controls, and tab 2 also clears selection on the
                // delivered child. Entering tab 1 shows the enter-selection control and clears
                // selection in all three children.
                if (i != 1) {
                    llDao.setVisibility(View.GONE);
                    tvCancelDao.setVisibility(View.GONE);
                    if (i == 2 && serviceFargment != null) {
                        serviceFargment.setSel(false);
                    }
                } else {
                    llDao.setVisibility(View.VISIBLE);
                    tvCancelDao.setVisibility(View.GONE);
                    if (waiteSendFragment != null) {
                        waiteSendFragment.setSel(false);
                    }
                    if (serviceFargment != null) {
                        serviceFargment.setSel(false);
                    }
                    if (afterServiceFragment != null) {
                        afterServiceFragment.setSel(false);
                    }
                }
                ((MainDistributionActivity) getActivity()).setScanView(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        llDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty result is treated as the permission still being missing.
                List<String> permissions = PermissionUtils.checkMorePermissions(getActivity(), permissionsLocation);
                if (permissions.size() > 0) {
                    // Two early exits that only show a message: a system-level refusal, or a false
                    // flag stored by an earlier cancel or denial.
                    if (PermissionUtils.isRefusePermission(getActivity(), permissionsLocation)) {
                        showMessage("权限被拒绝,请手动在手机设置中打开");
                        return;
                    }
                    // Defaults to true, so the first attempt goes on to the explanation dialog.
                    if (SPUtils.getBoolean("save_file_permission", true) == false) {
                        showMessage("权限被拒绝,请手动在手机设置中打开");
                        return;
                    }
                    // In this dialog, OK starts the system request, and cancel stores false so
                    // later clicks stop at the check above.
                    PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                    permissionDialog.setTitle(getActivity().getResources().getString(R.string.permisson_title_file));
                    permissionDialog.setContent(getActivity().getResources().getString(R.string.permisson_content_save_file2));
                    permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            // Passes only the still-missing permissions, tagged with
                            // SAVE_FILE_PERMISSION_REQUEST.
                            ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[permissions.size()]), SAVE_FILE_PERMISSION_REQUEST);
                        }

                        @Override
                        public void OnCancelItemClick() {
                            SPUtils.putBoolean("save_file_permission", false);
                            ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer)).show();
                        }
                    });
                } else {
                    // The permission is already held: reset the flag so a later revocation gets
                    // the dialog again, then enter selection mode.
                    SPUtils.putBoolean("save_file_permission", true);
                    setDaoMsg();
                }
            }
        });

        tvCancelDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCancelDao();
            }
        });

    }

    /**
     * 收到类型为10的事件时切换到已送达页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeActionEvent event) {
        // Skips events that arrive while the fragment is detached, which registration from
        // onCreate to onDestroy allows.
        if (getActivity() == null) {
            return;
        }
        // Only type 10 acts, and only once the pager is bound; any other type is ignored.
        if (event.getType() == 10) {
            if (customViewPager == null) {
                return;
            }
            customViewPager.setCurrentItem(2);
        }
    }


    /**
     * Delegates to the waiting-to-send child and reports false if that child has not been created
     * yet.
     */
    public boolean isDao() {
        if (waiteSendFragment != null) {
            return waiteSendFragment.isDao();
        } else {
            return false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Leaves selection mode: it restores the enter-selection control and turns selection off in
     * the three later children, the reverse of setDaoMsg.
     */
    public void setCancelDao() {
        llDao.setVisibility(View.VISIBLE);
        tvCancelDao.setVisibility(View.GONE);
        if (waiteSendFragment != null) {
            waiteSendFragment.setSel(false);
        }
        if (serviceFargment != null) {
            serviceFargment.setSel(false);
        }
        if (afterServiceFragment != null) {
            afterServiceFragment.setSel(false);
        }
    }


    /**
     * 通知 售后申请 页面
     */
    public void setServcePage(int pos) {
        // Always opens tab 3 whatever pos is; pos is only forwarded to the after-sales child.
        if (customViewPager != null) {
            customViewPager.setCurrentItem(3);
        }
        if (afterServiceFragment != null) {
            afterServiceFragment.setServcePage(pos);
        }
    }

    /**
     * 通知页面 选中 待送达或已送达
     */
    public void setSendPage(int pos) {
        // pos 1 and 2 both open tab 1 and pick its inner page 0 or 1, pos 3 opens tab 2, and any
        // other value does nothing. There are no null checks, so this needs onActivityCreated to
        // have run.
        if (pos == 1) {
            customViewPager.setCurrentItem(1);
            waiteSendFragment.setPageIndex(0);
        }
        if (pos == 2) {
            customViewPager.setCurrentItem(1);
            waiteSendFragment.setPageIndex(1);
        }
        if (pos == 3) {
            customViewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SAVE_FILE_PERMISSION_REQUEST) {
            // Reads the current grant state instead of grantResults, so the branch reflects the
            // real permission even when the result arrays are empty.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMessage("权限被拒绝");
                // Storing false makes later llDao clicks show a message instead of asking again.
                SPUtils.putBoolean("save_file_permission", false);
            } else {
                setDaoMsg();
            }
        }
    }


    /**
     * Enters selection mode: it shows the cancel control, hides the enter control and turns
     * selection on in the three later children.
     */
    private void setDaoMsg() {
        tvCancelDao.setVisibility(View.VISIBLE);
        llDao.setVisibility(View.GONE);
        if (waiteSendFragment != null) {
            waiteSendFragment.setSel(true);
        }
        if (serviceFargment != null) {
            serviceFargment.setSel(true);
        }
        if (afterServiceFragment != null) {
            afterServiceFragment.setSel(true);
        }
    }

    /**
     * 导航栏初始化
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles evenly across the bar's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(i));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.9f);
                // The value is in pixels, because setPadding takes pixels.
                int padding = 5;
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(i);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Index 0 uses a separate if and 1 to 3 an else-if chain; with distinct indices
                // each tab still gets exactly one badge, stored in its matching field.
                if (i == 0) {
                    badgeTextView0 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView0);
                }

                if (i == 1) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (i == 2) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                } else if (i == 3) {
                    badgeTextView3 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView3);
                }
                // Places the badge 5 px left of the title text's right edge and 6 px below its
                // top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 6));
                // Keeps the badge visible when its tab is selected, so only initTextCount hides
                // it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30 dp line under the selected title instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // A ColorDrawable with no colour set is transparent, so these dividers only add 15 dp of
        // space between titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });
        // Keeps the indicator in step with pager scrolling and page selection, in both directions.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
    }

    /**
     * Sets badges 0, 1 and 3 from allNumber, wechatNumber and previewNumber. A count above 99
     * shows "99+", 1 to 99 shows the number (42 shows "42"), and 0 or less hides the badge. The
     * badge fields must already be assigned.
     */
    private void initTextCount(int allNumber, int wechatNumber, int alipayNumber, int previewNumber) {
        if (allNumber > 0) {
            badgeTextView0.setVisibility(View.VISIBLE);
            if (allNumber > 99) {
                badgeTextView0.setText("99+");
            } else {
                badgeTextView0.setText(allNumber + "");
            }
        } else {
            badgeTextView0.setVisibility(View.GONE);
        }

        if (wechatNumber > 0) {
            badgeTextView1.setVisibility(View.VISIBLE);
            if (wechatNumber > 99) {
                badgeTextView1.setText("99+");
            } else {
                badgeTextView1.setText(wechatNumber + "");
            }
        } else {
            badgeTextView1.setVisibility(View.GONE);
        }


        if (previewNumber > 0) {
            badgeTextView3.setVisibility(View.VISIBLE);
            if (previewNumber > 99) {
                badgeTextView3.setText("99+");
            } else {
                badgeTextView3.setText(previewNumber + "");
            }
        } else {
            badgeTextView3.setVisibility(View.GONE);
        }


    }
}
