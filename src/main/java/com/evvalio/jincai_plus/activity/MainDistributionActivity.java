/*
 * Hosts a five-page bottom-tab screen: the fragments built in initData fill a ViewPager, the
 * bottom bar drives that pager, and fragment callbacks feed the bar's unread badges. On start, the
 * injected MainPresenter is asked for an update check and a message list, and it answers through
 * the MainView callbacks getUpdateResult and getMsgList. When the server reports a higher integer
 * version, UpdateDialog may ask for storage permission before initUPdate downloads and installs
 * the APK. The URL is kept in appUrl so the permission result can resume that download. Location
 * fixes go to the first page, and scanning goes through a camera permission check.
 */
package com.evvalio.jincai_plus.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.MainTabAdapter;
import com.evvalio.jincai_plus.base.BaseGpsLocationActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.DownloadProgressDialog;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.dialog.SystemMsgDialog;
import com.evvalio.jincai_plus.dialog.UpdateDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.fragment.DirectFragment;
import com.evvalio.jincai_plus.fragment.DistriGoodsFragment;
import com.evvalio.jincai_plus.fragment.HomeDistriFragment;
import com.evvalio.jincai_plus.fragment.MeDistriFragment;
import com.evvalio.jincai_plus.fragment.PeiSongFragment;
import com.evvalio.jincai_plus.http.OKHttpUpdateHttpService;
import com.evvalio.jincai_plus.model.LocationModle;
import com.evvalio.jincai_plus.model.MessageResult;
import com.evvalio.jincai_plus.model.SpcAddressResult;
import com.evvalio.jincai_plus.model.UpDataResult;
import com.evvalio.jincai_plus.presenter.MainPresenter;
import com.evvalio.jincai_plus.pview.MainView;
import com.evvalio.jincai_plus.utils.ApkInstallUtil;
import com.evvalio.jincai_plus.utils.FileUtil;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OnTabeCallBacke;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.StringUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MainView so the presenter attached in onCreate can deliver update, message and
 * address results back to this activity.
 */
public class MainDistributionActivity extends BaseGpsLocationActivity implements MainView {

    @BindView(R.id.vp_main)
    CustomViewPager mVpContent;

    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;

    /**
     * Set by MainDistributionActivity_MembersInjector through the activity component; package
     * visibility lets that injector write it.
     */
    @Inject
    MainPresenter mainPresenter;

    @BindView(R.id.viewScan)
    View viewScan;
    @BindView(R.id.rlScan)
    RelativeLayout rlScan;
    @BindView(R.id.imgScan)
    ImageView imgScan;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;

    /**
     * Request code matched in onRequestPermissionsResult to resume the APK download after the
     * storage prompt.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 1750;
    /**
     * Request code for the camera prompt raised from toScan; a grant opens ScanMarkActivity.
     */
    public static final int PERMISSION_CODE_TO_SECOND=0x19;
    private static final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    /**
     * Page references are kept beside mFragments so callbacks and tab handlers can reach each page
     * directly; they stay null until initData runs, hence the null checks elsewhere.
     */
    private PeiSongFragment peiSongFragment;
    private DistriGoodsFragment distriGoodsFragment;
    private HomeDistriFragment homeNewFragment;
    private MeDistriFragment meFragment;
    private DirectFragment directFragment;
    private MainTabAdapter mTabAdapter;
    private List<Fragment> mFragments;
    /**
     * Created on the first newer-version result and reused afterwards, so later results only show
     * it again.
     */
    UpdateDialog updateDialog;
    OKHttpUpdateHttpService oKHttpUpdateHttpService;
    /**
     * Created in the download's onStart and null before any download begins.
     */
    DownloadProgressDialog progressDialog;

    /**
     * True when the user started the update check; it adds a loading dialog and the "already
     * latest" message.
     */
    public boolean isClick=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_distri);
        // Hides the inherited top bar view, since this screen navigates with its bottom bar.
        layout_base_top.setVisibility(View.GONE);
        // Injection must come before attachView, otherwise mainPresenter is still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mainPresenter.attachView(this);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(true, 1f).init();
        // Positions follow the order of mFragments: 0 peiSongFragment, 1 homeNewFragment, 2
        // directFragment, 3 distriGoodsFragment, 4 meFragment.
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Refreshes the page being entered; the null checks cover a selection made before
                // initData has created the fragments.
                if(currentPosition==4&&meFragment!=null){
                    meFragment.getNewData();
                }
                if(currentPosition==0&&peiSongFragment!=null){
                    peiSongFragment.getNewDatas();
                }
                // The scan and add icons appear only on page 1.
                imgScan.setVisibility(currentPosition==1?View.VISIBLE:View.GONE);
                imgAdd.setVisibility(currentPosition==1?View.VISIBLE:View.GONE);
                // Every tab change fetches the message list again, so pending system messages pass
                // through getMsgList each time.
                mainPresenter.getMessgeList();
            }
        });
        // The location check is delayed by 1500 ms, and the isFinishing guard skips it if the
        // activity is closing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if( isFinishing()){
                    return;
                }
                checkLocation();
            }
        }, 1500);
        // Silent check: isClick stays false, so no loading dialog and no "already latest" message
        // appear.
        checkVersion(false);
        mainPresenter.getMessgeList();
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.intentActivity(StoreAddOrderActivity.class,null,MainDistributionActivity.this);
            }
        });
    }

    /**
     * Records isClick before sending the request, because getUpdateResult reads it when the answer
     * arrives.
     */
    public void checkVersion(boolean isCli){
        isClick=isCli;
        if(isCli){
            showProgressDialog();
        }
        mainPresenter.getUpdate();
    }

    /**
     * Toggles the same two icons that onItemSelected sets for page 1.
     */
    public void setScanView(boolean isVis){
        imgScan.setVisibility(isVis?View.VISIBLE:View.GONE);
        imgAdd.setVisibility(isVis?View.VISIBLE:View.GONE);
    }

    @Override
    protected void getLocationChangeMsg(Location location) {
        super.getLocationChangeMsg(location);
        if(peiSongFragment!=null){
            peiSongFragment.locationChange(location);
        }
    }

    @Override
    protected void getLocationOk(LocationModle modle) {
        super.getLocationOk(modle);
        EventBus.getDefault().post(new HomeActionEvent(5));
    }

    @Override
    protected void initData() {

        // The order of these adds fixes the tab positions used by setUnread, setCurrentItem and
        // onItemSelected.
        mFragments = new ArrayList<>(5);
        mFragments.add(peiSongFragment = new PeiSongFragment());
        mFragments.add(homeNewFragment = new HomeDistriFragment());
        mFragments.add(directFragment = new DirectFragment());
        mFragments.add(distriGoodsFragment = new DistriGoodsFragment());
        mFragments.add(meFragment = new MeDistriFragment());
        // Badge 2 shows directFragment's waiting count; the other two counts are ignored.
        directFragment.setOnTabeCallBacke(new OnTabeCallBacke() {
            @Override
            public void onShowNum(int waitNum, int secondNum, int currentNum) {
                mBottomBarLayout.setUnread(2,waitNum);
            }
        });

        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // The limit equals the page count (5), so every page stays alive off-screen and the
        // fragment fields keep pointing at live pages.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setScanScroll(false);
        // Links bar and pager, so tapping a tab changes the page and fires onItemSelected.
        mBottomBarLayout.setViewPager(mVpContent);

        // Three callbacks write badge 0: this one, homeNewFragment's send count and meFragment's
        // send count. Whichever reports last decides what is shown.
        peiSongFragment.setOnTabDayCallBack(new PeiSongFragment.OnTabDayCallBack() {
            @Override
            public void onTabDay(int waitNum) {
                mBottomBarLayout.setUnread(0,waitNum);
            }
        });
        homeNewFragment.setOnTabServiveSendCallBack(new HomeDistriFragment.OnTabServiveSendCallBack() {
            @Override
            public void onShowNum(int serviceWaitNum, int sendWaitNum) {
                mBottomBarLayout.setUnread(0,sendWaitNum);
                // Badge 1 shows the service waiting count.
                mBottomBarLayout.setUnread(1,serviceWaitNum);
            }
        });
        meFragment.setOnTabMeCallBack(new MeDistriFragment.OnTabMeCallBack() {
            @Override
            public void onShowNum(int sendWaitNum, int shWaitNum) {

                mBottomBarLayout.setUnread(0,sendWaitNum);
            }
        });

        // All three scan views call toScan, so each one goes through the same camera permission
        // check.
        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScan();
            }
        });
        rlScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScan();
            }
        });
        viewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScan();
            }
        });



    }

    /**
     * Switches to page 1, then tells homeNewFragment which inner page to show; setSendPage below
     * does the same for the send side.
     */
    public void setServcePage(int pos){
        mVpContent.setCurrentItem(1);
        if(homeNewFragment!=null){
            homeNewFragment.setServcePage(pos);
        }
    }


    public void setSendPage(int pos){
        mVpContent.setCurrentItem(1);
        if(homeNewFragment!=null){
            homeNewFragment.setSendPage(pos);
        }
    }

    private void toScan() {
        // If the permission is granted, the scanner opens directly. If denied, a PermissionDialog
        // is built whose OK button requests the camera with PERMISSION_CODE_TO_SECOND, so the
        // outcome arrives in onRequestPermissionsResult.
        int checkSelfPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        MyLog.i("权限状态："+checkSelfPermission);
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            UIUtils.intentActivity(ScanMarkActivity.class,null,this);
        } else if (checkSelfPermission == PackageManager.PERMISSION_DENIED) {
            PermissionDialog dialog=new PermissionDialog(MainDistributionActivity.this);
            dialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
            dialog.setContent(getResources().getString(R.string.permisson_content_camer_file));
            dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    ActivityCompat.requestPermissions(MainDistributionActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CODE_TO_SECOND);
                }
                @Override
                public void OnCancelItemClick() {
                    // Declining the explanation shows a message instead of making a request.
                    showMessage(getResources().getString(R.string.permisson_no_camer_file));
                }
            });
        } else {
            // 没有相机权限
            showMessage("请手动打开相机权限~！");
        }
    }

    @Override
    public void getUpdateResult(UpDataResult result) {
        // Hides the loading dialog of a user-started check before any early return, so it cannot
        // stay open after a bad response.
        hideProgressDialog();
        // Only code 1 with data counts as a valid answer; anything else ends the check without any
        // message.
        if(result==null||result.getData()==null||result.getCode()!=1){
            return;
        }
        if(TextUtils.isEmpty(result.getData().getVersion())){
            return;
        }
        // 版本号中含有（.）时不处理
        if(result.getData().getVersion().contains(".")){
            return;
        }
        String  serviceVersionName=result.getData().getVersion();
        // Server and local versions are compared as integers. For server "120" and local "118",
        // 120 > 118, so the update branch runs; "118" against "118" falls to the "already latest"
        // branch.
        int serviceVersionCode=Integer.valueOf(result.getData().getVersion());
        if(serviceVersionCode>Integer.valueOf(StringUtils.getVersionCode())){
            // meFragment is told about the version name in both branches: true here, false in the
            // else branch.
            if(meFragment!=null){
                meFragment.hasNewVersion(true,serviceVersionName);
            }
            // An existing dialog is shown again if hidden and otherwise left as is, so its
            // content, forced flag and URL come from the result that first created it.
            if(updateDialog!=null){
                if(!updateDialog.isShow()){
                    updateDialog.show();
                }
                return;
            }
            // An is_forced of 1 hides the cancel button and 2 shows it; any other value leaves the
            // dialog's default.
            int is_forced=result.getData().getIs_forced();
                updateDialog = new UpdateDialog(this);
                updateDialog.setTitle("发现新版本");
                updateDialog.setContent(result.getData().getContent());
                if(is_forced==1){
                    updateDialog.setCancelButtonVisble(false);
                }else  if(is_forced==2){
                    updateDialog.setCancelButtonVisble(true);
                }
                updateDialog.setOnItemClickListener(new UpdateDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        updateDialog.hide();
                        // Stored in a field because the permission result handler needs the URL
                        // after this listener has returned.
                        appUrl=result.getData().getApp_url();
                        // 1. apply WRITE_EXTERNAL_STORAGE permission
                        int checkWriteSelfPermission = ActivityCompat.checkSelfPermission(MainDistributionActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // Without storage permission, a PermissionDialog offers to request it
                        // under BASIC_PERMISSION_REQUEST_CODE; declining still calls initUPdate.
                        if (checkWriteSelfPermission != PackageManager.PERMISSION_GRANTED) {
                            // 没有文件读写权限
                            PermissionDialog dialog=new PermissionDialog(MainDistributionActivity.this);
                            dialog.setTitle(getResources().getString(R.string.permisson_title_file));
                            dialog.setContent(getResources().getString(R.string.permisson_content_save_file));
                            dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    ActivityCompat.requestPermissions(MainDistributionActivity.this, BASIC_PERMISSIONS, BASIC_PERMISSION_REQUEST_CODE);
                                }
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
                        // Cancel only hides the dialog, so a later check can show the stored
                        // updateDialog again.
                        updateDialog.hide();
                    }
                });

        } else{

            // Only a user-started check reports that the app is up to date.
            if(isClick){
                showMessage("已是最新版");
            }
            if(meFragment!=null){
                meFragment.hasNewVersion(false,serviceVersionName);
            }
        }
    }

    @Override
    public void messageRead(BaseResult result) {

    }

    @Override
    public void getMsgList(MessageResult result) {
        // One SystemMsgDialog is built per message with its index; OK marks that message read
        // through the presenter, using the id at the captured index.
        if(result.getCode()==1){
            if(result.getData()!=null){
                if(result.getData().getList()!=null&&result.getData().getList().size()>0){
                    List<MessageResult.MessageBean> list=result.getData().getList();
                    for(int i=0;i<list.size();i++){
                        // Copied into a final local so the anonymous listener captures this
                        // iteration's index.
                        final int finalI = i;
                        SystemMsgDialog systemMsgDialog=new SystemMsgDialog(MainDistributionActivity.this,i);
                        systemMsgDialog.setTitle(list.get(i).getTitle());
                        systemMsgDialog.setContent(list.get(i).getContent());
                        systemMsgDialog.setOnItemClickListener(new SystemMsgDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                mainPresenter.messageRead(result.getData().getList().get(finalI).getId());
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void getSpcAddress(SpcAddressResult result) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The two request codes are checked separately. The camera result reads only the first
        // grant entry, and an empty result, as from a cancelled request, is ignored.
        if(requestCode==PERMISSION_CODE_TO_SECOND){
            if (grantResults == null || grantResults.length == 0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 有相机权限
                UIUtils.intentActivity(ScanMarkActivity.class,null,this);
            } else {
                // 没有相机权限
                showMessage("没有相机权限");
            }
        }
        // Queries the permission again instead of reading grantResults, then resumes the download
        // with the URL saved in appUrl.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            // 2. check WRITE_EXTERNAL_STORAGE permission
            int checkWriteSelfPermission = ActivityCompat.checkSelfPermission(MainDistributionActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkWriteSelfPermission != PackageManager.PERMISSION_GRANTED) {
                // 没有文件读写权限
                ToastUtil.getInstance(this,getResources().getString(R.string.permisson_no_camer)).show();
            }else{
                initUPdate(appUrl);
            }
        }
    }

    /**
     * Download folder, set by initUPdate and read again in onSuccess to find smart.apk.
     */
    String path="";
    /**
     * Creates the smart_agent folder under the app's external files directory before checking the
     * URL, then downloads into it as smart.apk.
     */
    private void initUPdate(String apkUrl){

        File pptFile = new File(getExternalFilesDir(null).getPath() + "/" + "smart_agent");
        if (!pptFile.exists()) {
            pptFile.mkdirs();
        }
        path = pptFile.getAbsolutePath();
        // An empty or non-URL address stops with a message before any download starts.
        if(TextUtils.isEmpty(apkUrl)){
            ToastUtil.getInstance(this,"下载地址不能为空").show();
            return;
        }
        if(!FileUtil.isUrl(apkUrl)){
            ToastUtil.getInstance(this,"下载地址错误").show();
            return;
        }
        oKHttpUpdateHttpService=new OKHttpUpdateHttpService();
        // The callbacks drive the progress dialog: onStart creates it, onProgress updates it, and
        // onSuccess hides it and launches the installer.
        oKHttpUpdateHttpService.download(apkUrl, path, "smart.apk", new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                showDownloadDiaolog();
            }

            @Override
            public void onProgress(float progress, long total) {
                if(progressDialog!=null){
                    // Progress is a fraction scaled to percent and truncated by the int cast:
                    // 0.456 becomes 45 and "45%".
                    progressDialog.setProgressText((int) (progress * 100)+"%");
                    progressDialog.setProgress((int) (progress * 100));
                }
            }

            @Override
            public void onSuccess(File file) {
                if(progressDialog!=null){
                    progressDialog.hide();
                }
                // The installer intent is built from path plus the fixed file name, not from the
                // returned file.
                startActivity(ApkInstallUtil.getInstallApkIntent(MainDistributionActivity.this,path+"/smart.apk"));
            }

            @Override
            public void onError(Throwable throwable) {
                progressDialog.hide();
            }
        });
    }
    /**
     * Last update URL taken when the dialog's OK is pressed; read by the initUPdate calls from the
     * dialog and from the permission handler.
     */
    String appUrl;
    private void showDownloadDiaolog(){
        // Only constructs the dialog; onProgress and onSuccess check this reference for null.
        progressDialog=new DownloadProgressDialog(this);

    }


    @Override
    public void onBackPressed() {
        // Back first clears homeNewFragment's isDao state when on page 1, then sends any other
        // page back to page 0, and leaves only from page 0.
        if(mVpContent.getCurrentItem()==1&&homeNewFragment!=null){
            if(homeNewFragment.isDao()){
                RDZLog.i("返回 0000："+homeNewFragment.isDao());
                homeNewFragment.setCancelDao();
                return;
            }
        }
        RDZLog.i("返回 1111");
        if(mVpContent.getCurrentItem()!=0){
            mVpContent.setCurrentItem(0);
            return;
        }


        // Sends the user to the home screen instead of finishing, so this activity stays in its
        // task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
