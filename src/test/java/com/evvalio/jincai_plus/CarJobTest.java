/*
 * Robolectric tests of the vehicle screens reached from Me: the car list, use records, the route
 * map, taking a car for a rider and returning one. They run against a local backend seeded from
 * seed-entry.json. openCarList logs in as the store or the rider account, opens the fifth
 * bottom-bar tab and the car entry, and waits until the list holds two cars. Tests then tap row
 * buttons, build each started activity from its intent, fill forms and dialogs, and check toasts
 * and the records in backend.store. row() lays the list out at a fixed size so row views exist,
 * and pickPhoto feeds a picked photo straight into onActivityResult.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.CarListActivity;
import com.evvalio.jincai_plus.activity.CarUseRecordActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.ReceiveCarActivity;
import com.evvalio.jincai_plus.activity.StoresRouteActivity;
import com.evvalio.jincai_plus.adapter.CarListAdapter;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.widget.ScrollSelector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store user views, takes and returns vehicles (Me → 车辆领用). */
@RunWith(RobolectricTestRunner.class)
public class CarJobTest {
    /**
     * Started fresh per test; tests also edit its store to stand for changes made elsewhere while
     * a screen is open.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-entry.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void viewsVehiclesTheirUseRecordsAndRoute() throws Exception {
        CarListActivity cars = openCarList();
        // In the seed data row 0 is car 赣A12345 and row 1 is the car held by 骑手乙.
        assertEquals("赣A12345", text(row(cars, 0), R.id.tv_number));
        assertEquals("领用人：骑手乙", text(row(cars, 1), R.id.tv_tag));

        AppRun.click(row(cars, 1).findViewById(R.id.tv_syjl));
        // getNextStartedActivity takes the intent the tap produced; the records screen is built
        // from it.
        CarUseRecordActivity records = Robolectric.buildActivity(CarUseRecordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // tv_num reading 2 marks the records as loaded, so the plate and the first rider are
        // checked only after it.
        AppRun.waitUntil(() -> "2".equals(text(records.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("赣A67890", text(records.getWindow().getDecorView(), R.id.tv_number));
        assertEquals("骑手乙", text(row(records.findViewById(R.id.recyclerView_employee), 0), R.id.tv_username));

        AppRun.click(row(cars, 0).findViewById(R.id.tv_cllx));
        StoresRouteActivity route = Robolectric.buildActivity(StoresRouteActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebView map = route.findViewById(R.id.mapWebView);
        // The shadow WebView loads nothing, so the test reports the page as finished itself and
        // repeats this until the evaluated script names 二食堂, which shows the route data arrived.
        AppRun.waitUntil(() -> {
            shadowOf(map).getWebViewClient().onPageFinished(map, "file:///android_asset/storeRouteMap.html");
            return shadowOf(map).getLastEvaluatedJavascript().contains("二食堂");
        });
        String js = shadowOf(map).getLastEvaluatedJavascript();
        // The warehouse must appear, and the nearer stop (1.5km) must come before the farther
        // (12.5km); the script itself is the failure message.
        assertTrue(js, js.contains("一号仓库") && js.indexOf("一食堂:1.5km") < js.indexOf("二食堂:12.5km"));

        // Banned meanwhile with no earlier user: the refreshed row shows no user.
        backend.store.find("cars", 92).put("show_status", 2);
        backend.store.find("cars", 92).put("lastly_rider_name", "");
        ((SmartRefreshLayout) cars.findViewById(R.id.srl)).autoRefresh();
        AppRun.waitUntil(() -> !row(cars, 1).findViewById(R.id.tv_tag).isShown());
    }

    @Test
    public void theRouteMapShowsTheRefreshedRoute() throws Exception {
        CarListActivity cars = openCarList();
        AppRun.click(row(cars, 0).findViewById(R.id.tv_cllx));
        StoresRouteActivity route = Robolectric.buildActivity(StoresRouteActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebView map = route.findViewById(R.id.mapWebView);
        AppRun.waitUntil(() -> {
            shadowOf(map).getWebViewClient().onPageFinished(map, "file:///android_asset/storeRouteMap.html");
            return shadowOf(map).getLastEvaluatedJavascript().contains("二食堂");
        });
        // Renamed meanwhile: the refresh button shows the new route on the loaded page.
        backend.store.find("stores", 22).put("name", "三食堂");
        // The distance 12.5km is unchanged; only the stop's name in the script must change to 三食堂.
        AppRun.click(route.findViewById(R.id.rlRefresh));
        AppRun.waitUntil(() -> shadowOf(map).getLastEvaluatedJavascript().contains("三食堂:12.5km"));
    }

    @Test
    public void takesAVehicleForARider() throws Exception {
        CarListActivity cars = openCarList();
        AppRun.click(row(cars, 0).findViewById(R.id.tv_ksly));
        // The intent is kept so its result can be handed back to the list at the end.
        Intent take = shadowOf(cars).getNextStartedActivity();
        ReceiveCarActivity receive = Robolectric.buildActivity(ReceiveCarActivity.class, take).setup().get();
        AppRun.click(receive.findViewById(R.id.tv_user));
        // The rider picker opens as a popup window once tv_user is tapped.
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ScrollSelector) popup.findViewById(R.id.sel_view1)).setSelectedIndex(2);
        AppRun.click(popup.findViewById(R.id.tv_ok));
        assertEquals("骑手丙", text(receive.getWindow().getDecorView(), R.id.tv_user));
        AppRun.click(receive.findViewById(R.id.tv_time));
        // Submitting the time dialog unchanged accepts the time it offers.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        ((EditText) receive.findViewById(R.id.et_use)).setText("送菜");
        AppRun.click(receive.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(receive::isFinishing);
        assertEquals("车辆领用登记完成", ShadowToast.getTextOfLatestToast());

        // The take creates car use 103 for 骑手丙 and sets car 91's show_status to 3.
        Map<String, Object> use = backend.store.find("car_uses", 103);
        assertEquals("骑手丙", use.get("rider_name"));
        assertEquals(3L, ((Number) backend.store.find("cars", 91).get("show_status")).longValue());
        // Robolectric does not deliver results to the list on its own; handing back result code 1
        // with the take intent lets the list reload and show the new user on row 0.
        shadowOf(cars).receiveResult(take, 1, null);
        AppRun.waitUntil(() -> "领用人：骑手丙".equals(text(row(cars, 0), R.id.tv_tag)));
    }

    @Test
    public void returnsAVehicleWithPhotosAndABreakdownReport() throws Exception {
        // The rider account holds car 赣A67890, so the list shows the tip that no other car can be
        // taken.
        CarListActivity cars = openCarList(true);
        assertEquals("您当前已领用了赣A67890，仍未归还，其他车辆暂不能领用。", text(cars.getWindow().getDecorView(), R.id.tv_tip));
        AppRun.click(row(cars, 1).findViewById(R.id.ljhc));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_abnormal switches the return dialog to report a breakdown, which brings in the part
        // and reason fields.
        AppRun.click(dialog.findViewById(R.id.tv_abnormal));
        ((EditText) dialog.findViewById(R.id.et_breakdown_unit)).setText("后视镜");
        ((EditText) dialog.findViewById(R.id.et_breakdown_reason)).setText("刮蹭");
        // Each of the three photo slots is tapped and then filled by pickPhoto, so the dialog has
        // three photos on submit.
        int[] slots = {R.id.iv1, R.id.iv2, R.id.iv3};
        for (int slot : slots) {
            AppRun.click(dialog.findViewById(slot));
            pickPhoto(cars);
        }
        AppRun.click(dialog.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "还车成功！".equals(ShadowToast.getTextOfLatestToast()));

        // Use 102 ends with status 2, the breakdown part, and three return photos stored under the
        // backend's files path; the rider's use_car_no is cleared.
        Map<String, Object> use = backend.store.find("car_uses", 102);
        assertEquals(2L, ((Number) use.get("status")).longValue());
        assertEquals("后视镜", use.get("breakdown_unit"));
        List<String> photos = (List<String>) use.get("return_img");
        assertEquals(3, photos.size());
        assertTrue(photos.get(0).startsWith(backend.baseUrl() + "files/"));
        assertEquals("", backend.store.find("users", 12).get("use_car_no"));
        CarListAdapter list = (CarListAdapter) ((RecyclerView) cars.findViewById(R.id.recyclerView_employee)).getAdapter();
        // The list reloads with two cars and the returned one at show_status 1, which brings back
        // its take button.
        AppRun.waitUntil(() -> list.getItemCount() == 2 && list.getData().get(1).getShow_status() == 1);
        assertEquals(View.VISIBLE, row(cars, 1).findViewById(R.id.tv_ksly).getVisibility());
        // iv_sh opens a dialog with the return's breakdown part and its user.
        AppRun.click(row(cars, 1).findViewById(R.id.iv_sh));
        assertEquals("后视镜", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_breakdown_unit));
        assertEquals("骑手乙", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_user));
    }

    @Test
    public void returnNeedsTheBreakdownDetailsAndThreePhotos() throws Exception {
        CarListActivity cars = openCarList();
        AppRun.click(row(cars, 1).findViewById(R.id.ljhc));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Photos are checked first, then, once a breakdown is chosen, the damaged part; neither
        // submit reaches the backend, so use 102 keeps status 0.
        AppRun.click(dialog.findViewById(R.id.tvSubmit));
        assertEquals("请上传车辆状况照片", ShadowToast.getTextOfLatestToast());
        AppRun.click(dialog.findViewById(R.id.tv_abnormal));
        AppRun.click(dialog.findViewById(R.id.tvSubmit));
        assertEquals("请输入损坏的部位", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, ((Number) backend.store.find("car_uses", 102).get("status")).longValue());
    }

    @Test
    public void photosOfAClosedReturnAreNotSentWithTheNextOne() throws Exception {
        CarListActivity cars = openCarList();
        AppRun.click(row(cars, 1).findViewById(R.id.ljhc));
        Dialog first = ShadowDialog.getLatestDialog();
        for (int slot : new int[]{R.id.iv1, R.id.iv2, R.id.iv3}) {
            AppRun.click(first.findViewById(slot));
            pickPhoto(cars);
        }
        // Closing the dialog with three photos and opening it again must start empty: the submit
        // asks for photos and nothing is sent.
        AppRun.click(first.findViewById(R.id.imgClose));
        AppRun.click(row(cars, 1).findViewById(R.id.ljhc));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        assertEquals("请上传车辆状况照片", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, ((Number) backend.store.find("car_uses", 102).get("status")).longValue());
    }

    @Test
    public void takingNeedsARiderAndRefusesOneWhoHoldsACar() throws Exception {
        CarListActivity cars = openCarList();
        AppRun.click(row(cars, 0).findViewById(R.id.tv_ksly));
        ReceiveCarActivity receive = Robolectric.buildActivity(ReceiveCarActivity.class, shadowOf(cars).getNextStartedActivity()).setup().get();
        // Confirming with no rider chosen stops at the 请选择车辆实际使用人 toast.
        AppRun.click(receive.findViewById(R.id.tv_confirm));
        assertEquals("请选择车辆实际使用人", ShadowToast.getTextOfLatestToast());
        AppRun.click(receive.findViewById(R.id.tv_user));
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ScrollSelector) popup.findViewById(R.id.sel_view1)).setSelectedIndex(1);
        AppRun.click(popup.findViewById(R.id.tv_ok));
        AppRun.click(receive.findViewById(R.id.tv_time));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        ((EditText) receive.findViewById(R.id.et_use)).setText("送菜");
        AppRun.click(receive.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(() -> "该使用人已领用赣A67890，请先还车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1L, ((Number) backend.store.find("cars", 91).get("show_status")).longValue());
    }

    private static CarListActivity openCarList() throws Exception {
        return openCarList(false);
    }

    /** Logs in on the store (or distribution) tab and opens 我的 → 车辆领用 with its list loaded. */
    private static CarListActivity openCarList(boolean rider) throws Exception {
        // rlUser2 with the rider account opens the distribution home; rlUser1 with the store
        // account opens the store home.
        Intent home = rider ? AppRun.logIn(R.id.rlUser2, "rider1", "pw-rider") : AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
        Class<? extends Activity> type = rider ? MainDistributionActivity.class : MainStoreActivity.class;
        Activity main = Robolectric.buildActivity(type, home).setup().get();
        // Child 4 of the bottom bar is the fifth tab, which holds the ll_car entry.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4));
        AppRun.click(main.findViewById(R.id.ll_car));
        CarListActivity cars = Robolectric.buildActivity(CarListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Both seeded cars must be bound before tests read rows 0 and 1.
        AppRun.waitUntil(() -> ((RecyclerView) cars.findViewById(R.id.recyclerView_employee)).getAdapter().getItemCount() == 2);
        return cars;
    }

    /** The picker's answer: one compressed photo handed to the screen as PictureSelector returns it. */
    private static void pickPhoto(Activity activity) throws Exception {
        // A temp file that begins with the JPEG start marker, enough to be handled as a photo.
        File file = File.createTempFile("car", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // Path and compress path both point at the file; the result is built with
        // PictureSelector.putIntentResult and handed to CarListActivity with REQUEST_ADD and
        // RESULT_OK, so only a CarListActivity may be passed.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        ((CarListActivity) activity).onActivityResult(TakePhotoUtil.REQUEST_ADD, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static View row(Activity activity, int position) {
        return row(activity.findViewById(R.id.recyclerView_employee), position);
    }

    /** The row's view, the list laid out tall enough that it exists. */
    private static View row(RecyclerView list, int position) {
        // Idling the main looper first runs pending adapter updates, so the layout below sees the
        // current data.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 1080 by 4000 pixels creates view holders for the rows;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // call then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is absent under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
