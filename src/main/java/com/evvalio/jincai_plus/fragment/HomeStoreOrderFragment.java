/*
 * Runs the store-side order home screen: a swipeable pager of order-status child pages, a tab bar
 * with count badges, a shared search box and date picker, and bottom buttons that start and end
 * batch actions. The persisted open_pick setting (default 1) decides whether the sorting page
 * exists, which shifts every page index by one and picks the four-title or three-title list. Child
 * pages report counts through callbacks into initTextCount and the outside OnTabeCallBacke, while
 * this fragment pushes search keys, selection mode and indicator visibility down to them. Batch
 * selection starts through setFenJianMsg or setDaoMsg, which hide the top bars and lock swiping,
 * and ends through setCancelFenJianMsg or setCancelDao. Calendar marks come from the injected
 * presenter, which answers through getGoodDatasResult.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.dialog.SelMonthDateDialog;
import com.evvalio.jincai_plus.model.CommonDistrictAreaResult;
import com.evvalio.jincai_plus.model.GoodDatasResult;
import com.evvalio.jincai_plus.presenter.HomeOrderPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderBaseView;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.DensityUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
import com.evvalio.jincai_plus.utils.PermissionUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * Acts as the HomeOrderBaseView for HomeOrderPresenter and receives month marks in
 * getGoodDatasResult. Many handlers cast getActivity() to MainStoreActivity to toggle its button
 * with setBtnShow, so hosting this fragment in another activity would make those casts throw
 * ClassCastException.
 */
public class HomeStoreOrderFragment extends BaseFragment implements HomeOrderBaseView {
    /**
     * Pages in pager order, filled once in onActivityCreated: OrderStoreFJFragment (only when
     * open_pick is 1), StoreWaiteSendIndexFragment, SendOrderOkFragment and CancelOrderFragment.
     * Their positions match the tab titles in mDataList or mDataList2.
     */
    private BaseFragmentPagerAdapter adapter;
    private List<Fragment> list;
    /**
     * Pager whose swiping is switched with setScanScroll: off in map mode and in both batch modes,
     * back on when those end.
     */
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Permissions that llDao's click checks before it calls setDaoMsg; holds only
     * WRITE_EXTERNAL_STORAGE.
     */
    private String[] permissionsLocation = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; both
     * sides read this field, so they stay in step if it changes.
     */
    private final int SAVE_FILE_PERMISSION_REQUEST = 1258;
    /**
     * Child page references used to push search keys, selection mode and indicator visibility.
     * orderStoreFargment stays null when open_pick is not 1, which is why most calls on it are
     * null-checked; the other three are created in both layouts.
     */
    private StoreWaiteSendIndexFragment waiteSendIndexFragment;
    private OrderStoreFJFragment orderStoreFargment;
    private SendOrderOkFragment sendOrderFargment;
    private CancelOrderFragment cancelOrderFragment;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * Replaced by a new dialog on each showDateDialog call; getGoodDatasResult writes calendar
     * marks into whichever instance the field holds and skips them while it is still null.
     */
    private SelMonthDateDialog selMonthDateDialog;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llTop1)
    LinearLayout llTop1;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.iv_model)
    ImageView iv_model;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.llDao)
    LinearLayout llDao;
    @BindView(R.id.tvCancelDao)
    TextView tvCancelDao;
    @BindView(R.id.llFenJian)
    LinearLayout llFenJian;
    @BindView(R.id.imgFenJian)
    ImageView imgFenJian;
    @BindView(R.id.tvFenJian)
    TextView tvFenJian;
    @BindView(R.id.tvCancelFenJian)
    TextView tvCancelFenJian;
    @BindView(R.id.llTop2)
    LinearLayout llTop2;


    /**
     * Tab titles for the four-page layout used when open_pick is 1; index i labels list position
     * i.
     */
    private String[] CHANNELS = new String[]{"待分拣", "待配送", "已送达", "已取消"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Titles for the three-page layout without the sorting page, used when open_pick is not 1;
     * each title sits one index lower than in CHANNELS.
     */
    private String[] CHANNELS2 = new String[]{"待配送", "已送达", "已取消"};
    private List<String> mDataList2 = Arrays.asList(CHANNELS2);

    /**
     * Badge views created by getTitleView, one per tab index, and filled by initTextCount. They
     * are null until the tab bar builds its titles, and badgeTextView3 stays null in the three-tab
     * layout because getCount then returns 3.
     */
    TextView badgeTextView0;
    TextView badgeTextView1;
    TextView badgeTextView2;
    TextView badgeTextView3;

    /**
     * Injected in onCreate and attached to this view in onActivityCreated; getGoodsData results
     * return through getGoodDatasResult.
     */
    @Inject
    HomeOrderPresenter orderListPresenter;

    /**
     * Year and month the date dialog's calendar is showing; set from DateUtils at startup, updated
     * by getSchemeDatas, and used by llDate's click to request that month's marked days.
     */
    public int selYear;
    public int selMonth;

    /**
     * Placeholders that onActivityCreated overwrites from Calendar before any read.
     */
    private int year = 1994;//"当前"年
    private int month = 4;//"当前"月
    private int day = 5;//"当前"日

    /**
     * 1 when the persisted setting turns the sorting page on; it decides page count, tab titles,
     * how child counts map to badges and the index offset of BaseApplication.homePositon.
     */
    private int open_pick = 0;

    /**
     * Told of each map/list switch from ll_model's click, with true for map mode.
     */
    private onToggleModleListener onToggleModleListener;
    /**
     * 0 for list mode, 1 for map mode; flipped only by ll_model's click.
     */
    private int model;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_home_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createActivityComponent must run before getActivityComponent so the component used for
        // inject belongs to this activity; inject then sets orderListPresenter.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    /**
     * Wires the whole screen once the views are bound: reads open_pick, shows today's date, hooks
     * the search box, builds the child pages with their callbacks, sets up the pager and tab bar,
     * then attaches the map, date and batch button handlers. Every page must be in list before the
     * adapter is made, and the adapter must be set before initMagicIndicator binds the tab bar to
     * the pager.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (orderListPresenter != null) {
            orderListPresenter.attachView(this);
        }
        // The stored value is cast to Integer, so the preference must hold an int; the default 1
        // means a missing preference shows the sorting page.
        open_pick = (Integer) SPUtils.get("open_pick", 1);
        // With the sorting page the arrival button starts visible; without it the first page is
        // StoreWaiteSendIndexFragment, so the batch button starts with the batch-delivery text and
        // icon that page uses for its inner page 0.
        if (open_pick == 1) {
            llDao.setVisibility(View.VISIBLE);
            tvCancelDao.setVisibility(View.GONE);
        } else {
            tvFenJian.setText("批量配送");
            imgFenJian.setImageResource(R.mipmap.delivery);
            tvCancelFenJian.setText("取消批量配送");
        }
        // 初始化日历类
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1; single digits get a leading zero, so
        // month 3 and day 7 become 03 and 07 in the year-month-day text.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        String tm = month < 10 ? "0" + month : month + "";
        String td = day < 10 ? "0" + day : day + "";
        tvTime.setText(year + "-" + tm + "-" + td);
        // The same text goes to BaseApplication.homeTime, which showDateDialog passes to the
        // dialog as its starting date and onConfirmClick later replaces.
        BaseApplication.homeTime = year + "-" + tm + "-" + td;

        // Gives the keyboard a search action and keeps the box to one line, so Enter raises an
        // editor action rather than adding a newline.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setHint("订单号/食堂");
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH | actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // Acts on the search action, or when a key event comes with the action;
                    // otherwise it returns false and the action falls through to default handling.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //隐藏软键盘
                        KeyboardUtils.hideSoftKeyboard(edtSearch, getActivity());
                        // The trimmed key goes to every child page that exists; orderStoreFargment
                        // is skipped when it is null.
                        String key = edtSearch.getText().toString().trim();
                        MyLog.i("去搜索:" + key);
                        if (orderStoreFargment != null) {
                            orderStoreFargment.refreshServiceDataByKey(key);
                        }
                        if (waiteSendIndexFragment != null) {
                            waiteSendIndexFragment.refreshServiceDataByKey(key);
                        }
                        if (sendOrderFargment != null) {
                            sendOrderFargment.refreshServiceDataByKey(key);
                        }
                        if (cancelOrderFragment != null) {
                            cancelOrderFragment.refreshServiceDataByKey(key);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Reloads all child pages after every edit, so each typed or deleted character refreshes
        // them with the new trimmed key, and clearing the box sends an empty key.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = edtSearch.getText().toString().trim();
                if (orderStoreFargment != null) {
                    orderStoreFargment.refreshServiceDataByKey(key);
                }
                if (waiteSendIndexFragment != null) {
                    waiteSendIndexFragment.refreshServiceDataByKey(key);
                }
                if (sendOrderFargment != null) {
                    sendOrderFargment.refreshServiceDataByKey(key);
                }
                if (cancelOrderFragment != null) {
                    cancelOrderFragment.refreshServiceDataByKey(key);
                }
            }
        });

        // Capacity 4 covers the larger layout; the list holds 3 entries when open_pick is not 1.
        list = new ArrayList<>(4);

        if (open_pick == 1) {
            orderStoreFargment = new OrderStoreFJFragment();
            // Sorting page callbacks: its counts num1 and num2 become badges 0 and 1, num3 goes to
            // the outside tab listener, and a finished batch sort leaves batch mode through
            // setCancelFenJianMsg.
            orderStoreFargment.setOnOrderCallBack(new OrderStoreFJFragment.OnOrderCallBack() {

                @Override
                public void onShowNum(int num1, int num2, int num3) {
                    // Passing zero for badges 2 and 3 hides them, because initTextCount hides any
                    // badge whose count is not above zero.
                    initTextCount(num1, num2, 0, 0);
                    if (null != onTabeCallBacke) {
                        onTabeCallBacke.onShowNum(num3, 0, 0);
                    }
                }

                @Override
                public void onPatchSortOk() {
                    setCancelFenJianMsg();
                }
            });
            // Fires when the child switches its own inner page: pos 0 sets the one-tap review text
            // and icon, pos 1 the batch-sorting ones, and any other value only resets the arrival
            // buttons.
            orderStoreFargment.setOnPageSelCallBack(new OrderStoreFJFragment.OnPageSelCallBack() {
                @Override
                public void onSelPage(int pos) {
                    llDao.setVisibility(View.VISIBLE);
                    tvCancelDao.setVisibility(View.GONE);
                    ((MainStoreActivity) getActivity()).setBtnShow(true);
                    if (pos == 0) {
                        tvFenJian.setText("一键审核");
                        imgFenJian.setImageResource(R.mipmap.service);
                        tvCancelFenJian.setText("取消一键审核");
                    }
                    if (pos == 1) {
                        tvFenJian.setText("批量分拣");
                        imgFenJian.setImageResource(R.mipmap.sorting);
                        tvCancelFenJian.setText("取消批量分拣");
                    }
                }
            });
            list.add(orderStoreFargment);
        }

        // Created in both layouts; it is page 1 with the sorting page and page 0 without it.
        waiteSendIndexFragment = new StoreWaiteSendIndexFragment();
        waiteSendIndexFragment.setOnWaiteSendCallBack(new StoreWaiteSendIndexFragment.OnWaiteSendCallBack() {

            @Override
            public void onShowNum(int num1, int num2, int num3) {
                // With the sorting page num1 and num2 fill badges 0 and 1; without it only badge 0
                // gets num1 and badges 1 to 3 are hidden. num3 goes to the outside listener in
                // both cases.
                if (open_pick == 1) {
                    initTextCount(num1, num2, 0, 0);
                    if (null != onTabeCallBacke) {
                        onTabeCallBacke.onShowNum(num3, 0, 0);
                    }
                } else {
                    initTextCount(num1, 0, 0, 0);
                    if (null != onTabeCallBacke) {
                        onTabeCallBacke.onShowNum(num3, 0, 0);
                    }
                }
            }

            @Override
            public void onPatchDeliveryOk() {
                // Ending a batch delivery or a batch completion restores normal mode through
                // setCancelFenJianMsg.
                setCancelFenJianMsg();
            }

            @Override
            public void onPatchCompleteOk() {
                setCancelFenJianMsg();
                // After a batch completion SendOrderOkFragment is reloaded as well; a batch
                // delivery does not do this.
                if (sendOrderFargment != null) {
                    sendOrderFargment.refreshServiceData();
                }
            }
        });
        // Same scheme as the sorting page: inner page 0 sets the batch-delivery text and icon,
        // inner page 1 the batch-arrival ones.
        waiteSendIndexFragment.setOnPageSelCallBack(new StoreWaiteSendIndexFragment.OnPageSelCallBack() {
            @Override
            public void onSelPage(int pos) {
                llDao.setVisibility(View.VISIBLE);
                tvCancelDao.setVisibility(View.GONE);
                ((MainStoreActivity) getActivity()).setBtnShow(true);
                if (pos == 0) {
                    tvFenJian.setText("批量配送");
                    imgFenJian.setImageResource(R.mipmap.delivery);
                    tvCancelFenJian.setText("取消批量配送");
                }
                if (pos == 1) {
                    tvFenJian.setText("批量送达");
                    imgFenJian.setImageResource(R.mipmap.service);
                    tvCancelFenJian.setText("取消批量送达");
                }
            }
        });
        list.add(waiteSendIndexFragment);


        sendOrderFargment = new SendOrderOkFragment();
        sendOrderFargment.setOnOrderWaiteCallBack(new SendOrderOkFragment.OnOrderWaiteCallBack() {

            @Override
            public void onShowNum(int num1, int num2, int num3) {
                // Counts map to badges by layout: with the sorting page num1 and num2 go to badges
                // 0 and 1 and the listener gets their sum, so 3 and 5 give 8; without it num2 and
                // num3 fill badges 0 and 1 and the listener gets num2 alone.
                if (open_pick == 1) {
                    initTextCount(num1, num2, 0, 0);
                    if (null != onTabeCallBacke) {
                        onTabeCallBacke.onShowNum(num1 + num2, 0, 0);
                    }
                } else {
                    initTextCount(num2, num3, 0, 0);
                    if (null != onTabeCallBacke) {
                        onTabeCallBacke.onShowNum(num2, 0, 0);
                    }
                }
            }
        });
        list.add(sendOrderFargment);

        cancelOrderFragment = new CancelOrderFragment();
        cancelOrderFragment.setOnCancelCallBack(new CancelOrderFragment.OnCancelCallBack() {
            @Override
            public void onShowNum(int num1, int num2, int num3) {
                // Badge and listener mapping is the same as in SendOrderOkFragment's callback,
                // including the sum num1 + num2 in the sorting layout.
                if (open_pick == 1) {
                    initTextCount(num1, num2, 0, 0);
                    if (null != onTabeCallBacke) {
                        onTabeCallBacke.onShowNum(num1 + num2, 0, 0);
                    }
                } else {
                    initTextCount(num2, num3, 0, 0);
                    if (null != onTabeCallBacke) {
                        onTabeCallBacke.onShowNum(num2, 0, 0);
                    }
                }
            }
        });
        list.add(cancelOrderFragment);

        // The adapter takes the finished list, so every page must be added before this line.
        adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        // An offscreen limit equal to the page count keeps every page's views alive while swiping,
        // so the pushed refreshes and setSel calls act on live pages that are not on screen.
        customViewPager.setOffscreenPageLimit(list.size());
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MainStoreActivity parentActivity = ((MainStoreActivity) getActivity());
                if (position == 0) {
                    parentActivity.setBtnShow(false);
                } else {
                    parentActivity.setBtnShow(true);
                }
                parentActivity.setBtnShow(true);
            }

            // Records the page in curPos and in BaseApplication.homePositon, adding one when the
            // sorting page is absent so the value follows four-tab order in both layouts: position
            // 0 without sorting becomes 1, the waiting-send tab's index in the four-page layout.
            @Override
            public void onPageSelected(int position) {
                curPos = position;
                if (open_pick == 1) {
                    BaseApplication.homePositon = position;
                } else {
                    BaseApplication.homePositon = position + 1;
                }
                // The batch button text follows the selected child's inner page, read through its
                // getPageIndex, so it matches what that child's onSelPage set while it was shown.
                if (open_pick == 1) {
                    if (position == 0) {
                        if (orderStoreFargment.getPageIndex() == 0) {
                            tvFenJian.setText("一键审核");
                            imgFenJian.setImageResource(R.mipmap.service);
                            tvCancelFenJian.setText("取消一键审核");
                        } else {
                            tvFenJian.setText("批量分拣");
                            imgFenJian.setImageResource(R.mipmap.sorting);
                            tvCancelFenJian.setText("取消批量分拣");
                        }
                    }

                    if (position == 1) {
                        if (waiteSendIndexFragment.getPageIndex() == 0) {
                            tvFenJian.setText("批量配送");
                            imgFenJian.setImageResource(R.mipmap.delivery);
                            tvCancelFenJian.setText("取消批量配送");
                        } else {
                            tvFenJian.setText("批量送达");
                            imgFenJian.setImageResource(R.mipmap.service);
                            tvCancelFenJian.setText("取消批量送达");
                        }
                    }

                    // 是否显示分拣按钮
                    if (position == 0) {
                        llFenJian.setVisibility(View.VISIBLE);
                    } else {
                        llFenJian.setVisibility(View.GONE);
                    }

                    // 是否显示取消到达按钮
                    if (position == 3) {
                        llDao.setVisibility(View.INVISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                    } else {
                        llDao.setVisibility(View.VISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                        ((MainStoreActivity) getActivity()).setBtnShow(true);
                        if (null != orderStoreFargment) {
                            orderStoreFargment.setSel(false);
                        }
                        if (null != sendOrderFargment) {
                            sendOrderFargment.setSel(false);
                        }
                        if (null != waiteSendIndexFragment) {
                            waiteSendIndexFragment.setSel(false);
                        }
                    }
                } else {
                    // Three-page layout: only page 0 needs its batch text set, the batch button is
                    // hidden on every page, and the arrival button hides on page 2, the last.
                    if (position == 0) {
                        if (waiteSendIndexFragment.getPageIndex() == 0) {
                            tvFenJian.setText("批量配送");
                            imgFenJian.setImageResource(R.mipmap.delivery);
                            tvCancelFenJian.setText("取消批量配送");
                        } else {
                            tvFenJian.setText("批量送达");
                            imgFenJian.setImageResource(R.mipmap.service);
                            tvCancelFenJian.setText("取消批量送达");
                        }
                    }
                    llFenJian.setVisibility(View.GONE);
                    // 是否显示取消到达按钮
                    if (position == 2) {
                        llDao.setVisibility(View.INVISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                    } else {
                        llDao.setVisibility(View.VISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                        ((MainStoreActivity) getActivity()).setBtnShow(true);
                        if (null != orderStoreFargment) {
                            orderStoreFargment.setSel(false);
                        }
                        if (null != sendOrderFargment) {
                            sendOrderFargment.setSel(false);
                        }
                        if (null != waiteSendIndexFragment) {
                            waiteSendIndexFragment.setSel(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts the date dialog's month at the current one from DateUtils; getSchemeDatas changes
        // it later.
        selYear = DateUtils.getYear();
        selMonth = DateUtils.getMonth();

        // Runs after the pager has its adapter, since initMagicIndicator binds the tab bar to
        // customViewPager.
        initMagicIndicator();
        // 地图模式
        ll_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between list (0) and map (1) and tells the listener, then restyles the
                // switch: map mode shows the list-mode label, locks swiping and hides the child
                // indicators through toggleModle(true); list mode reverses each of these steps.
                if (model == 0) {
                    model = 1;
                } else {
                    model = 0;
                }
                if (onToggleModleListener != null) {
                    onToggleModleListener.onToggle(model == 1);
                }
                if (model == 0) {
                    iv_model.setImageResource(R.mipmap.icon_model1);
                    tv_model.setText("地图模式");
                    tv_model.setTextColor(Color.parseColor("#666666"));
                    customViewPager.setScanScroll(true);
                    toggleModle(false);
                } else {
                    iv_model.setImageResource(R.mipmap.icon_model2);
                    tv_model.setText("列表模式");
                    tv_model.setTextColor(Color.parseColor("#2CB167"));
                    customViewPager.setScanScroll(false);
                    toggleModle(true);
                }
                // Redraws the bottom bar for curPos. In map mode the child's inner page is ignored
                // and the page's first text is used; in list mode it follows getPageIndex just as
                // onPageSelected does, and the button visibility rules match it too.
                if (open_pick == 1) {
                    if (curPos == 0) {
                        if (model == 1) {
                            tvFenJian.setText("一键审核");
                            imgFenJian.setImageResource(R.mipmap.service);
                            tvCancelFenJian.setText("取消一键审核");
                        } else {
                            if (orderStoreFargment.getPageIndex() == 0) {
                                tvFenJian.setText("一键审核");
                                imgFenJian.setImageResource(R.mipmap.service);
                                tvCancelFenJian.setText("取消一键审核");
                            } else {
                                tvFenJian.setText("批量分拣");
                                imgFenJian.setImageResource(R.mipmap.sorting);
                                tvCancelFenJian.setText("取消批量分拣");
                            }
                        }
                    }
                    if (curPos == 1) {
                        if (model == 1) {
                            tvFenJian.setText("批量配送");
                            imgFenJian.setImageResource(R.mipmap.delivery);
                            tvCancelFenJian.setText("取消批量配送");
                        } else {
                            if (waiteSendIndexFragment.getPageIndex() == 0) {
                                tvFenJian.setText("批量配送");
                                imgFenJian.setImageResource(R.mipmap.delivery);
                                tvCancelFenJian.setText("取消批量配送");
                            } else {
                                tvFenJian.setText("批量送达");
                                imgFenJian.setImageResource(R.mipmap.service);
                                tvCancelFenJian.setText("取消批量送达");
                            }
                        }
                    }

                    // 是否显示分拣按钮
                    if (curPos == 0) {
                        llFenJian.setVisibility(View.VISIBLE);
                    } else {
                        llFenJian.setVisibility(View.GONE);
                    }

                    // 是否显示取消到达按钮
                    if (curPos == 3) {
                        llDao.setVisibility(View.INVISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                    } else {
                        llDao.setVisibility(View.VISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                        ((MainStoreActivity) getActivity()).setBtnShow(true);
                        if (null != orderStoreFargment) {
                            orderStoreFargment.setSel(false);
                        }
                        if (null != sendOrderFargment) {
                            sendOrderFargment.setSel(false);
                        }
                        if (null != waiteSendIndexFragment) {
                            waiteSendIndexFragment.setSel(false);
                        }
                    }
                } else {
                    // Three-page branch: the same rules with every position one lower, and the
                    // batch button hidden throughout.
                    if (curPos == 0) {
                        if (model == 1) {
                            tvFenJian.setText("批量配送");
                            imgFenJian.setImageResource(R.mipmap.delivery);
                            tvCancelFenJian.setText("取消批量配送");
                        } else {
                            if (waiteSendIndexFragment.getPageIndex() == 0) {
                                tvFenJian.setText("批量配送");
                                imgFenJian.setImageResource(R.mipmap.delivery);
                                tvCancelFenJian.setText("取消批量配送");
                            } else {
                                tvFenJian.setText("批量送达");
                                imgFenJian.setImageResource(R.mipmap.service);
                                tvCancelFenJian.setText("取消批量送达");
                            }
                        }
                    }

                    llFenJian.setVisibility(View.GONE);
                    // 是否显示取消到达按钮
                    if (curPos == 2) {
                        llDao.setVisibility(View.INVISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                    } else {
                        llDao.setVisibility(View.VISIBLE);
                        tvCancelDao.setVisibility(View.GONE);
                        ((MainStoreActivity) getActivity()).setBtnShow(true);
                        if (null != orderStoreFargment) {
                            orderStoreFargment.setSel(false);
                        }
                        if (null != sendOrderFargment) {
                            sendOrderFargment.setSel(false);
                        }
                        if (null != waiteSendIndexFragment) {
                            waiteSendIndexFragment.setSel(false);

                        }
                    }
                }
            }
        });

        llDate.setOnClickListener(new View.OnClickListener() {
            // The request for the shown month goes out before showDateDialog replaces
            // selMonthDateDialog, and getGoodDatasResult fills whichever dialog the field holds
            // when the result comes in.
            @Override
            public void onClick(View v) {
                // 请求日历数据
                getGoodDatas(DateUtils.getFirstDay(selYear, selMonth), DateUtils.getLastDay(selYear, selMonth));
                showDateDialog();
            }
        });

        llDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkMorePermissions returns the ones still missing. If any are missing, a
                // permanent refusal or a stored earlier refusal only shows a message; otherwise
                // PermissionDialog explains the need and its OK button requests them. With none
                // missing, arrival batch mode starts at once.
                final List<String> permissions = PermissionUtils.checkMorePermissions(getActivity(), permissionsLocation);
                if (permissions.size() > 0) {
                    //拒绝并勾选“不再询问”,则需要去手动开启权限
                    if (PermissionUtils.isRefusePermission(getActivity(), permissionsLocation)) {
                        showMessage("权限被拒绝,请手动在手机设置中打开");
                    } else {
                        // save_file_permission turns false after the explain dialog was cancelled
                        // or a request was denied, so in that state the dialog is not shown again.
                        if (!SPUtils.getBoolean("save_file_permission", true)) {
                            showMessage("权限被拒绝,请手动在手机设置中打开");
                        } else {
                            //弹窗显示申请权限原因
                            PermissionDialog dialog = new PermissionDialog(getActivity());

                            dialog.setTitle(getActivity().getResources().getString(R.string.permisson_title_file));
                            dialog.setContent(getActivity().getResources().getString(R.string.permisson_content_save_file2));
                            dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[permissions.size()]), SAVE_FILE_PERMISSION_REQUEST);
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    // Stores the refusal so the next click goes straight to the
                                    // message branch above.
                                    SPUtils.putBoolean("save_file_permission", false);
                                    ToastUtil.getInstance(getActivity(), getActivity().getResources().getString(R.string.permisson_no_camer)).show();
                                }


                            });
                        }

                    }

                } else {
                    // Resets the stored refusal while the permission is held, so if it is later
                    // withdrawn the explain dialog can appear again.
                    SPUtils.putBoolean("save_file_permission", true);
                    //请求的权限都已获得
                    setDaoMsg();

                }
            }
        });

        tvCancelDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancelDao();
            }
        });

        llFenJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the sorting page shown and either map mode or inner page 0, the button
                // makes OrderStoreFJFragment run checkOrder directly; every other case sets
                // BaseApplication.multiActionOrderType to 2 and enters batch selection through
                // setFenJianMsg, while setDaoMsg uses 1 for the arrival batch.
                if (open_pick == 1) {
                    if (customViewPager.getCurrentItem() == 0) {
                        if (model == 1 || orderStoreFargment.getPageIndex() == 0) {
                            orderStoreFargment.checkOrder();
                        } else {
                            BaseApplication.multiActionOrderType = 2;
                            setFenJianMsg();
                        }

                    } else {
                        BaseApplication.multiActionOrderType = 2;
                        setFenJianMsg();
                    }
                } else {
                    BaseApplication.multiActionOrderType = 2;
                    setFenJianMsg();
                }

            }
        });

        tvCancelFenJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancelFenJianMsg();
            }
        });
    }

    /**
     * Length in milliseconds of the guide's fade-in and fade-out.
     */
    private int animationTime = 400;
    private Animation enterAnimation;
    private Animation exitAnimation;
    /**
     * Guide controller saved in onShowed; the last guide page's next button calls remove on it, so
     * it has to be set before that button can be pressed.
     */
    private Controller myController;
    /**
     * The activity's add button, highlighted on the third guide page.
     */
    private ImageView btmAdd;

    /**
     * 切换模式
     *
     * @param checked 是否地图模式
     */
    public void toggleModle(boolean checked) {
        // Each existing child's indicator is hidden in map mode and shown in list mode;
        // orderStoreFargment is skipped when null.
        if (orderStoreFargment != null) {
            orderStoreFargment.setIndicatorVisiable(!checked);
        }
        if (waiteSendIndexFragment != null) {
            waiteSendIndexFragment.setIndicatorVisiable(!checked);
        }
        if (sendOrderFargment != null) {
            sendOrderFargment.setIndicatorVisiable(!checked);
        }
        if (cancelOrderFragment != null) {
            cancelOrderFragment.setIndicatorVisiable(!checked);
        }
    }

    /**
     * Reads the is_guide1 flag with default "1", the flag that showGuildView's last page sets to
     * "0"; any exception from the read is caught and ignored.
     */
    public void showGuild() {
        try {
            String b = SPUtils.getString(getContext(), "is_guide1", "1");
            if (!TextUtils.isEmpty(b)) {
                b.equals("1");
            }
        } catch (Exception e) {

        }
    }


    /**
     * Builds a new SelMonthDateDialog that starts from BaseApplication.homeTime with its reset
     * control hidden. Confirming stores the date, updates tvTime and reloads the children; moving
     * to another month requests that month's marks.
     */
    public void showDateDialog() {
        selMonthDateDialog = new SelMonthDateDialog(getContext(), BaseApplication.homeTime);
        selMonthDateDialog.setResetVisible(false);
        selMonthDateDialog.setOnSelTimeClickListener(new SelMonthDateDialog.OnSelTimeClickListener() {

            @Override
            public void onConfirmClick(String time) {
                BaseApplication.homeTime = time;
                // An empty time shows the all-dates text instead of a blank label.
                tvTime.setText(TextUtils.isEmpty(time) ? "全部日期" : time);

                // Re-runs the current search key on every child page so they reload after the date
                // change, in the same way the search box does.
                String key = edtSearch.getText().toString().trim();
                MyLog.i("去搜索:" + key);
                if (orderStoreFargment != null) {
                    orderStoreFargment.refreshServiceDataByKey(key);
                }
                if (waiteSendIndexFragment != null) {
                    waiteSendIndexFragment.refreshServiceDataByKey(key);
                }
                if (sendOrderFargment != null) {
                    sendOrderFargment.refreshServiceDataByKey(key);
                }
                if (cancelOrderFragment != null) {
                    cancelOrderFragment.refreshServiceDataByKey(key);
                }

            }

            @Override
            public void getSchemeDatas(int year, int month) {
                // Remembering the month makes the next llDate click request the month the dialog
                // last showed.
                selMonth = month;
                selYear = year;
                getGoodDatas(DateUtils.getFirstDay(year, month), DateUtils.getLastDay(year, month));
            }
        });
    }

    /**
     * Shows the progress dialog and asks the presenter for marks between start and end;
     * getGoodDatasResult hides it again. Nothing happens when the presenter is null.
     */
    public void getGoodDatas(String start, String end) {
        if (orderListPresenter != null) {
            showProgressDialog();
            orderListPresenter.getGoodsData(start, end);
        }
    }

    /**
     * 显示页面指导窗口
     */
    private void showGuildView() {
        // One pair of fade animations is shared by all three guide pages.
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(animationTime);
        enterAnimation.setFillAfter(true);
        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(animationTime);
        exitAnimation.setFillAfter(true);

        //高亮控件的创建
        btmAdd = ((MainStoreActivity) getActivity()).getImgAdd();
        // Three guide pages highlight llDate, llTop2 and the activity's add button in turn, none
        // closed by tapping elsewhere. alwaysShow(true) shows the guide whenever this runs,
        // whatever the library has recorded for the "page" label.
        NewbieGuide.with(HomeStoreOrderFragment.this)
                .setLabel("page")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        myController = controller;
                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                    }
                })
                .alwaysShow(true)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llDate, HighLight.Shape.ROUND_RECTANGLE, 180, 10, null)
                        .setLayoutRes(R.layout.view_guild1, R.id.imgNext)
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llTop2, HighLight.Shape.ROUND_RECTANGLE, 180, 0, null)
                        .setLayoutRes(R.layout.view_guild2, R.id.imgNext)
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(btmAdd, HighLight.Shape.ROUND_RECTANGLE, 180, 12, new RelativeGuide(R.layout.view_guild3, Gravity.CENTER) {
                            @Override
                            protected void offsetMargin(MarginInfo info, ViewGroup parent, View anchor) {
                                // Forces the left margin of the third page's hint layout to 0.
                                info.leftMargin = 0;
                            }

                            @Override
                            protected void onLayoutInflated(View view) {
                                super.onLayoutInflated(view);
                                view.findViewById(R.id.imgNext).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closing the last page removes the guide and stores "0"
                                        // under is_guide1.
                                        myController.remove();
                                        SPUtils.putString(HomeStoreOrderFragment.this.getContext(), "is_guide1", "0");
                                    }
                                });
                            }
                        })
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show();
    }

    /**
     * Rechecks WRITE_EXTERNAL_STORAGE itself rather than reading grantResults; a denial stores the
     * refusal flag, and a grant enters arrival batch mode exactly as a click does when the
     * permission is already held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SAVE_FILE_PERMISSION_REQUEST:
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showMessage("权限被拒绝");
                    SPUtils.putBoolean("save_file_permission", false);
                } else {
                    //请求的权限都已获得
                    setDaoMsg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Last page reported by onPageSelected; it starts at 0 and nothing else updates it, so it
     * reads 0 until the first selection event.
     */
    private int curPos = 0;

    /**
     * Enters batch selection for the batch button: hides that button and both top bars, shows its
     * cancel text, makes the arrival button invisible while keeping its space, locks swiping,
     * hides the activity button and turns selection on in the sorting and waiting-send pages, but
     * not in SendOrderOkFragment.
     */
    private void setFenJianMsg() {
        llFenJian.setVisibility(View.GONE);
        tvCancelFenJian.setVisibility(View.VISIBLE);
        tvCancelDao.setVisibility(View.GONE);
        llDao.setVisibility(View.INVISIBLE);

        llTop1.setVisibility(View.GONE);
        llTop2.setVisibility(View.GONE);
        customViewPager.setScanScroll(false);
        ((MainStoreActivity) getActivity()).setBtnShow(false);
        if (null != orderStoreFargment) {
            orderStoreFargment.setSel(true);
        }

        if (null != waiteSendIndexFragment) {
            waiteSendIndexFragment.setSel(true);
        }

        // Title follows the page: the sorting page, or the waiting-send page split by its inner
        // page 0 versus any other; other pages keep their current title.
        if (open_pick == 1) {
            if (customViewPager.getCurrentItem() == 0) {
                tvTopTitle.setText("待分拣订单");
            }
            if (customViewPager.getCurrentItem() == 1) {
                if (waiteSendIndexFragment.getPageIndex() == 0) {
                    tvTopTitle.setText("未开始配送订单");
                } else {
                    tvTopTitle.setText("正在配送订单");
                }
            }
        } else {
            if (customViewPager.getCurrentItem() == 0) {
                if (waiteSendIndexFragment.getPageIndex() == 0) {
                    tvTopTitle.setText("未开始配送订单");
                } else {
                    tvTopTitle.setText("正在配送订单");
                }
            }
        }
    }

    /**
     * Arrival batch mode: sets multiActionOrderType to 1, shows tvCancelDao, which isDao checks,
     * hides both top bars, the batch button and the arrival button, locks swiping and turns
     * selection on in three children, SendOrderOkFragment included.
     */
    private void setDaoMsg() {
        BaseApplication.multiActionOrderType = 1;
        llFenJian.setVisibility(View.GONE);
        tvCancelDao.setVisibility(View.VISIBLE);
        llDao.setVisibility(View.INVISIBLE);

        llTop1.setVisibility(View.GONE);
        llTop2.setVisibility(View.GONE);
        customViewPager.setScanScroll(false);
        ((MainStoreActivity) getActivity()).setBtnShow(false);
        if (null != orderStoreFargment) {
            orderStoreFargment.setSel(true);
        }

        if (null != waiteSendIndexFragment) {
            waiteSendIndexFragment.setSel(true);
        }

        if (null != sendOrderFargment) {
            sendOrderFargment.setSel(true);
        }


        // Titles as in setFenJianMsg, plus the delivered-orders title for SendOrderOkFragment's
        // position: 2 with the sorting page, 1 without it.
        if (open_pick == 1) {
            if (customViewPager.getCurrentItem() == 0) {
                tvTopTitle.setText("待分拣订单");
            }
            if (customViewPager.getCurrentItem() == 1) {
                if (waiteSendIndexFragment.getPageIndex() == 0) {
                    tvTopTitle.setText("未开始配送订单");
                } else {
                    tvTopTitle.setText("正在配送订单");
                }
            }
            if (customViewPager.getCurrentItem() == 2) {
                tvTopTitle.setText("已送达订单");
            }
        } else {
            if (customViewPager.getCurrentItem() == 0) {
                if (waiteSendIndexFragment.getPageIndex() == 0) {
                    tvTopTitle.setText("未开始配送订单");
                } else {
                    tvTopTitle.setText("正在配送订单");
                }
            }
            if (customViewPager.getCurrentItem() == 1) {
                tvTopTitle.setText("已送达订单");
            }
        }
    }

    /**
     * Raw pager position; unlike BaseApplication.homePositon it is not shifted when the sorting
     * page is absent.
     */
    public int getPageIndex() {
        return customViewPager.getCurrentItem();
    }

    private OnTabeCallBacke onTabeCallBacke;

    /**
     * Receives the totals that every child callback sends through onShowNum; only one listener is
     * kept.
     */
    public void setOnTabeCallBacke(OnTabeCallBacke onTabeCallBacke) {
        this.onTabeCallBacke = onTabeCallBacke;
    }

    /**
     * Builds the tab bar: a CommonNavigator whose titles come from mDataList or mDataList2, each
     * wrapped in a BadgePagerTitleView with its own badge, plus a rounded line indicator, then
     * binds it to customViewPager so tab and page stay in step.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode splits the bar width among the titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count must match the pager's page count, which the same open_pick check
                // decides in onActivityCreated.
                if (open_pick == 1) {
                    return mDataList.size();
                } else {
                    return mDataList2.size();
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(open_pick == 1 ? mDataList.get(index) : mDataList2.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.90f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_595959));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                // Tapping a title moves the pager to that index, which then fires onPageSelected
                // like a swipe.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Each index stores its badge view in its own field so initTextCount can reach it
                // later; index 3 only occurs in the four-tab layout.
                if (index == 0) {
                    badgeTextView0 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView0);
                } else if (index == 1) {
                    badgeTextView1 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView1);
                } else if (index == 2) {
                    badgeTextView2 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView2);
                } else if (index == 3) {
                    badgeTextView3 = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout5, null);
                    badgePagerTitleView.setBadgeView(badgeTextView3);
                }
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -5));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 6));
                // Badges stay when their tab is selected; only initTextCount hides them, when a
                // count is zero or below.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the width
                // of the title.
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
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // The divider only adds spacing: the ColorDrawable has no color set, so it is transparent,
        // and it reports a 15dp intrinsic width.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtils.dip2px(getActivity(), 15);
            }
        });
        // Forwards pager scroll and selection to the tab bar so the indicator follows swipes.
        ViewPagerHelper.bind(magicIndicator, customViewPager);
    }

    /**
     * True only during arrival batch mode, because setDaoMsg is the only place that makes
     * tvCancelDao visible.
     */
    public boolean isDao() {
        return tvCancelDao.getVisibility() == View.VISIBLE;
    }

    /**
     * Leaves batch selection: restores both top bars and swiping, hides the cancel text, resets
     * the title, turns selection off in the children, then sets the buttons by page. With the
     * sorting page, page 0 shows the batch button with the arrival button invisible and page 1
     * shows only the arrival button; without it, page 0 shows both.
     */
    private void setCancelFenJianMsg() {
        if (curPos == 0) {
            llFenJian.setVisibility(View.VISIBLE);
        }
        tvCancelDao.setVisibility(View.GONE);
        llTop1.setVisibility(View.VISIBLE);
        llTop2.setVisibility(View.VISIBLE);
        tvCancelFenJian.setVisibility(View.GONE);
        llDao.setVisibility(View.INVISIBLE);
        customViewPager.setScanScroll(true);
        tvTopTitle.setText("订单");
        customViewPager.setScanScroll(true);

        if (null != orderStoreFargment) {
            orderStoreFargment.setSel(false);
        }

        if (null != sendOrderFargment) {
            sendOrderFargment.setSel(false);
        }

        if (null != waiteSendIndexFragment) {
            waiteSendIndexFragment.setSel(false);
        }

        int curentItem = customViewPager.getCurrentItem();

        if (open_pick == 1) {
            if (curentItem == 1) {
                llFenJian.setVisibility(View.GONE);
                llDao.setVisibility(View.VISIBLE);
            }
        } else {
            if (curentItem == 0) {
                llFenJian.setVisibility(View.VISIBLE);
                llDao.setVisibility(View.VISIBLE);
            }
        }
        ((MainStoreActivity) getActivity()).setBtnShow(true);
    }

    /**
     * Leaves arrival batch mode: shows the arrival button again, restores both top bars, the title
     * and swiping, turns selection off in the children, shows the batch button only on page 0, and
     * shows the activity button again.
     */
    public void setCancelDao() {
        llDao.setVisibility(View.VISIBLE);
        tvCancelDao.setVisibility(View.GONE);
        llTop1.setVisibility(View.VISIBLE);
        llTop2.setVisibility(View.VISIBLE);
        tvTopTitle.setText("订单");
        customViewPager.setScanScroll(true);
        if (null != orderStoreFargment) {
            orderStoreFargment.setSel(false);
        }

        if (null != sendOrderFargment) {
            sendOrderFargment.setSel(false);
        }

        if (null != waiteSendIndexFragment) {
            waiteSendIndexFragment.setSel(false);

        }

        int curentItem = customViewPager.getCurrentItem();

        if (open_pick == 1) {
            if (curentItem == 0) {
                llFenJian.setVisibility(View.VISIBLE);
            } else {
                llFenJian.setVisibility(View.GONE);
            }
        } else {
            if (curentItem == 0) {
                llFenJian.setVisibility(View.VISIBLE);
            } else {
                llFenJian.setVisibility(View.GONE);
            }
        }

        ((MainStoreActivity) getActivity()).setBtnShow(true);
    }

    /**
     * Each count drives its badge: above 99 shows "99+", 1 to 99 shows the number, zero or below
     * hides it, so 150 gives "99+", 7 gives "7" and 0 hides the badge. Null badges, before the tab
     * bar is built or at index 3 in the three-tab layout, are skipped.
     */
    private void initTextCount(int num0, int num1, int num2, int num3) {
        if (null != badgeTextView0) {
            if (num0 > 0) {
                badgeTextView0.setVisibility(View.VISIBLE);
                if (num0 > 99) {
                    badgeTextView0.setText("99+");
                } else {
                    badgeTextView0.setText(num0 + "");
                }
            } else {
                badgeTextView0.setVisibility(View.GONE);
            }
        }
        if (null != badgeTextView1) {
            if (num1 > 0) {
                badgeTextView1.setVisibility(View.VISIBLE);
                if (num1 > 99) {
                    badgeTextView1.setText("99+");
                } else {
                    badgeTextView1.setText(num1 + "");
                }
            } else {
                badgeTextView1.setVisibility(View.GONE);
            }
        }

        if (null != badgeTextView2) {
            if (num2 > 0) {
                badgeTextView2.setVisibility(View.VISIBLE);
                if (num2 > 99) {
                    badgeTextView2.setText("99+");
                } else {
                    badgeTextView2.setText(num2 + "");
                }
            } else {
                badgeTextView2.setVisibility(View.GONE);
            }
        }

        if (null != badgeTextView3) {
            if (num3 > 0) {
                badgeTextView3.setVisibility(View.VISIBLE);
                if (num3 > 99) {
                    badgeTextView3.setText("99+");
                } else {
                    badgeTextView3.setText(num3 + "");
                }
            } else {
                badgeTextView3.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void getGoodDatasResult(GoodDatasResult result) {
        // The progress dialog is hidden first, whatever the result. Only a code of 1 with a
        // non-empty list changes anything: each entry's time is split into year, month and day,
        // stored as a mark in a fixed ARGB scheme color, and the map goes to the current date
        // dialog.
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData().getList() != null) {
                if (result.getData().getList().size() > 0) {
                    if (selMonthDateDialog != null) {
                        Map<String, com.haibin.calendarview.Calendar> schemeDatas = new HashMap<>();
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            GoodDatasResult.ListBean data = result.getData().getList().get(i);
                            String timer = data.getTime();
                            // Two equal calendar objects are built per entry, one to give the key
                            // through toString and one as the value; a later entry with the same
                            // key replaces the earlier one in the HashMap.
                            schemeDatas.put(getSchemeCalendar(DateUtils.getYearByDate(timer), DateUtils.getMonthByDate(timer), DateUtils.getDayByDate(timer), 0xFF40DB25, "").toString(),
                                    getSchemeCalendar(DateUtils.getYearByDate(timer), DateUtils.getMonthByDate(timer), DateUtils.getDayByDate(timer), 0xFF40DB25, ""));
                        }
                        selMonthDateDialog.setDatas(schemeDatas);
                    }
                }
            }
        }
    }

    /**
     * Packs a date, a scheme color and text into the calendar-view library's Calendar type used
     * for day marks; getGoodDatasResult passes empty text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * This view ignores district results; the method is here to complete HomeOrderBaseView.
     */
    @Override
    public void getCommonDistrictAreaResult(CommonDistrictAreaResult commonDistricAreaResult) {

    }

    /**
     * Callback for the map/list switch; isMap is true after a switch to map mode.
     */
    public interface onToggleModleListener {
        void onToggle(boolean isMap);
    }

    /**
     * Keeps a single listener; each call replaces the previous one.
     */
    public void setOnToggleModleListener(HomeStoreOrderFragment.onToggleModleListener onToggleModleListener) {
        this.onToggleModleListener = onToggleModleListener;
    }
}
