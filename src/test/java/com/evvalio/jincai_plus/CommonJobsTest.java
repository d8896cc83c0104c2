/*
 * Robolectric tests of the screens both roles reach: agreement pages, version updates, notices,
 * push taps, password change, account cancellation, subject switching, logout and cache clearing.
 * Most tests run the store user's flow and then the distribution user's in the same test, against
 * a backend seeded from seed-common.json. storeMe and distriHome log in and build a home screen,
 * and open() builds whichever screen the app started last after checking its class. dialogTitled
 * and shown find a showing dialog by one of its views. storeHome is set by each storeMe call and
 * read by tests that check the store home afterwards.
 */
package com.evvalio.jincai_plus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalio.jincai_plus.activity.AboutOusActivity;
import com.evvalio.jincai_plus.activity.AoccuntManagerActivity;
import com.evvalio.jincai_plus.activity.ApprovalManageActivity;
import com.evvalio.jincai_plus.activity.ChangePwdActivity;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.MfrMessageActivity;
import com.evvalio.jincai_plus.activity.SettingActivity;
import com.evvalio.jincai_plus.activity.WarnListActivity;
import com.evvalio.jincai_plus.activity.WebViewActivity;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.tencent.smtt.sdk.WebView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.zip.ZipFile;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs both roles share (pages, update, notices, push, account, subject, cache). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InventoryJobTest.Toasts.class)
public class CommonJobsTest {
    /**
     * Started fresh per test; tests insert version records into it and read users and messages
     * back from it.
     */
    private Backend backend;
    /**
     * Used for shadow lookups of started screens, popups and permissions, and for its cache and
     * external files directories.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-common.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebView() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRun.click(login.findViewById(R.id.tv_xieyi));
        // The login screen and the about screen link to different hosts, so each pair of pages is
        // checked separately.
        assertEquals("http://static.host.example/app/xieyi/index.html", page());
        AppRun.click(login.findViewById(R.id.tv_yinsi));
        assertEquals("http://static.host.example/app/yinsi/yinsi.html", page());
        // The store user: Me, settings, about; the distribution user: Me, about.
        AppRun.click(storeMe().findViewById(R.id.ll_setting));
        AppRun.click(open(SettingActivity.class).findViewById(R.id.ll_about));
        AppRun.click(open(AboutOusActivity.class).findViewById(R.id.layout_xieyi));
        assertEquals("http://static.app.example/xieyi/index.html", page());
        AppRun.click(distriMe().findViewById(R.id.ll_about));
        AppRun.click(open(AboutOusActivity.class).findViewById(R.id.layout_yinsi));
        assertEquals("http://static.app.example/yinsi/yinsi.html", page());
    }

    @Test
    public void storeHomeOffersTheNewVersionAndInstallsIt() throws Exception {
        // The version record is inserted before the home screen opens, so the update dialog
        // appears without any tap.
        newVersion(1);
        // With storage granted, confirming the update goes straight to the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storeMe();
        Dialog update = dialogTitled("发现新版本");
        assertEquals("修复若干问题", text(update, R.id.tv_dialog_content));
        // A forced update has no cancel button.
        assertEquals(View.GONE, update.findViewById(R.id.send_news_no_three).getVisibility());
        AppRun.click(update.findViewById(R.id.send_news_yes_three));
        checkInstalled();
    }

    @Test
    public void distributionUserChecksForTheNewVersionFromMe() throws Exception {
        // With the location granted, the home screen's location check starts no permission request
        // that would come before the installer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MainDistributionActivity home = distriHome();
        View me = distriMe(home);
        AppRun.click(me.findViewById(R.id.llVersion));
        // The first tap comes before any newer version exists, so it only toasts 已是最新版.
        AppRun.waitUntil(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
        // newVersion(2) is not a forced update, so the dialog keeps its cancel button and Me shows
        // tv_version_msg.
        newVersion(2);
        AppRun.click(me.findViewById(R.id.llVersion));
        Dialog update = dialogTitled("发现新版本");
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_version_msg).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(R.id.send_news_no_three).getVisibility());
        AppRun.click(update.findViewById(R.id.send_news_yes_three));
        checkInstalled();
    }

    @Test
    public void noticesShowOnEachHomeAndOkMarksThemRead() throws Exception {
        storeMe();
        AppRun.click(dialogTitled("门店通知").findViewById(R.id.tv_ok));
        // OK on the store notice sets message 1's is_read to 1; the distribution notice then does
        // the same for message 2.
        AppRun.waitUntil(() -> isOne(backend.store.find("messages", 1).get("is_read")));
        distriHome();
        Dialog notice = dialogTitled("配送通知");
        assertEquals("明日休息", text(notice, R.id.tv_dialog_content));
        AppRun.click(notice.findViewById(R.id.tv_ok));
        AppRun.waitUntil(() -> isOne(backend.store.find("messages", 2).get("is_read")));
    }

    @Test
    public void tappedPushOpensTheWarningTabOrTheApprovals() throws Exception {
        AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
        // Type 2 opens the warning list at position 1, and type 4 opens the approvals.
        Intent warn = tap("2");
        assertEquals(WarnListActivity.class.getName(), warn.getComponent().getClassName());
        assertEquals(1, warn.getIntExtra("position", -1));
        assertEquals(ApprovalManageActivity.class.getName(), tap("4").getComponent().getClassName());
        // The vendor channel opens MfrMessageActivity with the message.
        Intent vendor = new Intent(app, MfrMessageActivity.class).putExtra("body", "{\"extra\":{\"type\":\"3\"}}");
        Robolectric.buildActivity(MfrMessageActivity.class, vendor).setup();
        // From the vendor channel type 3 also opens the warning list, but at position 2.
        warn = last();
        assertEquals(WarnListActivity.class.getName(), warn.getComponent().getClassName());
        assertEquals(2, warn.getIntExtra("position", -1));
        // Signed out, a tap leads to the login screen.
        SPUtils.remove("token");
        assertEquals(LoginActivity.class.getName(), tap("1").getComponent().getClassName());
    }

    @Test
    public void changingTheLoginPasswordChecksBothEntries() throws Exception {
        AppRun.click(storeMe().findViewById(R.id.ll_account_manager));
        AppRun.click(open(AoccuntManagerActivity.class).findViewById(R.id.layout_pwd));
        ChangePwdActivity change = open(ChangePwdActivity.class);
        // A three-character password fails the 6 to 20 check, and unequal entries fail the match
        // check; both toasts come at once from the tap.
        assertEquals("请输入6-20位数字或字母", submitPassword(change, "abc", "abc"));
        assertEquals("两次密码输入不一致，请重新输入", submitPassword(change, "abc123", "abc124"));
        submitPassword(change, "abc123", "abc123");
        AppRun.waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new password reaches user 11's record as typed; the distribution user then changes
        // user 12's the same way.
        assertEquals("abc123", backend.store.find("users", 11).get("password"));
        AppRun.click(distriMe().findViewById(R.id.ll_account_manager));
        AppRun.click(open(AoccuntManagerActivity.class).findViewById(R.id.layout_pwd));
        // change is reassigned so the finishing check below waits on the new screen.
        submitPassword(change = open(ChangePwdActivity.class), "rider9", "rider9");
        AppRun.waitUntil(change::isFinishing);
        assertEquals("rider9", backend.store.find("users", 12).get("password"));
    }

    @Test
    public void cancellingTheAccountClosesHomeAndOpensLogin() throws Exception {
        AppRun.click(storeMe().findViewById(R.id.ll_account_manager));
        // Cancelling finishes the home screen and sets the user's status to 2, first for user 11
        // and then for user 12.
        unregister();
        assertTrue(storeHome.isFinishing());
        assertEquals(2L, server.Store.asLong(backend.store.find("users", 11).get("status")));
        MainDistributionActivity home = distriHome();
        AppRun.click(distriMe(home).findViewById(R.id.ll_account_manager));
        unregister();
        assertTrue(home.isFinishing());
        assertEquals(2L, server.Store.asLong(backend.store.find("users", 12).get("status")));
    }

    @Test
    public void switchingTheSubjectReloadsMe() throws Exception {
        // Index 1 in the subject dialog is the second subject; after submitting, the user's
        // subject_id becomes 8.
        switchTo(storeMe(), 1);
        AppRun.waitUntil(() -> server.Store.same(8, backend.store.find("users", 11).get("subject_id")));
        TextView name = storeHome.findViewById(R.id.tv_user_name);
        // The saved role_type must also reach 3 before the tab check, since the tabs are rebuilt
        // for the new role.
        AppRun.waitUntil(() -> "西区主体".equals(name.getText().toString()) && SPUtils.get("role_type", 0).equals(3));
        assertEquals(8, SPUtils.get("subject_id", 0));
        // The home screen rebuilt its tabs for the new role: no purchase tab for a staff member.
        assertEquals(View.GONE, storeHome.findViewById(R.id.item_cc).getVisibility());
        MainDistributionActivity home = distriHome();
        switchTo(distriMe(home), 1);
        AppRun.waitUntil(() -> server.Store.same(8, backend.store.find("users", 12).get("subject_id")));
        TextView distriName = home.findViewById(R.id.tv_user_name);
        AppRun.waitUntil(() -> "西区主体".equals(distriName.getText().toString()));
    }

    @Test
    public void loggingOutDropsTheTokenAndOpensLogin() throws Exception {
        AppRun.click(storeMe().findViewById(R.id.ll_setting));
        AppRun.click(open(SettingActivity.class).findViewById(R.id.layout_logout));
        // Logging out from the store settings and from the distribution Me page both end in
        // confirm(), which checks the token and the login screen.
        confirm("确认退出登录吗？");
        assertTrue(storeHome.isFinishing());
        MainDistributionActivity home = distriHome();
        AppRun.click(distriMe(home).findViewById(R.id.ll_exit));
        confirm("确认退出登录吗？");
        assertTrue(home.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesItOnce() throws Exception {
        AppRun.click(storeMe().findViewById(R.id.ll_setting));
        // The junk file is written before settings opens, so the size the row shows already
        // includes it.
        File junk = junk();
        SettingActivity setting = open(SettingActivity.class);
        View row = setting.findViewById(R.id.ll_cache);
        clearCache(row, row.findViewById(R.id.value));
        assertFalse(junk.exists());
        // With the cache already empty, a second tap only toasts 暂时没有缓存要清理.
        AppRun.click(setting.findViewById(R.id.ll_cache));
        assertEquals("暂时没有缓存要清理", ShadowToast.getTextOfLatestToast());
        // A new junk file is written for the distribution user's check.
        junk = junk();
        MainDistributionActivity home = distriHome();
        View me = distriMe(home);
        clearCache(me.findViewById(R.id.ll_cache), me.findViewById(R.id.tv_cache));
        assertFalse(junk.exists());
    }

    private File junk() throws Exception {
        File junk = new File(app.getCacheDir(), "junk.bin");
        // 40 × 1024 = 40960 zero bytes, which clearCache expects to read as 0.04MB.
        Files.write(junk.toPath(), new byte[40 * 1024]);
        return junk;
    }

    /** Taps the cache row, confirms in the pop-up and waits out the second the app holds. */
    private void clearCache(View row, TextView size) {
        // 40960 bytes is 40960 / 1048576 ≈ 0.039 MB, shown rounded as 0.04MB.
        assertEquals("0.04MB", size.getText().toString());
        AppRun.click(row);
        // The popup's pop_tv_woman item confirms the clearing.
        AppRun.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_tv_woman));
        // Advancing the main looper clock by one second runs the app's delayed work; without it
        // the size would still read 0.04MB.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0.00MB", size.getText().toString());
    }

    /**
     * Picks the subject at index in the switch dialog and submits it, once the page shows the
     * first subject (the switch icon is visible before the answer, the dialog's list only after).
     */
    private static void switchTo(View me, int index) throws InterruptedException {
        TextView name = me.findViewById(R.id.tv_user_name);
        // 东区主体 is the first subject, shown once the Me page has loaded.
        AppRun.waitUntil(() -> "东区主体".equals(name.getText().toString()));
        AppRun.waitUntil(() -> me.findViewById(R.id.iv_switch).getVisibility() == View.VISIBLE);
        AppRun.click(me.findViewById(R.id.ll_switch));
        // Any showing dialog that contains rcv1 is the subject dialog, so the predicate accepts
        // every view.
        Dialog pick = shown(R.id.rcv1, v -> true);
        RecyclerView rows = pick.findViewById(R.id.rcv1);
        // Laying the list out at 480 by 800 pixels creates its children; as the list starts at the
        // top, child index matches the subject's position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        AppRun.click(rows.getChildAt(index).findViewById(R.id.ll_item_parent));
        AppRun.click(pick.findViewById(R.id.tvSubmit));
    }

    private void unregister() throws Exception {
        AppRun.click(open(AoccuntManagerActivity.class).findViewById(R.id.layout_unregister));
        // The toast record is cleared just before confirming, so the message looked for below can
        // only come from this cancellation.
        InventoryJobTest.Toasts.shown.clear();
        AppRun.click(dialogTitled("确认注销帐号吗？").findViewById(R.id.send_news_yes_three));
        // Home calls still on their way are refused once the account is gone, and their "请先登录"
        // replaces the text of the app's one toast: wait for the message among those shown.
        AppRun.waitUntil(() -> InventoryJobTest.Toasts.shown.contains("注销成功！"));
        // After cancelling, the stored token is empty and the next started screen is the login
        // screen.
        assertEquals("", SPUtils.getString(app, "token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Confirms the two-button dialog with the title; the token is gone and login is opened. */
    private void confirm(String title) throws Exception {
        AppRun.click(dialogTitled(title).findViewById(R.id.send_news_yes_three));
        assertEquals("", SPUtils.getString(app, "token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean isOne(Object v) {
        // The backend's value is read as a number and compared with 1.
        return server.Store.asLong(v) == 1;
    }

    private static String submitPassword(ChangePwdActivity change, String pwd, String again) {
        ((EditText) change.findViewById(R.id.edt_new_pwd)).setText(pwd);
        ((EditText) change.findViewById(R.id.edt_new_pwd2)).setText(again);
        AppRun.click(change.findViewById(R.id.tv_commit));
        // Validation toasts come at once from the tap, so the latest toast is this submit's; an
        // accepted submit toasts later, which is why its result is ignored.
        return ShadowToast.getTextOfLatestToast();
    }

    /** A notification tap with the given type, handed to the app's click handler; answers the last screen started. */
    private Intent tap(String type) {
        UMessage msg = new UMessage();
        // Only the type key is set in the message's extra map; the handler's choice of screen
        // depends on it.
        msg.extra.put("type", type);
        // The click handler the app registered with PushAgent is called directly, as a
        // notification tap would.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        return last();
    }

    /** The screen started last (the launcher the handler brings up first is passed over). */
    private Intent last() {
        // Robolectric hands out the most recent start first; the loop then discards the older ones
        // so later lookups start clean.
        Intent last = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // older starts
        }
        return last;
    }

    private void newVersion(int forced) {
        // A version record of type 1 and version 2, with the text the update dialog shows;
        // is_forced is taken from the argument.
        Map<String, Object> v = new HashMap<>();
        v.put("type", "1");
        v.put("version", "2");
        v.put("is_forced", forced);
        v.put("content", "修复若干问题");
        v.put("app_url", "");
        backend.store.insert("versions", v);
    }

    /** The download ran to the end: the stand-in's package is saved and the installer is asked to open it. */
    private void checkInstalled() throws Exception {
        // peekNextStartedActivity checks for the installer's intent without taking it, so the next
        // line can take it.
        AppRun.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is saved as smart_agent/smart.apk under external files and opened as a zip;
        // its version.txt must begin with versionCode=2.
        File apk = new File(app.getExternalFilesDir(null), "smart_agent/smart.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            // The \A delimiter makes Scanner return the whole entry as one token.
            String text = new Scanner(zip.getInputStream(zip.getEntry("version.txt")), "UTF-8").useDelimiter("\\A").next();
            assertTrue(text.startsWith("versionCode=2"));
        }
    }

    private static Dialog dialogTitled(String title) throws InterruptedException {
        // Only a dialog whose tv_dialog_title text equals the title exactly matches.
        return shown(R.id.tv_dialog_title, v -> title.equals(((TextView) v).getText().toString()));
    }

    /** Waits for a showing dialog whose view id passes the test. */
    private static Dialog shown(int id, Predicate<View> test) throws InterruptedException {
        // A one-slot array lets the lambda record its find; if several showing dialogs match, the
        // last in the shown list is returned.
        Dialog[] found = new Dialog[1];
        AppRun.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null && test.test(d.findViewById(id))) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The page the web view screen that was started loads. */
    private String page() {
        WebView web = open(WebViewActivity.class).findViewById(R.id.wv_content);
        return web.getUrl();
    }

    /** Starts the screen the app asked for last, checking it is the expected one. */
    private <T extends Activity> T open(Class<T> cls) {
        // The last started screen is taken, so each call consumes it; a missing or different
        // screen fails the test at once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * Holds the store home that storeMe last built; tests read it after the Me page to check
     * finishing and the user name.
     */
    private MainStoreActivity storeHome;

    /** The store user's Me page. */
    private View storeMe() throws Exception {
        // logIn returns the intent that opens the store home, and the home screen is built from
        // it.
        storeHome = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
        ViewGroup bar = storeHome.findViewById(R.id.bottom_bar);
        // Child 4 of the bottom bar is the fifth tab, the Me page.
        AppRun.click(bar.getChildAt(4));
        // The root view of the home window is returned so the Me page's views can all be found
        // under it.
        return storeHome.findViewById(R.id.ll_account_manager).getRootView();
    }

    private MainDistributionActivity distriHome() throws Exception {
        // Logs in as the rider account and builds the distribution home from the intent logIn
        // returns.
        return Robolectric.buildActivity(MainDistributionActivity.class, AppRun.logIn(R.id.rlUser2, "rider1", "pw-rider")).setup().get();
    }

    private View distriMe() throws Exception {
        return distriMe(distriHome());
    }

    private static View distriMe(MainDistributionActivity home) {
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        // As on the store home, child 4 of the bottom bar opens the Me page, whose views are found
        // through the window root.
        AppRun.click(bar.getChildAt(4));
        return home.findViewById(R.id.ll_account_manager).getRootView();
    }
}
