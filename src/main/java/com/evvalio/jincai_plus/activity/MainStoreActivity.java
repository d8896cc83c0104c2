/*
 * Main screen for store users. It hosts five tab pages in a pager driven by a bottom bar, and
 * binds the printer service so it can reconnect to a saved Bluetooth printer. On start it asks
 * MainPresenter for an update check, the address list and the message list; the presenter answers
 * through the MainView callbacks getUpdateResult, getSpcAddress and getMsgList. The fields
 * currentPos, isDaoAction and isMapModle together decide whether the floating add button shows. A
 * HomeStoreActionEvent of type 10088 refetches the data and rebuilds every page through initData2.
 * The printer binder and connection flag live in static BaseApplication fields, so other screens
 * see the same state.
 */
package com.evvalio.jincai_plus.activity;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.MainTabAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.DownloadProgressDialog;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.dialog.SystemMsgDialog;
import com.evvalio.jincai_plus.dialog.UpdateDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.fragment.HomeBuyOrderFragment;
import com.evvalio.jincai_plus.fragment.HomeStoreOrderFragment;
import com.evvalio.jincai_plus.fragment.MeFragment;
import com.evvalio.jincai_plus.fragment.StatisticsFragment;
import com.evvalio.jincai_plus.http.OKHttpUpdateHttpService;
import com.evvalio.jincai_plus.model.MessageResult;
import com.evvalio.jincai_plus.model.SpcAddressResult;
import com.evvalio.jincai_plus.model.UpDataResult;
import com.evvalio.jincai_plus.presenter.MainPresenter;
import com.evvalio.jincai_plus.pview.MainView;
import com.evvalio.jincai_plus.utils.ApkInstallUtil;
import com.evvalio.jincai_plus.utils.FileUtil;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.StringUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.utils.UmInitUtils;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.DragFloatActionButton;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainView so the injected presenter can return its results to this activity.
 */
public class MainStoreActivity extends BaseActivity implements MainView {
    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.vp_main)
    CustomViewPager mVpContent;
    @Inject
    MainPresenter mainPresenter;
    @BindView(R.id.item_cc)
    BottomBarItem item_cc;
    @BindView(R.id.ll_statics)
    BottomBarItem ll_statics;
    @BindView(R.id.rl_btm)
    RelativeLayout rl_btm;
    @BindView(R.id.view_bottom_left)
    View view_bottom_left;
    @BindView(R.id.imgAdd)
    DragFloatActionButton imgAdd;
    private MainTabAdapter mTabAdapter;
    private List<Fragment> mFragments;
    private HomeStoreOrderFragment homeNewFragment;//门店页
    private GoogsFragment googsFragment;
    private HomeBuyOrderFragment storeFragment;
    private MeFragment meFragment;
    private StatisticsFragment statisticsFragment;
    /**
     * Role read from SPUtils in initData and initData2: 1 shows both the item_cc and statistics
     * tabs, 2 shows only item_cc, and any other value hides both.
     */
    int role_type;
    int city;
    /**
     * Read from SPUtils in onCreate with a default of 1. It moves the tab index that refreshes
     * MeFragment from 4 (when 1) to 3 (otherwise).
     */
    private int open_pick = 0;
    /**
     * Set through the store page's toggle listener; while true the add button is not shown again
     * on tab 1.
     */
    private boolean isMapModle;//是否是地图模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        layout_base_top.setVisibility(View.GONE);
        // Injection must come before attachView, because mainPresenter is null until this call
        // fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mainPresenter.attachView(this);
        // Needed for cancelEvent to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 1f)
                .init();
        BaseApplication.homeTime = "";
        //友盟集成
        UmInitUtils.umShareInit(this);
        // Stored as an int by SPUtils, so the cast matches that stored type; a missing key gives
        // 1.
        open_pick = (int) SPUtils.get("open_pick", 1);
        //蓝牙
        bindService(new Intent(this, PosprinterService.class), mSerconnection, Service.BIND_AUTO_CREATE);//绑定服务
        //底部导航事件
        mBottomBarLayout.setOnItemSelectedListener((BottomBarItem bottomBarItem, int previousPosition, int currentPosition) -> {
            // Saved so that setBtnShow can tell whether the store page (index 1) is showing.
            currentPos = currentPosition;
            // Example: with open_pick 1, selecting index 4 refreshes MeFragment; with open_pick 0
            // the refresh happens at index 3 instead.
            if (currentPosition == (open_pick == 1 ? 4 : 3) && meFragment != null) {
                meFragment.getNewData();
            }
            // The add button belongs only to the store page. On index 1 it reappears unless a Dao
            // action or map mode is active.
            if (currentPosition != 1) {
                imgAdd.setVisibility(View.GONE);
            } else {
                homeNewFragment.showGuild();
                if (!isDaoAction && !isMapModle) {
                    imgAdd.setVisibility(View.VISIBLE);
                }
            }
            // The message list is fetched again on every tab change, so any new messages open
            // their dialogs then.
            mainPresenter.getMessgeList();
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.intentActivity(StoreAddOrderActivity.class, null, MainStoreActivity.this);
            }
        });
        // false keeps the check silent: no progress dialog, and no "already latest" message.
        checkVersion(false);
        mainPresenter.getSpcAddres();
        //弹框
        mainPresenter.getMessgeList();
    }

    public ImageView getImgAdd() {
        return imgAdd;
    }

    /**
     * Stores isClick for getUpdateResult to read when the answer arrives. The progress dialog
     * shown here is hidden at the start of getUpdateResult.
     */
    public void checkVersion(boolean isClick) {
        this.isClick = isClick;
        if (isClick) {
            showProgressDialog();
        }
        mainPresenter.getUpdate();
    }

    DownloadProgressDialog progressDialog;
    public boolean isClick = false;
    UpdateDialog updateDialog;

    //连接蓝牙
    private void connetBt() {
        String btAdress = SPUtils.getString(this, "BtAdress", "");
        if (!TextUtils.isEmpty(btAdress) && BaseApplication.myBinder != null) {
            BaseApplication.myBinder.ConnectBtPort(btAdress, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    if (!isFinishing()) {
                        BaseApplication.ISCONNECT = true;
                        Toast.makeText(getApplicationContext(), "蓝牙连接成功", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void OnFailed() {
                    if (!isFinishing()) {
                        BaseApplication.ISCONNECT = false;
                        Toast.makeText(getApplicationContext(), "蓝牙连接失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 得到蓝牙连接状态
     */
    ServiceConnection mSerconnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BaseApplication.myBinder = (IMyBinder) iBinder;
            MyLog.i("初始化：连接成功");
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        connetBt();
                    }
                }
            }, 1500);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            MyLog.i("初始化：连接断开");
            // A lost service also drops the printer connection, so the shared flag is cleared.
            BaseApplication.ISCONNECT = false;
        }
    };

    /**
     * Index of the selected bottom-bar tab; starts at 0 until the listener reports a selection.
     */
    private int currentPos = 0;

    /**
     * false marks a Dao action as running and hides the add button. true clears that mark and
     * shows the button only on index 1 and outside map mode. The store page's toggle listener
     * calls this with true after each mode change.
     */
    public void setBtnShow(boolean isShow) {
        if (isShow) {
            isDaoAction = false;
            if (currentPos == 1 && !isMapModle) {
                imgAdd.setVisibility(View.VISIBLE);
            }
        } else {
            isDaoAction = true;
            imgAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 接受消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        try {
            if (event.getType() == 10088) {
                mainPresenter.getSpcAddres();
                mainPresenter.getMessgeList();
                initData2();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        // city is read and stored here but is not used further in this class.
        city = (int) SPUtils.get("city", 0);
        role_type = (int) SPUtils.get("role_type", 0);
        if (role_type == 1 || role_type == 2) {
            item_cc.setVisibility(View.VISIBLE);
        } else {
            item_cc.setVisibility(View.GONE);
        }
        if (role_type == 1) {//显示统计页
            ll_statics.setVisibility(View.VISIBLE);
        } else {
            ll_statics.setVisibility(View.GONE);
        }
        // Page order fixes the indexes used elsewhere: 0 statistics, 1 store, 2 goods, 3 purchase,
        // 4 me.
        mFragments = new ArrayList<>();
        mFragments.add(statisticsFragment = new StatisticsFragment());//统计
        mFragments.add(homeNewFragment = new HomeStoreOrderFragment());//门店
        homeNewFragment.setOnTabeCallBacke(new OnTabeCallBacke() {
            @Override
            public void onShowNum(int num, int thischecktype, int nextchecktype) {
                // The store tab's badge is capped at 99; for example, 150 pending shows as 99, and
                // 42 shows as 42.
                mBottomBarLayout.setUnread(1, num > 99 ? 99 : num);
            }
        });
        homeNewFragment.setOnToggleModleListener(new HomeStoreOrderFragment.onToggleModleListener() {
            @Override
            public void onToggle(boolean isMapModle) {
                MainStoreActivity.this.isMapModle = isMapModle;
                // Hides the button at once in map mode. setBtnShow(true) then clears isDaoAction
                // and only shows the button when not in map mode.
                if (MainStoreActivity.this.isMapModle) {
                    imgAdd.setVisibility(View.GONE);
                }
                setBtnShow(true);
            }
        });
        mFragments.add(googsFragment = new GoogsFragment());

        googsFragment.setOnTabeCallBacke(new OnTabeCallBacke() {
            @Override
            public void onShowNum(int num, int thischecktype, int nextchecktype) {
                // The goods tab's badge is always set to 0, whatever count the fragment reports.
                mBottomBarLayout.setUnread(2, 0);
            }
        });
        mFragments.add(storeFragment = new HomeBuyOrderFragment());//采购
        mFragments.add(meFragment = new MeFragment());//我的
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // The limit equals the page count (5), so the pager keeps every page alive and the fields
        // above stay valid after tab switches.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setScanScroll(false);
        mBottomBarLayout.setViewPager(mVpContent);

        // The start page depends on role: role 1 opens on statistics (0), every other role on the
        // store page (1).
        if (role_type == 1) {
            mVpContent.setCurrentItem(0);
        } else {
            mVpContent.setCurrentItem(1);
        }
        rl_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the purchase screen only when the item_cc tab is visible, which means role
                // 1 or 2.
                if (item_cc.getVisibility() == View.VISIBLE) {
                    UIUtils.intentActivity(PurchaseActivity.class, null);
                }
            }
        });
    }

    /**
     * Same setup as initData, but it first removes the current pages, builds fresh ones, and lands
     * on the last page instead of the role-based start page.
     */
    protected void initData2() {
        city = (int) SPUtils.get("city", 0);
        role_type = (int) SPUtils.get("role_type", 0);
        if (role_type == 1 || role_type == 2) {
            item_cc.setVisibility(View.VISIBLE);
        } else {
            item_cc.setVisibility(View.GONE);
        }
        if (role_type == 1) {//显示统计页
            ll_statics.setVisibility(View.VISIBLE);
        } else {
            ll_statics.setVisibility(View.GONE);
        }
        // The old pages go first: the pager would otherwise find them again by their tags and
        // attach them a second time instead of the new ones.
        mVpContent.setAdapter(null);
        FragmentTransaction oldPages = getSupportFragmentManager().beginTransaction();
        for (Fragment page : mFragments) {
            oldPages.remove(page);
        }
        // The removal is committed at once, so it is finished before the new adapter below adds
        // pages.
        oldPages.commitNowAllowingStateLoss();
        mFragments = new ArrayList<>();
        mFragments.add(statisticsFragment = new StatisticsFragment());//统计
        mFragments.add(homeNewFragment = new HomeStoreOrderFragment());//门店
        homeNewFragment.setOnTabeCallBacke(new OnTabeCallBacke() {
            @Override
            public void onShowNum(int num, int thischecktype, int nextchecktype) {
                mBottomBarLayout.setUnread(1, num > 99 ? 99 : num);
            }
        });
        homeNewFragment.setOnToggleModleListener(new HomeStoreOrderFragment.onToggleModleListener() {
            @Override
            public void onToggle(boolean isMapModle) {
                MainStoreActivity.this.isMapModle = isMapModle;
                if (MainStoreActivity.this.isMapModle) {
                    imgAdd.setVisibility(View.GONE);
                }
                setBtnShow(true);
            }
        });
        mFragments.add(googsFragment = new GoogsFragment());

        googsFragment.setOnTabeCallBacke(new OnTabeCallBacke() {
            @Override
            public void onShowNum(int num, int thischecktype, int nextchecktype) {
                mBottomBarLayout.setUnread(2, 0);
            }
        });
        mFragments.add(storeFragment = new HomeBuyOrderFragment());//采购
        mFragments.add(meFragment = new MeFragment());//我的
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setScanScroll(false);
        mBottomBarLayout.setViewPager(mVpContent);
        // Jumps to the last page (index 4, MeFragment) whatever the role.
        mVpContent.setCurrentItem(mFragments.size() - 1);
        rl_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item_cc.getVisibility() == View.VISIBLE) {
                    UIUtils.intentActivity(PurchaseActivity.class, null);
                }
            }
        });
    }


    @Override
    public void messageRead(BaseResult baseResult) {

    }


    /**
     * Acts only when the code is 1 and data exists; an empty version, or one that contains a dot,
     * ends processing. The version is compared as a whole integer: server "25" against local "24"
     * marks a new version and goes on to the dialog, while "24" against "24" reports no update and
     * returns. When the check was manual, it also shows "already latest".
     */
    @Override
    public void getUpdateResult(UpDataResult result) {
        hideProgressDialog();
        if (result != null && result.getData() != null && result.getCode() == 1) {
            if (TextUtils.isEmpty(result.getData().getVersion())) {
                return;
            } else if (result.getData().getVersion().contains(".")) {
                return;
            }
            String version = result.getData().getVersion();
            if (Integer.valueOf(version) > Integer.valueOf(StringUtils.getVersionCode())) {
                if (meFragment != null) {
                    meFragment.hasNewVersion(true, version);
                }
            } else {
                if (isClick) {
                    showMessage("已是最新版");
                }
                if (meFragment != null) {
                    meFragment.hasNewVersion(false, version);
                }
                return;
            }

            // The dialog is built once and reused; a later check only shows it again if it is
            // hidden.
            if (updateDialog != null) {
                if (!updateDialog.isShow()) {
                    updateDialog.show();
                }
            } else {
                int isForce = result.getData().getIs_forced();
                updateDialog = new UpdateDialog(this);
                updateDialog.setTitle("发现新版本");
                updateDialog.setContent(result.getData().getContent());
                // is_forced 1 hides the cancel button and 2 shows it; any other value leaves the
                // dialog's own default.
                if (isForce == 1) {
                    updateDialog.setCancelButtonVisble(false);
                } else if (isForce == 2) {
                    updateDialog.setCancelButtonVisble(true);
                }
                updateDialog.setOnItemClickListener(new UpdateDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        updateDialog.hide();
                        // Saved in a field because onRequestPermissionsResult needs the URL after
                        // the permission request returns.
                        appUrl = result.getData().getApp_url();
                        if (ActivityCompat.checkSelfPermission(MainStoreActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionDialog dialog = new PermissionDialog(MainStoreActivity.this);
                            dialog.setTitle(getResources().getString(R.string.permisson_title_file));
                            dialog.setContent(getResources().getString(R.string.permisson_content_save_file));
                            dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    ActivityCompat.requestPermissions(
                                            MainStoreActivity.this,
                                            BASIC_PERMISSIONS,
                                            BASIC_PERMISSION_REQUEST_CODE);
                                }

                                // If the user declines the explanation, the download still starts
                                // without asking for the permission.
                                @Override
                                public void OnCancelItemClick() {
                                    initUPdate(appUrl);
                                }
                            });
                        } else {
                            initUPdate(appUrl);
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        updateDialog.hide();
                    }
                });
            }
        }
    }


    @Override
    public void getSpcAddress(SpcAddressResult result) {
        if (result.getCode() == 1) {
            BaseApplication.spcAddress.clear();
            if (result.getData() != null && result.getData().getMerchant() != null && result.getData().getMerchant().size() > 0) {
                BaseApplication.spcAddress.addAll(result.getData().getMerchant());
            }
        }
    }

    @Override
    public void getMsgList(MessageResult result) {
        if (result.getCode() == 1) {
            if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                List<MessageResult.MessageBean> lists = result.getData().getList();
                // Creates one SystemMsgDialog for each message and passes its position i to the
                // dialog.
                for (int i = 0; i < lists.size(); i++) {
                    SystemMsgDialog dialog = new SystemMsgDialog(this, i);
                    dialog.setTitle(lists.get(i).getTitle());
                    dialog.setContent(lists.get(i).getContent());
                    // A copy of i the listener can capture; pressing OK marks that message read by
                    // its id through the presenter.
                    int finalI = i;
                    dialog.setOnItemClickListener(new SystemMsgDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            //记录已读消息
                            mainPresenter.messageRead(result.getData().getList().get(finalI).getId());
                        }
                    });
                }
            }
        }
    }

    /**
     * Tags the storage permission request so onRequestPermissionsResult can recognise its own
     * answer.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 1750;
    private static final String[] BASIC_PERMISSIONS_BG = {
            Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.VIBRATE,
    };
    private static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String appUrl;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.getInstance(this, getResources().getString(R.string.permisson_no_camer)).show();
            } else {
                initUPdate(appUrl);
            }
        }
    }

    OKHttpUpdateHttpService oKHttpUpdateHttpService;
    String path = "";

    /**
     * The target folder is smart_agent under the app's external files directory, created if
     * missing. An empty URL or one FileUtil rejects stops here with a toast. Otherwise the file is
     * downloaded as smart.apk and the installer is launched on path + "/smart.apk".
     */
    private void initUPdate(String url) {
        File file = new File(getExternalFilesDir(null).getPath() + "/smart_agent");
        if (!file.exists()) {
            file.mkdirs();
        }
        path = file.getAbsolutePath();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.getInstance(this, "下载地址不能为空").show();
            return;
        }
        if (FileUtil.isUrl(url)) {
            oKHttpUpdateHttpService = new OKHttpUpdateHttpService();
            oKHttpUpdateHttpService.download(url, path, "smart.apk", new IUpdateHttpService.DownloadCallback() {
                @Override
                public void onStart() {
                    showDownloadDiaolog();
                }

                @Override
                public void onProgress(float progress, long total) {
                    // progressDialog stays null until onStart creates it, hence the guard.
                    if (progressDialog != null) {
                        // progress is a fraction; the int cast truncates, so 0.456 shows as "45%"
                        // and sets the bar to 45.
                        progressDialog.setProgressText(((int) (progress * 100)) + "%");
                        progressDialog.setProgress(((int) (progress * 100)));
                    }
                }

                @Override
                public void onSuccess(File file) {
                    if (progressDialog != null) {
                        progressDialog.hide();
                    }
                    startActivity(ApkInstallUtil.getInstallApkIntent(MainStoreActivity.this, path + "/smart.apk"));

                }

                @Override
                public void onError(Throwable throwable) {
                    progressDialog.hide();
                }
            });
        } else {
            ToastUtil.getInstance(this, "下载地址错误").show();
        }
    }

    /**
     * Called from onStart, so every download creates a new dialog that the progress callbacks then
     * update.
     */
    private void showDownloadDiaolog() {
        progressDialog = new DownloadProgressDialog(this);
    }

    @Override
    public void onBackPressed() {
        try {
            if (role_type == 1) {
                if (mVpContent.getCurrentItem() != 0) {
                    mVpContent.setCurrentItem(0);
                } else {
                    if (homeNewFragment != null) {
                        if (homeNewFragment.isDao()) {
                            homeNewFragment.setCancelDao();
                        } else {
                            Intent home = new Intent(Intent.ACTION_MAIN);
                            home.addCategory(Intent.CATEGORY_HOME);
                            startActivity(home);
                        }
                    } else {
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                    }
                }
            } else {
                if (mVpContent.getCurrentItem() != 1) {
                    mVpContent.setCurrentItem(1);
                } else {
                    if (homeNewFragment != null) {
                        if (homeNewFragment.isDao()) {
                            homeNewFragment.setCancelDao();
                        } else {
                            Intent home = new Intent(Intent.ACTION_MAIN);
                            home.addCategory(Intent.CATEGORY_HOME);
                            startActivity(home);
                        }
                    } else {
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Set by setBtnShow; while true the add button stays hidden even on tab 1.
     */
    private boolean isDaoAction = false;

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, asks the printer to disconnect, then unbinds the service
        // bound in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disConnect();
        unbindService(mSerconnection);
    }

    /**
     * Only asks for a disconnect when the flag says a printer is connected and the binder exists.
     * A failed disconnect leaves ISCONNECT true.
     */
    private void disConnect() {
        if (BaseApplication.ISCONNECT && BaseApplication.myBinder != null) {
            BaseApplication.myBinder.DisconnectCurrentPort(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    BaseApplication.ISCONNECT = false;
                }

                @Override
                public void OnFailed() {
                    BaseApplication.ISCONNECT = true;
                }
            });
        }
    }
}
