/*
 * Drives the store user's stock-in screen through Robolectric against a local backend seeded from
 * seed-goods.json, tapping through it as a user would. Each test logs in, opens the goods tab and
 * waits for its start-up calls to settle. It then builds the stock-in screen from the intent that
 * the home screen fired. The picks go category, then goods name, then spec, because each bottom
 * sheet lists entries for the pick before it. The tests read back the shown rows, the toasts and
 * the rows the backend stored.
 */
package com.evvalio.jincai_plus;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvalio.jincai_plus.activity.GoodIntoStoreActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store user stocks in one goods spec from the goods tab. */
@RunWith(RobolectricTestRunner.class)
public class GoodIntoStoreJobTest {
    /**
     * Started fresh for each test and stopped in tearDown; its store is where the saved stock-in
     * rows are checked.
     */
    private Backend backend;
    private GoodIntoStoreActivity into;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-goods.json");
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
        // Child 2 of the bottom bar is the goods tab, which holds the stock-in entry tapped below.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        // Without this wait, toasts from the home screen's other start-up answers could land after
        // a test's tap and be read as its result.
        settle();
        AppRun.click(main.findViewById(R.id.tv_into_store));
        // The tap only records the intent, since Robolectric does not start the next activity, so
        // the screen is built from that intent here.
        into = Robolectric.buildActivity(GoodIntoStoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void stockInOneSpec() throws Exception {
        // The category sheet lists 2 entries, the goods sheet 3 with 小白菜 at index 1, and the spec
        // sheet 1; these counts come from the seed data.
        choose(R.id.ll_input_cate, 0, 2);
        choose(R.id.ll_input_name, 1, 3);
        choose(R.id.ll_input_size, 0, 1);
        assertEquals("小白菜", value(R.id.ll_input_name));
        assertEquals("500g / 斤", value(R.id.ll_input_size));
        // The date sheet is submitted with its preset date, so the shown text is read back rather
        // than predicted.
        AppRun.click(into.findViewById(R.id.ll_input_time));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        String day = value(R.id.ll_input_time);
        ((EditText) into.findViewById(R.id.ll_input_store_number).findViewById(R.id.et_input)).setText("20");
        AppRun.click(into.findViewById(R.id.tv_confirm));
        // Confirm sends the save, and the screen finishing marks that the answer arrived.
        AppRun.waitUntil(into::isFinishing);
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> in = backend.store.table("stock_ins").get(0);
        // The stored row keeps the goods and spec ids (2 and 2 for 小白菜 in the seed), the shown
        // date, the quantity as a number and both names.
        assertEquals(Arrays.asList(2L, 2L, day, 20.0, "小白菜", "斤"), Arrays.asList(in.get("good_id"), in.get("spec_id"),
                in.get("production_time"), in.get("quantity"), in.get("good_name"), in.get("unit_name")));
    }

    @Test
    public void stockInNeedsEachPickAndAPositiveQuantity() throws Exception {
        // Each row checks the picks before it: the goods name needs a category, the spec needs a
        // name, and confirm needs every pick and then a quantity.
        AppRun.click(into.findViewById(R.id.ll_input_name));
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        AppRun.click(into.findViewById(R.id.tv_confirm));
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        choose(R.id.ll_input_cate, 0, 2);
        AppRun.click(into.findViewById(R.id.ll_input_size));
        assertEquals("请选择商品名称", ShadowToast.getTextOfLatestToast());
        choose(R.id.ll_input_name, 0, 3);
        choose(R.id.ll_input_size, 0, 1);
        AppRun.click(into.findViewById(R.id.ll_input_time));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        AppRun.click(into.findViewById(R.id.tv_confirm));
        assertEquals("请输入入库数量", ShadowToast.getTextOfLatestToast());
        ((EditText) into.findViewById(R.id.ll_input_store_number).findViewById(R.id.et_input)).setText("0");
        AppRun.click(into.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(() -> "入库数量必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(into.isFinishing());
        // Neither refusal closed the screen or stored anything.
        assertTrue(backend.store.table("stock_ins").isEmpty());
    }

    @Test
    public void theSameGoodsCanBePickedAgainAfterSwitchingCategoryBack() throws Exception {
        choose(R.id.ll_input_cate, 0, 2);
        choose(R.id.ll_input_name, 1, 3);
        // Switching to the other category and back reloads the goods list, and the same index must
        // still pick and show 小白菜.
        choose(R.id.ll_input_cate, 1, 2);
        choose(R.id.ll_input_cate, 0, 2);
        choose(R.id.ll_input_name, 1, 3);
        assertEquals("小白菜", value(R.id.ll_input_name));
    }

    /** Waits until the home screen's start-up calls are answered: answers of other areas' calls may show toasts. */
    private void settle() throws InterruptedException {
        // Repeats while the backend's call count changed during the last 250 ms pause, up to 20
        // rounds (about 5 s); last starts at -1, so at least one round runs.
        for (int i = 0, last = -1; i < 20 && last != backend.calls.get(); i++) {
            last = backend.calls.get();
            Thread.sleep(250);
            // Passes through AppRun.waitUntil once per round with a condition that already holds,
            // so the round asks for no extra waiting.
            AppRun.waitUntil(() -> true);
        }
    }

    /** Taps the row, waits for its bottom sheet to list the count of entries and picks one. */
    private void choose(int row, int pick, int count) throws Exception {
        AppRun.click(into.findViewById(row));
        // Checking the count as well as the sheet type keeps the pick from landing on a list that
        // is not yet filled or on an earlier sheet.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_country)).getAdapter().getCount() == count);
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf((ListView) sheet.findViewById(R.id.lv_country)).performItemClick(pick);
        // Runs the work that the item click posted to the main looper, so the row shows the pick
        // when choose returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String value(int row) {
        // Each input row shows its current value in its attribute2 text.
        return ((TextView) into.findViewById(row).findViewById(R.id.attribute2)).getText().toString();
    }
}
