/*
 * Robolectric tests for a store order's detail screen, driven the way a user reaches it. open logs
 * in, picks the tab and sub-tab that hold the order, taps its row, and builds
 * OrderStoreNewDetailActivity from the Intent that the tap started. The detail field set there is
 * shared by every step that follows. Dialogs, popups, photo picking and row lookups come from
 * StoreOrderRun helpers. Outcomes are checked both on the screen and in backend.store, through
 * field for order columns and lineField for the columns of one order line.
 */
package com.evvalio.jincai_plus;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.OrderConfirmOkActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.fragment.SendOrderOkFragment;
import com.evvalio.jincai_plus.fragment.WaiteConfirmOrderFragment;
import com.evvalio.jincai_plus.widget.ScrollSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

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

/** A store order's detail (OrderStoreNewDetailActivity), with its acceptance photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderDetailJobTest {
    private Backend backend;
    /**
     * Set by open; every test calls open before touching it.
     */
    private OrderStoreNewDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        // StoreOrderRun supplies the seeded backend; it is stopped in tearDown after every test.
        backend = StoreOrderRun.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void viewAnOrderAndCallItsContact() throws Exception {
        open(3);
        assertEquals("二食堂【阳光学校】", text(detail.getWindow().getDecorView(), R.id.tv_cname));
        // Order 3 is expected to hold one category of goods with 8 pieces in total.
        assertEquals("订单商品（共1类，8件）", text(detail.getWindow().getDecorView(), R.id.tv_cate_num));
        assertEquals("合计：￥20.00", text(detail.getWindow().getDecorView(), R.id.tv_real_money));
        assertEquals("分拣时间：2024-05-01 10:00:00", text(detail.getWindow().getDecorView(), R.id.tv_peisong_time0));
        RecyclerView lines = detail.findViewById(R.id.rcv);
        assertEquals("白菜", text(row(lines, 0), R.id.tv_name2));
        // The phone icon starts a dial Intent with the contact's number and does not place a call
        // itself.
        AppRun.click(detail.findViewById(R.id.img_phone));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void confirmAnOrderThenAssignItsRider() throws Exception {
        open(3);
        AppRun.click(detail.findViewById(R.id.tv_confirm));
        // Confirming is a two-step action: the button opens a dialog, and only its yes button
        // sends the confirmation.
        tapDialog(R.id.send_news_yes_three);
        AppRun.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // is_confirm on order 3 is set to 1 once the server has accepted the confirmation.
        assertEquals(1, field(3, "is_confirm"));
        // After confirming, the detail screen starts OrderConfirmOkActivity, which is built here
        // from that Intent.
        OrderConfirmOkActivity ok = Robolectric.buildActivity(OrderConfirmOkActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        AppRun.click(ok.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(() -> popup() != null && popup().isShowing());
        // Picks the second rider in the selector; the order is then saved with rider 13.
        popup().getContentView().<ScrollSelector>findViewById(R.id.sel_view1).setSelectedIndex(1);
        AppRun.click(popup().getContentView().findViewById(R.id.tv_ok));
        AppRun.waitUntil(ok::isFinishing);
        assertEquals(13, field(3, "rider_id"));
        assertEquals("骑手丙", backend.store.find("orders", 3).get("rider_name"));
    }

    @Test
    public void aRiderWhoLeftIsNotAssigned() throws Exception {
        open(3);
        AppRun.click(detail.findViewById(R.id.tv_top_change));
        AppRun.waitUntil(() -> popup() != null && popup().isShowing());
        // Deletes user 12, the rider the popup would assign, while the popup is still open, so the
        // list still offers that rider and the server refuses with the toast, leaving rider_id at
        // 0.
        backend.store.table("users").removeIf(u -> Store.asLong(u.get("id")) == 12);
        AppRun.click(popup().getContentView().findViewById(R.id.tv_ok));
        AppRun.waitUntil(() -> ShadowToast.showedToast("配送员不存在"));
        assertEquals(0, field(3, "rider_id"));
    }

    @Test
    public void resolveShortagesBySupplyingOrDeleting() throws Exception {
        // Order 4 is in delivery, and its second and third lines are short.
        open(4);
        RecyclerView lines = detail.findViewById(R.id.rcv);
        AppRun.click(row(lines, 1).findViewById(R.id.tv_store_num));
        // Supplying a shortage starts with choosing a supplier in the dialog; the second supplier
        // in the list is saved as sorter_supplier_id 2.
        AppRun.click(dialogView(R.id.ll_supplier));
        AppRun.waitUntil(() -> dialogView(R.id.rcv1) != null && row(dialogView(R.id.rcv1), 1) != null);
        AppRun.click(row(dialogView(R.id.rcv1), 1).findViewById(R.id.ll_item_parent));
        // The first submit confirms the supplier and moves to the quantity step; the second submit
        // sends the quantity typed in et_sort_num.
        tapDialog(R.id.tvSubmit);
        ((EditText) dialogView(R.id.et_sort_num)).setText("2");
        tapDialog(R.id.tvSubmit);
        // The line counts as settled once the server reports lack_num 0 and the row shows the
        // sorted amount 3.0.
        AppRun.waitUntil(() -> lineField(4, 1, "lack_num") == 0 && text(row(lines, 1), R.id.tv_store_num).equals("已分拣 3.0"));
        assertEquals(2, lineField(4, 1, "sorter_supplier_id"));
        // The milk isn't needed any more: its line is deleted from the delivery.
        AppRun.click(row(lines, 2).findViewById(R.id.tv_store_num));
        // tvCacnel takes the delete path instead of supplying, and the yes button confirms it; the
        // line gets status 4 and lack_num 0.
        tapDialog(R.id.tvCacnel);
        tapDialog(R.id.send_news_yes_three);
        AppRun.waitUntil(() -> lineField(4, 2, "status") == 4 && lineField(4, 2, "lack_num") == 0);
        assertEquals(0, lineField(4, 2, "lack_num"));
    }

    @Test
    public void changeTheReceivingContact() throws Exception {
        open(3);
        AppRun.click(detail.findViewById(R.id.tv_edit_addr));
        // The address dialog holds two lists: rcv1 of canteens and rcv2 of contacts, each taking
        // its own submit.
        AppRun.waitUntil(() -> dialogView(R.id.rcv2) != null);
        AppRun.click(row(dialogView(R.id.rcv1), 1).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.tvSubmit);
        AppRun.click(row(dialogView(R.id.rcv2), 0).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.tvSubmit);
        // The new contact's name shows on the screen once the change has been saved; the order
        // takes the contact's phone and account id 21.
        AppRun.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_sub_name).equals("张三"));
        Map<String, Object> order = backend.store.find("orders", 3);
        assertEquals("13900000001", order.get("phone"));
        assertEquals(21, Store.asLong(order.get("merchant_account_id")));
        assertTrue(ShadowToast.showedToast("修改成功"));
    }

    @Test
    public void theContactStepIsNotConfirmedWithoutAContact() throws Exception {
        open(3);
        AppRun.click(detail.findViewById(R.id.tv_edit_addr));
        AppRun.waitUntil(() -> dialogView(R.id.rcv2) != null);
        AppRun.click(row(dialogView(R.id.rcv1), 1).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.tvSubmit);
        // A second submit without a contact picked is refused with a toast, and the contact list
        // stays open.
        tapDialog(R.id.tvSubmit);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogView(R.id.rcv2) != null);
    }

    @Test
    public void editTheAcceptancePhotosOfADeliveredOrder() throws Exception {
        // Order 5 has been delivered, so its acceptance photos can be edited.
        open(5);
        RecyclerView grid = detail.findViewById(R.id.rcv_img_update);
        AppRun.click(detail.findViewById(R.id.tv_modify_ysd));
        // The cell at index 1 is where a new photo is picked from; after picking, the grid holds 3
        // cells.
        pickPhoto(detail, row(grid, 1).findViewById(R.id.fiv));
        AppRun.waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        AppRun.click(detail.findViewById(R.id.tv_modify_ysd_ok));
        // The first stored image is the one kept from before, and the second is the new upload,
        // stored under the backend's files/ path.
        AppRun.waitUntil(() -> ((List<?>) backend.store.find("orders", 5).get("finish_image")).size() == 2);
        List<?> images = (List<?>) backend.store.find("orders", 5).get("finish_image");
        assertEquals("http://img/a.jpg", images.get(0));
        assertTrue(String.valueOf(images.get(1)).startsWith(backend.baseUrl() + "files/"));
        // The photo count in the heading follows the saved list, here 2.
        AppRun.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_ysd_num).equals("验收单 (2）"));
    }

    @Test
    public void changeTheReceivingCanteen() throws Exception {
        open(3);
        AppRun.click(detail.findViewById(R.id.tv_edit_addr));
        AppRun.waitUntil(() -> dialogView(R.id.rcv2) != null);
        // Picking the first canteen saves address 21 on order 3.
        AppRun.click(row(dialogView(R.id.rcv1), 0).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.tvSubmit);
        AppRun.click(row(dialogView(R.id.rcv2), 0).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.tvSubmit);
        AppRun.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        assertEquals(21, field(3, "address_id"));
    }

    @Test
    public void searchTheLinesFromTheKeyboard() throws Exception {
        open(4);
        RecyclerView lines = detail.findViewById(R.id.rcv);
        // Order 4 shows three lines before the search narrows them to the one that matches.
        AppRun.waitUntil(() -> lines.getAdapter().getItemCount() == 3);
        EditText search = detail.findViewById(R.id.edt_search);
        search.setText("牛奶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("牛奶", text(row(lines, 0), R.id.tv_name2));
    }

    @Test
    public void editAcceptancePhotosUploadedAsASheet() throws Exception {
        // Without finish_image, the single inspect_url is shown as the one existing photo and is
        // kept as the first entry when the photos are saved again.
        backend.store.find("orders", 5).remove("finish_image");
        backend.store.find("orders", 5).put("inspect_url", "http://img/a.jpg");
        open(5);
        RecyclerView grid = detail.findViewById(R.id.rcv_img_update);
        AppRun.click(detail.findViewById(R.id.tv_modify_ysd));
        AppRun.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        pickPhoto(detail, row(grid, 1).findViewById(R.id.fiv));
        AppRun.waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        AppRun.click(detail.findViewById(R.id.tv_modify_ysd_ok));
        AppRun.waitUntil(() -> backend.store.find("orders", 5).get("finish_image") != null);
        List<?> images = (List<?>) backend.store.find("orders", 5).get("finish_image");
        assertEquals(2, images.size());
        assertEquals("http://img/a.jpg", images.get(0));
    }

    /**
     * Reads a column of the given order as a long through StoreOrderRun.
     */
    private long field(int order, String key) {
        return StoreOrderRun.field(backend, order, key);
    }

    /**
     * Reads a column of the order's line at the given index as a long.
     */
    private long lineField(int order, int index, String key) {
        return Store.asLong(StoreOrderRun.line(backend, order, index).get(key));
    }

    /** Logs in and taps the order on its list (3 not started, 4 in delivery, 5 delivered): its detail opens. */
    private void open(int order) throws Exception {
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
        // Delivered orders are under one tab, and orders not started or in delivery are under the
        // other.
        StoreOrderRun.tapText(main, order == 5 ? "已送达" : "待配送");
        // The sub-tab label has two trailing spaces, which must match exactly for the tap to find
        // it.
        if (order == 4) StoreOrderRun.tapText(main, "正在配送  ");
        // Within the pending tab, the fragment is chosen by its status argument: "1" for order 3
        // and "2" for order 4.
        Fragment page = order == 5 ? find(main.getSupportFragmentManager(), SendOrderOkFragment.class, f -> true)
                : find(main.getSupportFragmentManager(), WaiteConfirmOrderFragment.class, f -> (order == 3 ? "1" : "2").equals(f.getArguments().getString("status")));
        RecyclerView orders = page.getView().findViewById(R.id.recyclerView_employee);
        // Waits until the first row shows the wanted order number, so the target order must be
        // first in its list.
        AppRun.waitUntil(() -> text(row(orders, 0), R.id.tv_num).contains("SO00" + order));
        AppRun.click(row(orders, 0).findViewById(R.id.item_parent));
        detail = Robolectric.buildActivity(OrderStoreNewDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The order number in the header confirms the detail has loaded before the test continues.
        AppRun.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_number).equals("订单编号：SO00" + order));
    }
}
