/*
 * Robolectric tests of the rider's "me" tab on the distribution home screen, using the delivery
 * backend and a logged-in rider built by `DeliveryTaskJobTest`. `setUp` grants camera and storage
 * permissions up front so picking a picture for feedback works. `me()` opens the tab and waits
 * until the rider's name shows, which marks the summary as loaded. The tests cover the day counts,
 * starting a waiting order from its list, the route page, sending feedback with a picture, and a
 * failed send. `tearDown` stops the backend and then calls
 * `DeliveryTaskJobTest.forgetSubscribers`.
 */
package com.evvalio.jincai_plus;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.jincai_plus.activity.DistStoreListActivity;
import com.evvalio.jincai_plus.activity.FeedbackActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.OrderListActivity;
import com.evvalio.jincai_plus.fragment.MeDistriFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static com.evvalio.jincai_plus.DeliveryTaskJobTest.fragment;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.row;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider's "me" tab: the delivery summary, my order lists, my routes, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MeDistriJobTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The same seeded backend that the delivery task tests use, so the counts and order
        // numbers below come from that data.
        backend = DeliveryTaskJobTest.backend();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // Called after the backend stops, as the last step of every test.
        DeliveryTaskJobTest.forgetSubscribers();
    }

    /** The "me" tab with its summary loaded. */
    private static MainDistributionActivity me() throws Exception {
        MainDistributionActivity home = DeliveryTaskJobTest.home("rider1");
        // Child 4 of the bottom bar is the tab that holds `MeDistriFragment`.
        AppRun.click(((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(4));
        View tab = fragment(home, MeDistriFragment.class).getView();
        // The name field is filled only by the summary call, so seeing it means the counts have
        // also been set.
        AppRun.waitUntil(() -> "骑手乙".equals(text(tab, R.id.tv_com_name)));
        return home;
    }

    /**
     * Looks the fragment up each time instead of keeping a view across tab changes.
     */
    private static View tab(MainDistributionActivity home) {
        return fragment(home, MeDistriFragment.class).getView();
    }

    /**
     * Reads the next started activity from the application shadow rather than from a single
     * activity.
     */
    private static Intent started() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void theSummaryCountsMyOrdersOfTheChosenDay() throws Exception {
        View tab = tab(me());
        assertEquals("测试主体", text(tab, R.id.tv_user_name));
        // Counts for the default day from the seed data: 2, 1, 1, 1 and 0.
        assertEquals("2", text(tab, R.id.tv_num1));
        assertEquals("1", text(tab, R.id.tv_num2));
        assertEquals("1", text(tab, R.id.tv_num3));
        assertEquals("1", text(tab, R.id.tv_num4));
        assertEquals("0", text(tab, R.id.tv_num5));
        AppRun.click(tab.findViewById(R.id.tv_tab3));
        // Choosing `tv_tab3` reloads the summary, so the test waits for the first count to drop to
        // "0" before checking the others.
        AppRun.waitUntil(() -> "0".equals(text(tab, R.id.tv_num1)));
        assertEquals("0", text(tab, R.id.tv_num2));
        assertEquals("0", text(tab, R.id.tv_num4));
    }

    @Test
    public void myWaitingOrdersOfTodayAreStartedFromTheList() throws Exception {
        MainDistributionActivity home = me();
        AppRun.click(tab(home).findViewById(R.id.llSend1));
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView_employee);
        // The title carries the count in parentheses; it must go from 2 to 1 once one order is
        // started.
        AppRun.waitUntil(() -> "未开始配送订单（2)".equals(text(list.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("订单编号：D101", text(row(rv, 0), R.id.tv_num));
        AppRun.click(row(rv, 0).findViewById(R.id.tv_peisong));
        // Starting an order asks for confirmation first.
        DeliveryTaskJobTest.confirm();
        AppRun.waitUntil(() -> ShadowToast.showedToast("开始成功"));
        // The backend must record order 101 with status 2 after the start.
        assertEquals(2, Store.asLong(backend.store.find("orders", 101).get("status")));
        AppRun.waitUntil(() -> "未开始配送订单（1)".equals(text(list.getWindow().getDecorView(), R.id.tv_title)));
    }

    @Test
    public void myRoutesListTheCustomersAndCanteensIDeliverTo() throws Exception {
        AppRun.click(tab(me()).findViewById(R.id.ll_router));
        DistStoreListActivity routes = Robolectric.buildActivity(DistStoreListActivity.class, started()).setup().get();
        View page = routes.getWindow().getDecorView();
        // The test waits on one total because both totals arrive from the same load; then it
        // checks the other.
        AppRun.waitUntil(() -> "2".equals(text(page, R.id.tv_total2)));
        assertEquals("1", text(page, R.id.tv_total1));
        View customer = row(routes.findViewById(R.id.recyclerView_employee), 0);
        assertEquals("阳光学校", text(customer, R.id.tv_name));
        // The number in full-width parentheses beside a customer is 2 for "阳光学校".
        assertEquals("（2）", text(customer, R.id.tv_num));
    }

    @Test
    public void feedbackIsSentWithAPicture() throws Exception {
        MainDistributionActivity home = me();
        AppRun.click(tab(home).findViewById(R.id.ll_faceback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Committing with no content shows a prompt and sends nothing.
        AppRun.click(feedback.findViewById(R.id.tv_commit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        View content = feedback.findViewById(R.id.ll_complaint_suggest_content);
        ((EditText) content.findViewById(R.id.et_input)).setText("二食堂门口不好停车");
        View pictures = feedback.findViewById(R.id.ll_complaint_suggest_pictures);
        AppRun.click(pictures.findViewById(R.id.setting_arrow));
        // The picture source is chosen from the popup window opened by the arrow.
        AppRun.click(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
        DeliveryCentreJobTest.pickPhoto(feedback);
        AppRun.click(feedback.findViewById(R.id.tv_commit));
        // The screen finishes once the server accepts the feedback.
        AppRun.waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first stored suggestion has id 1; its user_id of 12 belongs to rider1 in the seed.
        Map<String, Object> sent = backend.store.find("suggestions", 1);
        assertEquals("二食堂门口不好停车", sent.get("content"));
        assertEquals(12L, sent.get("user_id"));
        List<?> pics = (List<?>) sent.get("pictures");
        // Exactly one picture must be stored, with a path starting "files/"; the list is the
        // failure message.
        assertTrue(pics.toString(), pics.size() == 1 && pics.get(0).toString().startsWith("files/"));
    }

    @Test
    public void feedbackThatCannotBeSentSaysSo() throws Exception {
        MainDistributionActivity home = me();
        AppRun.click(tab(home).findViewById(R.id.ll_faceback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View content = feedback.findViewById(R.id.ll_complaint_suggest_content);
        ((EditText) content.findViewById(R.id.et_input)).setText("二食堂门口不好停车");
        // Stopping the backend before the commit makes the request fail.
        backend.stop();
        AppRun.click(feedback.findViewById(R.id.tv_commit));
        AppRun.waitUntil(() -> ShadowToast.showedToast("网络错误，请检查网络"));
        // After the failure, the latest dialog is no longer showing and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(feedback.isFinishing());
    }
}
