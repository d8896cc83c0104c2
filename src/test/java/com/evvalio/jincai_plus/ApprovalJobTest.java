/*
 * Robolectric tests that walk a store user through the approval screens against a local backend
 * seeded from seed-manage.json. Each test opens the approvals list from the Me tab and taps a row.
 * It then builds the detail screen from the intent the app started, acts through its dialogs, and
 * checks toasts and the records in backend.store. setUp clears the shared toast record and starts
 * a fresh backend, and tearDown stops it, so each test sees the seed data unchanged. approvals()
 * keeps the list's controller in manageScreen so a test can pause and resume the list after
 * deciding.
 */
package com.evvalio.jincai_plus;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.ApprovalDetailActivity;
import com.evvalio.jincai_plus.activity.ApprovalManageActivity;
import com.evvalio.jincai_plus.activity.ApprovalPayDetailActivity;
import com.evvalio.jincai_plus.activity.PreviewActivity;
import com.evvalio.jincai_plus.fragment.ApprovalFragment;
import com.evvalio.jincai_plus.fragment.PayApprovalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static com.evvalio.jincai_plus.InventoryJobTest.child;
import static com.evvalio.jincai_plus.InventoryJobTest.list;
import static com.evvalio.jincai_plus.InventoryJobTest.row;
import static com.evvalio.jincai_plus.InventoryJobTest.setText;
import static com.evvalio.jincai_plus.InventoryJobTest.started;
import static com.evvalio.jincai_plus.InventoryJobTest.text;
import static com.evvalio.jincai_plus.InventoryJobTest.toasted;
import static com.evvalio.jincai_plus.InventoryJobTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The store user approves invoicing and supplier payment requests from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp", shadows = InventoryJobTest.Toasts.class)
public class ApprovalJobTest {
    /**
     * Started fresh for each test; tests read it to check results and write to it to set up
     * attachments or changes made elsewhere.
     */
    private Backend backend;
    /**
     * Set by approvals(); kept so a test can drive the list screen's lifecycle after the detail
     * screen closes.
     */
    private ActivityController<ApprovalManageActivity> manageScreen;

    @Before
    public void setUp() throws Exception {
        // The toast record is static and would carry messages across tests; clearing it first
        // keeps an earlier test's toast from meeting this test's toasted() checks.
        InventoryJobTest.Toasts.shown.clear();
        backend = AppRun.backend("seed-manage.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void invoicingRequestIsAgreedByTheApproverWhoseTurnItIs() throws Exception {
        ApprovalManageActivity manage = approvals();
        RecyclerView waiting = list(child(manage, ApprovalFragment.class, 0));
        // The count and the canteen name are both checked so the row is bound with its data before
        // it is tapped.
        until(() -> waiting.getAdapter().getItemCount() == 1 && text(manage, "第一食堂（示例公司）") != null);
        AppRun.click(row(waiting, 0).findViewById(R.id.ll_parent));
        // Robolectric does not launch started activities; started() fetches the intent the tap
        // produced, and the test builds and sets up the detail screen from it.
        ApprovalDetailActivity detail = Robolectric.buildActivity(ApprovalDetailActivity.class, started(ApprovalDetailActivity.class)).setup().get();
        until(() -> "￥4000".equals(((TextView) detail.findViewById(R.id.tv_amount_sq)).getText().toString()));
        // The bottom bar showing and recall hidden mark this user as the current approver of a
        // request still waiting.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_recall).getVisibility());
        AppRun.click(detail.findViewById(R.id.tv_confirm));
        // The yes button of the confirmation dialog that tv_confirm opened sends the agreement.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.send_news_yes_three));
        toasted("操作成功");
        assertTrue(detail.isFinishing());
        Map<String, Object> bill = backend.store.find("merchant_bills", 1);
        // step(bill, 1) is the second entry of the approve list, the step this user holds; status
        // 2 there records the agreement.
        assertEquals(2L, Store.asLong(step(bill, 1).get("status")));
        // The cashier's step is next; the request stays in approval until it agrees.
        assertEquals(2L, Store.asLong(bill.get("status")));
        // Only the first character of the stored check time is checked, which shows a time was
        // written.
        assertEquals("2", bill.get("check_time").toString().substring(0, 1));
        // Pausing and resuming the list makes it load again; the request now shows 【审批中】 and the
        // waiting tab is empty.
        manageScreen.pause().resume();
        until(() -> text(manage, "【审批中】") != null && text(manage, "暂无数据！") != null);
    }

    @Test
    public void approvedInvoiceIsSentBackByItsApplicant() throws Exception {
        ApprovalManageActivity manage = approvals();
        // The 已同意 tab's list is the ApprovalFragment child at index 1.
        AppRun.click(text(manage, "已同意"));
        RecyclerView agreed = list(child(manage, ApprovalFragment.class, 1));
        until(() -> agreed.getAdapter().getItemCount() == 1 && text(manage, "第二食堂（示例公司）") != null);
        AppRun.click(row(agreed, 0).findViewById(R.id.ll_parent));
        ApprovalDetailActivity detail = Robolectric.buildActivity(ApprovalDetailActivity.class, started(ApprovalDetailActivity.class)).setup().get();
        until(() -> "￥9000".equals(((TextView) detail.findViewById(R.id.tv_amount_sq)).getText().toString()));
        // For a request already agreed, only recall is offered: the bottom bar and both decision
        // buttons stay hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_recall).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(detail.findViewById(R.id.tv_confirm).isShown() || detail.findViewById(R.id.tv_no_backe).isShown());
        AppRun.click(detail.findViewById(R.id.tv_recall));
        Dialog recall = ShadowDialog.getLatestDialog();
        AppRun.click(recall.findViewById(R.id.send_news_yes_three));
        // Submitting with an empty reason only toasts and keeps the same dialog, so the reason is
        // typed into it and submitted again.
        toasted("请输入退回理由");
        setText(recall.findViewById(R.id.tv_dialog_content), "抬头有误");
        AppRun.click(recall.findViewById(R.id.send_news_yes_three));
        toasted("操作成功");
        Map<String, Object> bill = backend.store.find("merchant_bills", 2);
        // After sending back, the bill status stays 2, step 2 is set to 1, and the reason is
        // stored as the desc of the first refund entry.
        assertEquals(2L, Store.asLong(bill.get("status")));
        assertEquals(1L, Store.asLong(step(bill, 2).get("status")));
        assertEquals("抬头有误", ((List<Map<String, Object>>) bill.get("refund")).get(0).get("desc"));
    }

    @Test
    public void paymentRequestShowsItsBillsAndAttachmentAndIsRefused() throws Exception {
        // keep() stores the bytes and returns their stored name; the first attachment of supplier
        // bill 1 is pointed at it so the preview downloads exactly these four bytes.
        String stored = backend.keep("对账单.pdf", new byte[]{'%', 'P', 'D', 'F'});
        ((List<Map<String, Object>>) backend.store.find("supplier_bills", 1).get("file")).get(0).put("url", "files/" + stored);
        ApprovalManageActivity manage = approvals();
        // Switching to 付款流程 shows the payment flow, whose waiting list is the PayApprovalFragment
        // child at index 0.
        AppRun.click(text(manage, "付款流程"));
        RecyclerView waiting = list(child(manage, PayApprovalFragment.class, 0));
        until(() -> waiting.getAdapter().getItemCount() == 1 && text(manage, "绿源蔬菜") != null);
        AppRun.click(row(waiting, 0).findViewById(R.id.ll_parent));
        // The intent is kept so the same request can be opened again after it is refused.
        Intent opened = started(ApprovalPayDetailActivity.class);
        ApprovalPayDetailActivity detail = Robolectric.buildActivity(ApprovalPayDetailActivity.class, opened).setup().get();
        // Invoiced: the supplier's invoices of the bill's month.
        until(() -> "¥3000（待开票金额¥2000）".equals(((TextView) detail.findViewById(R.id.tv_amount_ykp)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());

        // The bills dialog lists the supplier's invoices; row 1, the second, carries invoice
        // FP0002.
        AppRun.click(detail.findViewById(R.id.tv_bills));
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv) != null);
        Dialog bills = ShadowDialog.getLatestDialog();
        assertNotNull(text(row(bills.findViewById(R.id.rcv), 1), "发票号码：FP0002"));
        AppRun.click(bills.findViewById(R.id.imgClose));
        // The settlement-period dialog reuses the rcv and imgClose ids of the bills dialog.
        AppRun.click(detail.findViewById(R.id.tv_period_js_detail));
        // The closed bills dialog has two rows too: wait for the settlement dialog itself.
        until(() -> ShadowDialog.getLatestDialog() != bills && ShadowDialog.getLatestDialog().findViewById(R.id.rcv) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rcv)).getAdapter().getItemCount() == 2);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.imgClose));

        // Tapping the attachment starts PreviewActivity; building it runs the download, and the
        // preview then starts a viewer intent with ACTION_VIEW, which started(null) takes next.
        AppRun.click(row(detail.findViewById(R.id.rcv_attach), 0).findViewById(R.id.ll_parent));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started(PreviewActivity.class)).setup().get();
        Intent viewer = started(null);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The download is saved under the app's external files directory with the attachment's
        // name and holds the same bytes that were kept.
        File saved = new File(preview.getExternalFilesDir(null), "对账单.pdf");
        assertArrayEquals(new byte[]{'%', 'P', 'D', 'F'}, Files.readAllBytes(saved.toPath()));

        AppRun.click(detail.findViewById(R.id.tv_no_backe));
        Dialog refuse = ShadowDialog.getLatestDialog();
        setText(refuse.findViewById(R.id.tv_dialog_content), "金额不符");
        AppRun.click(refuse.findViewById(R.id.send_news_yes_three));
        toasted("操作成功");
        Map<String, Object> bill = backend.store.find("supplier_bills", 1);
        // Refusing sets the bill status to 3 and stores the typed reason on the approver's step.
        assertEquals(3L, Store.asLong(bill.get("status")));
        assertEquals("金额不符", step(bill, 1).get("reason"));

        // Opened again once refused, it offers no buttons.
        ApprovalPayDetailActivity again = Robolectric.buildActivity(ApprovalPayDetailActivity.class, opened).setup().get();
        // The reopened screen shows the requested amount ¥3000 in tv_amount_sqfk, then hides its
        // bottom bar and both decision buttons.
        until(() -> "¥3000".equals(((TextView) again.findViewById(R.id.tv_amount_sqfk)).getText().toString()));
        assertEquals(View.GONE, again.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(again.findViewById(R.id.tv_confirm).isShown() || again.findViewById(R.id.tv_no_backe).isShown());
    }

    @Test
    public void aRequestDecidedMeanwhileIsNotDecidedAgain() throws Exception {
        ApprovalManageActivity manage = approvals();
        RecyclerView waiting = list(child(manage, ApprovalFragment.class, 0));
        AppRun.click(row(waiting, 0).findViewById(R.id.ll_parent));
        ApprovalDetailActivity detail = Robolectric.buildActivity(ApprovalDetailActivity.class, started(ApprovalDetailActivity.class)).setup().get();
        until(() -> "￥4000".equals(((TextView) detail.findViewById(R.id.tv_amount_sq)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        // The same approver agreed on another device while this screen was open.
        step(backend.store.find("merchant_bills", 1), 1).put("status", 2);
        AppRun.click(detail.findViewById(R.id.tv_no_backe));
        Dialog refuse = ShadowDialog.getLatestDialog();
        setText(refuse.findViewById(R.id.tv_dialog_content), "重复");
        AppRun.click(refuse.findViewById(R.id.send_news_yes_three));
        // Step 1 is no longer waiting, so the refusal is turned down: the bill status stays 2 and
        // the detail screen remains open.
        toasted("当前不是您的审批节点");
        assertEquals(2L, Store.asLong(backend.store.find("merchant_bills", 1).get("status")));
        assertTrue(!detail.isFinishing());
    }

    /** Me tab → 审批 (shown for a user who approves), with the badges of both flows' waiting requests. */
    private ApprovalManageActivity approvals() throws Exception {
        View entry = InventoryJobTest.meTab().findViewById(R.id.ll_approval);
        assertEquals(View.VISIBLE, entry.getVisibility());
        AppRun.click(entry);
        // The controller is stored in manageScreen so tests can pause and resume this screen
        // later.
        manageScreen = Robolectric.buildActivity(ApprovalManageActivity.class, started(ApprovalManageActivity.class)).setup();
        // The 开票流程 tab title shows that the list screen was built with its tabs.
        assertNotNull(text(manageScreen.get(), "开票流程"));
        return manageScreen.get();
    }

    /**
     * Returns entry i of the bill's approve list, cast without checks; a bill with fewer steps
     * throws IndexOutOfBoundsException.
     */
    private static Map<String, Object> step(Map<String, Object> bill, int i) {
        return ((List<Map<String, Object>>) bill.get("approve")).get(i);
    }
}
