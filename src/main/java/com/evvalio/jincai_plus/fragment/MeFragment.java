/*
 * Shows the signed-in user's profile screen: a role label, account and company details, order
 * counters, a warning marquee and menu rows that open other activities. An injected
 * UserInfoPresenter sends the requests, and its results come back through the MeView callbacks
 * getUserInfo, getHomeOrderList and getStoreListResult. Those callbacks toggle views and write
 * subject, city and role values into SPUtils. Requests go out on lazy load, on every resume, from
 * the reload control and, for warnings only, on a WARN_INFO event bus message. getStoreListResult
 * compares stores against the city that the latest getUserInfo response saved, so inventory
 * visibility depends on which of the two responses arrived first.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.AoccuntManagerActivity;
import com.evvalio.jincai_plus.activity.ApprovalManageActivity;
import com.evvalio.jincai_plus.activity.AttendWxActivity;
import com.evvalio.jincai_plus.activity.CarListActivity;
import com.evvalio.jincai_plus.activity.InventoryActivity;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.PriceCompareActivity;
import com.evvalio.jincai_plus.activity.SettingActivity;
import com.evvalio.jincai_plus.activity.StoreServiceListActivity;
import com.evvalio.jincai_plus.activity.WarnListActivity;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.dialog.ChangeSubjectDialog;
import com.evvalio.jincai_plus.dialog.OneButtonDialog;
import com.evvalio.jincai_plus.event.EventContants;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.event.MessageEvent;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.UserDistriInfoResult;
import com.evvalio.jincai_plus.model.UserInfoResult;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.model.WarnMsgEntity;
import com.evvalio.jincai_plus.presenter.UserInfoPresenter;
import com.evvalio.jincai_plus.pview.MeView;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.VerticalMarqueeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import printdemo16.MainPrintActivity;

public class MeFragment extends LazyLoadFragment implements MeView {

    @BindView(R.id.ll_inventory)
    LinearLayout ll_inventory;
    @BindView(R.id.switch_settting)
    Switch switch_settting;

    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    @BindView(R.id.imgCloseTips)
    ImageView imgCloseTips;

    @BindView(R.id.marquee_root)
    VerticalMarqueeLayout marquee_root;

    @BindView(R.id.ll_marquee)
    LinearLayout ll_marquee;

    @BindView(R.id.ll_error_notice)
    LinearLayout ll_error_notice;
    @BindView(R.id.tv_role_type)
    TextView tv_role_type;

    @BindView(R.id.tv_num1)
    TextView tv_num1;

    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.tv_com_name)
    TextView tv_com_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;

    @BindView(R.id.ll_market)
    LinearLayout ll_market;

    @BindView(R.id.ll_approval)
    LinearLayout ll_approval;
    @BindView(R.id.tv_approval_num)
    TextView tv_approval_num;
    @BindView(R.id.viewBtm)
    LinearLayout viewBtm;

    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_service_num)
    TextView tv_service_num;
    @BindView(R.id.tvAttend)
    TextView tvAttend;

    @BindView(R.id.ll_account_manager)
    LinearLayout ll_account_manager;
    @BindView(R.id.ll_print)
    LinearLayout ll_print;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;

    @Inject
    UserInfoPresenter userInfoPresenter;

    /**
     * Duration in milliseconds of the guide's fade-in and fade-out animations.
     */
    private int animationTime = 400;
    private Animation enterAnimation;
    private Animation exitAnimation;
    /**
     * Set when the guide is shown, so the guide layout's button handler can reach the controller.
     */
    private Controller myController;
    /**
     * Approval flag from the latest user info response; 0 hides the approval row.
     */
    private int is_approval;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_me;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject runs, and inject fills
        // userInfoPresenter, which onActivityCreated uses straight away.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching before any request gives results a view to land on; it is paired with
        // detachView in onDestroy.
        userInfoPresenter.attachView(this);
        // Registration lets callEvent receive MessageEvent posts on the main thread, until it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        // The base fragment's retry control re-requests only the user info, not the warnings or
        // the stores.
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                userInfoPresenter.getUserInfo();
            }
        });

        NotificationManagerCompat manager = NotificationManagerCompat.from(getContext());
        // Cached here for the dialog text: true picks the warning about turning notifications off,
        // false picks the instructions to allow them.
        isEnabled = manager.areNotificationsEnabled();
        switch_settting.setChecked(isEnabled);
        // A tap builds a confirmation dialog whose confirm action opens this app's details page in
        // the system settings, where notification permission is changed.
        switch_settting.setOnClickListener(v -> {
            OneButtonDialog dialog  = new OneButtonDialog.Builder(getContext()).setBtnNo(true, "取消", R.color.color_6)
                    .setBtnYes("确定", R.color.main_color)
                    .setContent(isEnabled ? "关闭后您的手机将不再收到预警通知中的异常推送通知，您确定关闭吗" : "进入设置—>通知—>允许通知？", R.color.color_3)
                    .setTitle(true, "提示", R.color.color_1f)
                    .setListener(() -> {
                        if (Build.VERSION.SDK_INT >= 19) {
                            // A package URI built from the application's package name makes the
                            // settings action open this app's own details page.
                            startActivity(new Intent()
                                    .setAction(SETTINGS_ACTION)
                                    .setData(Uri.fromParts("package", getContext().getApplicationContext().getPackageName(), null)));
                        } else if (Build.VERSION.SDK_INT >= 21) {
                            startActivity(new Intent()
                                    .setAction(SETTINGS_ACTION)
                                    .setData(Uri.fromParts("package", getContext().getApplicationContext().getPackageName(), null)));
                        }
                    }).build();
        });

        // Any toggle is overwritten with a fresh read of the system setting, so the switch mirrors
        // the real notification permission and not the user's tap.
        switch_settting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isEnabled = manager.areNotificationsEnabled();
            switch_settting.setChecked(isEnabled);
        });
        // The default of 0 matches none of the branches below, which leaves the label unchanged
        // and both super-admin rows hidden.
        role_type = (int) SPUtils.get("role_type", 0);//1超级管理员2管理员3员工
        // Both rows start hidden, and only role 1 makes them visible.
        ll_notice.setVisibility(View.GONE);
        ll_market.setVisibility(View.GONE);
        if (role_type == 1) {//超级管理员
            tv_role_type.setText("超级管理员");
            ll_notice.setVisibility(View.VISIBLE);
            ll_market.setVisibility(View.VISIBLE);
        } else if (role_type == 2) {
            tv_role_type.setText("管理员");
        } else if (role_type == 3) {
            tv_role_type.setText("员工");
        }

        // A stored role_name replaces the label chosen above; an empty or missing name keeps that
        // label.
        String role_name = (String) SPUtils.get("role_name", "");
        if (!TextUtils.isEmpty(role_name)) {
            tv_role_type.setText(role_name);
        }

    }


    /**
     * Sends the same three requests that onResume sends (user info, warning counts, store list),
     * and sends nothing while the presenter is still null because injection has not run.
     */
    public void getNewData() {
        if (userInfoPresenter != null) {
            userInfoPresenter.getUserInfo();
            userInfoPresenter.getHomeBuyOrderList(1, 20, 1, null, 0, null, 0);
            userInfoPresenter.getStoreListResult(1, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume because the permission can change in system settings while this
        // screen is in the background.
        NotificationManagerCompat manager = NotificationManagerCompat.from(getContext());
        boolean is_Enabled = manager.areNotificationsEnabled();

        switch_settting.setChecked(is_Enabled);

        // Every resume refreshes all three data sets, so coming back from any screen launched here
        // shows current counts.
        if (userInfoPresenter != null) {
            userInfoPresenter.getUserInfo();
            userInfoPresenter.getHomeBuyOrderList(1, 20, 1, null, 0, null, 0);
            userInfoPresenter.getStoreListResult(1, 100);
        }
    }

    /**
     * Platform settings action for an application's details page, used together with a package
     * URI.
     */
    private static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    int role_type;//1超级管理员2管理员3员工
    /**
     * Notification state as last read in onActivityCreated or by the checked-change listener; it
     * selects the dialog text.
     */
    private boolean isEnabled;

    /**
     * Requests only the user info; the warning counts and the store list come from onResume or
     * getNewData.
     */
    @Override
    protected void lazyLoad() {
        userInfoPresenter.getUserInfo();

        try {
            String is_guide = SPUtils.getString(getContext(), "is_guide4", "1");
            if (!TextUtils.isEmpty(is_guide)) {
                is_guide.equals("1");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Routes taps on the menu rows by view id; most of them launch an activity, while closing the
     * tips and switching subject act in place.
     */
    @OnClick({R.id.ll_account_manager, R.id.ll_print, R.id.ll_market, R.id.ll_car,
            R.id.ll_inventory, R.id.ll_switch, R.id.ll_service, R.id.ll_error_notice,
            R.id.ll_approval, R.id.ll_setting, R.id.tvAttend,R.id.imgCloseTips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCloseTips:
                // Saving the flag makes isShowBtm keep the bottom bar hidden on every later user
                // info load.
                viewBtm.setVisibility(View.GONE);
                SPUtils.putBoolean("is_show_home_btm", false);
                break;
            case R.id.tvAttend:
                UIUtils.intentActivity2(AttendWxActivity.class, null, getActivity());
                break;
            case R.id.ll_print:
                UIUtils.intentActivity(MainPrintActivity.class, null, getActivity());

                break;
            case R.id.ll_car:
                UIUtils.intentActivity(CarListActivity.class, null, getActivity());

                break;

            case R.id.ll_account_manager:
                UIUtils.intentActivity(AoccuntManagerActivity.class, null, getActivity());
                break;
            case R.id.ll_market://行情
                UIUtils.intentActivity(PriceCompareActivity.class, null);
                break;

            case R.id.ll_approval:
                UIUtils.intentActivity(ApprovalManageActivity.class, new Bundle());
                break;


            case R.id.ll_error_notice:
                UIUtils.intentActivity(WarnListActivity.class, null);
                break;


            case R.id.ll_service:
                UIUtils.intentActivity(StoreServiceListActivity.class, null, getActivity());
                break;

            case R.id.ll_inventory:
                // Only a non-empty cached store list is attached, so otherwise the inventory
                // screen receives an empty bundle.
                Bundle bundle = new Bundle();
                if (storeList != null && storeList.size() > 0) {
                    bundle.putSerializable("storeList", (Serializable) storeList);
                }
                UIUtils.intentActivity(InventoryActivity.class, bundle, getActivity());
                break;

            case R.id.ll_switch://切换账号
                // The chooser is offered only when there are two or more subjects, the same
                // threshold that shows iv_switch in getUserInfo.
                if (subjectBeans != null && subjectBeans.size() > 1) {

                    ChangeSubjectDialog changeSubjectDialog = new ChangeSubjectDialog(getContext(), subjectBeans);
                    changeSubjectDialog.setSelId(selId);
                    changeSubjectDialog.setOnSelClickListener(new ChangeSubjectDialog.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int id, String name) {
                            changeSubjectDialog.hide();
                            // Choosing the subject that is already selected does nothing;
                            // otherwise the name changes at once and changeSubject's result
                            // triggers a user info reload.
                            if (selId != id) {
                                selId = id;
                                tv_user_name.setText(name);
                                userInfoPresenter.changeSubject(id);
                            }

                        }
                    });
                }
                break;
            case R.id.ll_setting:
                UIUtils.intentActivity(SettingActivity.class, null, getActivity());
                break;

        }
    }

    @Override
    public void userOffResult(BaseResult baseResult) {
        hideProgressDialog();
        // Code 1 means success: the token is removed before opening login, and the host activity
        // is finished so Back cannot return to it.
        if (baseResult.getCode() == 1) {
            showMessage("注销成功！");
            SPUtils.remove("token");
            UIUtils.intentActivity(LoginActivity.class, null, getActivity());
            getActivity().finish();
        } else {
            showMessage(baseResult.getMsg());
        }
    }

    @Override
    public void offBankResult(BaseResult baseResult) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent callEvent) {
        try {
            // Only WARN_INFO messages act, and they refresh only the warning counts; any exception
            // thrown while handling the event is swallowed.
            if (!TextUtils.isEmpty(callEvent.Tagname)) {
                if (callEvent.Tagname.equals(EventContants.WARN_INFO)) {
                    userInfoPresenter.getHomeBuyOrderList(1, 20, 1, null, 0, null, 0);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter view and the bus registration taken in onActivityCreated.
        userInfoPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Id of the subject currently marked as checked; the switch dialog compares against it to skip
     * changes that change nothing.
     */
    private int selId;

    @Override

    public void changeSubjectResult(BaseResult baseResult) {
        // On success isSiwth is set so the next getUserInfo posts the store action event; on
        // failure the message is shown and user info still reloads, which restores the real
        // subject name over the one set eagerly in the dialog.
        if (baseResult.getCode() == 1) {
            isSiwth = true;
            userInfoPresenter.getUserInfo();
        } else {
            showMessage(baseResult.getMsg());
            userInfoPresenter.getUserInfo();
        }
    }

    /**
     * One-shot flag: set by a successful subject change and cleared in getUserInfo right after it
     * posts the event.
     */
    public boolean isSiwth = false;

    @Override
    public void getUserInfo(UserInfoResult userInfoResult) {
        if (userInfoResult.getCode() == 1) {

            // An empty car number hides the label; a number X is shown as 【X】使用中.
            if (TextUtils.isEmpty(userInfoResult.getData().getUse_car_no())) {
                tv_car.setVisibility(View.GONE);
            } else {
                tv_car.setVisibility(View.VISIBLE);
                tv_car.setText("【" + userInfoResult.getData().getUse_car_no() + "】使用中");
            }
            // Saved so other screens can read it; 0 hides the approval row, and any other value
            // shows it with a count badge only when the count is positive.
            is_approval = userInfoResult.getData().getIs_approval();
            SPUtils.put("is_approval", is_approval);
            if (is_approval == 0) {
                ll_approval.setVisibility(View.GONE);
            } else {
                ll_approval.setVisibility(View.VISIBLE);

                if (userInfoResult.getData().getApproval_count() > 0) {
                    tv_approval_num.setText(userInfoResult.getData().getApproval_count() + "");
                    tv_approval_num.setVisibility(View.VISIBLE);
                } else {
                    tv_approval_num.setVisibility(View.GONE);
                }
            }
            // An empty open id maps to 2 (show the bottom bar unless the user closed it), and a
            // non-empty one maps to 1 (hide it).
            int is_subscribe = TextUtils.isEmpty(userInfoResult.getData().getOpen_id())?2:1;
            isShowBtm(is_subscribe);



            subjectBeans = userInfoResult.getData().getSubject();
            //默认账号
            UserDistriInfoResult.SubjectBean defaultSub = null;
            // The first subject with is_check 1 becomes the default; if none is checked, the name,
            // selId and stored values all keep their previous state.
            if (subjectBeans != null && subjectBeans.size() > 0) {
                for (int i = 0; i < subjectBeans.size(); i++) {
                    if (subjectBeans.get(i).getIs_check() == 1) {
                        defaultSub = subjectBeans.get(i);
                        break;
                    }
                }
            }
            if (defaultSub != null) {
                tv_user_name.setText(defaultSub.getSubject_name());
                selId = defaultSub.getSubject_id();
                SPUtils.put("open_pick", defaultSub.getOpen_pick());
                SPUtils.put("subject_id", defaultSub.getSubject_id());
                SPUtils.put("user_id", defaultSub.getId());
                SPUtils.put("city", defaultSub.getCity());

                // Role rule: is_sys 1 gives 1; otherwise a non-zero city gives 2 and city 0 gives
                // 3. For example, is_sys 0 with city 5 stores 2. Only storage is written here; the
                // role_type field and the label were set in onActivityCreated.
                if (defaultSub.getIs_sys() == 1) {//1超级管理员2管理员3员工
                    SPUtils.put("role_type", 1);
                } else {
                    if (defaultSub.getCity() != 0) {
                        SPUtils.put("role_type", 2);
                    } else {
                        SPUtils.put("role_type", 3);
                    }
                }
            }

            // The switch icon appears only with more than one subject, the same threshold the
            // ll_switch handler checks.
            if (subjectBeans != null && subjectBeans.size() > 1) {
                iv_switch.setVisibility(View.VISIBLE);
            } else {
                iv_switch.setVisibility(View.GONE);
            }
            tv_com_name.setText(userInfoResult.getData().getName());
            tv_phone.setText(userInfoResult.getData().getAccount());
            tv_num1.setText(userInfoResult.getData().getWarn_goods());
            tv_num2.setText(userInfoResult.getData().getWait_order());
            tv_num3.setText(userInfoResult.getData().getDelivery_order());//配送订单
            MainStoreActivity activity = (MainStoreActivity) getActivity();

            // The sell order badge appears only for a positive count.
            if (userInfoResult.getData().getSell_order() > 0) {
                tv_service_num.setText(userInfoResult.getData().getSell_order() + "");
                tv_service_num.setVisibility(View.VISIBLE);
            } else {
                tv_service_num.setVisibility(View.GONE);
            }

            // After a subject switch, listeners are notified once with the store action event and
            // the flag is reset.
            if (isSiwth) {
                EventBus.getDefault().post(new HomeStoreActionEvent(10088));
                isSiwth = false;
            }

        } else {
            showMessage(userInfoResult.getMsg());
        }
    }

    private List<UserDistriInfoResult.SubjectBean> subjectBeans = new ArrayList<>();


    @Override
    public void getHomeOrderList(WarnListResult homeOrderListResult) {
        // Adds one marquee item for each warning type with a positive total, types 1 to 3 in that
        // order. For example, totals 0, 4 and 2 give two items, the sale price item and then the
        // loss report. No items hides the marquee, and a non-1 code changes nothing.
        if (homeOrderListResult.getCode() == 1) {
            List<WarnMsgEntity> msgs = new ArrayList<>();

            if (homeOrderListResult.getData().getTotal_1() > 0) {
                msgs.add(new WarnMsgEntity(1, "采购价异常", homeOrderListResult.getData().getTotal_1()));
            }
            if (homeOrderListResult.getData().getTotal_2() > 0) {
                msgs.add(new WarnMsgEntity(2, "售价异常", homeOrderListResult.getData().getTotal_2()));
            }
            if (homeOrderListResult.getData().getTotal_3() > 0) {
                msgs.add(new WarnMsgEntity(3, "亏损日报", homeOrderListResult.getData().getTotal_3()));
            }
            if (msgs.size() > 0) {
                ll_marquee.setVisibility(View.VISIBLE);
                setData(msgs);
            } else {
                ll_marquee.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stores from the last successful response, passed on when the inventory screen is opened.
     */
    private List<GoodsCateListResult.ListBean> storeList = new ArrayList<>();

    @Override
    public void getStoreListResult(GoodsCateListResult storeListResult) {
        if (storeListResult.getCode() == 1) {
            // The list is replaced rather than appended to, so repeated refreshes do not pile up
            // duplicates.
            storeList.clear();
            storeList.addAll(storeListResult.getData().getList());

            // Inventory shows for role 1 or when any store's city equals the saved city; with the
            // default of 0, a store whose city is 0 also matches.
            int city = (int) SPUtils.get("city", 0);
            boolean isHave = false;
            for (int i = 0; i < storeList.size(); i++) {
                if (city == storeList.get(i).getCity()) {
                    isHave = true;
                    break;
                }
            }
            if (role_type == 1 || isHave) {
                ll_inventory.setVisibility(View.VISIBLE);
            } else {
                ll_inventory.setVisibility(View.GONE);
            }
        }
    }

    public void hasNewVersion(boolean flag, String version_name) {

    }

    /**
     * Rebuilds the marquee's whole view list from msgs on every call.
     */
    private void setData(List<WarnMsgEntity> msgs) {
        List<View> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < msgs.size(); i++) {
            WarnMsgEntity warnMsgEntity = msgs.get(i);
            View view = inflateView(inflater, marquee_root, warnMsgEntity);
            views.add(view);
        }
        marquee_root.setViewList(views);
    }

    /**
     * Each item is inflated against the marquee without being attached (false), which leaves
     * placement to setViewList.
     */
    private View inflateView(LayoutInflater inflater, VerticalMarqueeLayout layout, WarnMsgEntity warnMsgEntity) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        final View view = inflater.inflate(R.layout.item_marquee, layout, false);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);

        tv_name.setText(warnMsgEntity.getName());
        tv_num.setText(warnMsgEntity.getTotal() + "");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Types 1 to 3 become positions 0 to 2 in WarnListActivity; for example, a loss
                // report item opens position 2.
                bundle.putInt("position", warnMsgEntity.getType() - 1);
                UIUtils.intentActivity(WarnListActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * @param is_subscribe 1代表需要隐藏
     */
    public void isShowBtm(int is_subscribe) {
        // A value of 1 always hides the bar; any other value shows it unless imgCloseTips has
        // saved is_show_home_btm as false.
        if (is_subscribe == 1) {
            viewBtm.setVisibility(View.GONE);
        } else {
            boolean is_show = SPUtils.getBoolean("is_show_home_btm", true);
            if (is_show) {
                viewBtm.setVisibility(View.VISIBLE);
            } else {
                viewBtm.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a guide page that highlights ll_service as a rounded rectangle and places view_guild10
     * below it, fading in and out. alwaysShow(true) displays it on every call, and the page cannot
     * be dismissed by tapping just anywhere.
     */
    private void showGuildView() {
        //动画
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(animationTime);
        enterAnimation.setFillAfter(true);
        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(animationTime);
        exitAnimation.setFillAfter(true);

        NewbieGuide.with(this)
                .setLabel("page")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Kept so the inflated guide layout's imgNext handler can drive the guide.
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
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ll_service, HighLight.Shape.ROUND_RECTANGLE, 180, 3, new RelativeGuide(R.layout.view_guild10, Gravity.BOTTOM) {
                            @Override
                            protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View anchor) {


                                // Pins the guide layout's left margin to 0, whatever margin the
                                // base class computed.
                                marginInfo.leftMargin = 0;
                            }

                            @Override
                            protected void onLayoutInflated(View view) {
                                super.onLayoutInflated(view);
                                View imgNext = view.findViewById(R.id.imgNext);
                                imgNext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myController.showPage(1);
                                    }
                                });
                            }
                        }).setEverywhereCancelable(false)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show();
    }
}
