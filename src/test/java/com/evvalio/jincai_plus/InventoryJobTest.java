/*
 * Drives the store user's stock screens through Robolectric against a local backend seeded from
 * seed-manage.json. Each test logs in, opens the Me tab, taps 库存管理 and builds the inventory screen
 * from the intent it fired. Screens the app starts later are built the same way through started,
 * and results between screens are handed over with receiveResult. Lists are read through their
 * RecyclerViews and texts by searching the view tree. The Toasts shadow records every toast so a
 * message can be checked after a later one replaced it, and outcomes are checked in the backend's
 * store rows.
 */
package com.evvalio.jincai_plus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.GoodAddStoreActivity;
import com.evvalio.jincai_plus.activity.InventoryActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.OrderStoreApplyDetailActivity;
import com.evvalio.jincai_plus.activity.SearchCanteenActivity;
import com.evvalio.jincai_plus.activity.SearchIntoStoreActivity2;
import com.evvalio.jincai_plus.adapter.GoodSelIntoSotreAdapter;
import com.evvalio.jincai_plus.fragment.StoreApplySubListFragment;
import com.evvalio.jincai_plus.fragment.StroeCurrentFragment;
import com.evvalio.jincai_plus.fragment.StroeSubFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Backend;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store user's stock, from the Me tab's 库存管理 entry: stock per warehouse, shipping
 * out to a canteen, writing off with a photo, reviewing stock-in applications, outbound records and
 * entering goods into a warehouse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp", shadows = InventoryJobTest.Toasts.class)
public class InventoryJobTest {
    /**
     * Started per test from the seed and stopped in tearDown; its store rows are read and edited
     * directly.
     */
    private Backend backend;

    /**
     * Keeps the text of every toast shown: the app shows all its messages in one shared toast,
     * whose text the next message replaces.
     */
    @Implements(Toast.class)
    public static class Toasts extends ShadowToast {
        /**
         * Static, so it outlives a test; setUp clears it before each one.
         */
        static final List<String> shown = new ArrayList<>();

        @Implementation
        @Override
        protected void show() {
            // The parent shadow records the toast first, so the latest toast text read next is
            // this one's.
            super.show();
            shown.add(ShadowToast.getTextOfLatestToast());
        }
    }

    @Before
    public void setUp() throws Exception {
        // Drops toasts recorded by earlier tests.
        Toasts.shown.clear();
        backend = AppRun.backend("seed-manage.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void stockOfTheUsersWarehouseIsListed() throws Exception {
        InventoryActivity inv = inventory();
        RecyclerView rv = list(fragment(inv, StroeCurrentFragment.class));
        // Both the rows and the tab title with its count are waited for before any assertion.
        until(() -> rv.getAdapter().getItemCount() == 2 && text(inv, "现有库存(2)") != null);
        assertEquals("土豆", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        // Row 0 is stock 1, 土豆, with 50 斤 left; the shipping and write-off tests start from this
        // figure.
        assertEquals("50斤", ((TextView) row(rv, 0).findViewById(R.id.tv_num2)).getText().toString());
        assertEquals("大米", ((TextView) row(rv, 1).findViewById(R.id.tv_name)).getText().toString());
        // The other two tab titles carry their counts from the seed: 2 stock-in applications and 2
        // outbound records.
        assertNotNull(text(inv, "入库列表(2)"));
        assertNotNull(text(inv, "出库列表(2)"));
    }

    @Test
    public void theKeyboardSearchFiltersTheStock() throws Exception {
        InventoryActivity inv = inventory();
        RecyclerView rv = list(fragment(inv, StroeCurrentFragment.class));
        until(() -> rv.getAdapter().getItemCount() == 2);
        EditText search = inv.findViewById(R.id.edt_search);
        search.setText("土豆");
        // The filter runs on the keyboard's search action, fired here after the text is set.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("土豆", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void stockIsShippedOutToACanteen() throws Exception {
        InventoryActivity inv = inventory();
        RecyclerView rv = list(fragment(inv, StroeCurrentFragment.class));
        // The out-of-stock button on the 土豆 row opens the shipping dialog.
        AppRun.click(row(rv, 0).findViewById(R.id.tv_out_store));
        Dialog out = ShadowDialog.getLatestDialog();
        setText(out.findViewById(R.id.editNum), "12");
        AppRun.click(out.findViewById(R.id.tv_ok));
        // A quantity alone is refused until a canteen is picked.
        toasted("请选择商品出至的食堂!");
        AppRun.click(out.findViewById(R.id.llSelName));
        // The canteen picker is a separate screen, built from the intent that the dialog's row
        // started.
        SearchCanteenActivity pick = Robolectric.buildActivity(SearchCanteenActivity.class, started(SearchCanteenActivity.class)).setup().get();
        RecyclerView canteens = pick.findViewById(R.id.recyclerView_employee);
        until(() -> canteens.getAdapter().getItemCount() == 2);
        AppRun.click(row(canteens, 0).findViewById(R.id.ll_parent));
        // Tapping a canteen in the picker fills the name into the still-open dialog.
        assertEquals("第一食堂", ((TextView) out.findViewById(R.id.tvName)).getText().toString());
        AppRun.click(out.findViewById(R.id.tv_ok));
        toasted("出库成功");
        // Shipping 12 of 50 leaves 38, stored as text.
        assertEquals("38", backend.store.find("stock", 1).get("surplus_quantity"));
        Map<String, Object> rec = last("stock_outs");
        // out_type 1 marks a shipment, and a write-off is stored as 2.
        assertEquals(1L, Store.asLong(rec.get("out_type")));
        assertEquals("第一食堂", rec.get("store_name"));
        assertEquals("12", rec.get("quantity"));
        // The list reloads after the shipment, and the row shows 38斤 once it is bound again.
        until(() -> rv.findViewHolderForAdapterPosition(0) != null
                && "38斤".equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num2)).getText().toString()));
    }

    @Test
    public void stockIsWrittenOffWithAPhoto() throws Exception {
        InventoryActivity inv = inventory();
        RecyclerView rv = list(fragment(inv, StroeCurrentFragment.class));
        AppRun.click(row(rv, 0).findViewById(R.id.tv_hanld));
        Dialog handle = ShadowDialog.getLatestDialog();
        setText(handle.findViewById(R.id.editNum), "60");
        AppRun.click(handle.findViewById(R.id.tv_ok));
        // 60 exceeds the 50 left, so the dialog refuses it.
        toasted("处理数量不能大于剩余数量!");
        setText(handle.findViewById(R.id.editNum), "5");
        // Both permissions are granted before the photo option is tapped, so the flow goes on to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(handle.findViewById(R.id.llSelImg));
        AppRun.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
        // The gallery's boundary: the picked (and compressed) photo handed back as PictureSelector does.
        Intent gallery = shadowOf(inv).getNextStartedActivityForResult().intent;
        // These four bytes are later compared with what the backend kept from the upload.
        File photo = File.createTempFile("damaged", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Robolectric does not run the picker, so its result is delivered to the inventory screen
        // directly, packed by PictureSelector.putIntentResult.
        shadowOf(inv).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        // Waits until the latest dialog is no longer showing before the write-off is confirmed.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        AppRun.click(handle.findViewById(R.id.tv_ok));
        toasted("处理成功");
        // Writing off 5 of 50 leaves 45.
        assertEquals("45", backend.store.find("stock", 1).get("surplus_quantity"));
        Map<String, Object> rec = last("stock_outs");
        assertEquals(2L, Store.asLong(rec.get("out_type")));
        String voucher = (String) rec.get("voucher");
        // The voucher is a URL under the backend's files/ path; its last segment names the stored
        // file, whose bytes must be the photo's.
        assertTrue(voucher, voucher.startsWith(backend.baseUrl() + "files/"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, backend.file(voucher.substring(voucher.lastIndexOf('/') + 1)));
    }

    @Test
    public void stockWithoutSpecNamesIsListedAndANilWriteOffIsRefused() throws Exception {
        // An empty spec_names list must still give a listed row, with an empty size text.
        backend.store.find("stock", 1).put("spec_names", new ArrayList<>());
        InventoryActivity inv = inventory();
        RecyclerView rv = list(fragment(inv, StroeCurrentFragment.class));
        until(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("土豆", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("", ((TextView) row(rv, 0).findViewById(R.id.tv_size)).getText().toString());
        AppRun.click(row(rv, 0).findViewById(R.id.tv_hanld));
        Dialog handle = ShadowDialog.getLatestDialog();
        // 0.0 counts as no quantity at all, and the dialog stays open.
        setText(handle.findViewById(R.id.editNum), "0.0");
        AppRun.click(handle.findViewById(R.id.tv_ok));
        // Checked at once without waiting, since the refusal's toast is shown within the tap.
        assertTrue(Toasts.shown.contains("请输入数量!"));
        assertTrue(handle.isShowing());
    }

    @Test
    public void stockInApplicationsAreAgreedOrRefused() throws Exception {
        InventoryActivity inv = inventory();
        // The first StoreApplySubListFragment among the inventory pages' own pages holds the
        // pending applications.
        StoreApplySubListFragment pending = child(inv, StoreApplySubListFragment.class, 0);
        RecyclerView rv = list(pending);
        until(() -> rv.getAdapter().getItemCount() == 2);
        AppRun.click(row(rv, 0).findViewById(R.id.tv_agree));
        // Agreeing goes through a confirmation dialog.
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.send_news_yes_three));
        toasted("操作成功");
        // Status 2 marks an agreed application, and agreeing added its quantity to the stock,
        // taking stock 1 from 50 to 70.
        assertEquals(2L, Store.asLong(backend.store.find("stock_ins", 1).get("status")));
        assertEquals("70", backend.store.find("stock", 1).get("surplus_quantity"));
        // The agreed application leaves the pending list.
        until(() -> rv.getAdapter().getItemCount() == 1);

        // The other one from its detail screen: a refusal needs a reason.
        AppRun.click(row(rv, 0).findViewById(R.id.item_parent));
        OrderStoreApplyDetailActivity detail = Robolectric.buildActivity(OrderStoreApplyDetailActivity.class,
                started(OrderStoreApplyDetailActivity.class)).setup().get();
        // The detail loads from the backend, and its number RK0002 showing means it has arrived.
        until(() -> text(detail, "RK0002") != null);
        AppRun.click(detail.findViewById(R.id.tv_refuse));
        Dialog refuse = ShadowDialog.getLatestDialog();
        AppRun.click(refuse.findViewById(R.id.send_news_yes_three));
        // The dialog stays open after the toast, so the reason is typed into its content field and
        // sent again.
        toasted("请输入拒绝理由");
        setText(refuse.findViewById(R.id.tv_dialog_content), "规格不符");
        AppRun.click(refuse.findViewById(R.id.send_news_yes_three));
        // Status 3 marks a refusal, stored with its reason; stock 2 is expected at 10 afterwards.
        until(() -> Store.asLong(backend.store.find("stock_ins", 2).get("status")) == 3);
        assertEquals("规格不符", backend.store.find("stock_ins", 2).get("reason"));
        assertEquals("10", backend.store.find("stock", 2).get("surplus_quantity"));
        // Reloaded as refused: the reason shows and the buttons are gone with ll_bottom.
        until(() -> text(detail, "已拒绝") != null);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(detail.findViewById(R.id.tv_agree).isShown() || detail.findViewById(R.id.tv_refuse).isShown());
        assertTrue(detail.findViewById(R.id.tvJuJueMsg).isShown());
    }

    @Test
    public void outboundRecordsAreListedByKind() throws Exception {
        InventoryActivity inv = inventory();
        // Index 0 of the StroeSubFragment pages lists shipments and index 1 write-offs.
        RecyclerView shipped = list(child(inv, StroeSubFragment.class, 0));
        RecyclerView written = list(child(inv, StroeSubFragment.class, 1));
        until(() -> shipped.getAdapter().getItemCount() == 1 && written.getAdapter().getItemCount() == 1
                && text(inv, "正常出库(1)") != null);
        // Each page's tab title is tapped before its row is read, since row needs the list laid
        // out.
        AppRun.click(text(inv, "出库列表(2)"));
        assertNotNull(text(row(shipped, 0), "第二食堂"));
        AppRun.click(text(inv, "报损处理(1)"));
        // The write-off row shows its quantity with the unit 件.
        assertNotNull(text(row(written, 0), "报损数量：2件"));
    }

    @Test
    public void goodsAreEnteredIntoTheWarehouse() throws Exception {
        InventoryActivity inv = inventory();
        AppRun.click(inv.findViewById(R.id.tv_into_store));
        GoodAddStoreActivity add = Robolectric.buildActivity(GoodAddStoreActivity.class, started(GoodAddStoreActivity.class)).setup().get();
        // The entry screen opens with the user's warehouse label in the category text.
        assertEquals("一号仓库-江苏省南京市", ((TextView) add.findViewById(R.id.tv_cate_name)).getText().toString());
        AppRun.click(add.findViewById(R.id.tv_confirm));
        // Confirm with nothing picked is refused first for the goods.
        toasted("请选择商品");

        pickRice(add);
        // Spec index 1 is 25kg装, as the stored line shows.
        pickSpec(add, 1);
        setText(add.findViewById(R.id.edt_price), "80");
        setText(add.findViewById(R.id.edt_num), "3");
        AppRun.click(add.findViewById(R.id.llSelTime));
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.datePicker)).updateDate(2024, 4, 6);
        // DatePicker months count from zero, so month 4 is stored as 05 in give_date.
        AppRun.click(date.findViewById(R.id.tvSubmit));
        // The total is price times quantity: 80 × 3 gives ￥240.00.
        assertEquals("￥240.00", ((TextView) add.findViewById(R.id.tvTotalMoney)).getText().toString());
        AppRun.click(add.findViewById(R.id.tv_confirm));
        toasted("入库成功");
        Map<String, Object> app = last("stock_ins");
        // A new application is stored pending (status 1) for stash 1 with the amount 240.
        assertEquals(1L, Store.asLong(app.get("status")));
        assertEquals(1L, Store.asLong(app.get("stash_id")));
        assertEquals(240L, Store.asLong(app.get("amount")));
        Map<String, Object> line = ((List<Map<String, Object>>) app.get("details")).get(0);
        assertEquals("25kg装", line.get("spec_name"));
        assertEquals("3", line.get("quantity"));
        assertEquals("2024-05-06", line.get("give_date"));
        // The screen closes after saving.
        assertTrue(add.isFinishing());
    }

    @Test
    public void anotherSpecClearsTheDateAndAmountsKeepFiveDecimals() throws Exception {
        AppRun.click(inventory().findViewById(R.id.tv_into_store));
        GoodAddStoreActivity add = Robolectric.buildActivity(GoodAddStoreActivity.class, started(GoodAddStoreActivity.class)).setup().get();
        pickRice(add);
        // With a date set for spec 1, switching to spec 0 must clear it, which the final confirm
        // shows.
        pickSpec(add, 1);
        AppRun.click(add.findViewById(R.id.llSelTime));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        pickSpec(add, 0);
        EditText price = add.findViewById(R.id.edt_price), num = add.findViewById(R.id.edt_num);
        setText(price, "80.1");
        // Appending would give 80.1234567, seven decimals, so the whole append is refused and the
        // text stays 80.1; the count field refuses 1.123456 the same way.
        price.getText().append("234567");
        setText(num, "1.12");
        num.getText().append("3456");
        assertEquals("80.1", price.getText().toString());
        assertEquals("1.12", num.getText().toString());
        AppRun.click(add.findViewById(R.id.tv_confirm));
        // The refusal names the production date, the one that the spec change cleared.
        toasted("请选择生产日期");
    }

    /** Picks 大米, the second goods row, for the goods-entry row. */
    private static void pickRice(GoodAddStoreActivity add) throws InterruptedException {
        AppRun.click(add.findViewById(R.id.llSelName));
        // The goods search is started for a result, so its intent is taken from the entry screen's
        // started-for-result queue.
        Intent search = shadowOf(add).getNextStartedActivityForResult().intent;
        SearchIntoStoreActivity2 goods = Robolectric.buildActivity(SearchIntoStoreActivity2.class, search).setup().get();
        RecyclerView rv = goods.findViewById(R.id.recyclerView_employee);
        until(() -> rv.getAdapter().getItemCount() == 2);
        AppRun.click(row(rv, 1));
        // Robolectric does not route results between separately built activities, so the search
        // screen's result intent is delivered to the entry screen by hand.
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
    }

    private static void pickSpec(GoodAddStoreActivity add, int index) {
        AppRun.click(add.findViewById(R.id.llSelSpec));
        ListView specs = ShadowDialog.getLatestDialog().findViewById(R.id.lv_country);
        // ListView.performItemClick takes the view, position and id; the index serves as both
        // position and id.
        specs.performItemClick(specs, index, index);
        // Runs the posted work, so the picked spec shows before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedSubCategoryStaysTheFilterWhenItsCategoryIsPickedAgain() throws Exception {
        // Adds a second sub-category under category 1 and puts 土豆 and a new 白菜 into different
        // sub-categories, so a sub-category filter leaves exactly one of them.
        backend.store.insert("categories", Store.map("name", "叶菜类", "parent_id", 1));
        backend.store.find("goods", 1).put("order_cate_tow", 3);
        backend.store.insert("goods", Store.map("name", "白菜", "order_cate_id", 1, "order_cate_tow", 4, "pics", "",
                "spec", Arrays.asList(Store.map("id", 31, "name", "散装", "unit_name", "斤"))));
        InventoryActivity inv = inventory();
        AppRun.click(inv.findViewById(R.id.tv_into_store));
        GoodAddStoreActivity add = Robolectric.buildActivity(GoodAddStoreActivity.class, started(GoodAddStoreActivity.class)).setup().get();
        AppRun.click(add.findViewById(R.id.llSelName));
        SearchIntoStoreActivity2 goods = Robolectric.buildActivity(SearchIntoStoreActivity2.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView cates = goods.findViewById(R.id.recyclerView_left);
        RecyclerView rv = goods.findViewById(R.id.recyclerView_employee);
        // The left column lists 3 entries and the goods list all 3 goods.
        until(() -> cates.getAdapter().getItemCount() == 3 && rv.getAdapter().getItemCount() == 3);
        AppRun.click(row(cates, 1).findViewById(R.id.ll_item_parent));
        // Category row 1 holds 土豆 and 白菜.
        until(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 2);
        // 蔬菜's sub-categories: 全部, 根茎类 (土豆), 叶菜类 (白菜).
        AppRun.click(row(goods.findViewById(R.id.recyclerView_top), 1).findViewById(R.id.tv_tag));
        // Sub-category 1 leaves 土豆 alone.
        until(() -> rv.getAdapter().getItemCount() == 1);
        AppRun.click(row(cates, 2).findViewById(R.id.ll_item_parent));
        until(() -> rv.getVisibility() == View.VISIBLE && "大米".equals(((GoodSelIntoSotreAdapter) rv.getAdapter()).getData().get(0).getGood_name()));
        AppRun.click(row(cates, 1).findViewById(R.id.ll_item_parent));
        // Checking the first name rather than the count tells this reload apart from the 大米 list,
        // whose count alone could already match.
        until(() -> rv.getVisibility() == View.VISIBLE && !"大米".equals(((GoodSelIntoSotreAdapter) rv.getAdapter()).getData().get(0).getGood_name()));
        // The sub-category picked earlier still filters, leaving only 土豆.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("土豆", ((GoodSelIntoSotreAdapter) rv.getAdapter()).getData().get(0).getGood_name());
    }

    /** Logs in as the store user and opens 库存管理 from the Me tab. */
    private static InventoryActivity inventory() throws Exception {
        View entry = meTab().findViewById(R.id.ll_inventory);
        // The entry is tapped only once it is visible; meTab has already waited for the user's
        // phone text to show.
        until(() -> entry.getVisibility() == View.VISIBLE);
        AppRun.click(entry);
        return Robolectric.buildActivity(InventoryActivity.class, started(InventoryActivity.class)).setup().get();
    }

    /** Logs in as the store user (who approves too) and opens the Me tab. */
    static MainStoreActivity meTab() throws Exception {
        MainStoreActivity home = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
        // Child 4 of the bottom bar is the Me tab.
        AppRun.click(((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(4));
        // The phone text showing store1 marks the user data as loaded.
        until(() -> "store1".equals(((TextView) home.findViewById(R.id.tv_phone)).getText().toString()));
        return home;
    }

    static Intent started(Class<?> screen) throws InterruptedException {
        // Waits until an activity start is recorded, then takes it off the queue so the next call
        // sees the one after; a non-null screen must match its class name.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (screen != null) assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first match among the activity's top-level fragments, and fails the test
        // when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The index-th fragment of that type among the pages' own pages. */
    static <T extends Fragment> T child(FragmentActivity a, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        // Walks each top-level fragment's child fragments in manager order and collects the
        // matches; an index past the matches throws from get.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) found.add(type.cast(c));
            }
        }
        return found.get(index);
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView_employee);
    }

    /** Waits for the app; a time-out tells the last toast, which is where the app shows a failure. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // A time-out comes back as one AssertionError that lists every toast this test showed.
        try {
            AppRun.waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out, toasts: " + Toasts.shown);
        }
    }

    static void toasted(String text) throws InterruptedException {
        // Checks the whole record, so a message counts even if a later toast has already replaced
        // it.
        until(() -> Toasts.shown.contains(text));
    }

    static View row(RecyclerView rv, int pos) throws InterruptedException {
        // Scrolling first lets the RecyclerView bind the row, which
        // findViewHolderForAdapterPosition needs.
        rv.scrollToPosition(pos);
        until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static View text(Activity a, String s) {
        // Searches the whole window, starting from its decor view.
        return text(a.getWindow().getDecorView(), s);
    }

    /** The view showing exactly this text (a TextView or a tab title), or null. */
    static View text(View v, String s) {
        // The search is depth-first in child order, and the first exact match wins.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        // Tab titles are ClipPagerTitleView, not TextView, and carry their own text.
        if (v instanceof ClipPagerTitleView && s.equals(((ClipPagerTitleView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void setText(View v, String s) {
        ((EditText) v).setText(s);
    }

    private Map<String, Object> last(String table) {
        // The newest row is the last in the table, and an empty table throws.
        List<Map<String, Object>> rows = backend.store.table(table);
        return rows.get(rows.size() - 1);
    }
}
