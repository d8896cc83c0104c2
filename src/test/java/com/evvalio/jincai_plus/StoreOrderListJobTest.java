/*
 * Exercises the store user's order tab against a backend from StoreOrderRun. The tests cover
 * browsing and searching the review and delivery lists, picking a delivery date on the calendar,
 * reviewing, batch sorting, assigning riders, starting deliveries and exporting delivery notes.
 * Each test logs in as store1, builds MainStoreActivity and taps through its fragments, which are
 * found by their argument values. Changes are checked on the backend's stored orders through field
 * and order, and on screen through row and text; some tests edit stored orders before the next
 * list request reads them.
 */
package com.evvalio.jincai_plus;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.fragment.OrderStoreFragment;
import com.evvalio.jincai_plus.fragment.SendOrderOkFragment;
import com.evvalio.jincai_plus.fragment.WaiteConfirmOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import server.Backend;

import static com.evvalio.jincai_plus.StoreOrderRun.dialogView;
import static com.evvalio.jincai_plus.StoreOrderRun.find;
import static com.evvalio.jincai_plus.StoreOrderRun.pickPhoto;
import static com.evvalio.jincai_plus.StoreOrderRun.popup;
import static com.evvalio.jincai_plus.StoreOrderRun.row;
import static com.evvalio.jincai_plus.StoreOrderRun.tapDialog;
import static com.evvalio.jincai_plus.StoreOrderRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store user's order tab, its lists and their batch actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StoreOrderListJobTest {
    /**
     * Started per test and stopped in tearDown; tests read its order records and its call counter.
     */
    private Backend backend;
    /**
     * The home screen every test drives; its fragments hold the lists.
     */
    private MainStoreActivity main;

    @Before
    public void setUp() throws Exception {
        backend = StoreOrderRun.backend();
        main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void browseAndSearchOrdersByStatusInListAndMap() throws Exception {
        // check_status "2" selects the pending-review list and "1" the reviewed list, which the
        // test reaches by tapping its tab text.
        RecyclerView pending = list(sortPage("2"));
        AppRun.waitUntil(() -> text(row(pending, 0), R.id.tv_cname).equals("一食堂（阳光学校）"));
        assertEquals(1, pending.getAdapter().getItemCount());
        // The summary counts one customer and 17 items for the single pending order.
        assertEquals("共1位下单客户，17件商品", text(sortPage("2").getView(), R.id.tv_total));
        tapText("已确认");
        RecyclerView checked = list(sortPage("1"));
        AppRun.waitUntil(() -> text(row(checked, 0), R.id.tv_num).equals("订单编号：SO002"));
        ((TextView) main.findViewById(R.id.edt_search)).setText("阳光");
        // Once the search is applied, row 0 is a placeholder whose tv_nothing text is filled.
        AppRun.waitUntil(() -> text(row(checked, 0), R.id.tv_nothing).length() > 0);
        tapText("待配送");
        RecyclerView notStarted = list(deliverPage("1"));
        AppRun.waitUntil(() -> text(row(notStarted, 0), R.id.tv_num).equals("订单编号：SO003"));
        // The map lists the merchants' points that the screen hands to the page; a tap shows their orders.
        ((TextView) main.findViewById(R.id.edt_search)).setText("");
        // With the search cleared, ll_model switches the delivery page to its map.
        AppRun.click(main.findViewById(R.id.ll_model));
        WebView map = deliverPage("1").getView().findViewById(R.id.mapWebView);
        // The points reach the map as JavaScript evaluated in the WebView; Robolectric records the
        // last script, which must name the merchants.
        AppRun.waitUntil(() -> String.valueOf(shadowOf(map).getLastEvaluatedJavascript()).contains("住院部食堂"));
        assertTrue(shadowOf(map).getLastEvaluatedJavascript().contains("二食堂"));
        // The object registered under "android" carries the page's callbacks, and calling
        // clickMark(0) on it by reflection plays a tap on the first marker.
        Object page = shadowOf(map).getJavascriptInterface("android");
        page.getClass().getMethod("clickMark", int.class).invoke(page, 0);
        AppRun.waitUntil(() -> text(deliverPage("1").getView(), R.id.tv_order_num_map).equals("共1笔订单"));
    }

    @Test
    public void pickAnotherDeliveryDateOnTheCalendar() throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Day 1 of this month, or day 2 when today is the 1st, so the chosen day is never today.
        day.set(java.util.Calendar.DAY_OF_MONTH, day.get(java.util.Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // Order 7 moves to that day, so the calendar should mark it as well as today.
        order(7).put("distr_date", date);
        AppRun.click(main.findViewById(R.id.llDate));
        // Child 1 of the calendar view is taken as the month grid that receives the tap.
        View month = ((ViewGroup) dialogView(R.id.calendarView)).getChildAt(1);
        // The days with orders this month are marked: today and that day.
        java.lang.reflect.Field marks = com.haibin.calendarview.CalendarView.class.getDeclaredField("mSchemes");
        marks.setAccessible(true);
        // mSchemes is private, so it is read by reflection; its size counts the marked days once
        // the month's data arrives.
        AppRun.waitUntil(() -> marksOf(marks, dialogView(R.id.calendarView)) == 2);
        AppRun.waitUntil(() -> month.getWidth() > 0);
        // Robolectric draws nothing: the grid is drawn once, as the screen would, so it knows its cells.
        month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // The grid starts on Sunday: the day's cell follows the first of the month's weekday.
        java.util.Calendar first = (java.util.Calendar) day.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // For example, a month starting on Wednesday (DAY_OF_WEEK 4) and day 2 give 3 + 1 = cell
        // 4, which is column 4 of row 0.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        // This is the centre of the cell in a 7-column, 6-row grid. The divisions are integer, so
        // a width of 1000 gives 142-pixel columns.
        float x = (cell % 7 + 0.5f) * (month.getWidth() / 7), y = (cell / 7 + 0.5f) * (month.getHeight() / 6);
        // A down and an up at the same point make the grid take a tap on that day.
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        tapDialog(R.id.tvSubmit);
        // Submitting sets the shown date, and the pending list then reloads for that date with
        // only order 7.
        assertEquals(date, text(main.getWindow().getDecorView(), R.id.tvTime));
        RecyclerView pending = list(sortPage("2"));
        AppRun.waitUntil(() -> text(row(pending, 0), R.id.tv_num).equals("订单编号：SO007"));
        assertEquals(1, pending.getAdapter().getItemCount());
    }

    @Test
    public void reviewOneOrderThenAllAsSorted() throws Exception {
        RecyclerView pending = list(sortPage("2"));
        AppRun.waitUntil(() -> text(row(pending, 0), R.id.tv_cname).length() > 0);
        // tv_confirm asks for a review, tv_ok confirms it, and the backend then marks order 1 as
        // checked.
        AppRun.click(row(pending, 0).findViewById(R.id.tv_confirm));
        tapDialog(R.id.tv_ok);
        AppRun.waitUntil(() -> field(1, "is_check") == 1);
        AppRun.waitUntil(() -> text(row(list(sortPage("1")), 1), R.id.tv_num).equals("订单编号：SO001"));
        // The review moves the order to the reviewed list but leaves its status at 0.
        assertEquals(0, field(1, "status"));
        // Nothing is left to review: the one-tap review says so and sends nothing.
        AppRun.waitUntil(() -> list(sortPage("2")).getAdapter().getItemCount() == 1 && row(list(sortPage("2")), 0).findViewById(R.id.tv_nothing) != null);
        // The count is taken after the list settles, so any request from the tap would raise it.
        int calls = backend.calls.get();
        AppRun.click(main.findViewById(R.id.llFenJian));
        assertTrue(ShadowToast.showedToast("当前无待审核订单"));
        assertEquals(calls, backend.calls.get());
    }

    @Test
    public void batchSortReviewedOrders() throws Exception {
        tapText("已确认");
        RecyclerView checked = list(sortPage("1"));
        AppRun.waitUntil(() -> text(row(checked, 0), R.id.tv_num).equals("订单编号：SO002"));
        // llFenJian starts selection: the row tap selects the order, and the bottom bar's
        // tv_confirm sends the batch.
        AppRun.click(main.findViewById(R.id.llFenJian));
        AppRun.click(row(checked, 0).findViewById(R.id.item_parent));
        AppRun.click(sortPage("1").getView().findViewById(R.id.llBtmSel).findViewById(R.id.tv_confirm));
        tapDialog(R.id.send_news_yes_three);
        AppRun.waitUntil(() -> field(2, "status") == 1);
        // Sorting sets the first line's sorter_num to 4.
        assertEquals(4.0, ((Number) StoreOrderRun.line(backend, 2, 0).get("sorter_num")).doubleValue(), 0);
    }

    @Test
    public void batchSortOfOrdersWithoutAWarehouseAsksForOneEachTime() throws Exception {
        // Clearing is_stash makes this an order without its own warehouse.
        order(2).put("is_stash", 0);
        tapText("已确认");
        RecyclerView checked = list(sortPage("1"));
        AppRun.waitUntil(() -> text(row(checked, 0), R.id.tv_num).equals("订单编号：SO002"));
        AppRun.click(main.findViewById(R.id.llFenJian));
        AppRun.click(row(checked, 0).findViewById(R.id.item_parent));
        // The same confirm view is reused for both rounds.
        View confirm = sortPage("1").getView().findViewById(R.id.llBtmSel).findViewById(R.id.tv_confirm);
        // A warehouse is picked, then the sorting is cancelled.
        AppRun.click(confirm);
        tapDialog(R.id.send_news_yes_three);
        AppRun.click(dialogView(R.id.tv_dialog_content));
        // The warehouse list loads asynchronously, so row 0 must exist before it is tapped.
        AppRun.waitUntil(() -> dialogView(R.id.rcv1) != null && row(dialogView(R.id.rcv1), 0) != null);
        AppRun.click(row(dialogView(R.id.rcv1), 0).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.send_news_no_three);
        // Sorting again: OK without a pick is refused, not sent with the cancelled warehouse.
        AppRun.click(confirm);
        tapDialog(R.id.send_news_yes_three);
        // The first yes confirms the sorting, and the second answers the warehouse prompt with
        // nothing picked.
        tapDialog(R.id.send_news_yes_three);
        assertTrue(ShadowToast.showedToast("请选择仓库！"));
        assertEquals(0, field(2, "status"));
    }

    @Test
    public void assignRiderThenStartDeliveryFromAWarehouse() throws Exception {
        tapText("待配送");
        RecyclerView notStarted = list(deliverPage("1"));
        AppRun.waitUntil(() -> text(row(notStarted, 0), R.id.tv_num).equals("订单编号：SO003"));
        AppRun.click(row(notStarted, 0).findViewById(R.id.tv_confirm));
        // The rider choice opens as a popup window; its tv_ok accepts, after which the backend
        // holds rider 12.
        AppRun.waitUntil(() -> popup() != null);
        AppRun.click(popup().getContentView().findViewById(R.id.tv_ok));
        AppRun.waitUntil(() -> text(row(notStarted, 0), R.id.tv_send_name).equals("配送人员：骑手乙"));
        assertEquals(12, field(3, "rider_id"));
        // The order has no warehouse of its own: the user picks the one the goods leave from.
        AppRun.click(row(notStarted, 0).findViewById(R.id.tvStartSend));
        AppRun.waitUntil(() -> dialogView(R.id.tv_dialog_content) != null);
        AppRun.click(dialogView(R.id.send_news_yes_three));
        // Yes before any pick only toasts, so the order stays unstarted.
        assertTrue(ShadowToast.showedToast("请选择出货仓库！"));
        AppRun.click(dialogView(R.id.tv_dialog_content));
        AppRun.click(row(dialogView(R.id.rcv1), 0).findViewById(R.id.ll_item_parent));
        AppRun.click(dialogView(R.id.send_news_yes_three));
        // Status 2 with stash_id 1 shows the start was sent with the first listed warehouse; the
        // row then leaves the not-started list.
        AppRun.waitUntil(() -> field(3, "status") == 2);
        assertEquals(1, field(3, "stash_id"));
        AppRun.waitUntil(() -> text(row(notStarted, 0), R.id.tv_nothing).length() > 0);
    }

    @Test
    public void startDeliveryOfSelectedOrdersInOneGo() throws Exception {
        // The rider is stored beforehand, so the batch start needs only the warehouse.
        order(3).put("rider_id", 12);
        order(3).put("rider_name", "骑手乙");
        tapText("待配送");
        ((TextView) main.findViewById(R.id.edt_search)).setText("SO003");
        // The search narrows the list to SO003 before selection.
        RecyclerView notStarted = list(deliverPage("1"));
        AppRun.waitUntil(() -> text(row(notStarted, 0), R.id.tv_send_name).equals("配送人员：骑手乙"));
        AppRun.click(main.findViewById(R.id.llFenJian));
        AppRun.click(row(notStarted, 0).findViewById(R.id.item_parent));
        AppRun.click(deliverPage("1").getView().findViewById(R.id.llBtmSel).findViewById(R.id.tv_confirm));
        tapDialog(R.id.send_news_yes_three);
        // Waiting for both views makes sure the warehouse prompt, not the earlier dialog, is the
        // one found.
        AppRun.waitUntil(() -> dialogView(R.id.tv_dialog_content) != null && dialogView(R.id.send_news_no_three) != null);
        AppRun.click(dialogView(R.id.tv_dialog_content));
        AppRun.click(row(dialogView(R.id.rcv1), 0).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.send_news_yes_three);
        AppRun.waitUntil(() -> field(3, "status") == 2);
        assertEquals(1, field(3, "stash_id"));
    }

    @Test
    public void exportDeliveryNotesOfOneMerchant() throws Exception {
        // Export writes a file, so the storage permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapText("已送达");
        SendOrderOkFragment delivered = find(main.getSupportFragmentManager(), SendOrderOkFragment.class, f -> true);
        AppRun.waitUntil(() -> text(row(list(delivered), 0), R.id.tv_num).contains("SO005"));
        AppRun.click(main.findViewById(R.id.llDao));
        AppRun.click(row(list(delivered), 0).findViewById(R.id.item_parent));
        AppRun.click(delivered.getView().findViewById(R.id.llBtmSel).findViewById(R.id.tv_confirm));
        // The expected file sits in the app's external files directory and is named after the
        // store.
        File saved = new File(main.getExternalFilesDir(null), "一食堂发货单.xlsx");
        // The share chooser is waited for before the file is read.
        AppRun.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The .xlsx file is read as a ZIP archive, and the test expects the checked text inside
        // sheet1.xml.
        try (ZipFile xlsx = new ZipFile(saved)) {
            String sheet = read(xlsx, "xl/worksheets/sheet1.xml");
            assertTrue(sheet.contains("标准发货单") && sheet.contains("SO005") && sheet.contains("土豆"));
        }
    }

    private static int marksOf(java.lang.reflect.Field marks, View calendar) {
        try {
            // The reflective read is wrapped so it can sit inside a waitUntil lambda; an
            // IllegalAccessException becomes a test failure.
            return ((Map<?, ?>) marks.get(calendar)).size();
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private long field(int order, String key) {
        // Reads a numeric field of a stored order as a long, through StoreOrderRun.
        return StoreOrderRun.field(backend, order, key);
    }

    private Map<String, Object> order(int id) {
        // The live record in the backend store: a put changes what the next request returns.
        return backend.store.find("orders", id);
    }

    private OrderStoreFragment sortPage(String checkStatus) {
        // Fragments are found by their check_status argument, not by index.
        return find(main.getSupportFragmentManager(), OrderStoreFragment.class, f -> checkStatus.equals(f.getArguments().getString("check_status")));
    }

    private WaiteConfirmOrderFragment deliverPage(String status) {
        return find(main.getSupportFragmentManager(), WaiteConfirmOrderFragment.class, f -> status.equals(f.getArguments().getString("status")));
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView_employee);
    }

    private void tapText(String text) {
        StoreOrderRun.tapText(main, text);
    }

    private static String read(ZipFile zip, String entry) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(zip.getInputStream(zip.getEntry(entry)), "UTF-8")) {
            // \A matches only the start of input, so next() returns the whole entry as one token.
            return in.useDelimiter("\\A").next();
        }
    }
}
