/*
 * Robolectric tests that drive the store user's Me tab against a local Backend loaded from
 * seed-manage.json, checking both what the screens show and what lands in backend.store. Each test
 * opens the tab through InventoryJobTest.meTab and taps an entry. It then builds the next screen
 * from the Intent that the tap started, as returned by started, because Robolectric records a
 * started activity without running it. The waits, view lookups and toast checks are shared helpers
 * from InventoryJobTest. The Toasts shadow configured on the class records toasts that toasted
 * later looks for.
 */
package com.evvalio.jincai_plus;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.AttendWxActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.StoreServiceListActivity;
import com.evvalio.jincai_plus.activity.WarnListActivity;
import com.evvalio.jincai_plus.activity.WarnStoreActivity;
import com.evvalio.jincai_plus.fragment.AfterServiceHandledFragment;
import com.evvalio.jincai_plus.fragment.AfterServiceWaiteFragment;
import com.evvalio.jincai_plus.fragment.DarlyWarnFragment;
import com.evvalio.jincai_plus.fragment.PriceWarnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Backend;
import server.Store;

import static com.evvalio.jincai_plus.InventoryJobTest.fragment;
import static com.evvalio.jincai_plus.InventoryJobTest.row;
import static com.evvalio.jincai_plus.InventoryJobTest.started;
import static com.evvalio.jincai_plus.InventoryJobTest.text;
import static com.evvalio.jincai_plus.InventoryJobTest.toasted;
import static com.evvalio.jincai_plus.InventoryJobTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the store user's Me tab: warnings, their notifications, the official account, after-sales. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp", shadows = InventoryJobTest.Toasts.class)
public class MeJobTest {
    /**
     * Created afresh for every test in setUp and stopped in tearDown, so changes a test makes,
     * such as marking a warning read, do not carry into the next test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Clears the toasts recorded by the InventoryJobTest.Toasts shadow, so a toast from an
        // earlier test cannot satisfy toasted in this one.
        InventoryJobTest.Toasts.shown.clear();
        backend = AppRun.backend("seed-manage.json");
    }

    @After
    public void tearDown() {
        // Stops this test's backend; setUp starts a new one for the next test.
        backend.stop();
    }

    @Test
    public void warningsAreReadAndTheirHandlingShown() throws Exception {
        MainStoreActivity home = InventoryJobTest.meTab();
        // The marquee counts each type's unread warnings.
        View marquee = home.findViewById(R.id.marquee_root);
        // Waits for the first label before asserting the counts, since the marquee is filled only
        // after the app's request has been answered.
        until(() -> text(marquee, "采购价异常") != null);
        assertNotNull(text(marquee, "2"));
        assertNotNull(text(marquee, "售价异常"));
        AppRun.click(home.findViewById(R.id.ll_error_notice));
        // The tap only records the Intent; building the activity from it runs WarnListActivity
        // with the extras the Me tab supplied.
        WarnListActivity warn = Robolectric.buildActivity(WarnListActivity.class, started(WarnListActivity.class)).setup().get();
        RecyclerView rv = InventoryJobTest.list(fragment(warn, PriceWarnFragment.class));
        // Three rows in total, with the purchase-price tab showing 2 unread and the sale-price tab
        // 1 unread, as they come from the seed.
        until(() -> rv.getAdapter().getItemCount() == 3 && text(warn, "采购价异常(2)") != null);
        assertNotNull(text(warn, "售价异常(1)"));

        // Tapping the first row's title marks that warning read on the server: the tab count drops
        // from 2 to 1, warnings row 1 gets is_read 1, and the row's detail expands.
        AppRun.click(row(rv, 0).findViewById(R.id.ll_title));
        until(() -> text(warn, "采购价异常(1)") != null);
        // Store.asLong is used because the stored number's boxed type is not fixed, and
        // assertEquals on 1L would fail against an Integer.
        assertEquals(1L, Store.asLong(backend.store.find("warnings", 1).get("is_read")));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ll_detail).getVisibility());

        AppRun.click(row(rv, 1).findViewById(R.id.ll_status));
        // The status tap on the second row opens a dialog; its decor view holds the handling steps
        // listed for that warning.
        View status = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(text(status, "已整改"));
        assertNotNull(text(status, "已更换供应商"));
        // Dismissed so that a later getLatestDialog call cannot return this dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Unread only: the one left.
        AppRun.click(fragment(warn, PriceWarnFragment.class).getView().findViewById(R.id.ll_filter));
        // The unread filter leaves only one row in the list.
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertNotNull(text(row(rv, 0), "白菜"));
    }

    @Test
    public void dailyLossReportOpensItsCanteens() throws Exception {
        // Goes straight from the Me tab to the warning list; the daily-loss tab is then chosen by
        // its label text.
        AppRun.click(InventoryJobTest.meTab().findViewById(R.id.ll_error_notice));
        WarnListActivity warn = Robolectric.buildActivity(WarnListActivity.class, started(WarnListActivity.class)).setup().get();
        AppRun.click(text(warn, "亏损日报"));
        // This tab's list is looked up by R.id.recycler_content instead of through
        // InventoryJobTest.list.
        RecyclerView rv = fragment(warn, DarlyWarnFragment.class).getView().findViewById(R.id.recycler_content);
        until(() -> rv.getAdapter().getItemCount() == 1);
        // Tapping the report row opens WarnStoreActivity, which lists the company and its two
        // canteens.
        AppRun.click(row(rv, 0).findViewById(R.id.ll_content));
        WarnStoreActivity stores = Robolectric.buildActivity(WarnStoreActivity.class, started(WarnStoreActivity.class)).setup().get();
        assertNotNull(text(stores, "示例公司"));
        RecyclerView canteens = stores.findViewById(R.id.recycler_content);
        assertEquals(2, canteens.getAdapter().getItemCount());
        assertNotNull(text(row(canteens, 0), "第一食堂"));
    }

    @Test
    public void afterSaleRequestsAreListedPendingAndHandled() throws Exception {
        // The after-sales entry opens StoreServiceListActivity, whose pending tab is showing
        // first.
        AppRun.click(InventoryJobTest.meTab().findViewById(R.id.ll_service));
        StoreServiceListActivity service = Robolectric.buildActivity(StoreServiceListActivity.class, started(StoreServiceListActivity.class)).setup().get();
        RecyclerView pending = InventoryJobTest.list(fragment(service, AfterServiceWaiteFragment.class));
        until(() -> pending.getAdapter().getItemCount() == 1);
        assertNotNull(text(row(pending, 0), "土豆"));
        // The pending row shows the item and its returned quantity, 2.
        assertNotNull(text(row(pending, 0), "退货件数：2"));
        // Switching to the handled tab by its label; its own fragment and list are looked up
        // afterwards.
        AppRun.click(text(service, "已处理"));
        RecyclerView handled = InventoryJobTest.list(fragment(service, AfterServiceHandledFragment.class));
        until(() -> handled.getAdapter().getItemCount() == 1);
        assertNotNull(text(row(handled, 0), "大米"));
        assertNotNull(text(row(handled, 0), "退货成功"));
    }

    @Test
    public void warningNotificationsAreTurnedOffInTheSystemSettings() throws Exception {
        MainStoreActivity home = InventoryJobTest.meTab();
        CompoundButton sw = home.findViewById(R.id.switch_settting);
        // The switch starts checked, which the test expects to reflect notifications being allowed
        // for the app in Robolectric.
        assertTrue(sw.isChecked());
        AppRun.click(sw);
        // The switch mirrors the system's permission; only the settings change it.
        assertTrue(sw.isChecked());
        // Tapping the switch opens a confirmation dialog instead of turning the switch off.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(text(dialog, "关闭后您的手机将不再收到预警通知中的异常推送通知，您确定关闭吗"));
        AppRun.click(dialog.findViewById(R.id.btn_one_button_yes));
        // started(null) is used here because the next started Intent targets a system settings
        // screen, not one of the app's activities.
        Intent settings = started(null);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen is opened for this app's own package, where the user can turn the
        // notifications off.
        assertEquals("package:com.evvalio.jincai_plus", settings.getData().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void officialAccountIsCopiedAndItsCodeSaved() throws Exception {
        MainStoreActivity home = InventoryJobTest.meTab();
        // The tips bar with the account shows while the user follows no official account.
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewBtm).getVisibility());
        AppRun.click(home.findViewById(R.id.tvAttend));
        AttendWxActivity wx = Robolectric.buildActivity(AttendWxActivity.class, started(AttendWxActivity.class)).setup().get();
        AppRun.click(wx.findViewById(R.id.tv_copy));
        toasted("复制成功");
        ClipboardManager clip = (ClipboardManager) wx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the account name on the system clipboard as the first item of the
        // primary clip.
        assertEquals("示例账号", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The storage permission is granted up front so the long-press save runs without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wx.findViewById(R.id.iv_img).performLongClick();
        // Advances the main looper by one second so delayed work from the save runs before the
        // toast and finish are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        toasted("保存成功!");
        assertTrue(wx.isFinishing());
        // Saving ends with a media-scan broadcast for the new file, and it is the first broadcast
        // the application sent.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
