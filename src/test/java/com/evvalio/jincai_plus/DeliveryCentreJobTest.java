/*
 * Robolectric tests drive the delivery centre tab of MainDistributionActivity against a local
 * Backend, then read its Store to check what the screens sent. setUp starts a fresh backend for
 * each test and tearDown stops it. centre signs in through DeliveryTaskJobTest.home and turns the
 * stage pager, and list waits for a stage's RecyclerView to fill before any row is touched.
 * pickPhoto and addPhotoAndSubmit answer the photo picker with a file, so screens that upload a
 * signed sheet or return evidence run end to end. DeliveryOrderJobTest reuses centre, list and
 * pickPhoto.
 */
package com.evvalio.jincai_plus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.evvalio.jincai_plus.activity.DistributionSearchActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.ScanMarkActivity;
import com.evvalio.jincai_plus.fragment.AlreadyServiceFragment;
import com.evvalio.jincai_plus.fragment.HomeDistriFragment;
import com.evvalio.jincai_plus.fragment.WaitSortFragment;
import com.evvalio.jincai_plus.fragment.WaiteSendFragment;
import com.evvalio.jincai_plus.fragment.WaiteSendSubFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static com.evvalio.jincai_plus.DeliveryTaskJobTest.fragment;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.row;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.shown;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery centre tab: scanning labels out, the lists by stage, starting, cancelling, acceptance sheets. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCentreJobTest {
    /**
     * A new server for each test; assertions read its store rather than the screens alone.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The tests below expect orders 101, 102, 104 and 105 to exist in the backend this helper
        // starts.
        backend = DeliveryTaskJobTest.backend();
        // Granting camera and storage up front keeps the screens from stopping at a runtime
        // permission check when the picker or the file export is reached.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        // Pairs with setUp, so each test talks to its own server.
        backend.stop();
        DeliveryTaskJobTest.forgetSubscribers();
    }

    /** The delivery centre tab, turned to one of its stages (0 sorting, 1 to deliver, 2 delivered, 3 after-sale). */
    static MainDistributionActivity centre(int stage) throws Exception {
        // The bottom bar's second child opens the delivery centre, whose ViewPager holds the four
        // stages in the order given above.
        MainDistributionActivity home = DeliveryTaskJobTest.home("rider1");
        AppRun.click(((android.view.ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(1));
        ViewPager stages = fragment(home, HomeDistriFragment.class).getView().findViewById(R.id.custom_viewPager);
        stages.setCurrentItem(stage);
        return home;
    }

    /**
     * Waits for exactly rows items and a tv_cname in the first row. The tv_cname check matters
     * because an empty list shows one row without tv_cname, which the search and cancel tests
     * treat as the empty state. Without that check, rows 1 would also match an empty list. The
     * view is looked up again after the wait because the lambda's local is not visible here.
     */
    static RecyclerView list(androidx.fragment.app.Fragment f, int rows) throws Exception {
        AppRun.waitUntil(() -> {
            RecyclerView rv = f.getView().findViewById(R.id.recyclerView_employee);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && row(rv, 0).findViewById(R.id.tv_cname) != null;
        });
        return f.getView().findViewById(R.id.recyclerView_employee);
    }

    /** Hands a picture to the screen at the picker's boundary: the result PictureSelector would return. */
    static void pickPhoto(Activity a) throws Exception {
        // A small temp file serves as the picture; the path and the compress path both point at
        // it, so the screen finds it whichever path it reads.
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setMimeType("image/jpeg");
        // The screen must already have asked the picker for a result, or there is no intent to
        // take here. The same intent is answered with RESULT_OK, so the activity receives the
        // request it made.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m))));
    }

    /** In the photo dialog: the add cell, the album entry of the popup, the picture, then submit. */
    static void addPhotoAndSubmit(Activity a) throws Exception {
        // While the grid holds no picture, its first cell is the add cell, which opens a popup
        // whose tv_photo entry starts the picker.
        RecyclerView grid = (RecyclerView) shown(R.id.recycler);
        AppRun.click(row(grid, 0).findViewById(R.id.fiv));
        PopupWindow pop = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        AppRun.click(pop.getContentView().findViewById(R.id.tv_photo));
        pickPhoto(a);
        AppRun.click(shown(R.id.tvOk));
    }

    /**
     * The first goods line of an order as the backend stored it.
     */
    private Map<String, Object> line(long order) {
        return ((List<Map<String, Object>>) backend.store.find("orders", order).get("detail")).get(0);
    }

    /**
     * Order status read as a long, so it compares with the int literals in the assertions.
     */
    private long status(long order) {
        return Store.asLong(backend.store.find("orders", order).get("status"));
    }

    @Test
    public void aScannedLabelShipsItsGoodsOut() throws Exception {
        // Stage 1 hosts rlScan; the scanner is built from the intent the tab started, and labels
        // are fed to onScanResult directly instead of through the camera.
        MainDistributionActivity home = centre(1);
        AppRun.click(home.findViewById(R.id.rlScan));
        Intent next = shadowOf(home).getNextStartedActivity();
        ScanMarkActivity scan = Robolectric.buildActivity(ScanMarkActivity.class, next).setup().get();
        scan.onScanResult("5-3-1001-1");
        // The first scan ships order 101's first line: is_delivery becomes 1 and take_num 3.0.
        AppRun.waitUntil(() -> "出货成功".equals(text(scan.getWindow().getDecorView(), R.id.tv_result)));
        assertEquals(1, Store.asLong(line(101).get("is_delivery")));
        assertEquals(3.0, line(101).get("take_num"));
        // The same label a second time draws the already-shipped toast, and a label from another
        // supplier is refused.
        scan.onScanResult("5-3-1001-1");
        AppRun.waitUntil(() -> "该商品已出货".equals(ShadowToast.getTextOfLatestToast()));
        scan.onScanResult("6-1-1002-1");
        AppRun.waitUntil(() -> "供应商与商品不符".equals(ShadowToast.getTextOfLatestToast()));
        // A string that is not a label is rejected without a request, so the toast is checked at
        // once with no wait. Order 102 stays unshipped throughout.
        scan.onScanResult("not a label");
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Store.asLong(line(102).get("is_delivery")));
    }

    @Test
    public void theCentreListsOrdersByStage() throws Exception {
        // Each stage loads its own list: sorting shows one order with a count in its header,
        // delivered shows D104, and to-deliver shows two orders.
        MainDistributionActivity home = centre(0);
        WaitSortFragment sorting = fragment(home, WaitSortFragment.class);
        RecyclerView rv = list(sorting, 1);
        assertEquals("待分拣订单：1", text(sorting.getView(), R.id.tv_total));
        assertEquals("A1一食堂【阳光学校】", text(row(rv, 0), R.id.tv_cname));
        ViewPager stages = fragment(home, HomeDistriFragment.class).getView().findViewById(R.id.custom_viewPager);
        stages.setCurrentItem(2);
        RecyclerView done = list(fragment(home, AlreadyServiceFragment.class), 1);
        assertEquals("订单编号：D104", text(row(done, 0), R.id.tv_num));
        stages.setCurrentItem(1);
        View waiting = fragment(home, WaiteSendFragment.class).getView();
        list(fragment(home, WaiteSendFragment.class), 2);
    }

    @Test
    public void deliveredOrdersAreSearchedWithTheKeyboardsSearchKey() throws Exception {
        // D999 matches nothing, so the delivered list falls back to its single empty row without
        // tv_cname.
        MainDistributionActivity home = centre(2);
        RecyclerView done = list(fragment(home, AlreadyServiceFragment.class), 1);
        EditText search = fragment(home, HomeDistriFragment.class).getView().findViewById(R.id.edt_search);
        search.setText("D999");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> done.getAdapter().getItemCount() == 1 && row(done, 0).findViewById(R.id.tv_cname) == null);
    }

    @Test
    public void ordersToDeliverAreSearchedWithTheKeyboardsSearchKey() throws Exception {
        // Searching the to-deliver stage opens a separate DistributionSearchActivity, whose
        // WaiteSendSubFragment loads the same two orders; D102 narrows them to one.
        MainDistributionActivity home = centre(1);
        list(fragment(home, WaiteSendFragment.class), 2);
        AppRun.click(fragment(home, WaiteSendFragment.class).getView().findViewById(R.id.ll_find));
        DistributionSearchActivity search = Robolectric.buildActivity(DistributionSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = list(fragment(search, WaiteSendSubFragment.class), 2);
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("D102");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() == 1 && "订单编号：D102".equals(text(row(rv, 0), R.id.tv_num)));
    }

    @Test
    public void anOrderStartsFromAWarehouseTheRiderPicks() throws Exception {
        // Confirming before a warehouse is picked only shows a toast. Tapping tv_dialog_content
        // opens the warehouse list rcv1, and the first entry is chosen.
        MainDistributionActivity home = centre(1);
        RecyclerView rv = list(fragment(home, WaiteSendFragment.class), 2);
        AppRun.click(row(rv, 0).findViewById(R.id.tv_peisong));
        AppRun.waitUntil(() -> shown(R.id.tv_dialog_content) != null);
        AppRun.click(shown(R.id.send_news_yes_three));
        assertEquals("请选择出货仓库！", ShadowToast.getTextOfLatestToast());
        AppRun.click(shown(R.id.tv_dialog_content));
        AppRun.click(row((RecyclerView) shown(R.id.rcv1), 0).findViewById(R.id.ll_item_parent));
        AppRun.click(shown(R.id.send_news_yes_three));
        AppRun.waitUntil(() -> ShadowToast.showedToast("开始成功"));
        // Starting order 101 moves its status to 2. assertEquals with 1L passes only when stash_id
        // is stored as a Long.
        assertEquals(2, status(101));
        assertEquals(1L, backend.store.find("orders", 101).get("stash_id"));
    }

    @Test
    public void aSortingOrderIsCancelled() throws Exception {
        // The one sorting order, 105, is cancelled after the shared confirm step; its status
        // becomes 4 and the list drops to the empty row.
        MainDistributionActivity home = centre(0);
        RecyclerView rv = list(fragment(home, WaitSortFragment.class), 1);
        AppRun.click(row(rv, 0).findViewById(R.id.tv_cancel));
        DeliveryTaskJobTest.confirm();
        AppRun.waitUntil(() -> ShadowToast.showedToast("取消成功"));
        assertEquals(4, status(105));
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() == 1 && row(rv, 0).findViewById(R.id.tv_cname) == null);
    }

    @Test
    public void aDeliveredOrderGetsItsSignedSheet() throws Exception {
        // On a delivered row, tv_peisong opens the photo dialog, and submitting it without a
        // picture is refused.
        MainDistributionActivity home = centre(2);
        RecyclerView rv = list(fragment(home, AlreadyServiceFragment.class), 1);
        AppRun.click(row(rv, 0).findViewById(R.id.tv_peisong));
        AppRun.click(shown(R.id.tvOk));
        assertEquals("请先上传签字确认单", ShadowToast.getTextOfLatestToast());
        addPhotoAndSubmit(home);
        // inspect_url is set once the upload and the save both finish, and it must point under the
        // backend's files/ path.
        AppRun.waitUntil(() -> backend.store.find("orders", 104).get("inspect_url") != null);
        String url = (String) backend.store.find("orders", 104).get("inspect_url");
        assertTrue(url, url.startsWith(backend.baseUrl() + "files/"));
    }

    @Test
    public void selectedOrdersExportTheirDeliveryNote() throws Exception {
        // Exports the to-deliver orders as a spreadsheet file.
        MainDistributionActivity home = centre(1);
        View waiting = fragment(home, WaiteSendFragment.class).getView();
        RecyclerView rv = list(fragment(home, WaiteSendFragment.class), 2);
        // the list reloads once the location is known (the distance shows): select after that
        AppRun.waitUntil(() -> text(row(rv, 1), R.id.tv_distance).length() > 2);
        // After llDao is tapped, confirming with nothing selected shows a toast. Picking rows 1
        // and 0 brings the selected count to 2.
        AppRun.click(fragment(home, HomeDistriFragment.class).getView().findViewById(R.id.llDao));
        AppRun.click(waiting.findViewById(R.id.tv_confirm));
        assertEquals("请先选择订单", ShadowToast.getTextOfLatestToast());
        AppRun.click(row(rv, 1).findViewById(R.id.ll_parent));
        AppRun.click(row(rv, 0).findViewById(R.id.ll_parent));
        assertEquals("2", text(waiting, R.id.tv_total_num));
        AppRun.click(waiting.findViewById(R.id.tv_confirm));
        File note = new File(home.getExternalFilesDir(null), "一食堂发货单.xlsx");
        // The chooser starts only after the export, so waiting for it ensures the file exists
        // before it is opened.
        AppRun.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // An xlsx file is a zip archive; the first sheet's XML is read whole (the \A delimiter)
        // and must name both orders and the template.
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(note)) {
            String sheet = new java.util.Scanner(zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")), "UTF-8").useDelimiter("\\A").next();
            assertTrue(sheet, sheet.contains("D102") && sheet.contains("D101") && sheet.contains("模板2"));
        }
    }
}
