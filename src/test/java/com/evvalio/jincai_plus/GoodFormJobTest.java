/*
 * Drives a store user's goods screens against a Backend loaded from seed-goods.json. It covers
 * adding an item with a picture, a video, a unit and a group price; the add form's checks; the
 * order-category picker; and editing an existing item. setUp logs in as store1, switches to the
 * third bottom-bar tab and calls settle, which waits until the Backend stops counting new calls,
 * so later toast asserts see only this test's toasts. Screens opened by a tap are built from the
 * Intent the home activity recorded. Picker and price-screen results are fed back by calling
 * onActivityResult directly, and uploaded files are checked by fetching their URLs and comparing
 * the bytes.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.AddGoodActivity;
import com.evvalio.jincai_plus.activity.EditGoodActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.SelMoneyActvity;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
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
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A store user creates a goods item (pictures, a video, a unit with a group price) and edits one. */
@RunWith(RobolectricTestRunner.class)
public class GoodFormJobTest {
    /**
     * Its store, call counter and base URL are all read by the tests.
     */
    private Backend backend;
    /**
     * The store home screen built in setUp; taps that open other screens are read back from its
     * shadow.
     */
    private MainStoreActivity main;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-goods.json");
        // Logs in through the rlUser1 entry and builds the store home from the Intent that
        // AppRun.logIn returns.
        main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
        settle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void createAGoodsItemWithPicturesVideoAndGroupPrice() throws Exception {
        AddGoodActivity add = open(R.id.ll_add_good, AddGoodActivity.class);
        orderCategoriesLoaded(add);
        input(add, R.id.ll_good_name, "菠菜");
        AppRun.click(add.findViewById(R.id.ll_good_cate));
        pick();
        // Picking the goods category also sets the order category shown in ll_order_cate.
        assertEquals("生鲜蔬菜", text(add.findViewById(R.id.ll_good_cate), R.id.attribute2));
        assertEquals("蔬菜", text(add.findViewById(R.id.ll_order_cate), R.id.attribute2));
        afterSale(add, "坏损包退");

        // The picker result goes straight into onActivityResult with REQUEST_ADD, and the screen
        // uploads the temp file. The wait needs the picture list to reach at least two items while
        // the screen is still open.
        add.onActivityResult(TakePhotoUtil.REQUEST_ADD, Activity.RESULT_OK, picked(file("leaf.jpg", "jpeg-bytes")));
        RecyclerView pics = add.findViewById(R.id.recycler);
        AppRun.waitUntil(() -> pics.getAdapter().getItemCount() >= 2 && !add.isFinishing());
        // The video goes through REQUEST_VIDEO in the same way, and the upload toast marks its
        // answer.
        add.onActivityResult(TakePhotoUtil.REQUEST_VIDEO, Activity.RESULT_OK, picked(file("clip.mp4", "mp4-bytes")));
        AppRun.waitUntil(() -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.click(add.findViewById(R.id.iv_video_play));
        // The play button starts a screen with the uploaded video's url; reading that URL from the
        // Backend must return exactly the bytes written to clip.mp4.
        String url = shadowOf(add).getNextStartedActivity().getStringExtra("url");
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals("mp4-bytes".getBytes(), readAll(in));
        }

        // The first submit tap moves the form on to its unit rows, which are read from llParent
        // just after; the later tap on tvSubmit saves.
        AppRun.click(add.findViewById(R.id.tvSubmit));
        View unit = ((ViewGroup) add.findViewById(R.id.llParent)).getChildAt(0);
        AppRun.click(unit.findViewById(R.id.llSelName));
        pick();
        ((EditText) unit.findViewById(R.id.etSpec)).setText("500g");
        AppRun.click(unit.findViewById(R.id.llSetPrice));
        // The price screen is started for a result and built from that Intent; its two group rows
        // must load before another group is added.
        Intent priceIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        SelMoneyActvity money = Robolectric.buildActivity(SelMoneyActvity.class, priceIntent).setup().get();
        ViewGroup groups = money.findViewById(R.id.llParent);
        AppRun.waitUntil(() -> groups.getChildCount() == 2);
        AppRun.click(money.findViewById(R.id.tv_add_group));
        // In the group chooser dialog the first entry is chosen and submitted, then a price of 5
        // goes into the first group row.
        RecyclerView choice = ShadowDialog.getLatestDialog().findViewById(R.id.rcv1);
        AppRun.click(bound(choice, 0).findViewById(R.id.ll_item_parent));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        ((EditText) groups.getChildAt(0).findViewById(R.id.edtMoney1)).setText("5");
        AppRun.click(money.findViewById(R.id.tv_commit));
        // The price screen's recorded result code and Intent are handed back under request code 1,
        // as if the system had returned them.
        add.onActivityResult(1, shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());

        AppRun.click(add.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "添加商品成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The new item is found by name. video holds the uploaded URL with the Backend's base URL
        // cut off the front: for a URL made of baseUrl() plus a path p, video is p.
        Map<String, Object> goods = backend.store.where("goods", g -> "菠菜".equals(g.get("good_name"))).get(0);
        assertEquals(Arrays.asList(1L, 1L, "坏损包退"), Arrays.asList(goods.get("order_cate_id"), goods.get("status"), goods.get("after_sale")));
        assertEquals(url.substring(backend.baseUrl().length()), goods.get("video"));
        // Unlike video, the first pics entry is a full URL, which is fetched to compare with the
        // picture's bytes.
        String pic = (String) ((List<?>) goods.get("pics")).get(0);
        try (InputStream in = new URL(pic).openStream()) {
            assertArrayEquals("jpeg-bytes".getBytes(), readAll(in));
        }
        // Store.same matches the spec's good_id against the new item's id; unit name, typed spec
        // and group id 1 are stored as strings, and so is the group price of 5.
        Map<String, Object> spec = backend.store.where("specs", s -> Store.same(s.get("good_id"), goods.get("id"))).get(0);
        assertEquals(Arrays.asList("斤", "500g", "1"), Arrays.asList(spec.get("unit_name"), spec.get("name"), spec.get("group_ids")));
        assertEquals("5", ((List<Map<String, Object>>) spec.get("group")).get(0).get("price"));
    }

    /**
     * With nothing filled, two submit taps reach the first check. Typing the name and then picking
     * a category each moves the toast on to the next check, and the goods table keeps its three
     * seeded rows.
     */
    @Test
    public void addFormChecksItsRequiredFields() throws Exception {
        AddGoodActivity add = open(R.id.ll_add_good, AddGoodActivity.class);
        orderCategoriesLoaded(add);
        AppRun.click(add.findViewById(R.id.tvSubmit));
        AppRun.click(add.findViewById(R.id.tvSubmit));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        input(add, R.id.ll_good_name, "菠菜");
        AppRun.click(add.findViewById(R.id.tvSubmit));
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        AppRun.click(add.findViewById(R.id.ll_good_cate));
        pick();
        AppRun.click(add.findViewById(R.id.tvSubmit));
        assertEquals("请输入售后标准", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.store.table("goods").size());
    }

    /**
     * Clicking the first entry of the dialog's second list, rcv2, and submitting shows two names
     * joined by a slash in ll_order_cate.
     */
    @Test
    public void orderCategoryIsPickedByAChildOfTheFirstEntry() throws Exception {
        AddGoodActivity add = open(R.id.ll_add_good, AddGoodActivity.class);
        AppRun.click(add.findViewById(R.id.ll_order_cate));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rcv2) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        AppRun.click(bound(d.findViewById(R.id.rcv2), 0).findViewById(R.id.ll_item_parent));
        AppRun.click(d.findViewById(R.id.tvSubmit));
        assertEquals("蔬菜/叶菜", text(add.findViewById(R.id.ll_order_cate), R.id.attribute2));
    }

    /**
     * List rows are bound with bound rather than laid out, and the edit screen counts as ready
     * once its order category text is set. Renaming, setting the after-sale standard and changing
     * the spec to 1kg update goods 1 and spec 1 in place, so the specs table keeps three rows.
     */
    @Test
    public void editAGoodsItem() throws Exception {
        AppRun.waitUntil(() -> goodsList() != null && goodsList().getAdapter().getItemCount() == 2);
        RecyclerView list = goodsList();
        AppRun.click(bound(list, 0).findViewById(R.id.tv_edit));
        EditGoodActivity edit = Robolectric.buildActivity(EditGoodActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> "蔬菜/叶菜".equals(text(edit.findViewById(R.id.ll_order_cate), R.id.attribute2)));
        assertEquals("大白菜", text(edit.findViewById(R.id.ll_good_name), R.id.et_input));
        assertEquals("生鲜蔬菜", text(edit.findViewById(R.id.ll_good_cate), R.id.attribute2));
        assertEquals("蔬菜供应商", text(edit.findViewById(R.id.ll_buyer), R.id.attribute2));
        input(edit, R.id.ll_good_name, "黄心大白菜");
        afterSale(edit, "坏损包退");
        AppRun.click(edit.findViewById(R.id.tvSubmit));
        View unit = ((ViewGroup) edit.findViewById(R.id.llParent)).getChildAt(0);
        ((EditText) unit.findViewById(R.id.etSpec)).setText("1kg");
        AppRun.click(edit.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "编辑商品成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("黄心大白菜", backend.store.find("goods", 1).get("good_name"));
        Map<String, Object> spec = backend.store.find("specs", 1);
        assertEquals(Arrays.asList("1kg", "斤", "1"), Arrays.asList(spec.get("name"), spec.get("unit_name"), spec.get("group_ids")));
        assertEquals(3, backend.store.table("specs").size());
    }

    /**
     * The typed neat loss is saved as the string "5" in neat_loss; as in editAGoodsItem, the first
     * submit tap moves to the unit step and the second one saves.
     */
    @Test
    public void editingKeepsTheTypedNeatLoss() throws Exception {
        AppRun.waitUntil(() -> goodsList() != null && goodsList().getAdapter().getItemCount() == 2);
        AppRun.click(bound(goodsList(), 0).findViewById(R.id.tv_edit));
        EditGoodActivity edit = Robolectric.buildActivity(EditGoodActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> "蔬菜/叶菜".equals(text(edit.findViewById(R.id.ll_order_cate), R.id.attribute2)));
        afterSale(edit, "坏损包退");
        ((EditText) edit.findViewById(R.id.et_loss_neat)).setText("5");
        AppRun.click(edit.findViewById(R.id.tvSubmit));
        AppRun.click(edit.findViewById(R.id.tvSubmit));
        AppRun.waitUntil(() -> "编辑商品成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", backend.store.find("goods", 1).get("neat_loss"));
    }

    /** Waits until the home screen's start-up calls are answered: answers of other areas' calls may show toasts. */
    private void settle() throws InterruptedException {
        // Each pass records the Backend's call count, sleeps 250 ms and calls waitUntil with a
        // condition already met. The loop ends after a pass that saw no new call, or after 20
        // passes, about five seconds. With counts of 4, then 6, then 6 again, it stops after two
        // passes.
        for (int i = 0, last = -1; i < 20 && last != backend.calls.get(); i++) {
            last = backend.calls.get();
            Thread.sleep(250);
            AppRun.waitUntil(() -> true);
        }
    }

    /**
     * Taps a control on the home screen and builds the given activity type from the Intent that
     * tap started, so type must match the screen the control opens.
     */
    private <T extends Activity> T open(int button, Class<T> type) throws Exception {
        AppRun.click(main.findViewById(button));
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The goods tab's first list (on the shelf, all categories). */
    private RecyclerView goodsList() {
        // Searches only the top-level fragments and returns null until a GoogsFragment exists,
        // which the tests' waits allow for.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoogsFragment) return f.getView().findViewById(R.id.recyclerView_employee);
        }
        return null;
    }

    /**
     * Waits for the answer to the add screen's start-up call for the order categories: choosing a goods
     * category fills in the order category from it, and the screen shows nothing of it until then.
     */
    private static void orderCategoriesLoaded(AddGoodActivity add) throws Exception {
        // Reads AddGoodActivity's private orderCateBeanList by reflection. It stays null until the
        // order categories arrive, so renaming that field breaks this wait.
        java.lang.reflect.Field cates = AddGoodActivity.class.getDeclaredField("orderCateBeanList");
        cates.setAccessible(true);
        AppRun.waitUntil(() -> {
            try {
                return cates.get(add) != null;
            } catch (IllegalAccessException e) {
                // An access failure ends the wait as a test failure instead of being retried.
                throw new AssertionError(e);
            }
        });
    }

    /** Confirms the first entry of the picker dialog that the last tap opened. */
    private static void pick() throws Exception {
        // The latest dialog must be showing and contain tvSubmit; it is confirmed without tapping
        // any row, so whichever entry it has selected is taken.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        AppRun.click(d.findViewById(R.id.tvSubmit));
    }

    /** The after-sale standard: typed into the dialog its edit icon opens (the edit screen shows none from the detail). */
    private static void afterSale(Activity a, String value) {
        // iv_edit opens a text dialog. The value goes into its tv_dialog_content, and
        // send_news_yes_three confirms it, both found in the latest dialog.
        AppRun.click(a.findViewById(R.id.iv_edit));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).setText(value);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.send_news_yes_three));
    }

    /**
     * Each form row holds its own et_input, so the row id chooses which field receives the text.
     */
    private static void input(Activity a, int row, String value) {
        ((EditText) a.findViewById(row).findViewById(R.id.et_input)).setText(value);
    }

    private static String text(View row, int id) {
        // Reads a TextView inside a form row; the tests use it for the attribute2 and et_input
        // children that show the row's value.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row a RecyclerView shows at the position, bound by its adapter. */
    private static View bound(RecyclerView rv, int pos) {
        // Creates and binds a holder outside any layout, so this works even if the RecyclerView
        // was never measured. The view returned is not attached to the list, and clicks on it run
        // only the listeners the adapter set while binding.
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.onCreateViewHolder(rv, a.getItemViewType(pos));
        a.onBindViewHolder(h, pos);
        return h.itemView;
    }

    /** What the picture picker hands back for one picked file. */
    private static Intent picked(File f) {
        // The path, compressed path and real path all point at the same temp file, so whichever
        // one the screen reads, it uploads that file.
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setRealPath(f.getPath());
        // putIntentResult wraps the list the way the picture picker returns its result, ready for
        // onActivityResult.
        return PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m)));
    }

    private static File file(String name, String content) throws Exception {
        // A new temp directory for each call keeps two files with the same name apart.
        File f = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(f.toPath(), content.getBytes());
        return f;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
