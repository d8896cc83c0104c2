/*
 * Drives the store ordering flow end to end under Robolectric against a local backend seeded from
 * seed-entry.json. Each test opens the add-order screen through a logged-in home screen and picks
 * a store in the picker dialog. It then fills lines from the goods picker or the batch recognition
 * screen, submits, and checks the rows kept in backend.store. Child screens do not return on their
 * own: each test builds the child activity from the intent the parent started, then hands the
 * child's result back with receiveResult or onActivityResult. The helpers at the end lay out lists
 * and walk view trees so that rows and dialog controls can be found and tapped.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.jincai_plus.activity.BatchBuyActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.SelStoreGoods2Activity;
import com.evvalio.jincai_plus.activity.StoreAddOrderActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.widget.BottomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store user creates an order, recognises its lines and modifies today's order. */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryJobTest {
    /**
     * Assigned fresh by setUp and stopped by tearDown, so no test sees the orders another test
     * stored.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the same seed, with one order (71); that is why a newly submitted
        // order is looked up as 72 and a refused one leaves the orders table at size 1.
        backend = AppRun.backend("seed-entry.json");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the backend is stopped on every outcome.
        backend.stop();
    }

    @Test
    public void createsAStoreOrderWithGoodsFromThePicker() throws Exception {
        // Position 0 of the store list in the picker dialog; the goods picked below are then
        // checked against that store.
        StoreAddOrderActivity add = openAddOrder(0);
        SelStoreGoods2Activity goods = pickFirstGoods(add);
        // pickFirstGoods returns once the picker finishes or shows a dialog; with no order today
        // there is no warning, so here it must finish.
        AppRun.waitUntil(goods::isFinishing);
        // Feeds the picker's result intent back to the add screen, as the system would on return;
        // without it the add screen never receives the chosen goods.
        shadowOf(add).receiveResult(goods.getIntent(), Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        RecyclerView lines = add.findViewById(R.id.rcv);
        // The row shows the seed's merchant note only once the line has been bound from the
        // picker's result, so this waits for the list to settle before the total is read.
        AppRun.waitUntil(() -> "要新鲜的".equals(text(row(lines, 0).findViewById(R.id.tv_merchant_desc))));
        assertEquals("5", text(add.findViewById(R.id.tvMoney)));

        AppRun.click(add.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(add::isFinishing);
        assertTrue(ShadowToast.showedToast("下单成功"));
        // The id after the seed's only order, 71.
        Map<String, Object> order = backend.store.find("orders", 72);
        assertEquals("一食堂", order.get("address_name"));
        assertEquals("王经理", order.get("contact_name"));
        assertEquals("5.00", order.get("amount"));
        // The detail field is a list of maps; the unchecked cast relies on the backend's JSON
        // layout.
        Map<String, Object> line = ((List<Map<String, Object>>) order.get("detail")).get(0);
        // Quantity 2 comes from pickFirstGoods: tapping the row sets 1 and the plus button adds 1.
        assertEquals(601L, ((Number) line.get("spec_id")).longValue());
        assertEquals(2.0, ((Number) line.get("quantity")).doubleValue(), 0);
    }

    @Test
    public void anOrderNeedsAStoreAndGoods() throws Exception {
        // No store is chosen on this screen, so both checks below hit the missing-store rule
        // first.
        StoreAddOrderActivity add = openAddOrder();
        // Adding goods is refused before a store is set, since the goods list depends on the
        // store.
        AppRun.click(add.findViewById(R.id.llAddGood));
        assertEquals("请先选择下单门店！", ShadowToast.getTextOfLatestToast());
        AppRun.click(add.findViewById(R.id.tvSubmit));
        // Submit gives a different toast from the add-goods button for the same missing store.
        assertEquals("请选择下单门店", ShadowToast.getTextOfLatestToast());
        // A fresh screen with store 0 chosen but no lines, to reach the next rule.
        add = openAddOrder(0);
        AppRun.click(add.findViewById(R.id.tvSubmit));
        assertEquals("请选择门店所需的商品", ShadowToast.getTextOfLatestToast());
        // Only the seed's order is left, so none of the three refused attempts reached the
        // backend.
        assertEquals(1, backend.store.table("orders").size());
    }

    @Test
    public void todaysSameGoodsAskFirstAndASpecSoldOutMeanwhileIsRefused() throws Exception {
        // Marks the seed order 71 as made today with status 0, so choosing its store (position 1)
        // finds an order already placed today.
        today(71, 0);
        StoreAddOrderActivity add = openAddOrder(1);
        // Choosing that store offers today's order in a BottomDialog; tv_cancel keeps the new
        // order, whereas tv_add in later tests opens the existing one for modification.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        SelStoreGoods2Activity goods = pickFirstGoods(add);
        // The picker compares the picked goods with today's order of that store and asks before
        // adding the same goods again.
        assertEquals("今日食堂以下商品：白菜,已下过单，确认重复添加商品吗？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)));
        // Confirms the repeat; the picker then finishes with its result.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.send_news_yes_three));
        shadowOf(add).receiveResult(goods.getIntent(), Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        AppRun.click(add.findViewById(R.id.tvSubmit));
        // Submitting first shows a confirm dialog that names today's order number; the wait ends
        // only once its content mentions DD0071.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).contains("DD0071"));
        ((List<Map<String, Object>>) backend.store.find("goods", 61).get("spec")).get(0).put("sold_out", 1);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.send_news_yes_three));
        // The server's refusal comes back as a toast naming the goods.
        AppRun.waitUntil(() -> "白菜已售罄".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit keeps the screen open, so the user can change the lines.
        assertFalse(add.isFinishing());
        assertEquals(1, backend.store.table("orders").size());
    }

    @Test
    public void recognisesOrderLinesFromAPhotoAndPastedText() throws Exception {
        // true takes the distribution user's path into the same add screen, to show that it also
        // reaches recognition.
        StoreAddOrderActivity add = openAddOrder(true, 0);
        // llPatchAdd starts the batch recognition screen, whose intent is used to build it here.
        AppRun.click(add.findViewById(R.id.llPatchAdd));
        Intent batch = shadowOf(add).getNextStartedActivity();
        BatchBuyActivity recognise = Robolectric.buildActivity(BatchBuyActivity.class, batch).setup().get();
        RecyclerView rows = recognise.findViewById(R.id.rcv);
        // Calls onActivityResult directly with the image picker's result under
        // TakePhotoUtil.REQUEST_ADD, as if a photo had been chosen.
        recognise.onActivityResult(TakePhotoUtil.REQUEST_ADD, Activity.RESULT_OK, photo("土豆 3袋"));
        // The file written by photo holds "土豆 3袋", so recognition yields one row whose name is
        // checked next.
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("土豆", text(row(rows, 0).findViewById(R.id.et_name)));

        ((EditText) recognise.findViewById(R.id.et_content)).setText("白菜 2斤\n土豆 3袋");
        AppRun.click(recognise.findViewById(R.id.tv_analysis));
        // The list ends at two rows, not three, so the photo's row is not kept on top of the
        // text's rows.
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2项", text(recognise.findViewById(R.id.tv_result_num)));
        AppRun.click(recognise.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(recognise::isFinishing);
        // Hands the recognised lines back to the add screen through the intent that started the
        // batch screen.
        shadowOf(add).receiveResult(batch, Activity.RESULT_OK, shadowOf(recognise).getResultIntent());
        AppRun.waitUntil(() -> ((RecyclerView) add.findViewById(R.id.rcv)).getAdapter().getItemCount() == 2);
        // The total now covers both recognised lines.
        assertEquals("95", text(add.findViewById(R.id.tvMoney)));
        AppRun.click(add.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(add::isFinishing);
        List<Map<String, Object>> lines = (List<Map<String, Object>>) backend.store.find("orders", 72).get("detail");
        // The second stored line is the potatoes from "土豆 3袋", spec 603 with quantity 3.
        assertEquals(603L, ((Number) lines.get(1).get("spec_id")).longValue());
        assertEquals(3.0, ((Number) lines.get(1).get("quantity")).doubleValue(), 0);
    }

    @Test
    public void unknownAndSoldOutGoodsKeepTheRecognisedLinesFromConfirming() throws Exception {
        // Store 0 by a store user; recognition is checked without submitting anything.
        StoreAddOrderActivity add = openAddOrder(0);
        AppRun.click(add.findViewById(R.id.llPatchAdd));
        // The batch screen is built from the intent that the tap on llPatchAdd started.
        BatchBuyActivity recognise = Robolectric.buildActivity(BatchBuyActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView rows = recognise.findViewById(R.id.rcv);
        ((EditText) recognise.findViewById(R.id.et_content)).setText("白菜 2斤\n西瓜 1个\n猪肉 1斤");
        AppRun.click(recognise.findViewById(R.id.tv_analysis));
        // Three text lines give three rows; bad rows stay in the list with an error instead of
        // being dropped.
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Row 1's name matches no goods.
        assertEquals("该商品名称不存在，请修改或删除", text(row(rows, 1).findViewById(R.id.tv_error_info)));
        // Row 2's goods exist, but no spec fits or the spec is sold out; the screen shows one
        // message for both cases.
        assertEquals("该商品规格不存在或已售罄，请修改或删除", text(row(rows, 2).findViewById(R.id.tv_error_info)));
        // Any row in error keeps the confirm button disabled.
        assertFalse(recognise.findViewById(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void modifiesTodaysOrderOfTheStore() throws Exception {
        // Today's order 71 with status 0, so it can still be modified.
        today(71, 0);
        StoreAddOrderActivity add = openAddOrder(1);
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog);
        // tv_add in the BottomDialog opens today's order instead of a new one.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add));
        Intent modifyIntent = shadowOf(add).getNextStartedActivity();
        // The modify screen is told which order to load through the order_id extra.
        assertEquals(71, modifyIntent.getIntExtra("order_id", 0));
        StoreModifyOrderActivity modify = Robolectric.buildActivity(StoreModifyOrderActivity.class, modifyIntent).setup().get();
        RecyclerView lines = modify.findViewById(R.id.rcv);
        // Order 71 has one line; the wait covers its load from the backend.
        AppRun.waitUntil(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("二食堂", text(modify.findViewById(R.id.tv_cname)));
        // Plus raises that line's quantity by one to 4.
        AppRun.click(row(lines, 0).findViewById(R.id.imgAdd));
        assertEquals("4", text(row(lines, 0).findViewById(R.id.tv_num)));
        // The address picker is a dialog with two lists: an entry in rcv1 must be chosen and
        // submitted before rcv2 is filled.
        AppRun.click(modify.findViewById(R.id.ll_edit_addr));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv2) != null);
        Dialog place = ShadowDialog.getLatestDialog();
        AppRun.click(row(place.findViewById(R.id.rcv1), 0).findViewById(R.id.ll_item_parent));
        AppRun.click(place.findViewById(R.id.tvSubmit));
        AppRun.click(row(place.findViewById(R.id.rcv2), 0).findViewById(R.id.ll_item_parent));
        AppRun.click(place.findViewById(R.id.tvSubmit));
        // Choosing the first entry of each list sets the receiving place shown at the top.
        assertEquals("一食堂", text(modify.findViewById(R.id.tv_cname)));
        AppRun.click(modify.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(modify::isFinishing);
        assertTrue(ShadowToast.showedToast("修改订单成功"));
        Map<String, Object> order = backend.store.find("orders", 71);
        // The stored amount follows the new quantity of 4, and the new place and contact replace
        // the old ones.
        assertEquals("10.00", order.get("amount"));
        assertEquals("一食堂", order.get("address_name"));
        assertEquals("王经理", order.get("contact_name"));
        assertEquals(4.0, ((Number) ((List<Map<String, Object>>) order.get("detail")).get(0).get("quantity")).doubleValue(), 0);
    }

    @Test
    public void aDeliveredOrderIsNotChangedAndAnEmptyOneIsNotSent() throws Exception {
        // Status 3 marks today's order as delivered; the modify screen still opens, but the server
        // refuses changes.
        today(71, 3);
        // Opened by the distribution user, whose path reaches the same dialog.
        StoreAddOrderActivity add = openAddOrder(true, 1);
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add));
        StoreModifyOrderActivity modify = Robolectric.buildActivity(StoreModifyOrderActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView lines = modify.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> lines.getAdapter().getItemCount() == 1);
        // The submit reaches the backend, which answers with the delivered toast.
        AppRun.click(modify.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "订单已送达".equals(ShadowToast.getTextOfLatestToast()));
        // Unchecking the only line leaves nothing to send.
        AppRun.click(row(lines, 0).findViewById(R.id.img_check));
        AppRun.click(modify.findViewById(R.id.tvSubmit));
        // The empty order is refused locally, before any request, with the same toast as a new
        // order without goods.
        assertEquals("请选择门店所需的商品", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        // Neither submit changed the stored order, which keeps its one line.
        assertEquals(1, ((List<?>) backend.store.find("orders", 71).get("detail")).size());
    }

    @Test
    public void aQuantityTypedOverTheSelectedOneReplacesIt() throws Exception {
        // Today's order 71, modifiable, as in modifiesTodaysOrderOfTheStore.
        today(71, 0);
        StoreAddOrderActivity add = openAddOrder(1);
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomDialog);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add));
        StoreModifyOrderActivity modify = Robolectric.buildActivity(StoreModifyOrderActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView lines = modify.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> lines.getAdapter().getItemCount() == 1);
        // Raises the line from 3 to 4, so the quantity dialog opens with "4" in its field.
        AppRun.click(row(lines, 0).findViewById(R.id.imgAdd));
        // Tapping the number opens a dialog with an edit field.
        AppRun.click(row(lines, 0).findViewById(R.id.tv_num));
        EditText num = ShadowDialog.getLatestDialog().findViewById(R.id.edt_num);
        // the whole "4" selected and "6" typed over it
        num.getText().replace(0, num.length(), "6");
        // tv_ok copies the field into the line; the result must be 6, not 46 or 64.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("6", text(row(lines, 0).findViewById(R.id.tv_num)));
    }

    @Test
    public void aSoldOutSpecNotChosenBeforeRefusesATypedQuantity() throws Exception {
        ((List<Map<String, Object>>) backend.store.find("goods", 62).get("spec")).get(1).put("sold_out", 1);
        // Spec 1 of goods 62 was marked sold out before the screen loads, so the picker shows it
        // as sold out.
        StoreAddOrderActivity add = openAddOrder(0);
        AppRun.click(add.findViewById(R.id.llAddGood));
        SelStoreGoods2Activity goods = Robolectric.buildActivity(SelStoreGoods2Activity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> list(goods, 0) != null && list(goods, 0).getAdapter().getItemCount() == 3);
        // Row 1 of the 全部 tab opens the spec popup of goods 62.
        AppRun.click(row(list(goods, 0), 1));
        PopupWindow specs = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        // Tapping the sold-out spec's number opens the quantity dialog for it.
        AppRun.click(row(specs.getContentView().findViewById(R.id.rcv_spec), 1).findViewById(R.id.tv_num));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_num)).setText("2");
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // A sold-out spec that had no quantity before cannot get one by typing.
        assertEquals("该规格的商品已售罄 不支持增加该规格的数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledSpecChangesAreDroppedAndConfirmedOnesKept() throws Exception {
        StoreAddOrderActivity add = openAddOrder(0);
        AppRun.click(add.findViewById(R.id.llAddGood));
        SelStoreGoods2Activity goods = Robolectric.buildActivity(SelStoreGoods2Activity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> list(goods, 0) != null && list(goods, 0).getAdapter().getItemCount() == 3);
        // Opens the spec popup of goods 62.
        AppRun.click(row(list(goods, 0), 1));
        View specs = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        // Tapping the spec row sets its quantity to 1, and the plus button raises it to 2.
        AppRun.click(row(specs.findViewById(R.id.rcv_spec), 0));
        AppRun.click(row(specs.findViewById(R.id.rcv_spec), 0).findViewById(R.id.imgAdd));
        assertEquals("2", text(row(specs.findViewById(R.id.rcv_spec), 0).findViewById(R.id.tv_num)));
        // tv_cancel closes the popup and drops the changes made in it.
        AppRun.click(specs.findViewById(R.id.tv_cancel));
        AppRun.click(row(list(goods, 0), 1));
        View again = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        // Reopening shows 0, so the cancelled 2 was not kept.
        assertEquals("0", text(row(again.findViewById(R.id.rcv_spec), 0).findViewById(R.id.tv_num)));
        AppRun.click(row(again.findViewById(R.id.rcv_spec), 1));
        // tv_ok keeps the quantity 1 from tapping spec row 1.
        AppRun.click(again.findViewById(R.id.tv_ok));
        // The picker's total counts only the confirmed spec: 1.0, not 3.0.
        assertEquals("1.0", text(goods.findViewById(R.id.tvNum)));
    }

    /** Makes the seed's order of 二食堂 one made today, with that status. */
    private void today(int order, int status) {
        // The date is formatted in the default time zone at 08:00, so the order falls on today's
        // date for the app's today check.
        backend.store.find("orders", order).put("create_time", new SimpleDateFormat("yyyy-MM-dd 08:00:00").format(new Date()));
        // 0 leaves the order open to change; 3 makes it delivered.
        backend.store.find("orders", order).put("status", status);
    }

    /** Logs in on the store tab, taps + on the order tab and picks the store at that position of 甲公司. */
    private static StoreAddOrderActivity openAddOrder(int store) throws Exception {
        return openAddOrder(false, store);
    }

    /** As openAddOrder(store), by a store user or by a distribution user from its 订单 tab. */
    private static StoreAddOrderActivity openAddOrder(boolean rider, int store) throws Exception {
        // Both homes open the same add screen by their plus button.
        StoreAddOrderActivity add = rider ? openAddOrderAsRider() : openAddOrder();
        // layout1 opens the store picker dialog.
        AppRun.click(add.findViewById(R.id.layout1));
        // The dialog's store list is filled after loading; the wait ends once it holds two
        // ListViews, the second being the stores.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).size() == 2);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView stores = (ListView) all(picker.getWindow().getDecorView(), ListView.class).get(1);
        // Position and id are both the index given by the caller.
        stores.performItemClick(stores, store, store);
        // The confirm button is found by its text, since the dialog's own ids are not used here.
        AppRun.click(find(picker.getWindow().getDecorView(), "确定"));
        // attribute2 in layout4 is filled only after the chosen store is applied, so a returned
        // screen already has its store set.
        AppRun.waitUntil(() -> text(((View) add.findViewById(R.id.layout4)).findViewById(R.id.attribute2)).length() > 0);
        return add;
    }

    private static StoreAddOrderActivity openAddOrderAsRider() throws Exception {
        // rlUser2 is the distribution tab of the login screen.
        Intent home = AppRun.logIn(R.id.rlUser2, "rider1", "pw-rider");
        MainDistributionActivity main = Robolectric.buildActivity(MainDistributionActivity.class, home).setup().get();
        // The second child of the bottom bar is the tab that carries the plus button.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        AppRun.click(main.findViewById(R.id.imgAdd));
        return Robolectric.buildActivity(StoreAddOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static StoreAddOrderActivity openAddOrder() throws Exception {
        // rlUser1 is the store tab of the login screen.
        Intent home = AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, home).setup().get();
        AppRun.click(main.findViewById(R.id.imgAdd));
        return Robolectric.buildActivity(StoreAddOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Opens 下单商品, picks the first goods (白菜) of the 全部 tab with quantity 2 and confirms.
     */
    private static SelStoreGoods2Activity pickFirstGoods(StoreAddOrderActivity add) throws Exception {
        AppRun.click(add.findViewById(R.id.llAddGood));
        Intent pick = shadowOf(add).getNextStartedActivity();
        SelStoreGoods2Activity goods = Robolectric.buildActivity(SelStoreGoods2Activity.class, pick).setup().get();
        // The 全部 tab's fragment and list appear after loading; the wait needs three goods from the
        // seed.
        AppRun.waitUntil(() -> list(goods, 0) != null && list(goods, 0).getAdapter().getItemCount() == 3);
        // Tapping the row sets quantity 1 and imgAdd raises it to 2, which the picker's total
        // shows as 2.0.
        AppRun.click(row(list(goods, 0), 0));
        AppRun.click(row(list(goods, 0), 0).findViewById(R.id.imgAdd));
        assertEquals("2.0", text(goods.findViewById(R.id.tvNum)));
        AppRun.click(goods.findViewById(R.id.tvOK));
        // Returns either once the picker finishes or once it shows a repeat warning dialog, so
        // both kinds of caller can use it.
        AppRun.waitUntil(() -> goods.isFinishing() || ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        return goods;
    }

    /** The picker's answer: a photo of the order list, whose text the stand-in reads. */
    private static Intent photo(String text) throws Exception {
        // A temp file named .jpg whose bytes are just the given text; the recognition backend
        // reads that text.
        File file = File.createTempFile("list", ".jpg");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The same path goes into both the path and the compressed path, so the screen gets the
        // file whichever one it reads.
        media.setCompressPath(file.getPath());
        // Builds the result intent in the form the image picker library returns.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** The goods list of the picker's tab at that position, once its fragment has a view. */
    private static RecyclerView list(SelStoreGoods2Activity goods, int tab) {
        List<androidx.fragment.app.Fragment> tabs = goods.getSupportFragmentManager().getFragments();
        // Returns null until that tab's fragment exists and has created its view, so callers wait
        // on a non-null result.
        return tabs.size() > tab && tabs.get(tab).getView() != null ? tabs.get(tab).getView().findViewById(R.id.rcv) : null;
    }

    /** The row's view, the list laid out tall enough that it exists. */
    private static View row(RecyclerView list, int position) {
        // Runs pending main-thread work first, so the adapter's latest data is in the list.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 x 4000 px layout makes the rows used here laid out; an unlaid row has no
        // view holder, and the call below would then throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The views of that class under root, depth first. */
    private static List<View> all(View root, Class<?> type) {
        // Filled in pre-order, so a parent comes before its children and earlier siblings before
        // later ones.
        List<View> out = new java.util.ArrayList<>();
        collect(root, type::isInstance, out);
        return out;
    }

    private static View find(View root, String text) {
        List<View> out = new java.util.ArrayList<>();
        collect(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), out);
        // The first match in depth-first order; with no match, get(0) throws
        // IndexOutOfBoundsException.
        return out.get(0);
    }

    private static void collect(View v, java.util.function.Predicate<View> test, List<View> out) {
        // The root itself is tested too, so it can be the first result.
        if (test.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), test, out);
        }
    }

    private static String text(View v) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
