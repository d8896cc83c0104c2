/*
 * Shows the delivery staff's "me" page. On lazy load, on resume, on retry or when a date tab is
 * tapped, it asks the injected presenter for user info for the current date_type. The presenter
 * answers through getUserInfo, which fills the car, name, phone and counter views and keeps the
 * subject list and selected subject id for the switch dialog. Clicks open other screens, the
 * cache, logout or subject dialogs, or pass a status and a date built from date_type to the order
 * list. Injection and EventBus registration happen in onCreate, before onActivityCreated attaches
 * this view, and onDestroy undoes both. hasNewVersion and the version row share latestVersion and
 * the stored "updateVersion" key, which together decide whether the unread marker shows.
 */
package com.evvalio.jincai_plus.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.AboutOusActivity;
import com.evvalio.jincai_plus.activity.AoccuntManagerActivity;
import com.evvalio.jincai_plus.activity.CarListActivity;
import com.evvalio.jincai_plus.activity.DistStoreListActivity;
import com.evvalio.jincai_plus.activity.FeedbackActivity;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.OrderListActivity;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.LazyLoadFragment;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.CancelCatchPopWindow;
import com.evvalio.jincai_plus.dialog.ChangeSubjectDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.event.MessageEvent;
import com.evvalio.jincai_plus.model.UserDistriInfoResult;
import com.evvalio.jincai_plus.presenter.UserDistriInfoPresenter;
import com.evvalio.jincai_plus.pview.MeDistriView;
import com.evvalio.jincai_plus.utils.DataCleanManagerUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.StringUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeDistriFragment extends LazyLoadFragment implements MeDistriView {

    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_com_name)
    TextView tv_com_name;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.tv_num1)
    TextView tv_num1;//待配送
    @BindView(R.id.tv_num2)
    TextView tv_num2;//配送中
    @BindView(R.id.tv_num3)
    TextView tv_num3;//已完成
    @BindView(R.id.tv_num4)
    TextView tv_num4;//待审核
    @BindView(R.id.tv_num5)
    TextView tv_num5;//售后已处理
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_version_msg)
    TextView tv_version_msg;
    @BindView(R.id.tv_msg_read)
    TextView tv_msg_read;
    @Inject
    UserDistriInfoPresenter userInfoPresenter;
    /**
     * Guards getNewData and onResume, which load only while it is false; getUserInfo sets it to
     * false after every response, successful or not.
     */
    private boolean isFirst;
    /**
     * Optional listener; when null, getUserInfo simply skips passing counts upward.
     */
    private OnTabMeCallBack onTabMeCallBack;//设值回调
    /**
     * Last measured cache size text. The clear-cache click compares it by string equality, so only
     * this exact "0.00MB" text counts as nothing to clear.
     */
    private String cache = "0.00MB";

    //头部tab
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    //时间类型，昨天，今天，明天
    private int date_type = 1;//1今日，2昨日,3明日
    /**
     * Replaced by the server's subject list on each successful load and may become null; the
     * switch icon and the switch click both read it.
     */
    private List<UserDistriInfoResult.SubjectBean> subjectBeans = new ArrayList<>();
    /**
     * Subject id currently shown as selected. getUserInfo sets it from the checked subject, and
     * the switch dialog uses it both to preselect a row and to ignore re-picking the same subject.
     */
    private int selId;
    /**
     * Newest version reported to hasNewVersion while an update is available.
     */
    private String latestVersion;

    /**
     * The callback receives num1 and today_num from each successful load; pass null to stop the
     * updates.
     */
    public void setOnTabMeCallBack(OnTabMeCallBack onTabMeCallBack) {
        this.onTabMeCallBack = onTabMeCallBack;
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frg_me_distri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定dagger
        BaseApplication.getInstance().createActivityComponent(getActivity());
        // The activity component must be created from the host activity before inject; inject
        // fills userInfoPresenter, which every later load relies on.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);//注册event订阅事件
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page starts in the loading state. The reload hook below re-requests with whatever
        // date_type is current when the user taps retry.
        setPageState(PageState.LOADING);
        if (userInfoPresenter != null) {
            userInfoPresenter.attachView(this);
        }
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                if (userInfoPresenter != null) {
                    userInfoPresenter.getUserInfo(date_type);//获取用户信息
                }
            }
        });
        // Cache size is measured only here; after a clear, the delayed callback resets both the
        // field and the label to "0.00MB" without measuring again.
        cache = DataCleanManagerUtils.getTotalCacheSize(getActivity());
        tv_cache.setText(cache);

        tv_version.setText("V" + StringUtils.getVersion());
    }

    //获取新的数据
    public void getNewData() {
        // Public entry for the host to refresh this page; it does nothing while isFirst is true.
        if (!isFirst) {
            if (userInfoPresenter != null) {
                userInfoPresenter.getUserInfo(date_type);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the counters show changes made in screens opened from this
        // page.
        if (!isFirst) {
            if (userInfoPresenter != null) {
                userInfoPresenter.getUserInfo(date_type);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Fires from the lazy-load base class, using the date_type current at that moment.
        if (userInfoPresenter != null) {
            userInfoPresenter.getUserInfo(date_type);
        }
    }

    @Override
    public void offBankResult(BaseResult result) {

    }

    @Override
    public void userOffResult(BaseResult result) {
        hideProgressDialog();
        // A code of 1 means success. The token is removed before the login screen opens, and the
        // host is finished so that back does not return here.
        if (result.getCode() == 1) {
            showMessage("注销成功！");
            SPUtils.remove("token");
            UIUtils.intentActivity(LoginActivity.class, null, getActivity());
            getActivity().finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void changeSubjectResult(BaseResult result) {
        // Both branches reload, so a name set early in the switch dialog is replaced by server
        // data even when the change fails.
        if (result.getCode() == 1) {
            // Lets other EventBus subscribers react to the changed subject before this page
            // reloads its own data.
            EventBus.getDefault().post(new HomeActionEvent(10086));
            userInfoPresenter.getUserInfo(date_type);
        } else {
            showMessage(result.getMsg());
            userInfoPresenter.getUserInfo(date_type);
        }

    }

    @Override
    public void getUserInfo(UserDistriInfoResult result) {
        // Also closes the progress dialog opened by a date tab tap; it runs before the code check,
        // so failures close it too.
        hideProgressDialog();
        if (result.getCode() == 1) {
            // The car row is hidden when no car number is returned, and otherwise it shows the
            // number wrapped in brackets.
            if (TextUtils.isEmpty(result.getData().getUse_car_no())) {
                tv_car.setVisibility(View.GONE);
            } else {
                tv_car.setVisibility(View.VISIBLE);
                tv_car.setText("【" + result.getData().getUse_car_no() + "】使用中");
            }
            subjectBeans = result.getData().getSubject();
            //默认选中
            UserDistriInfoResult.SubjectBean bean = null;
            if (subjectBeans != null && subjectBeans.size() > 0) {
                // The first subject whose is_check is 1 wins. For example, flags [0, 1, 1] select
                // index 1, and no match leaves bean null.
                for (int i = 0; i < subjectBeans.size(); i++) {
                    if (subjectBeans.get(i).getIs_check() == 1) {
                        bean = subjectBeans.get(i);
                        break;
                    }
                }
            }
            if (bean != null) {
                tv_user_name.setText(bean.getSubject_name());
                selId = bean.getSubject_id();
                // The selected ids are persisted under "subject_id" and "user_id" so that other
                // code can read them through SPUtils.
                SPUtils.put("subject_id", bean.getSubject_id());
                SPUtils.put("user_id", bean.getId());
            } else {
                // With no checked subject the company name is shown instead, and selId keeps its
                // previous value.
                tv_user_name.setText(result.getData().getCompany_name());
            }
            //判断是否显示切换门店
            if (subjectBeans != null && subjectBeans.size() > 1) {
                // The icon needs at least two subjects, the same condition the ll_switch click
                // checks before it opens the dialog.
                iv_switch.setVisibility(View.VISIBLE);
            } else {
                iv_switch.setVisibility(View.GONE);
            }
            tv_phone.setText(result.getData().getAccount());//手机号
            //配送统计中显示
            tv_com_name.setText(result.getData().getName());
            //根据日期显示配送情况
            //配送计划的三个数据
            if (result.getData().getPlan() != null) {
                // When plan is null, the three delivery counters keep the values from the previous
                // load.
                tv_num1.setText("" + result.getData().getPlan().getWait());
                tv_num2.setText("" + result.getData().getPlan().getDelivery());
                tv_num3.setText("" + result.getData().getPlan().getYet());
            }
            //售后的两个数据
            tv_num4.setText(result.getData().getWait_sale_order());
            tv_num5.setText(result.getData().getYet_sale_order());

            if (onTabMeCallBack != null) {
                // Passes num1 and today_num upward on every successful load, in that order.
                onTabMeCallBack.onShowNum(result.getData().getNum1(), result.getData().getToday_num());
            }
        } else {
            showMessage(result.getMsg());
        }
        // Runs after both success and failure, so one failed request still allows later resume or
        // getNewData loads.
        isFirst = false;
    }

    /**
     * Makes the tab for date_type green and bold and the other two gray and normal. A date_type
     * outside 1 to 3 leaves all styles unchanged.
     */
    public void showTabView() {
        if (date_type == 1) {
            tv_tab1.setTextColor(Color.parseColor("#2CB167"));
            tv_tab2.setTextColor(Color.parseColor("#666666"));
            tv_tab3.setTextColor(Color.parseColor("#666666"));
            tv_tab1.setTypeface(null, Typeface.BOLD);
            tv_tab2.setTypeface(null, Typeface.NORMAL);
            tv_tab3.setTypeface(null, Typeface.NORMAL);

        } else if (date_type == 2) {
            tv_tab2.setTextColor(Color.parseColor("#2CB167"));
            tv_tab1.setTextColor(Color.parseColor("#666666"));
            tv_tab3.setTextColor(Color.parseColor("#666666"));
            tv_tab2.setTypeface(null, Typeface.BOLD);
            tv_tab1.setTypeface(null, Typeface.NORMAL);
            tv_tab3.setTypeface(null, Typeface.NORMAL);

        } else if (date_type == 3) {
            tv_tab3.setTextColor(Color.parseColor("#2CB167"));
            tv_tab1.setTextColor(Color.parseColor("#666666"));
            tv_tab2.setTextColor(Color.parseColor("#666666"));
            tv_tab3.setTypeface(null, Typeface.BOLD);
            tv_tab1.setTypeface(null, Typeface.NORMAL);
            tv_tab2.setTypeface(null, Typeface.NORMAL);
        }
    }

    @OnClick({R.id.llSend1, R.id.llSend2, R.id.llSend3, R.id.llSer1,
            R.id.ll_car, R.id.ll_account_manager, R.id.ll_router, R.id.ll_faceback, R.id.ll_cache, R.id.ll_about,
            R.id.ll_exit, R.id.ll_switch, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.llVersion, R.id.llSer2})
    public void onClick(View view) {
        // Only the three llSend cases fill this bundle; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_car:
                UIUtils.intentActivity(CarListActivity.class, null, getActivity());
                break;
            case R.id.ll_account_manager://账号管理
                UIUtils.intentActivity(AoccuntManagerActivity.class, null, getActivity());
                break;
            case R.id.ll_router://查看路线
                UIUtils.intentActivity(DistStoreListActivity.class, null);
                break;
            case R.id.ll_faceback://意见反馈
                UIUtils.intentActivity(FeedbackActivity.class, null, getActivity());
                break;
            case R.id.ll_cache://清理缓存
                // For example, a measured "0.00MB", or a page that was just cleared, shows a
                // message and returns without opening the popup.
                if (cache.equals("0.00MB")) {
                    showMessage("暂时没有缓存要清理");
                    return;
                }
                // The popup is anchored to tv_cache; its listener clears the cache at once and
                // only updates the UI after the delay below.
                new CancelCatchPopWindow.Builder(getActivity())
                        .setParentView(tv_cache)
                        .setTitle("是否清理所有缓存")
                        .setBtnNo("清理缓存", R.color.color_red)
                        .setListener(() -> {
                            DataCleanManagerUtils.clearAllCache(getActivity());
                            showProgressDialog();
                            // A one-second delay keeps the progress dialog visible; then the field
                            // and label reset and a toast with a custom layout appears.
                            new Handler().postDelayed(() -> {
                                hideProgressDialog();
                                cache = "0.00MB";
                                tv_cache.setText("0.00MB");
                                Toast toast = new Toast(getActivity());
                                View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancel_catch, null);
                                toast.setView(toastRoot);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.show();
                            }, 1000);

                        }).build();
                break;
            case R.id.ll_about://关于我们
                UIUtils.intentActivity(AboutOusActivity.class, null, getActivity());
                break;
            case R.id.ll_exit://退出登录
                // Confirming logs out only on this device: it removes the token, opens login and
                // finishes the host, with no request to the presenter.
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                dialog.setTitle("确认退出登录吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        //去退出登录
                        SPUtils.remove("token");
                        UIUtils.intentActivity(LoginActivity.class, null, getActivity());
                        getActivity().finish();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            case R.id.ll_switch://切换用户
                // When there are fewer than two subjects, the tap does nothing.
                if (subjectBeans != null && subjectBeans.size() > 1) {
                    ChangeSubjectDialog changeSubjectDialog = new ChangeSubjectDialog(getContext(), subjectBeans);
                    changeSubjectDialog.setSelId(selId);
                    changeSubjectDialog.setOnSelClickListener(new ChangeSubjectDialog.OnSelClickListener() {
                        @Override
                        public void onConfirmClick(int sel_sub_id, String sub_name) {
                            changeSubjectDialog.hide();
                            // Re-picking the current subject does nothing. Otherwise selId and the
                            // name change before the request, and changeSubjectResult then reloads
                            // the page.
                            if (selId != sel_sub_id) {
                                selId = sel_sub_id;
                                //切换门店
                                tv_user_name.setText(sub_name);

                                userInfoPresenter.changeSubject(sel_sub_id);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_tab1://配送计划今日
                if (userInfoPresenter != null) {
                    // date_type is set before showTabView and the request, so both use the new
                    // value. When the presenter is null, the whole tap is ignored.
                    date_type = 1;
                    showTabView();
                    showProgressDialog();
                    userInfoPresenter.getUserInfo(date_type);
                }
                break;
            case R.id.tv_tab2://配送昨天
                if (userInfoPresenter != null) {
                    date_type = 2;
                    showTabView();
                    showProgressDialog();
                    userInfoPresenter.getUserInfo(date_type);
                }

                break;
            case R.id.tv_tab3://配送明日

                if (userInfoPresenter != null) {
                    date_type = 3;
                    showTabView();
                    showProgressDialog();
                    userInfoPresenter.getUserInfo(date_type);
                }
                break;
            case R.id.llSend1://待配送
                // date_type maps to a day: 1 gives today, 2 gives getOldDate(today, -1), and any
                // other value gives getOldDate(today, 1). Status "1" filters orders waiting for
                // delivery.
                if (date_type == 1) {
                    bundle.putString("time", DateUtils.getCurrentYearMonthDay());
                } else if (date_type == 2) {
                    bundle.putString("time", DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1));
                } else {
                    bundle.putString("time", DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1));
                }
                bundle.putString("status", "1");
                UIUtils.intentActivity2(OrderListActivity.class, bundle, getActivity());
                break;
            case R.id.llSend2://配送中订单
                // Same date mapping as llSend1; status "2" filters orders in delivery.
                bundle.putString("status", "2");
                if (date_type == 1) {
                    bundle.putString("time", DateUtils.getCurrentYearMonthDay());
                } else if (date_type == 2) {
                    bundle.putString("time", DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1));
                } else {
                    bundle.putString("time", DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1));
                }
                UIUtils.intentActivity2(OrderListActivity.class, bundle, getActivity());
                break;
            case R.id.llSend3://已完成订单
                // Same date mapping again; status "3" filters completed orders.
                bundle.putString("status", "3");
                if (date_type == 1) {
                    bundle.putString("time", DateUtils.getCurrentYearMonthDay());
                } else if (date_type == 2) {
                    bundle.putString("time", DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), -1));
                } else {
                    bundle.putString("time", DateUtils.getOldDate(DateUtils.getCurrentYearMonthDay(), 1));
                }
                UIUtils.intentActivity2(OrderListActivity.class, bundle, getActivity());
                break;
            // Both after-sales rows cast the host to MainDistributionActivity, so this fragment
            // must live in that activity; this row passes page 0 and llSer2 passes page 1.
            case R.id.llSer1://售后待审核
                ((MainDistributionActivity) getActivity()).setServcePage(0);
                break;
            case R.id.llSer2://售后已处理

                ((MainDistributionActivity) getActivity()).setServcePage(1);
                break;
            case R.id.llVersion:
                // Records the newest known version (or the installed one) under "updateVersion",
                // the key hasNewVersion compares against, before asking the host to check.
                SPUtils.putString(getContext(), "updateVersion", latestVersion != null ? latestVersion : StringUtils.getVersion());
                ((MainDistributionActivity) getActivity()).checkVersion(true);
                break;
        }
    }

    /*
     * 跳转到配送中心
     */
    private void sendPage(int index) {
        ((MainDistributionActivity) getActivity()).setSendPage(index);
    }

    /**
     * 是否展示版本更新文字
     *
     * @param newVersion
     */
    public void hasNewVersion(boolean isNew, String newVersion) {
        // Only a positive result updates latestVersion, so a later false call keeps the last
        // reported version for the version row.
        if (isNew) {
            latestVersion = newVersion;
        }
        // The views may not be bound yet; in that case only latestVersion is recorded, and the
        // visibility waits for a later call.
        if (tv_version_msg != null && tv_msg_read != null) {
            if (isNew) {
                tv_version_msg.setVisibility(View.VISIBLE);
                // For example, newVersion "2.1" with "2.1" stored under "updateVersion" hides the
                // marker; a different or empty stored value shows it.
                if (newVersion.equals(SPUtils.getString(getContext(), "updateVersion", ""))) {
                    tv_msg_read.setVisibility(View.GONE);
                } else {
                    tv_msg_read.setVisibility(View.VISIBLE);
                }
            } else {
                tv_version_msg.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onActivityCreated and with register in onCreate.
        userInfoPresenter.detachView();
        EventBus.getDefault().unregister(this);//解注册event订阅事件
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(MessageEvent event) {

    }

    /**
     * Implemented by the host to receive the two counts from each successful load.
     */
    public interface OnTabMeCallBack {
        void onShowNum(int order_num, int today_num);
    }
}
