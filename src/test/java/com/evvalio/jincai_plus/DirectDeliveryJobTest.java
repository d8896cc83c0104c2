/*
 * Drives the direct-delivery tab of the rider's home screen and the DirectDetailActivity it opens,
 * against the same seeded Backend as DeliveryTaskJobTest, and reuses that class's static helpers
 * for fragments, rows, dialogs and text. direct switches tabs and waits for the list. The tests
 * pick a supplier from a goods row or from an order row, then use line to check that only the
 * matching detail line of order 106 changed. As in DeliveryTaskJobTest, each test gets a fresh
 * Backend, and tearDown resets the EventBus.
 */
package com.evvalio.jincai_plus;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chaychan.library.BottomBarItem;
import com.evvalio.jincai_plus.activity.DirectDetailActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.fragment.DirectFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static com.evvalio.jincai_plus.DeliveryTaskJobTest.fragment;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.row;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.shown;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The direct-delivery tab: tomorrow's lines by goods, their orders, changing their supplier. */
@RunWith(RobolectricTestRunner.class)
public class DirectDeliveryJobTest {
    /**
     * Its store is read through line once the screens have saved.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = DeliveryTaskJobTest.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        DeliveryTaskJobTest.forgetSubscribers();
    }

    private static RecyclerView direct(MainDistributionActivity home) throws Exception {
        // The third child of bottom_bar switches tabs. The list counts as loaded only at exactly
        // two rows with row 0 laid out with a tv_name view, so this helper only suits seeds that
        // give two lines.
        AppRun.click(((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(2));
        RecyclerView rv = fragment(home, DirectFragment.class).getView().findViewById(R.id.rcv);
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() == 2 && row(rv, 0).findViewById(R.id.tv_name) != null);
        return rv;
    }

    private Map<String, Object> line(long order, int i) {
        // The i-th entry of an order's stored detail list, through an unchecked cast; a missing
        // order or an order without a detail list fails here with a NullPointerException.
        return ((List<Map<String, Object>>) backend.store.find("orders", order).get("detail")).get(i);
    }

    /**
     * The first goods row has no supplier yet and the second already shows one; the tab badge is
     * read from the third BottomBarItem. The detail screen is built from the Intent taken from the
     * shadow application's queue of started activities, and must show order D106 with the school,
     * canteen and stock texts.
     */
    @Test
    public void tomorrowsDirectLinesShowByGoodsAndOpenTheirOrders() throws Exception {
        MainDistributionActivity home = DeliveryTaskJobTest.home("rider1");
        RecyclerView rv = direct(home);
        assertEquals("白菜", text(row(rv, 0), R.id.tv_name));
        assertEquals("5斤", text(row(rv, 0), R.id.tv_amount));
        assertEquals("选择供应商 >", text(row(rv, 0), R.id.tv_zj_tag));
        assertEquals("肉类供应商 >", text(row(rv, 1), R.id.tv_zj_tag));
        assertEquals(1, ((BottomBarItem) ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(2)).getUnreadNum());
        AppRun.click(row(rv, 0).findViewById(R.id.ll_parent));
        DirectDetailActivity detail = Robolectric.buildActivity(DirectDetailActivity.class,
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).setup().get();
        RecyclerView orders = detail.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> orders.getAdapter().getItemCount() == 1 && "订单编号：D106".equals(text(row(orders, 0), R.id.tv_no)));
        View page = detail.getWindow().getDecorView();
        assertEquals("5斤", text(page, R.id.tv_amount));
        assertEquals("【阳光学校】 二食堂", text(row(orders, 0), R.id.tv_supplier));
        assertEquals("使用库存：0斤", text(row(orders, 0), R.id.tv_kc2));
    }

    @Test
    public void aGoodsRowGetsTheSupplierPicked() throws Exception {
        RecyclerView rv = direct(DeliveryTaskJobTest.home("rider1"));
        AppRun.click(row(rv, 0).findViewById(R.id.tv_zj_tag));
        AppRun.waitUntil(() -> shown(R.id.tv_gys) != null);
        AppRun.click(shown(R.id.tvSubmit));
        assertEquals("请先选择采购员/供应商", ShadowToast.getTextOfLatestToast());
        AppRun.click(shown(R.id.tv_gys));
        RecyclerView people = (RecyclerView) shown(R.id.rcv1);
        AppRun.waitUntil(() -> people.getAdapter().getItemCount() == 2 && "肉类供应商".equals(text(row(people, 1), R.id.tv_name)));
        AppRun.click(row(people, 0).findViewById(R.id.ll_item_parent));
        AppRun.click(shown(R.id.tvSubmit));
        AppRun.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        assertEquals(5, Store.asLong(line(106, 0).get("supplier_id")));
        assertEquals("蔬菜供应商", line(106, 0).get("supplier_name"));
        assertEquals(6, Store.asLong(line(106, 1).get("supplier_id")));
    }

    /**
     * The ll_supplier filter dialog refuses a submit without a pick: the toast appears and the
     * list keeps its two rows.
     */
    @Test
    public void theSupplierFilterIsNotConfirmedWithoutAPick() throws Exception {
        MainDistributionActivity home = DeliveryTaskJobTest.home("rider1");
        RecyclerView rv = direct(home);
        AppRun.click(fragment(home, DirectFragment.class).getView().findViewById(R.id.ll_supplier));
        AppRun.waitUntil(() -> shown(R.id.tv_wu) != null);
        AppRun.click(shown(R.id.tvSubmit));
        assertEquals("请先选择采购员/供应商", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void anOrderRowGetsTheSupplierFoundByASearch() throws Exception {
        RecyclerView rv = direct(DeliveryTaskJobTest.home("rider1"));
        AppRun.click(row(rv, 0).findViewById(R.id.ll_parent));
        DirectDetailActivity detail = Robolectric.buildActivity(DirectDetailActivity.class,
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).setup().get();
        RecyclerView orders = detail.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> orders.getAdapter().getItemCount() == 1 && "订单编号：D106".equals(text(row(orders, 0), R.id.tv_no)));
        AppRun.click(row(orders, 0).findViewById(R.id.tv_zj_tag));
        AppRun.waitUntil(() -> shown(R.id.tv_gys) != null);
        AppRun.click(shown(R.id.tv_gys));
        RecyclerView people = (RecyclerView) shown(R.id.rcv1);
        AppRun.waitUntil(() -> people.getAdapter().getItemCount() == 2);
        PurchasePlanJobTest.keyboard(detail, true);
        ((EditText) shown(R.id.edt_search)).setText("蔬菜");
        AppRun.waitUntil(() -> people.getAdapter().getItemCount() == 1 && "蔬菜供应商".equals(text(row(people, 0), R.id.tv_name)));
        PurchasePlanJobTest.keyboard(detail, false);
        AppRun.click(row(people, 0).findViewById(R.id.ll_item_parent));
        AppRun.click(shown(R.id.tvSubmit));
        AppRun.waitUntil(() -> ShadowToast.showedToast("操作成功"));
        assertEquals(5, Store.asLong(line(106, 0).get("supplier_id")));
        assertEquals(6, Store.asLong(line(106, 1).get("supplier_id")));
    }
}
