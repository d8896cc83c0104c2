package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Application;

import com.evvalio.jincai_plus.dagger.ActivityComponent;
import com.evvalio.jincai_plus.dagger.ActivityModule;
import com.evvalio.jincai_plus.dagger.AppModule;
import com.evvalio.jincai_plus.dagger.ApplicationComponent;
import com.evvalio.jincai_plus.dagger.DaggerApplicationComponent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.UmInitUtils;
import com.evvalio.jincai_plus.utils.X5WebViewUtil;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;

/**
 * The application: builds the injection graph and keeps the state the screens share.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 是否正式环境, mirrors the stored "is_release" flag.
     */
    public static boolean isFormalService;

    /**
     * 首页筛选日期, sent as the date of the home lists.
     */
    public static String homeTime = "";

    /**
     * 批量操作类型: 1 导出, 2 配送
     */
    public static int multiActionOrderType;

    /**
     * 首页当前页
     */
    public static int homePositon;

    /**
     * 发货点地址 ids. Never null.
     */
    public static List<String> spcAddress = new ArrayList<>();

    /**
     * 蓝牙打印机: the binder of the printer service and whether a printer is connected.
     */
    public static IMyBinder myBinder;
    public static boolean ISCONNECT;

    private ApplicationComponent applicationComponent;
    private ActivityComponent activityComponent;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Both environments read the same address setting, since no host is written in the code.
        isFormalService = SPUtils.getBoolean("is_release", false);
        Constant.initUrl();
        applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule())
                .build();
        X5WebViewUtil.init(this);
        UmInitUtils.initPush(this);
    }

    /**
     * Makes a new component for the screens; the graph keeps no per-screen state, so the latest
     * one serves every screen.
     */
    public void createActivityComponent(Activity activity) {
        activityComponent = applicationComponent.plus(new ActivityModule(activity));
    }

    /**
     * Creates the component first if no screen has made one yet.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = applicationComponent.plus(new ActivityModule(null));
        }
        return activityComponent;
    }
}
