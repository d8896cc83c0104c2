/*
 * Exercises the purchase orders on the store user's purchase tab under Robolectric, against a
 * backend seeded from seed-purchase.json that the tests read and edit directly through its store.
 * Each test starts at purchaseTab(). The orders live in OrderBuyFragment pages keyed by their
 * status and is_send arguments, which list() and find() locate by walking nested fragment
 * managers. Row helpers read view holders that stay null until bound, so text() returns an empty
 * string that AppRun.waitUntil can keep polling, while row() assumes the row is already bound. The
 * tests cover browsing by status, tab badge counts, changing a supplier, receiving into stock and
 * uploading a bill.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity2;
import com.evvalio.jincai_plus.activity.UploadBillActivity;
import com.evvalio.jincai_plus.fragment.OrderBuyFragment;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The purchase tab's purchase orders, their detail, receiving and bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PurchaseOrdersJobTest {
    /**
     * The local server of each test; the assertions look up its store rows by table and id to
     * check what the app sent.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-purchase.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void browsesPurchaseOrdersByStatus() throws Exception {
        MainStoreActivity home = purchaseTab();
        // Page status 1 / is_send 1 is the waiting list, which holds only order CG202405010001.
        RecyclerView waiting = list(home, "1", "1");
        AppRun.waitUntil(() -> waiting.getAdapter().getItemCount() == 1 && text(waiting, 0, R.id.tv_num).contains("CG202405010001"));
        // tv_num only contains the order number, while the clipboard must hold the bare number, so
        // the clip is compared exactly.
        AppRun.click(row(waiting, 0, R.id.tv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CG202405010001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        RecyclerView sent = list(home, "1", "2");
        AppRun.waitUntil(() -> text(sent, 0, R.id.tv_num).contains("CG202405010002"));
        // list() asserts that the page exists, so the 部分完成 label inside the view pager is tapped
        // before the status 3 and 4 pages are looked up.
        AppRun.click(byText(home.findViewById(R.id.vp_main), "部分完成"));
        RecyclerView partly = list(home, "3", "1");
        AppRun.waitUntil(() -> text(partly, 0, R.id.tv_num).contains("CG202405010003"));
        // Order 3 already has 2 received; receivesPurchasedGoodsIntoStock builds on that count.
        assertEquals("已收数量：2", text(partly, 0, R.id.tv_num1));
        // Confirming a partly received order opens PurchaseDetailActivity2 with the order's id, 3,
        // in its extras.
        AppRun.click(row(partly, 0, R.id.tv_confirm));
        Intent receive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PurchaseDetailActivity2.class.getName(), receive.getComponent().getClassName());
        assertEquals(3, receive.getExtras().getInt("id"));
        // The status 4 page is read without waiting, so this relies on it having loaded its single
        // order by then.
        assertEquals(1, list(home, "4", "1").getAdapter().getItemCount());
    }

    @Test
    public void theWaitingAndShippedTabsCountTheirOwnOrders() throws Exception {
        MainStoreActivity home = purchaseTab();
        RecyclerView waiting = list(home, "1", "1");
        RecyclerView sent = list(home, "1", "2");
        AppRun.waitUntil(() -> text(waiting, 0, R.id.tv_num).contains("CG202405010001") && text(sent, 0, R.id.tv_num).contains("CG202405010002"));
        // The waiting order ships meanwhile; only the shipped page reloads and reports the counts.
        backend.store.find("purchases", 1).put("send_num", 1);
        // The shipped page is looked up directly so that autoRefresh runs on its own
        // SmartRefreshLayout.
        OrderBuyFragment shipped = find(home.getSupportFragmentManager().getFragments(), "1", "2");
        ((SmartRefreshLayout) shipped.getView().findViewById(R.id.srl)).autoRefresh();
        // The tab strip belongs to the parent fragment that hosts the status pages; badge() reads
        // its tabs in view order, so index 0 is the waiting tab and index 1 the shipped tab.
        View strip = shipped.getParentFragment().getView().findViewById(R.id.magic_indicator);
        // (2) counts order 2 and the newly shipped order 1, and the waiting tab drops to (0).
        AppRun.waitUntil(() -> "(2)".equals(badge(strip, 1)));
        assertEquals("(0)", badge(strip, 0));
    }

    @Test
    public void changesTheSupplierOfAPurchaseOrder() throws Exception {
        MainStoreActivity home = purchaseTab();
        RecyclerView waiting = list(home, "1", "1");
        AppRun.waitUntil(() -> text(waiting, 0, R.id.tv_cname).equals("绿源蔬菜"));
        // Tapping the supplier name opens a person dialog that first lists buyers; tv_gys switches
        // it to suppliers, and the second of them is picked and submitted.
        AppRun.click(row(waiting, 0, R.id.tv_cname));
        AppRun.waitUntil(() -> dialogList() != null && text(dialogList(), 0, R.id.tv_name).equals("采购员老王"));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gys));
        AppRun.waitUntil(() -> text(dialogList(), 1, R.id.tv_name).equals("鲜达水产"));
        AppRun.click(row(dialogList(), 1, R.id.ll_item_parent));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil(() -> text(waiting, 0, R.id.tv_cname).equals("鲜达水产"));
        // The store keeps the chosen supplier as id 2, a long.
        assertEquals(2L, backend.store.find("purchases", 1).get("supplier_id"));
    }

    @Test
    public void receivesPurchasedGoodsIntoStock() throws Exception {
        PurchaseDetailActivity2 detail = detail("3", 0, "CG202405010003");
        RecyclerView goods = detail.findViewById(R.id.rcv);
        ((EditText) row(goods, 0, R.id.et_num)).setText("6");
        AppRun.click(detail.findViewById(R.id.iv_all));
        AppRun.click(detail.findViewById(R.id.tv_all));
        AppRun.waitUntil(() -> "收货完成".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> p = backend.store.find("purchases", 3);
        // delivery_num 8 is the 2 received earlier plus the 6 typed here, and the status moves to
        // 4.
        assertEquals(4, Store.asLong(p.get("status")));
        assertEquals(8L, p.get("delivery_num"));
        assertEquals(24L, p.get("delivery_money"));
        // Receiving creates the first stock row, in warehouse 城东仓, for 6 of 青椒: only the quantity
        // received this time.
        Map<String, Object> stock = backend.store.table("stock").get(0);
        assertEquals("城东仓", stock.get("stash_name"));
        assertEquals("青椒", stock.get("name"));
        assertEquals(6L, stock.get("quantity"));
        // The detail screen reloads and shows the new total of 8.
        AppRun.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_status4_text1)).getText().toString().equals("8"));
    }

    @Test
    public void receivingWaitsForABill() throws Exception {
        PurchaseDetailActivity2 detail = detail("1", 0, "CG202405010001");
        // A part receipt (tv_part) of an order without a bill is refused by a toast read right
        // after the tap, and the store keeps status 1.
        AppRun.click(detail.findViewById(R.id.iv_all));
        AppRun.click(detail.findViewById(R.id.tv_part));
        assertEquals("请先上传单据", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, backend.store.find("purchases", 1).get("status"));
    }

    @Test
    public void uploadsAPurchaseBill() throws Exception {
        PurchaseDetailActivity2 detail = detail("1", 0, "CG202405010001");
        AppRun.click(detail.findViewById(R.id.ll_upload));
        // ll_upload starts UploadBillActivity for a result; the request intent is kept so the
        // result can be fed back to the detail screen.
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        UploadBillActivity upload = Robolectric.buildActivity(UploadBillActivity.class, open).setup().get();
        // A three-byte temp file is the picked photo, so the size of the uploaded file can be
        // checked exactly.
        File picked = File.createTempFile("bill", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        // Both the path and the compress path point at the temp file, and the picker result is
        // delivered under TakePhotoUtil.REQUEST_ADD.
        shadowOf(upload).callOnActivityResult(TakePhotoUtil.REQUEST_ADD, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        RecyclerView pictures = upload.findViewById(R.id.recycler);
        AppRun.waitUntil(() -> pictures.getAdapter().getItemCount() > 1);
        AppRun.click(upload.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        List<?> bills = (List<?>) backend.store.find("purchases", 1).get("bills");
        assertEquals(1, bills.size());
        // The bill is stored as a path string; everything up to /files/ is dropped to get the name
        // that backend.file reads, and its 3 bytes match the temp file.
        assertEquals(3, backend.file(bills.get(0).toString().replaceAll(".*/files/", "")).length);
        // The detail screen learns of the upload only when this result is delivered; it then shows
        // rcv_bill.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> detail.findViewById(R.id.rcv_bill).getVisibility() == View.VISIBLE);
    }

    /** Opens the purchase order at pos of a status tab's list, from the purchase tab. */
    private PurchaseDetailActivity2 detail(String status, int pos, String orderNo) throws Exception {
        MainStoreActivity home = purchaseTab();
        // Pages of status other than 1 are reached through the 部分完成 label first.
        if (!"1".equals(status)) AppRun.click(byText(home.findViewById(R.id.vp_main), "部分完成"));
        RecyclerView orders = list(home, status, "1");
        AppRun.waitUntil(() -> text(orders, pos, R.id.tv_num).contains(orderNo));
        // Tapping the row body opens the detail activity, whose order number is polled because it
        // loads asynchronously.
        AppRun.click(row(orders, pos, R.id.item_parent));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PurchaseDetailActivity2 detail = Robolectric.buildActivity(PurchaseDetailActivity2.class, open).setup().get();
        AppRun.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString().contains(orderNo));
        return detail;
    }

    /** Logs in as the store user and opens the purchase tab of the bottom bar. */
    private static MainStoreActivity purchaseTab() throws Exception {
        // Logs in with the store account; item_cc then switches the bottom bar to the purchase
        // tab.
        Intent next = AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
        MainStoreActivity home = Robolectric.buildActivity(MainStoreActivity.class, next).setup().get();
        AppRun.click(home.findViewById(R.id.item_cc));
        return home;
    }

    /** The list of the OrderBuyFragment page for a status (and is_send). */
    private static RecyclerView list(FragmentActivity a, String status, String isSend) {
        OrderBuyFragment f = find(a.getSupportFragmentManager().getFragments(), status, isSend);
        // Fails with the status/is_send pair in the message when no page matches, rather than with
        // a NullPointerException on the next line.
        assertNotNull("no page " + status + "/" + isSend, f);
        return f.getView().findViewById(R.id.recyclerView_employee);
    }

    private static OrderBuyFragment find(java.util.List<Fragment> fragments, String status, String isSend) {
        for (Fragment f : fragments) {
            // A fragment without an is_send argument counts as is_send 1.
            if (f instanceof OrderBuyFragment && status.equals(f.getArguments().getString("status"))
                    && isSend.equals(f.getArguments().getString("is_send", "1"))) {
                return (OrderBuyFragment) f;
            }
            // Fragments not yet added are skipped; otherwise the search goes depth first through
            // child managers and returns the first match.
            OrderBuyFragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), status, isSend) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The badge text of the index-th tab of a tab strip, "" while it has none. */
    private static String badge(View strip, int index) {
        List<BadgePagerTitleView> tabs = new ArrayList<>();
        // Tabs are collected depth first in view order; an index past the collected tabs also
        // gives "".
        tabs(strip, tabs);
        View badge = tabs.size() > index ? tabs.get(index).getBadgeView() : null;
        return badge == null ? "" : ((TextView) badge).getText().toString();
    }

    private static void tabs(View view, List<BadgePagerTitleView> out) {
        if (view instanceof BadgePagerTitleView) {
            out.add((BadgePagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            // Recurses into every child so that title views nested at any depth are found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tabs(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The text of a view in a list row, "" while the row isn't laid out. */
    private static String text(RecyclerView list, int pos, int id) {
        // Returning "" for an unbound row lets waitUntil keep polling instead of throwing.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int pos, int id) {
        // No null check: callers use it only after waiting for the row's text, and an unbound row
        // throws.
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** The person list of the latest dialog, null while none shows. */
    private static RecyclerView dialogList() {
        // rcv1 is looked up again on each call, so the list is re-read after the dialog switches
        // between buyers and suppliers.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.rcv1);
    }

    private static View byText(View root, String text) {
        // Depth first; returns the first TextView whose whole text equals the label, or null when
        // none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
