/*
 * Drives the rider's delivery screens under Robolectric against a Backend seeded from
 * seed-delivery.json, then checks both the shown text and the rows in the Backend's store. setUp
 * gives each test a fresh Backend, and tearDown stops it and drops the default EventBus, so no
 * screen from an earlier test receives events. The static helpers (backend, forgetSubscribers,
 * home, fragment, row, text, confirm, shown, pickRider) are imported by the other job tests of the
 * package. A typical test logs in through home, waits for the task list, taps a row control,
 * confirms the dialog, then polls the store until the expected status appears.
 */
package com.evvalio.jincai_plus;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.PeiSongOrderDetailActivity;
import com.evvalio.jincai_plus.activity.ScanMarkActivity;
import com.evvalio.jincai_plus.fragment.PeiSongFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Backend;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Today's delivery tasks on the delivery tab, a task's orders, starting and reassigning them. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTaskJobTest {
    /**
     * Created for each test in setUp and stopped in tearDown; status and the asserts read its
     * store directly rather than the screens.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = backend();
    }

    /** The stand-in with the delivery seed, whose delivery dates "today" and "tomorrow" are taken from the day the test runs (the screens ask for those days). */
    static Backend backend() throws Exception {
        // Only the orders table is rewritten. An order whose distr_date is the literal "today"
        // gets LocalDate.now().toString() (ISO yyyy-MM-dd form), and "tomorrow" gets the day
        // after. Every other value stays as seeded.
        Backend b = AppRun.backend("seed-delivery.json");
        for (java.util.Map<String, Object> o : b.store.table("orders")) {
            Object day = o.get("distr_date");
            if ("today".equals(day) || "tomorrow".equals(day)) o.put("distr_date", java.time.LocalDate.now().plusDays("today".equals(day) ? 0 : 1).toString());
        }
        return b;
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        forgetSubscribers();
    }

    /** Screens of a finished test stay registered with the process-wide EventBus: start the next one afresh. */
    static void forgetSubscribers() throws Exception {
        // Reflection clears EventBus's static defaultInstance field, so set takes null as the
        // object; EventBus.getDefault() builds a new bus when that field is null, so the next
        // caller starts with no subscribers.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs the rider in at a location (the host's LocationManager) and opens the delivery tab with its task list. */
    static MainDistributionActivity home(String account) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The location permission and the last known GPS fix are set on the application before the
        // activity is built, so anything reading the location during setup already finds both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(115.86);
        here.setLatitude(28.69);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The Intent that AppRun.logIn returns for the account and the shared rider password is
        // the one the home activity is built from.
        Intent next = AppRun.logIn(R.id.rlUser2, account, "pw-rider");
        MainDistributionActivity home = Robolectric.buildActivity(MainDistributionActivity.class, next).setup().get();
        // Advances the main looper's clock by two seconds, so posts that setup delayed also run
        // before the caller inspects the tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    /**
     * Searches depth-first from the activity's top-level fragments and returns null when no
     * fragment of the type exists yet, which callers use as a wait condition.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fs, Class<T> type) {
        for (Fragment f : fs) {
            if (type.isInstance(f)) return type.cast(f);
            // A fragment's own children are searched before its later siblings, and only for
            // fragments that are added.
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The laid-out row of a list. */
    static View row(RecyclerView rv, int pos) {
        // An exact 1080 by 6000 pixel measure and layout make the list create and bind holders for
        // the rows that fit; pos must be among them, otherwise the holder is null and reading
        // itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        // The cast requires the view with this id to be a TextView; a missing id throws rather
        // than giving an empty string.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the OK button of the latest two-button dialog. */
    static void confirm() throws InterruptedException {
        // Waits until the OK button can be found in a showing dialog, so a dialog that opens some
        // time after the tap is still caught.
        AppRun.waitUntil(() -> shown(R.id.send_news_yes_three) != null);
        AppRun.click(shown(R.id.send_news_yes_three));
    }

    /** A view of the latest showing dialog that holds it. */
    static View shown(int id) {
        // Walks ShadowDialog's shown list from the newest entry back and skips dialogs no longer
        // showing, so an id present in both an old and a new dialog resolves to the new one; null
        // if none has it.
        java.util.List<android.app.Dialog> ds = ShadowDialog.getShownDialogs();
        for (int i = ds.size() - 1; i >= 0; i--) {
            View v = ds.get(i).isShowing() ? ds.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Picks the first entry of the rider popup. */
    static void pickRider() {
        // getLatestPopupWindow gives null until a popup has been shown, so callers wait for one
        // first; tv_ok is looked up in that popup's content view.
        PopupWindow pop = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        AppRun.click(pop.getContentView().findViewById(R.id.tv_ok));
    }

    private long status(String table, long id) {
        // Store.asLong turns the stored status into a long whatever numeric type it was saved as;
        // a missing row fails here, because find then gives null.
        return Store.asLong(backend.store.find(table, id).get("status"));
    }

    private static RecyclerView tasks(MainDistributionActivity home) throws Exception {
        View tab = fragment(home, PeiSongFragment.class).getView();
        RecyclerView rv = tab.findViewById(R.id.rcvTask);
        // Ready once there is at least one task and row 0's distance text is longer than two
        // characters, so the tests see the row after its distance has been set.
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() > 0 && text(row(rv, 0), R.id.tv_distance).length() > 2);
        return rv;
    }

    /**
     * For rider1 at the location set by home, checks the single task card's name, distance and
     * tvNum1, and the two counters on the tab itself.
     */
    @Test
    public void tasksShowWithTheDistanceFromTheRidersLocation() throws Exception {
        MainDistributionActivity home = home("rider1");
        RecyclerView rv = tasks(home);
        View tab = fragment(home, PeiSongFragment.class).getView();
        assertEquals(1, rv.getAdapter().getItemCount());
        View card = row(rv, 0);
        assertEquals("一食堂-阳光学校", text(card, R.id.tvName));
        assertEquals("1.11km", text(card, R.id.tv_distance));
        assertEquals("2", text(card, R.id.tvNum1));
        assertEquals("1", text(tab, R.id.tvNum1));
        assertEquals("1", text(tab, R.id.tvNum2));
    }

    /**
     * The row's detail area starts the order screen with 21 in the int extra "id". That Intent is
     * built into PeiSongOrderDetailActivity, which must list two orders, the first with the D101
     * number text.
     */
    @Test
    public void taskOpensItsStoreAndOrders() throws Exception {
        MainDistributionActivity home = home("rider1");
        AppRun.click(row(tasks(home), 0).findViewById(R.id.rlDetail));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(21, intent.getIntExtra("id", 0));
        PeiSongOrderDetailActivity detail = Robolectric.buildActivity(PeiSongOrderDetailActivity.class, intent).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("一食堂-阳光学校", text(detail.getWindow().getDecorView(), R.id.tv_cname));
        assertEquals("订单编号：D101", text(row(rv, 0), R.id.tv_num));
    }

    /**
     * Confirming a start from the list row moves task 1 and both its orders, 101 and 102, to
     * status 2, and sets order 101's stash_id to 1. The test waits on the task status because the
     * store changes only once the request is handled.
     */
    @Test
    public void startingATaskDeliversAllItsWaitingOrders() throws Exception {
        MainDistributionActivity home = home("rider1");
        AppRun.click(row(tasks(home), 0).findViewById(R.id.tv_peisong));
        confirm();
        AppRun.waitUntil(() -> status("tasks", 1) == 2);
        assertEquals(2, status("orders", 101));
        assertEquals(2, status("orders", 102));
        assertEquals(1L, backend.store.find("orders", 101).get("stash_id"));
    }

    /**
     * Builds the order screen straight from an Intent, without the home screen; setClass returns
     * the same Intent, so the id 21 extra is kept. Tapping row 1 selects order 102 only, so after
     * send and confirm order 102 is at 2 while order 101 and task 1 stay at 1.
     */
    @Test
    public void selectedOrdersOfATaskStartTogether() throws Exception {
        Intent intent = new Intent().putExtra("id", 21);
        AppRun.logIn(R.id.rlUser2, "rider1", "pw-rider");
        PeiSongOrderDetailActivity detail = Robolectric.buildActivity(PeiSongOrderDetailActivity.class, intent.setClass(
                ApplicationProvider.getApplicationContext(), PeiSongOrderDetailActivity.class)).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        AppRun.click(row(rv, 1));
        AppRun.click(detail.findViewById(R.id.tv_send));
        confirm();
        AppRun.waitUntil(() -> ShadowToast.showedToast("操作成功！"));
        assertEquals(1, status("orders", 101));
        assertEquals(2, status("orders", 102));
        assertEquals(1, status("tasks", 1));
    }

    /**
     * A row's own start control moves only its order: 101 reaches status 2 while 102 stays at 1.
     */
    @Test
    public void oneOrderOfATaskStartsFromItsRow() throws Exception {
        AppRun.logIn(R.id.rlUser2, "rider1", "pw-rider");
        PeiSongOrderDetailActivity detail = Robolectric.buildActivity(PeiSongOrderDetailActivity.class, new Intent(
                ApplicationProvider.getApplicationContext(), PeiSongOrderDetailActivity.class).putExtra("id", 21)).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        AppRun.click(row(rv, 0).findViewById(R.id.tv_peisong));
        confirm();
        AppRun.waitUntil(() -> status("orders", 101) == 2);
        assertEquals(1, status("orders", 102));
    }

    /**
     * Tapping the scan icon and confirming must ask for CAMERA. The answer is then given by
     * granting it and calling onRequestPermissionsResult directly with the recorded request code
     * and permission array.
     */
    @Test
    public void scanOpensOnceTheCameraIsGranted() throws Exception {
        MainDistributionActivity home = home("rider1");
        AppRun.click(fragment(home, PeiSongFragment.class).getView().findViewById(R.id.imgScan));
        confirm();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // the system's permission screen that the request opened
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The grant goes on the shadow application, so any later permission check by the screen
        // also sees CAMERA as granted.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the main looper runs the callback's work, the next started activity must be the
        // scanner; the null check makes a missing start fail the assertEquals instead of throwing.
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanMarkActivity.class.getName(), scan == null ? null : scan.getComponent().getClassName());
    }

    /**
     * Picking the popup's first rider moves orders 101 and 102 to rider_id 13 and gives task 3 to
     * user 13. Task 1 is then gone from the store.
     */
    @Test
    public void aTaskIsReassignedToAnotherRider() throws Exception {
        MainDistributionActivity home = home("rider1");
        AppRun.click(row(tasks(home), 0).findViewById(R.id.tv_change));
        AppRun.waitUntil(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow() != null);
        pickRider();
        AppRun.waitUntil(() -> ShadowToast.showedToast("操作成功！"));
        assertEquals(13L, backend.store.find("orders", 101).get("rider_id"));
        assertEquals(13L, backend.store.find("orders", 102).get("rider_id"));
        assertEquals(13L, backend.store.find("tasks", 3).get("user_id"));
        assertEquals(null, backend.store.find("tasks", 1));
    }
}
