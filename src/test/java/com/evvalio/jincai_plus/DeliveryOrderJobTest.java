/*
 * Robolectric tests cover after-sale requests and returns in the delivery app, with the same
 * per-test Backend lifecycle as DeliveryCentreJobTest, whose centre and list they reuse. Some
 * screens here are started by list adapters from the application context, so started reads the
 * application's shadow instead of the activity's. Each flow ends by checking the fields written
 * into order 104's lines. One test swaps a route handler through reflection, so the server goes
 * away in the middle of a request.
 */
package com.evvalio.jincai_plus;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.jincai_plus.activity.AfterServiceDetailActivity;
import com.evvalio.jincai_plus.activity.ApplyReturnActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.RefuseReturnGoodActivity;
import com.evvalio.jincai_plus.fragment.AfterServiceWaiteFragment;
import com.evvalio.jincai_plus.fragment.AlreadyServiceFragment;
import com.evvalio.jincai_plus.fragment.WaitSortFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static com.evvalio.jincai_plus.DeliveryCentreJobTest.centre;
import static com.evvalio.jincai_plus.DeliveryCentreJobTest.list;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.fragment;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.row;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.shown;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale requests, a return on an order line, a delivery order's detail. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderJobTest {
    /**
     * A new server for each test, read back through its store.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = DeliveryTaskJobTest.backend();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        DeliveryTaskJobTest.forgetSubscribers();
    }

    /**
     * The i-th goods line of an order, so the tests can check the second line of order 104.
     */
    private Map<String, Object> line(long order, int i) {
        return ((List<Map<String, Object>>) backend.store.find("orders", order).get("detail")).get(i);
    }

    /** The screen the app started last from anywhere (adapters start screens from the application). */
    private static Intent started() {
        // Robolectric removes the intent from its queue here, so each call returns the next
        // started screen or null.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /**
     * The after-sale stage is expected to hold exactly one request.
     */
    private static RecyclerView afterSales(MainDistributionActivity home) throws Exception {
        return list(fragment(home, AfterServiceWaiteFragment.class), 1);
    }

    @Test
    public void aReturnIsAgreedWithWhereTheGoodsGo() throws Exception {
        // tv_confirm opens a choice of where the goods go, and rlItem2 selects the second option.
        RecyclerView rv = afterSales(centre(3));
        AppRun.click(row(rv, 0).findViewById(R.id.tv_confirm));
        AppRun.click(shown(R.id.rlItem2));
        AppRun.click(shown(R.id.tv_ok));
        AppRun.waitUntil(() -> ShadowToast.showedToast("同意成功"));
        // Agreeing sets refund_status and deal_type to 2 on order 104's first line and records a
        // handler name.
        assertEquals(2, Store.asLong(line(104, 0).get("refund_status")));
        assertEquals(2, Store.asLong(line(104, 0).get("deal_type")));
        assertEquals("骑手乙", line(104, 0).get("handle_name"));
    }

    @Test
    public void aReturnIsRefusedWithAReason() throws Exception {
        // The refuse screen is started by the activity itself, so its intent is read from the
        // activity's shadow.
        MainDistributionActivity home = centre(3);
        AppRun.click(row(afterSales(home), 0).findViewById(R.id.tv_no_backe));
        Intent intent = shadowOf(home).getNextStartedActivity();
        RefuseReturnGoodActivity refuse = Robolectric.buildActivity(RefuseReturnGoodActivity.class, intent).setup().get();
        AppRun.click(refuse.findViewById(R.id.tv_commit));
        // An empty reason is refused on the screen without a request.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.edt_reason)).setText("叶子是好的");
        AppRun.click(refuse.findViewById(R.id.tv_commit));
        // The screen closes once the backend answers, so the toast and the stored reason are
        // checked after that.
        AppRun.waitUntil(refuse::isFinishing);
        assertEquals("拒绝成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Store.asLong(line(104, 0).get("refund_status")));
        assertEquals("叶子是好的", line(104, 0).get("refuse_refund_desc"));
        // A second commit reaches the backend, which answers that the request is already handled,
        // so the toast is awaited.
        AppRun.click(refuse.findViewById(R.id.tv_commit));
        AppRun.waitUntil(() -> "该售后已处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAfterSaleRequestOpensItsDetail() throws Exception {
        // The row's ll_parent opens the detail, which loads the request's goods, canteen, return
        // message and order code.
        AppRun.click(row(afterSales(centre(3)), 0).findViewById(R.id.ll_parent));
        AfterServiceDetailActivity detail = Robolectric.buildActivity(AfterServiceDetailActivity.class, started()).setup().get();
        AppRun.waitUntil(() -> "白菜".equals(text(detail.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("二食堂【阳光学校】", text(detail.getWindow().getDecorView(), R.id.tv_cname));
        assertEquals("有烂叶", text(detail.getWindow().getDecorView(), R.id.tv_return_msg));
        assertEquals("D104", text(detail.getWindow().getDecorView(), R.id.tv_return_code));
    }

    /** Fills the return form of the delivered order's second line: reason, 1 piece, a remark, a photo. */
    private static ApplyReturnActivity returnWithPhoto() throws Exception {
        // Stops before commit, so callers decide what the commit meets. Tapping item 1 of the
        // reason list picks the second reason.
        OrderNewDetailActivity detail = deliveredOrder();
        AppRun.click(row(detail.findViewById(R.id.rcv), 1).findViewById(R.id.tv_tuihuo));
        ApplyReturnActivity apply = Robolectric.buildActivity(ApplyReturnActivity.class, started()).setup().get();
        AppRun.click(apply.findViewById(R.id.rl_reason));
        ListView reasons = (ListView) shown(R.id.lv_country);
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        ((EditText) apply.findViewById(R.id.et_amount)).setText("1");
        ((EditText) apply.findViewById(R.id.et_remark)).setText("送错了");
        AppRun.click(apply.findViewById(R.id.ll_opt1));
        AppRun.click(apply.findViewById(R.id.iv_upload));
        AppRun.click(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
        DeliveryCentreJobTest.pickPhoto(apply);
        return apply;
    }

    /** The delivered order's detail, opened from the delivery centre's delivered list. */
    private static OrderNewDetailActivity deliveredOrder() throws Exception {
        // Waits for both goods lines of order 104, because the return flows use the second one.
        MainDistributionActivity home = centre(2);
        AppRun.click(row(list(fragment(home, AlreadyServiceFragment.class), 1), 0).findViewById(R.id.ll_parent));
        OrderNewDetailActivity detail = Robolectric.buildActivity(OrderNewDetailActivity.class, started()).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        return detail;
    }

    @Test
    public void aDeliveredLineIsReturnedWithAPhoto() throws Exception {
        OrderNewDetailActivity detail = deliveredOrder();
        AppRun.click(row(detail.findViewById(R.id.rcv), 1).findViewById(R.id.tv_tuihuo));
        ApplyReturnActivity apply = Robolectric.buildActivity(ApplyReturnActivity.class, started()).setup().get();
        // The hint caps the quantity at the line's 2.0 remaining pieces.
        assertEquals("最多可退货2.0", ((EditText) apply.findViewById(R.id.et_amount)).getHint().toString());
        AppRun.click(apply.findViewById(R.id.rl_reason));
        ListView reasons = (ListView) shown(R.id.lv_country);
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        ((EditText) apply.findViewById(R.id.et_amount)).setText("3");
        ((EditText) apply.findViewById(R.id.et_remark)).setText("送错了");
        AppRun.click(apply.findViewById(R.id.ll_opt1));
        // A quantity of 3 is over that cap and is refused on the screen; with 1, the missing photo
        // is refused next.
        AppRun.click(apply.findViewById(R.id.tv_commit));
        assertEquals("最多可退货2.0件", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_amount)).setText("1");
        AppRun.click(apply.findViewById(R.id.tv_commit));
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        AppRun.click(apply.findViewById(R.id.iv_upload));
        AppRun.click(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
        DeliveryCentreJobTest.pickPhoto(apply);
        AppRun.click(apply.findViewById(R.id.tv_commit));
        // The screen closes on the answer, once the stand-in has written the whole line.
        AppRun.waitUntil(apply::isFinishing);
        // The line records status 1, the quantity as the typed string "1", refund_type 2,
        // deal_type 1 and one picture.
        assertEquals(1, Store.asLong(line(104, 1).get("refund_status")));
        assertEquals("1", line(104, 1).get("refund_quantity"));
        assertEquals(2, Store.asLong(line(104, 1).get("refund_type")));
        assertEquals(1, Store.asLong(line(104, 1).get("deal_type")));
        assertEquals(1, ((List<?>) line(104, 1).get("refund_pictures")).size());
    }

    @Test
    public void aDeletedReturnPhotoIsNotSent() throws Exception {
        // Deleting the only photo empties the evidence grid, so commit is refused again.
        ApplyReturnActivity apply = returnWithPhoto();
        AppRun.click(row(apply.findViewById(R.id.recycler), 0).findViewById(R.id.iv_del));
        AppRun.click(apply.findViewById(R.id.tv_commit));
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        // refund_status stays 0, showing that no request reached the backend.
        assertEquals(0, Store.asLong(line(104, 1).get("refund_status")));
    }

    @Test
    public void aReturnThatCannotBeSentSaysSo() throws Exception {
        ApplyReturnActivity apply = returnWithPhoto();
        // The photo is uploaded; the stand-in goes away as the return request itself reaches it.
        Field routes = Backend.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, Backend.Handler>) routes.get(backend)).put("POST manage/delivery/applyRefund", c -> {
            backend.stop();
            return null;
        });
        AppRun.click(apply.findViewById(R.id.tv_commit));
        // The failure must show the network toast, dismiss the progress dialog and keep the form
        // open for another try.
        AppRun.waitUntil(() -> ShadowToast.showedToast("网络错误，请检查网络"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void aSortingOrderShowsItsDetail() throws Exception {
        // Order 105, still in sorting, opens its detail from the sorting list.
        MainDistributionActivity home = centre(0);
        AppRun.click(row(list(fragment(home, WaitSortFragment.class), 1), 0).findViewById(R.id.ll_parent));
        OrderNewDetailActivity detail = Robolectric.buildActivity(OrderNewDetailActivity.class, started()).setup().get();
        AppRun.waitUntil(() -> "订单编号：D105".equals(text(detail.getWindow().getDecorView(), R.id.tv_order_number)));
        assertEquals("订单待分拣...", text(detail.getWindow().getDecorView(), R.id.tv_top));
        assertEquals("订单商品（共1类，1件）", text(detail.getWindow().getDecorView(), R.id.tv_cate_num));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_user_info).startsWith("王师傅"));
        // The order waits for review, so 修改 and 取消 show (looked up among the page's own
        // children: the goods rows hold views of the same ids).
        ViewGroup page = (ViewGroup) detail.findViewById(R.id.tv_modify).getParent();
        int shown = 0;
        for (int i = 0; i < page.getChildCount(); i++) {
            View v = page.getChildAt(i);
            if ((v.getId() == R.id.tv_modify || v.getId() == R.id.tv_cancel) && v.getVisibility() == View.VISIBLE) shown++;
        }
        // tv_modify and tv_cancel must both be visible.
        assertEquals(2, shown);
        // The category picker offers 全部 and the order's own category.
        AppRun.click(detail.findViewById(R.id.llCate));
        // Matching the exact Dialog class keeps the wait from taking another dialog subclass that
        // was shown earlier.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog().getClass() == Dialog.class);
        // The list sits at a fixed place in the dialog's layout: first child of the content, then
        // its second child, then that child's first child.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter cates = ((ListView) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).getAdapter();
        // Two entries, the all option first and the order's one category second.
        assertEquals(2, cates.getCount());
        assertEquals("蔬菜", cates.getItem(1));
    }
}
