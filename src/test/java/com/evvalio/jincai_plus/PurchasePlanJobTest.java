/*
 * Exercises the purchase plan screen, PurchaseActivity, and the per-goods line screen,
 * PurchaseOrderInfoActivity2, under Robolectric, against a backend seeded from seed-purchase.json.
 * setUp moves each plan line's delivery date to tomorrow or the day after, so plan() opens on
 * tomorrow's plan with 白菜 first, and info() goes one step further into a row's lines. Tests act
 * through taps, dialogs and typed quantities and wait for toasts and rows with AppRun.waitUntil.
 * They then check the purchase_orders, purchases and stock tables. keyboard() resizes the display
 * so the app sees the soft keyboard open and close, and the quantity tests rely on its closing to
 * send a typed value.
 */
package com.evvalio.jincai_plus;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.PurchaseActivity;
import com.evvalio.jincai_plus.activity.PurchaseOrderInfoActivity2;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The purchase plan (PurchaseActivity) and its per-goods lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PurchasePlanJobTest {
    /**
     * Fixed when the class loads; setUp writes it into the seed and the new purchase's delivery
     * date is compared with it.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-purchase.json");
        // The plan opens on tomorrow's deliveries: the seed's day D1 is tomorrow, D2 the day after.
        for (Map<String, Object> r : backend.store.table("purchase_orders")) {
            // Every value other than D1, including a missing one, becomes the day after tomorrow,
            // which is the day the calendar test picks.
            r.put("delivery_date", "D1".equals(r.get("delivery_date")) ? TOMORROW : LocalDate.now().plusDays(2).toString());
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void reviewsThePlanByStatusAndDay() throws Exception {
        PurchaseActivity plan = plan();
        RecyclerView rows = plan.findViewById(R.id.rcv);
        // Tomorrow's first row, 白菜, totals 15斤 and the second is 草鱼; tv_num1 shows 2 on this
        // status tab.
        assertEquals("15斤", text(rows, 0, R.id.tv_amount));
        assertEquals("草鱼", text(rows, 1, R.id.tv_name));
        assertEquals("2", ((TextView) plan.findViewById(R.id.tv_num1)).getText().toString());
        // ll2 switches to the next status tab, whose rows carry their purchase number; ll1 then
        // returns to the first tab.
        AppRun.click(plan.findViewById(R.id.ll2));
        AppRun.waitUntil(() -> text(rows, 0, R.id.tv_purchase_no).equals("采购单号：CG202405010002"));
        AppRun.click(plan.findViewById(R.id.ll1));
        // Picking the day after tomorrow in the calendar dialog and submitting reloads the plan
        // with the single row 冬瓜.
        AppRun.click(plan.findViewById(R.id.llDate));
        Dialog calendar = ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(2);
        ((CalendarView) calendar.findViewById(R.id.calendarView)).scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        AppRun.click(calendar.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 1 && text(rows, 0, R.id.tv_name).equals("冬瓜"));
        AppRun.click(row(rows, 0, R.id.ll_parent));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The info screen for 冬瓜 shows one line (tv_order_num 1) of 7斤.
        PurchaseOrderInfoActivity2 info = Robolectric.buildActivity(PurchaseOrderInfoActivity2.class, open).setup().get();
        AppRun.waitUntil(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().toString().equals("冬瓜"));
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("7斤", ((TextView) info.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void confirmsPlanLinesIntoAPurchaseOrder() throws Exception {
        PurchaseActivity plan = plan();
        RecyclerView rows = plan.findViewById(R.id.rcv);
        AppRun.click(row(rows, 0, R.id.tv_confirm));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 1 && text(rows, 0, R.id.tv_name).equals("草鱼"));
        Map<String, Object> line = backend.store.find("purchase_orders", 1);
        assertEquals(3, Store.asLong(line.get("status")));
        // The new purchase is found through the purchase_id that confirming wrote onto the line.
        Map<String, Object> p = backend.store.find("purchases", line.get("purchase_id"));
        assertEquals(TOMORROW, p.get("delivery_date"));
        assertEquals("绿源蔬菜", p.get("supplier_name"));
        assertEquals(2, ((List<?>) p.get("details")).size());
        assertEquals(15L, p.get("num"));
    }

    @Test
    public void confirmingALineWithoutSupplierShowsTheServersMessage() throws Exception {
        PurchaseActivity plan = plan();
        AppRun.click(row(plan.findViewById(R.id.rcv), 1, R.id.tv_confirm));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "请先为草鱼选择供应商".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.asLong(backend.store.find("purchase_orders", 3).get("status")));
        // The purchases table stays at five rows, so no purchase was created.
        assertEquals(5, backend.store.table("purchases").size());
    }

    @Test
    public void cancelsGoodsFromThePlan() throws Exception {
        PurchaseActivity plan = plan();
        RecyclerView rows = plan.findViewById(R.id.rcv);
        AppRun.click(row(rows, 1, R.id.tv_cancel));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.send_news_yes_three));
        AppRun.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 1);
        assertEquals(4, Store.asLong(backend.store.find("purchase_orders", 3).get("status")));
        assertEquals(1, Store.asLong(backend.store.find("purchase_orders", 1).get("status")));
    }

    @Test
    public void reassignsTheSupplierOfCheckedLines() throws Exception {
        PurchaseActivity plan = plan();
        RecyclerView rows = plan.findViewById(R.id.rcv);
        // tv_plcz turns on batch mode; tv_change_all with nothing checked is refused by a toast at
        // once.
        AppRun.click(plan.findViewById(R.id.tv_plcz));
        AppRun.click(plan.findViewById(R.id.tv_change_all));
        assertEquals("至少勾选一条数据", ShadowToast.getTextOfLatestToast());
        AppRun.click(row(rows, 0, R.id.img_check));
        AppRun.click(row(rows, 1, R.id.img_check));
        AppRun.click(plan.findViewById(R.id.tv_change_all));
        AppRun.waitUntil(() -> text(dialogList(), 0, R.id.tv_name).equals("采购员老王"));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gys));
        AppRun.waitUntil(() -> text(dialogList(), 1, R.id.tv_name).equals("鲜达水产"));
        AppRun.click(row(dialogList(), 1, R.id.ll_item_parent));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        for (int id = 1; id <= 3; id++) {
            assertEquals("鲜达水产", backend.store.find("purchase_orders", id).get("bind_name"));
        }
        // The row's tag shows the new supplier followed by " >".
        AppRun.waitUntil(() -> text(rows, 0, R.id.tv_zj_tag).equals("鲜达水产 >"));
    }

    @Test
    public void acceptsPurchasedGoodsIntoAWarehouse() throws Exception {
        PurchaseActivity plan = plan();
        RecyclerView rows = plan.findViewById(R.id.rcv);
        AppRun.click(plan.findViewById(R.id.ll2));
        AppRun.waitUntil(() -> text(rows, 0, R.id.tv_name).equals("土豆"));
        AppRun.click(row(rows, 0, R.id.tv_check_all));
        Dialog accept = ShadowDialog.getLatestDialog();
        // The accept dialog opens prefilled with 20, the line's purchase_num.
        assertEquals("20", ((EditText) accept.findViewById(R.id.et_sort_num)).getText().toString());
        AppRun.click(accept.findViewById(R.id.tvSubmit));
        // Submitting before a warehouse is chosen is refused at once with a toast.
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        AppRun.click(accept.findViewById(R.id.ll_stash));
        // The warehouse list is a second dialog; waiting until the latest dialog differs from
        // accept keeps rcv1 from being read off the wrong one, and accept is kept so the submit
        // after the pick goes back to it.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != accept && text(dialogList(), 0, R.id.tv_name).equals("城东仓"));
        AppRun.click(row(dialogList(), 0, R.id.ll_item_parent));
        AppRun.click(accept.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "验收成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> line = backend.store.find("purchase_orders", 4);
        assertEquals(5, Store.asLong(line.get("status")));
        assertEquals(20L, line.get("accept_num"));
        Map<String, Object> stock = backend.store.table("stock").get(0);
        assertEquals("土豆", stock.get("name"));
        assertEquals(1L, stock.get("stash_id"));
        assertEquals(20L, stock.get("surplus_quantity"));
        // The plan list reloads after acceptance, and row 0 then no longer uses view type 1.
        AppRun.waitUntil(() -> rows.getAdapter().getItemViewType(0) != 1);
    }

    @Test
    public void adjustsAPlannedQuantity() throws Exception {
        PurchaseOrderInfoActivity2 info = info(R.id.ll1, "白菜");
        RecyclerView lines = info.findViewById(R.id.rcv);
        // The quantity is sent only when the keyboard hides, so the keyboard is shown, 12 is typed
        // and the keyboard is hidden again.
        keyboard(info, true);
        ((EditText) row(lines, 0, R.id.et_num)).setText("12");
        keyboard(info, false);
        AppRun.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12L, backend.store.find("purchase_orders", 1).get("purchase_num"));
        AppRun.waitUntil(() -> ((TextView) info.findViewById(R.id.tv_amount)).getText().toString().equals("16斤"));
    }

    @Test
    public void orderedQuantitiesStayAsOrdered() throws Exception {
        PurchaseOrderInfoActivity2 info = info(R.id.ll2, "土豆");
        keyboard(info, true);
        ((EditText) row(info.findViewById(R.id.rcv), 0, R.id.et_num)).setText("9");
        keyboard(info, false);
        // Only waiting lines can change their quantity: the server's refusal comes back as a toast
        // and purchase_num stays 20.
        AppRun.waitUntil(() -> "只能修改待采购商品的数量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20L, backend.store.find("purchase_orders", 4).get("purchase_num"));
    }

    @Test
    public void changesTheSupplierOfOneLine() throws Exception {
        PurchaseOrderInfoActivity2 info = info(R.id.ll1, "白菜");
        AppRun.click(row(info.findViewById(R.id.rcv), 0, R.id.tv_zj_tag));
        AppRun.waitUntil(() -> text(dialogList(), 0, R.id.tv_name).equals("采购员老王"));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gys));
        AppRun.waitUntil(() -> text(dialogList(), 1, R.id.tv_name).equals("鲜达水产"));
        AppRun.click(row(dialogList(), 1, R.id.ll_item_parent));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("鲜达水产", backend.store.find("purchase_orders", 1).get("bind_name"));
        assertEquals("绿源蔬菜", backend.store.find("purchase_orders", 2).get("bind_name"));
    }

    /** Opens the lines of a status tab's first plan row. */
    private static PurchaseOrderInfoActivity2 info(int tab, String goods) throws Exception {
        PurchaseActivity plan = plan();
        RecyclerView rows = plan.findViewById(R.id.rcv);
        AppRun.click(plan.findViewById(tab));
        AppRun.waitUntil(() -> text(rows, 0, R.id.tv_name).equals(goods));
        AppRun.click(row(rows, 0, R.id.ll_parent));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PurchaseOrderInfoActivity2 info = Robolectric.buildActivity(PurchaseOrderInfoActivity2.class, open).setup().get();
        // Both the goods name and the first line's tv_name are awaited; the latter starts with
        // 商品名称 once the lines are bound.
        AppRun.waitUntil(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().toString().equals(goods)
                && text(info.findViewById(R.id.rcv), 0, R.id.tv_name).startsWith("商品名称"));
        return info;
    }

    /** The soft keyboard's stand-in: it covers the lower half of the display, then goes away. */
    static void keyboard(android.app.Activity a, boolean shown) {
        View root = a.findViewById(android.R.id.content);
        // Shown sets the display to half the root view's height, e.g. a 2000 px root gives a 1000
        // px display; hidden restores the full height.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? root.getRootView().getHeight() / 2 : root.getRootView().getHeight());
        // Size checks made in global layout listeners only run on a layout pass, so one is
        // dispatched by hand, and the main looper is idled so that work they post runs before the
        // test continues.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Logs in as the store user, taps the purchase bar and waits for tomorrow's plan. */
    private static PurchaseActivity plan() throws Exception {
        // Logs in with the store account, the same one the purchase orders tests use.
        Intent next = AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
        MainStoreActivity home = Robolectric.buildActivity(MainStoreActivity.class, next).setup().get();
        // rl_btm on the home screen starts PurchaseActivity, read back from the application's
        // started intents.
        AppRun.click(home.findViewById(R.id.rl_btm));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PurchaseActivity plan = Robolectric.buildActivity(PurchaseActivity.class, open).setup().get();
        RecyclerView rows = plan.findViewById(R.id.rcv);
        // The plan is ready once 白菜, tomorrow's first row, is bound.
        AppRun.waitUntil(() -> text(rows, 0, R.id.tv_name).equals("白菜"));
        return plan;
    }

    /** The text of a view in a list row, "" while the row isn't laid out. */
    private static String text(RecyclerView list, int pos, int id) {
        // A null list is allowed because dialogList() returns null while no dialog shows.
        RecyclerView.ViewHolder h = list == null ? null : list.findViewHolderForAdapterPosition(pos);
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int pos, int id) {
        // No null check: callers use it only after waiting for the row, and an unbound row throws.
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** The list of the latest dialog, null while none shows. */
    private static RecyclerView dialogList() {
        // rcv1 is looked up again on each call, so a dialog that swaps its list, or a newer
        // dialog, is read fresh.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.rcv1);
    }
}
