/*
 * Drives the goods tab of the store home screen through Robolectric against a local backend seeded
 * from seed-goods.json. goodsTab builds the home screen on its first call in a test. It then digs
 * through the nested fragments (goods tab, on-shelf or off-shelf page, list page) and returns the
 * list's adapter. Rows are read and tapped by binding fresh views from that adapter, or on the
 * screens they start. Results are checked in toasts, the adapter's data and the backend's live
 * records, which a test can also change before the screen loads.
 */
package com.evvalio.jincai_plus;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.jincai_plus.activity.SelGoodUpOrDownActivity;
import com.evvalio.jincai_plus.activity.SetMoneyActivity2;
import com.evvalio.jincai_plus.adapter.HomeGoodsListAdapter;
import com.evvalio.jincai_plus.fragment.GoodsSub2Fragment;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.fragment.GoogsSub1Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A store user browses the goods tab, shelves goods and sets group prices. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTabJobTest {
    private Backend backend;
    /**
     * Built on the first goodsTab call and reused by later calls in the same test, so switching
     * shelf pages keeps the same screen and its state.
     */
    private MainStoreActivity main;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-goods.json");
        // A static field that outlives each test's screens, reset so a value set by an earlier
        // test cannot shape this one's lists.
        GoogsFragment.selPriceId = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void browseSearchAndPriceByCustomer() throws Exception {
        HomeGoodsListAdapter list = goodsTab(0);
        // In the seed, the on-shelf page holds 2 goods and the off-shelf page 1 (土豆).
        AppRun.waitUntil(() -> list.dataBeanList != null && list.dataBeanList.size() == 2);
        assertEquals("售价：¥3元", row(list, 0, R.id.tv_price));
        HomeGoodsListAdapter off = goodsTab(1);
        AppRun.waitUntil(() -> off.dataBeanList != null && off.dataBeanList.size() == 1);
        assertEquals("土豆", off.dataBeanList.get(0).getGood_name());

        GoogsFragment goods = fragment(main, GoogsFragment.class);
        ((EditText) goods.getView().findViewById(R.id.edt_search)).setText("小");
        // Setting the text alone filters the list: "小" leaves only 小白菜.
        AppRun.waitUntil(() -> list.dataBeanList.size() == 1);
        assertEquals("小白菜", row(list, 0, R.id.tv_name));
        ((EditText) goods.getView().findViewById(R.id.edt_search)).setText("");
        // With the search cleared, the customer sheet is opened and its first entry is picked.
        AppRun.click(goods.getView().findViewById(R.id.llSel));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ListView customers = ShadowDialog.getLatestDialog().findViewById(R.id.lv_country);
        shadowOf(customers).performItemClick(0);
        // After the customer pick, each row's size tag shows that customer's price: ￥3/斤 on the
        // first row, ￥--/斤 on the second, which has none for this customer.
        AppRun.waitUntil(() -> list.dataBeanList.size() == 2 && "￥3/斤".equals(row(list, 0, R.id.tvSizeTag)));
        assertEquals("学校客户", ((TextView) goods.getView().findViewById(R.id.tvSel)).getText().toString());
        assertEquals("￥--/斤", row(list, 1, R.id.tvSizeTag));
    }

    @Test
    public void takeGoodsOffTheShelfAndBatchPutThemBack() throws Exception {
        HomeGoodsListAdapter list = goodsTab(0);
        AppRun.waitUntil(() -> list.dataBeanList != null && list.dataBeanList.size() == 2);
        // tv_xj takes the row off the shelf after a confirmation dialog.
        AppRun.click(view(list, 0).findViewById(R.id.tv_xj));
        confirm("确认下架该商品吗？");
        AppRun.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && list.dataBeanList.size() == 1);
        // In the backend, status 2 marks goods off the shelf and status 1 on it, as the later
        // checks show.
        assertEquals(2L, backend.store.find("goods", 1).get("status"));

        HomeGoodsListAdapter off = goodsTab(1);
        // The off-shelf page now lists the seed's 土豆 plus the goods just taken off.
        AppRun.waitUntil(() -> off.dataBeanList != null && off.dataBeanList.size() == 2);
        // The count line sits in the list page under the second shelf page (index 1).
        TextView total = fragment(fragment(fragment(main, GoogsFragment.class), GoogsSub1Fragment.class, 1), GoodsSub2Fragment.class)
                .getView().findViewById(R.id.tv_total);
        // Calling the ClickableSpan's onClick does what a tap on the 批量上架 words does, which starts
        // the batch screen.
        assertEquals("商品数量：2，可 批量上架 操作", total.getText().toString());
        ((Spanned) total.getText()).getSpans(0, total.length(), ClickableSpan.class)[0].onClick(total);
        SelGoodUpOrDownActivity batch = Robolectric.buildActivity(SelGoodUpOrDownActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.click(batch.findViewById(R.id.tv_confirm));
        // With nothing selected, confirm is refused with a toast.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = batch.findViewById(R.id.recyclerView_employee);
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // ll_all selects every row, so both off-shelf goods go back on the shelf.
        AppRun.click(batch.findViewById(R.id.ll_all));
        AppRun.click(batch.findViewById(R.id.tv_confirm));
        confirm("确认上架该商品吗？");
        AppRun.waitUntil(batch::isFinishing);
        assertEquals(1L, backend.store.find("goods", 1).get("status"));
        assertEquals(1L, backend.store.find("goods", 3).get("status"));
    }

    @Test
    public void setACustomerGroupPriceForTheSpec() throws Exception {
        // The spec also has a price for the group with a 90% rate.
        Map<String, Object> spec = backend.store.find("specs", 1);
        // Changes the live spec record before the tab loads, so the screen's first request already
        // sees two customer groups.
        spec.put("group_ids", "1,2");
        Map<String, Object> price = new HashMap<>();
        price.put("group_id", 2L);
        price.put("price", "8");
        price.put("rate", "90");
        ((List<Map<String, Object>>) spec.get("group")).add(price);
        HomeGoodsListAdapter list = goodsTab(0);
        AppRun.waitUntil(() -> list.dataBeanList != null && list.dataBeanList.size() == 2);
        // A spec that already has group prices is offered as 编辑报价.
        assertEquals("编辑报价", row(list, 0, R.id.tv_set_money));
        AppRun.click(view(list, 0).findViewById(R.id.tv_set_money));
        SetMoneyActivity2 money = Robolectric.buildActivity(SetMoneyActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup groups = money.findViewById(R.id.llParent);
        // The screen holds one input row per group id in group_ids.
        AppRun.waitUntil(() -> groups.getChildCount() == 2);
        ((EditText) groups.getChildAt(0).findViewById(R.id.edtMoney1)).setText("4");
        ((EditText) groups.getChildAt(1).findViewById(R.id.edtMoney1)).setText("10");
        // The second group's sell price follows its rate: 10 at 90% gives 9.
        assertEquals("9", ((EditText) groups.getChildAt(1).findViewById(R.id.edtMoney2)).getText().toString());
        AppRun.click(money.findViewById(R.id.tv_commit));
        AppRun.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps both groups, with the first group's price 4 and the second's derived
        // sell price 9.
        assertEquals("1,2", spec.get("group_ids"));
        assertEquals("4", ((List<Map<String, Object>>) spec.get("group")).get(0).get("price"));
        assertEquals("9", ((List<Map<String, Object>>) spec.get("group")).get(1).get("sell_price"));
        // The list reloads, and the row's price now starts from the first group's new 4, marked
        // with 起.
        AppRun.waitUntil(() -> "售价：¥4元起".equals(row(list, 0, R.id.tv_price)));
    }

    /** Logs in, opens the goods tab and answers the list of the shelf tab (0 on, 1 off) for all categories. */
    private HomeGoodsListAdapter goodsTab(int shelf) throws Exception {
        // Only the first call logs in and opens the tab; later calls reuse main and only pick
        // another shelf page.
        if (main == null) {
            main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
            // Child 2 of the bottom bar is the goods tab.
            AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2));
            settle();
        }
        // The fragments attach after the screen's own work runs, so both the goods tab and the
        // wanted shelf page are waited for. fragment returns null for a missing host, which keeps
        // this nested check from throwing.
        AppRun.waitUntil(() -> fragment(main, GoogsFragment.class) != null && fragment(fragment(main, GoogsFragment.class), GoogsSub1Fragment.class, shelf) != null);
        GoogsFragment goods = fragment(main, GoogsFragment.class);
        GoogsSub1Fragment tab = fragment(goods, GoogsSub1Fragment.class, shelf);
        // The list page's view is waited for as well, because its RecyclerView is read right
        // after.
        AppRun.waitUntil(() -> fragment(tab, GoodsSub2Fragment.class) != null && fragment(tab, GoodsSub2Fragment.class).getView() != null);
        RecyclerView rv = fragment(tab, GoodsSub2Fragment.class).getView().findViewById(R.id.recyclerView_employee);
        return (HomeGoodsListAdapter) rv.getAdapter();
    }

    /** Waits until the home screen's start-up calls are answered: answers of other areas' calls may show toasts. */
    private void settle() throws InterruptedException {
        // Repeats while the backend's call count changed during the last 250 ms pause, up to 20
        // rounds; last starts at -1, so at least one round runs.
        for (int i = 0, last = -1; i < 20 && last != backend.calls.get(); i++) {
            last = backend.calls.get();
            Thread.sleep(250);
            AppRun.waitUntil(() -> true);
        }
    }

    private static void confirm(String title) {
        // The latest dialog must be the confirmation just opened, and send_news_yes_three is its
        // confirm button.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        AppRun.click(d.findViewById(R.id.send_news_yes_three));
    }

    private static View view(HomeGoodsListAdapter list, int pos) {
        // Creates and binds a fresh row view for pos, with a FrameLayout parent and view type 1. A
        // row can thus be read or tapped whether or not the RecyclerView has laid it out; each
        // call builds a new view.
        RecyclerView.ViewHolder h = list.onCreateViewHolder(new android.widget.FrameLayout(BaseApplication.getInstance()), 1);
        list.onBindViewHolder(h, pos);
        return h.itemView;
    }

    private static String row(HomeGoodsListAdapter list, int pos, int id) {
        return ((TextView) view(list, pos).findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(Object host, Class<T> type) {
        // The first match.
        return fragment(host, type, 0);
    }

    /** The index-th fragment of the type that the activity or fragment holds. */
    private static <T extends Fragment> T fragment(Object host, Class<T> type, int index) {
        // A missing host gives null rather than throwing, so callers can nest lookups inside
        // waits.
        if (host == null) return null;
        // An activity is searched through its support fragment manager and a fragment through its
        // child fragment manager, in the manager's list order.
        List<Fragment> all = host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment f : all) {
            // index counts down only on matches: index 1 skips the first match and returns the
            // second, and too few matches end in null.
            if (type.isInstance(f) && index-- == 0) return type.cast(f);
        }
        return null;
    }
}
