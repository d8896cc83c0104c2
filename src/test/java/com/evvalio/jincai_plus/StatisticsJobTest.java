/*
 * Drives the statistics tab and the analysis screens it opens as a logged-in super admin, against
 * a backend seeded from seed-stats.json. The seed's relative "D-n" dates are rewritten to real
 * dates before any screen loads. Each test reaches the tab through statisticsTab or dashboard and
 * waits for the asynchronous figures with AppRun.waitUntil. It follows links through next, which
 * takes the intent the app just started and builds that screen. Some tests edit the backend's
 * store first so that the app reads the changed data on its next request, and row lays out list
 * rows so their views can be read.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.CateRankActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.ProfitDataActivity;
import com.evvalio.jincai_plus.activity.ProfitStatActivity;
import com.evvalio.jincai_plus.activity.PurchaseDataActivity;
import com.evvalio.jincai_plus.activity.SaleDataActivity;
import com.evvalio.jincai_plus.activity.SaleInfoActivity;
import com.evvalio.jincai_plus.activity.SaleStatActivity;
import com.evvalio.jincai_plus.activity.SaleStoreActivity;
import com.evvalio.jincai_plus.activity.StoreDataActivity;
import com.evvalio.jincai_plus.fragment.StatisticsFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import server.Backend;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A super admin reads the statistics tab and the analyses it opens. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {
    /**
     * A fresh backend per test; some tests edit its store directly, and the app sees those edits
     * on its next request.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-stats.json");
        // This must run before any screen asks for data, or the seed's "D-n" placeholders would
        // reach the app as text instead of dates.
        toDays(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dashboardShowsYesterdaysFiguresMerchantsAndTrends() throws Exception {
        View tab = statisticsTab();
        // The first figures arrive asynchronously; waiting on all three fields makes the later
        // plain assertions read loaded values, not layout defaults.
        AppRun.waitUntil(() -> text(tab, R.id.tv_sell_amount).equals("140,000.00") && text(tab, R.id.tv_total_merchant).equals("2家")
                && text(tab, R.id.tv_amount).equals("19"));
        assertEquals("91,000.00", text(tab, R.id.tv_purchase));
        // Profit is sales minus cost: 140,000 − 91,000 = 49,000, and the rate is 49,000 / 140,000
        // = 35.00 percent.
        assertEquals("49,000.00", text(tab, R.id.tv_profit));
        assertEquals("35.00", text(tab, R.id.tv_profit_rate));
        // With the custom-range totals these imply a day-before of 40,000 sales and 16,000 cost.
        // Sales +250% is (140,000 − 40,000) / 40,000, profit +104.17% is (49,000 − 24,000) /
        // 24,000, and the rate's −25.00% is the point difference 35.00 − 60.00.
        assertEquals("+250.00%", text(tab, R.id.tv_sell_last));
        assertEquals("+104.17%", text(tab, R.id.tv_profit_last));
        assertEquals("-25.00%", text(tab, R.id.tv_profit_rate_last));
        LineChart sales = tab.findViewById(R.id.lineChart1);
        List<Entry> points = ((LineDataSet) sales.getLineData().getDataSets().get(0)).getValues();
        // The default trend holds seven points, and the value at index 5 must match the
        // dashboard's sales figure.
        assertEquals(7, points.size());
        assertEquals(140000f, points.get(5).getY(), 0.01);
        assertEquals("10.82", text(tab, R.id.tv_amount_cg));
        AppRun.click(tab.findViewById(R.id.tv_method2));
        // tv_method2 switches the chart to a 30-point series; the wait guards against getLineData
        // being null before the new data arrives.
        AppRun.waitUntil(() -> sales.getLineData() != null && ((LineDataSet) sales.getLineData().getDataSets().get(0)).getValues().size() == 30);
        assertEquals("8.18", text(tab, R.id.tv_profit_num));
        RecyclerView merchants = tab.findViewById(R.id.rcv_merchant);
        assertEquals(2, merchants.getAdapter().getItemCount());
        // Tapping the figure toasts its full value without the thousands separators shown on the
        // tab.
        AppRun.click(tab.findViewById(R.id.tv_sell_amount));
        assertEquals("销售额：140000.00元", ShadowToast.getTextOfLatestToast());
        assertEquals("阳光学校", text(row(merchants, 0), R.id.tv_name));
        AppRun.click(tab.findViewById(R.id.ll_filter3));
        // ll_filter3 re-sorts the merchant list, and the wait relies on the other merchant moving
        // to the top.
        AppRun.waitUntil(() -> text(row(merchants, 0), R.id.tv_name).equals("城东医院"));
    }

    @Test
    public void customRangeSumsItsDaysInTenThousandsAndRefusesAnEndBeforeTheStart() throws Exception {
        View tab = dashboard();
        // rl_zdy opens the custom range dialog, which has a start picker and an end picker.
        AppRun.click(tab.findViewById(R.id.rl_zdy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Start is yesterday and end is two days ago, so the end precedes the start; submitting
        // must be refused with a toast and no range applied.
        pick(dialog, R.id.datePicker, 1);
        pick(dialog, R.id.datePicker2, 2);
        AppRun.click(dialog.findViewById(R.id.tvSubmit));
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        // Now start is two days ago and end is yesterday: a two-day range.
        pick(dialog, R.id.datePicker, 2);
        pick(dialog, R.id.datePicker2, 1);
        AppRun.click(dialog.findViewById(R.id.tvSubmit));
        // A range total is shown in ten-thousands: 18 means 180,000, which is yesterday's 140,000
        // plus 40,000 for the day before.
        AppRun.waitUntil(() -> text(tab, R.id.tv_sell_amount).equals("18"));
        assertEquals("万元", text(tab, R.id.tv_tag1));
        // The same unit holds here: 10.7 is 107,000 of cost, and 7.3 is 180,000 − 107,000 = 73,000
        // of profit.
        assertEquals("10.7", text(tab, R.id.tv_purchase));
        assertEquals("7.3", text(tab, R.id.tv_profit));
        // A custom range has no period to compare with: yesterday's 较前日 figures leave the screen.
        for (int figure : new int[]{R.id.tv_sell_amount_tag, R.id.tv_sell_last, R.id.tv_purchase_tag, R.id.tv_purchase_last,
                R.id.tv_profit_tag, R.id.tv_profit_last, R.id.tv_profit_rate_tag, R.id.tv_profit_rate_last}) {
            assertFalse(tab.findViewById(figure).isShown());
        }
        // substring(5) drops the year from each ISO date, leaving MM-dd for both ends of the
        // range.
        String range = LocalDate.now().minusDays(2).toString().substring(5) + "至" + LocalDate.now().minusDays(1).toString().substring(5);
        assertEquals(range, text(tab, R.id.tv_zdy));
        AppRun.click(tab.findViewById(R.id.tv_sell_amount));
        // In range mode the toast keeps the ten-thousand unit, unlike the plain-yuan toast of the
        // yesterday view.
        assertEquals("销售额：18.00万元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todayWithoutPurchasesShowsNotUpdatedAndTheDropInSales() throws Exception {
        // This purchase is removed before the tab loads, so the today view has no purchase figure
        // to show.
        backend.store.table("purchases").removeIf(p -> Store.same(p.get("id"), 5));
        View tab = dashboard();
        AppRun.click(tab.findViewById(R.id.tv_today));
        AppRun.waitUntil(() -> text(tab, R.id.tv_sell_amount).equals("10,000.00"));
        // Without purchases the cost shows a placeholder, and its tag reads as not yet updated.
        assertEquals("----", text(tab, R.id.tv_purchase));
        assertEquals("暂未更新", text(tab, R.id.tv_purchase_tag));
        assertEquals("较昨日", text(tab, R.id.tv_sell_amount_tag));
        // Today's 10,000 against yesterday's 140,000 gives (10,000 − 140,000) / 140,000 = −92.86%.
        assertEquals("-92.86%", text(tab, R.id.tv_sell_last));
    }

    @Test
    public void storeDataOfAMerchantNoLongerKnownShowsTheServersMessage() throws Exception {
        View tab = dashboard();
        // The merchant is deleted after the list has loaded. Its row is still on screen, but the
        // server no longer knows its id when the store-data screen asks for it.
        backend.store.table("merchants").removeIf(m -> Store.same(m.get("id"), 1));
        AppRun.click(row(tab.findViewById(R.id.rcv_merchant), 0).findViewById(R.id.ll_num5));
        next(StoreDataActivity.class);
        // The screen must show the server's error message as a toast; the wait covers the
        // asynchronous request.
        AppRun.waitUntil(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void salesOverviewLeadsToCategoryRankingAndOneItemsStores() throws Exception {
        View tab = dashboard();
        // ll_num1_total opens the sales breakdown by category.
        AppRun.click(tab.findViewById(R.id.ll_num1_total));
        SaleInfoActivity info = next(SaleInfoActivity.class);
        AppRun.waitUntil(() -> text(info.getWindow().getDecorView(), R.id.tv_total_cate).equals("2"));
        assertEquals("14", text(info.getWindow().getDecorView(), R.id.tv_total_amount));
        View vegetables = row(info.findViewById(R.id.rcv_cate), 0);
        assertEquals("蔬菜", text(vegetables, R.id.tv_cate));
        // Tapping the first category opens its ranking, whose page title is built from the
        // category name.
        AppRun.click(vegetables.findViewById(R.id.ll_parent));
        CateRankActivity rank = next(CateRankActivity.class);
        AppRun.waitUntil(() -> text(rank.getWindow().getDecorView(), R.id.tv_count).equals("商品项数：1"));
        assertEquals("蔬菜 - 商品销售", text(rank.getWindow().getDecorView(), R.id.tv_page_name));
        assertEquals("50,000.00", text(rank.getWindow().getDecorView(), R.id.tv_num1));
        assertEquals("50.00", text(rank.getWindow().getDecorView(), R.id.tv_num5));
        View cabbage = row(rank.findViewById(R.id.recycler_content), 0);
        // Each item row holds its own inner list. The cell at position 8 opens the stores for this
        // item, and row lays out the inner list so that the cell exists.
        AppRun.click(row(cabbage.findViewById(R.id.rcv), 8).findViewById(R.id.ll_root));
        SaleStoreActivity stores = next(SaleStoreActivity.class);
        RecyclerView list = stores.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("二食堂", text(row(list, 0), R.id.tv_num0));
        // Store rows show plain amounts without separators.
        assertEquals("30000.00", text(row(list, 0), R.id.tv_num2));
    }

    @Test
    public void purchaseCostListsEachSpecAndSortsByMoney() throws Exception {
        // ll_num2_total opens the purchase-cost screen, whose total must equal the dashboard's
        // 91,000, unformatted.
        AppRun.click(dashboard().findViewById(R.id.ll_num2_total));
        SaleStatActivity stat = next(SaleStatActivity.class);
        View root = stat.getWindow().getDecorView();
        AppRun.waitUntil(() -> text(root, R.id.tv_amount).equals("91000.00"));
        RecyclerView list = stat.findViewById(R.id.recyclerView);
        assertEquals("白菜", text(row(list, 0), R.id.tv_name));
        // ll_filter2 sorts by money, and pork's 66,000 line then comes first.
        AppRun.click(stat.findViewById(R.id.ll_filter2));
        AppRun.waitUntil(() -> text(row(list, 0), R.id.tv_name).equals("猪肉"));
        assertEquals("66000.00", text(row(list, 0), R.id.tv_num2));
        assertEquals("22.00", text(row(list, 0), R.id.tv_num3));
        assertEquals("鲜肉铺", text(row(list, 0), R.id.tv_num4));
    }

    @Test
    public void grossProfitShowsTotalsAndLowestMarginFirst() throws Exception {
        // ll_num3_total opens the gross-profit screen, which repeats the dashboard's totals
        // unformatted.
        AppRun.click(dashboard().findViewById(R.id.ll_num3_total));
        ProfitStatActivity stat = next(ProfitStatActivity.class);
        View root = stat.getWindow().getDecorView();
        AppRun.waitUntil(() -> text(root, R.id.tv_profit).equals("49000.00"));
        assertEquals("140000.00", text(root, R.id.tv_sell_amount));
        assertEquals("91000.00", text(root, R.id.tv_purchase));
        assertEquals("35.00", text(root, R.id.tv_profit_rate));
        View first = row(stat.findViewById(R.id.recyclerView), 0);
        assertEquals("猪肉", text(first, R.id.tv_name));
        // Pork's 26.67% margin is expected first because the default order is lowest margin first.
        assertEquals("26.67%", text(first, R.id.tv_num4));
    }

    /**
     * Adds a 3,000.00 pork line to purchase 5 before the tab loads, so sorting by money reorders
     * today's list. The checks then verify that each re-sort keeps today's totals.
     */
    @Test
    public void todaysCostAndProfitStayTodaysWhenSorted() throws Exception {
        ((List<Map<String, Object>>) backend.store.find("purchases", 5).get("details")).add(Store.map("goods_id", 102, "spec_id", 1002,
                "goods_name", "猪肉", "spec_name", "1kg", "unit_name", "公斤", "delivery_num", 100, "delivery_money", "3000.00", "merchant_id", 2, "address_id", 21));
        View tab = dashboard();
        AppRun.click(tab.findViewById(R.id.tv_today));
        AppRun.waitUntil(() -> text(tab, R.id.tv_sell_amount).equals("10,000.00"));
        AppRun.click(tab.findViewById(R.id.ll_num2_total));
        SaleStatActivity cost = next(SaleStatActivity.class);
        RecyclerView costs = cost.findViewById(R.id.recyclerView);
        // Today's cost is 4,200.00, and it must still read 4,200.00 after the sort.
        AppRun.waitUntil(() -> text(cost.getWindow().getDecorView(), R.id.tv_amount).equals("4200.00"));
        assertEquals("白菜", text(row(costs, 0), R.id.tv_name));
        AppRun.click(cost.findViewById(R.id.ll_filter2));
        AppRun.waitUntil(() -> text(row(costs, 0), R.id.tv_name).equals("猪肉"));
        assertEquals("4200.00", text(cost.getWindow().getDecorView(), R.id.tv_amount));

        // The dashboard's fragment view stays usable while the cost screen is open; this tap opens
        // the profit screen for today.
        AppRun.click(tab.findViewById(R.id.ll_num3_total));
        ProfitStatActivity profit = next(ProfitStatActivity.class);
        RecyclerView profits = profit.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> text(profit.getWindow().getDecorView(), R.id.tv_purchase).equals("4200.00"));
        assertEquals("猪肉", text(row(profits, 0), R.id.tv_name));
        AppRun.click(profit.findViewById(R.id.ll_filter1));
        // ll_filter1 re-sorts so that cabbage leads, and the totals must stay at today's 4,200
        // cost and 10,000 sales.
        AppRun.waitUntil(() -> text(row(profits, 0), R.id.tv_name).equals("白菜"));
        assertEquals("4200.00", text(profit.getWindow().getDecorView(), R.id.tv_purchase));
        assertEquals("10000.00", text(profit.getWindow().getDecorView(), R.id.tv_sell_amount));
    }

    @Test
    public void sevenDayRankingsOfSalesPurchasesAndProfit() throws Exception {
        View tab = dashboard();
        AppRun.click(tab.findViewById(R.id.ll_data_analysis));
        AppRun.click(tab.findViewById(R.id.rl_analysis1));
        SaleDataActivity sales = next(SaleDataActivity.class);
        RecyclerView days = sales.findViewById(R.id.recyclerView);
        // One row per day of the last seven.
        AppRun.waitUntil(() -> days.getAdapter().getItemCount() == 7);
        assertEquals("5", text(sales.getWindow().getDecorView(), R.id.tv_num2));
        String yesterday = LocalDate.now().minusDays(1).toString().substring(5);
        // Each tap of ll_filter flips the order: the first moves yesterday to the last row, the
        // second brings it back to the first.
        AppRun.click(sales.findViewById(R.id.ll_filter));
        AppRun.waitUntil(() -> text(row(days, 6), R.id.tv_name).equals(yesterday));
        AppRun.click(sales.findViewById(R.id.ll_filter));
        AppRun.waitUntil(() -> text(row(days, 0), R.id.tv_name).equals(yesterday));
        assertEquals("14", text(row(days, 0), R.id.tv_out_store));
        // The tab's entries still respond while the previous analysis screen is open; each next
        // call checks and builds the screen just started.
        AppRun.click(tab.findViewById(R.id.rl_analysis2));
        PurchaseDataActivity purchases = next(PurchaseDataActivity.class);
        AppRun.waitUntil(() -> text(purchases.getWindow().getDecorView(), R.id.tv_num2).equals("10.82"));
        assertEquals("4.22", text(purchases.getWindow().getDecorView(), R.id.tv_num3));
        AppRun.click(tab.findViewById(R.id.rl_analysis3));
        ProfitDataActivity profit = next(ProfitDataActivity.class);
        AppRun.waitUntil(() -> text(profit.getWindow().getDecorView(), R.id.tv_num1).equals("8.18"));
        assertEquals("43.05%", text(profit.getWindow().getDecorView(), R.id.tv_num2));
    }

    @Test
    public void merchantRowOpensItsStoresData() throws Exception {
        View tab = dashboard();
        // ll_num5 of the first merchant row opens that merchant's store data.
        AppRun.click(row(tab.findViewById(R.id.rcv_merchant), 0).findViewById(R.id.ll_num5));
        StoreDataActivity data = next(StoreDataActivity.class);
        View root = data.getWindow().getDecorView();
        AppRun.waitUntil(() -> text(root, R.id.tv_store_num).equals("2/3"));
        assertEquals("阳光学校", text(root, R.id.tv_merchant_name));
        assertEquals("8", text(root, R.id.tv_order_amount));
        assertEquals("41.25%", text(root, R.id.tv_profit_rate));
        RecyclerView stores = data.findViewById(R.id.recyclerView);
        // The list holds the merchant's two stores.
        assertEquals(2, stores.getAdapter().getItemCount());
        assertEquals("一食堂", text(row(stores, 0), R.id.tv_name));
    }

    /** The statistics tab once yesterday's figures have arrived. */
    private static View dashboard() throws Exception {
        View tab = statisticsTab();
        // The loaded yesterday figures and merchant count are the state every dashboard test
        // starts from.
        AppRun.waitUntil(() -> text(tab, R.id.tv_sell_amount).equals("140,000.00") && text(tab, R.id.tv_total_merchant).equals("2家"));
        return tab;
    }

    /** Sets a date picker of the range dialog to the day n days before today. */
    private static void pick(Dialog dialog, int picker, int daysAgo) {
        // DatePicker.updateDate takes a zero-based month, hence getMonthValue() − 1 below.
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        ((DatePicker) dialog.findViewById(picker)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    /** Opens the next screen the app started, which must be of the given class. */
    private static <T extends Activity> T next(Class<T> screen) {
        // Pops the intent from the application's queue of started activities, so each call
        // consumes one start; the assertion catches a screen other than the expected one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent, so it receives the extras the app sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view of a list's row, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Scrolling, then measuring at 1080 wide and laying out, makes the list bind the row;
        // without a layout pass findViewHolderForAdapterPosition finds no holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in as the super admin and answers the view of the statistics tab, the home screen's first page. */
    private static View statisticsTab() throws Exception {
        // AppRun.logIn answers the intent the login screen starts, and building MainStoreActivity
        // from it gives the home screen as that login opens it.
        Intent home = AppRun.logIn(R.id.rlUser1, "boss", "pw-boss");
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, home).setup().get();
        // The statistics tab is found by type among the attached fragments, not by index.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticsFragment) return f.getView();
        }
        throw new AssertionError("no statistics tab");
    }

    private static String text(View root, int id) {
        // String.valueOf turns a null text into "null" rather than throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Makes the seed's "D-n" days the day n days before today. */
    private static void toDays(Backend backend) {
        // Only these three tables carry day placeholders.
        for (String table : new String[]{"orders", "purchases", "market_prices"}) {
            for (Map<String, Object> r : backend.store.table(table)) {
                // Only values that are exactly "D-" plus digits are replaced. For example, "D-2"
                // becomes the ISO date two days before today, and any other value is kept.
                r.replaceAll((k, v) -> String.valueOf(v).matches("D-\\d+")
                        ? LocalDate.now().minusDays(Integer.parseInt(String.valueOf(v).substring(2))).toString() : v);
            }
        }
    }
}
