/*
 * Tests the screen that sorts one reviewed order line by line, SO002 (order 2 in the backend),
 * reached from the store user's order tab. Each test starts a fresh StoreOrderRun backend; some
 * change a seed row before open(), so the screen loads the change, and then tap the screen. The
 * results are checked as fields of order 2's lines in the backend. The tall 2400 dp screen set in
 * @Config lets every line of the order be laid out at once for row(). open(Backend) is static, so
 * other tests can reach the same screen.
 */
package com.evvalio.jincai_plus;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity;
import com.evvalio.jincai_plus.fragment.OrderStoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import server.Store;

import static com.evvalio.jincai_plus.StoreOrderRun.dialogView;
import static com.evvalio.jincai_plus.StoreOrderRun.find;
import static com.evvalio.jincai_plus.StoreOrderRun.popup;
import static com.evvalio.jincai_plus.StoreOrderRun.row;
import static com.evvalio.jincai_plus.StoreOrderRun.tapDialog;
import static com.evvalio.jincai_plus.StoreOrderRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sorting one reviewed order line by line (OrderStoreFenJainActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class OrderSortingJobTest {
    /**
     * One fresh backend per test, stopped in tearDown.
     */
    private Backend backend;
    /**
     * Set only by open(), which each test calls after its own seed changes.
     */
    private OrderStoreFenJainActivity sorting;
    private RecyclerView lines;

    @Before
    public void setUp() throws Exception {
        // setUp only starts the backend; the screen opens later so a test can change the seed
        // first.
        backend = StoreOrderRun.backend();
    }

    private void open() throws Exception {
        sorting = open(backend);
        lines = sorting.findViewById(R.id.rcv);
        // The first line's name appears once the order has loaded, after which rows can be read.
        AppRun.waitUntil(() -> text(row(lines, 0), R.id.tv_name2).equals("西红柿"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void sortLinesMarkAShortageThenFinishTheOrder() throws Exception {
        open();
        // The receiving contact can be changed from here too, until it has been once.
        assertEquals(android.view.View.VISIBLE, sorting.findViewById(R.id.tv_edit_addr).getVisibility());
        ((EditText) row(lines, 0).findViewById(R.id.editWeight)).setText("4.2");
        AppRun.click(row(lines, 0).findViewById(R.id.tv_fj_ok));
        // is_sorter 1 in the backend and the line's new label show that the sort reached the
        // server and came back.
        AppRun.waitUntil(() -> lineField(0, "is_sorter") == 1 && text(row(lines, 0), R.id.tvLackName).equals("已分拣：4.2"));
        assertEquals(4.2, ((Number) StoreOrderRun.line(backend, 2, 0).get("sorter_num")).doubleValue(), 1e-9);
        // The sort record lists what was sorted from which supplier.
        AppRun.click(row(lines, 0).findViewById(R.id.tvLackName));
        // The record dialog's first row names the supplier the line was sorted from.
        AppRun.waitUntil(() -> dialogView(R.id.rcv) != null && text(row(dialogView(R.id.rcv), 0), R.id.tv_name).equals("绿源蔬菜"));
        // The second line comes from another supplier, and is short.
        AppRun.click(row(lines, 1).findViewById(R.id.ll_supplier));
        AppRun.waitUntil(() -> dialogView(R.id.tvSubmit) != null);
        AppRun.click(row(dialogView(R.id.rcv1), 1).findViewById(R.id.ll_item_parent));
        tapDialog(R.id.tvSubmit);
        AppRun.waitUntil(() -> lineField(1, "sorter_supplier_id") == 2 && text(row(lines, 1), R.id.tvSupplier).equals("鲜丰禽蛋"));
        AppRun.click(row(lines, 1).findViewById(R.id.tv_que_huo));
        tapDialog(R.id.send_news_yes_three);
        // The line's label now shows the shortage of 3.
        AppRun.waitUntil(() -> text(row(lines, 1), R.id.tvLackName).equals("缺货：3"));
        // tv_confirm finishes the whole order after a confirm dialog.
        AppRun.click(sorting.findViewById(R.id.tv_confirm));
        tapDialog(R.id.send_news_yes_three);
        AppRun.waitUntil(() -> sorting.isFinishing());
        // A finished order has status 1 in the backend.
        assertEquals(1, StoreOrderRun.field(backend, 2, "status"));
        assertEquals(3, lineField(1, "lack_num"));
    }

    @Test
    public void onlyUnsortedLinesChangeTheirSorter() throws Exception {
        open();
        // Expands the order first, so the batch controls can be reached.
        AppRun.click(sorting.findViewById(R.id.ll_order_open));
        // tvSel switches the list into batch selection mode.
        AppRun.click(sorting.findViewById(R.id.tvSel));
        // Row 2 is already sorted in the seed; batch change refuses it with a toast naming the
        // goods.
        AppRun.click(row(lines, 2));
        AppRun.click(sorting.findViewById(R.id.tv_modify_all));
        assertTrue(ShadowToast.showedToast("豆腐已分拣，不能更换分拣员"));
        // Deselects row 2, then selects only the unsorted row 1.
        AppRun.click(row(lines, 2));
        AppRun.click(row(lines, 1));
        AppRun.click(sorting.findViewById(R.id.tv_modify_all));
        AppRun.waitUntil(() -> popup() != null && popup().isShowing());
        // Index 1 of the selector picks sorter id 2.
        popup().getContentView().<com.evvalio.jincai_plus.widget.ScrollSelector>findViewById(R.id.sel_view1).setSelectedIndex(1);
        AppRun.click(popup().getContentView().findViewById(R.id.tv_ok));
        AppRun.waitUntil(() -> lineField(1, "sorter_id") == 2);
        assertEquals(1, lineField(0, "sorter_id"));
        // The answer ends batch mode, which gives the delivery button back.
        AppRun.waitUntil(() -> sorting.findViewById(R.id.tv_peisong).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void leavingBatchModeShowsTheDeliveryButtonAgain() throws Exception {
        open();
        // Entering batch mode hides the delivery button; tapping tvSel again leaves it.
        AppRun.click(sorting.findViewById(R.id.tvSel));
        assertEquals(android.view.View.GONE, sorting.findViewById(R.id.tv_peisong).getVisibility());
        AppRun.click(sorting.findViewById(R.id.tvSel));
        assertEquals(android.view.View.VISIBLE, sorting.findViewById(R.id.tv_peisong).getVisibility());
    }

    @Test
    public void aLineWithoutSupplierIsNotSorted() throws Exception {
        StoreOrderRun.line(backend, 2, 1).put("sorter_supplier_id", 0);
        open();
        AppRun.click(sorting.findViewById(R.id.tv_confirm));
        // Confirm is refused for any line without a supplier, with a toast naming the goods.
        assertTrue(ShadowToast.showedToast("黄瓜请选择货源所属供应商"));
        // The refusal is local, so the order's status stays 0.
        assertEquals(0, StoreOrderRun.field(backend, 2, "status"));
    }

    /**
     * Reads a field of order 2's line at that index as a long, whatever number type the backend
     * holds.
     */
    private long lineField(int index, String key) {
        return Store.asLong(StoreOrderRun.line(backend, 2, index).get(key));
    }

    /** Logs in, opens the reviewed orders of the order tab and taps 分拣 on SO002. */
    static OrderStoreFenJainActivity open(Backend backend) throws Exception {
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
        // "已确认" is the tab of reviewed orders.
        StoreOrderRun.tapText(main, "已确认");
        // The reviewed-orders fragment is told apart from the others by check_status "1" in its
        // arguments.
        OrderStoreFragment reviewed = find(main.getSupportFragmentManager(), OrderStoreFragment.class, f -> "1".equals(f.getArguments().getString("check_status")));
        RecyclerView orders = reviewed.getView().findViewById(R.id.recyclerView_employee);
        // Waits until the list has loaded with SO002 as its first row.
        AppRun.waitUntil(() -> text(row(orders, 0), R.id.tv_num).equals("订单编号：SO002"));
        // tv_confirm on that row starts the sorting screen, which is built from the started
        // intent.
        AppRun.click(row(orders, 0).findViewById(R.id.tv_confirm));
        return Robolectric.buildActivity(OrderStoreFenJainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
