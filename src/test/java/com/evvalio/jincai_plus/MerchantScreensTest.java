/*
 * Robolectric tests for merchant screens that are opened directly by Intent after logging in as
 * store1 against a backend loaded from seed-common.json. start builds each screen from an explicit
 * Intent carrying the test's extras. Screens that are started for a result are built from the
 * captured Intent and finish, and their result is handed back with receiveResult, so the same
 * Intent links the two screens. The order, purchase and quote helpers insert rows into
 * backend.store before a screen loads, with dates relative to today so they fall inside the
 * screen's 7-day or 30-day window. points and values read the plotted series out of the
 * MPAndroidChart line charts.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvalio.jincai_plus.activity.AddGoodsActivity;
import com.evvalio.jincai_plus.activity.EditOrderAddActivity;
import com.evvalio.jincai_plus.activity.MarketInfoActivity;
import com.evvalio.jincai_plus.activity.MarketInfoHorizationActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.SaleAnalysisActivity;
import com.evvalio.jincai_plus.activity.SaleDetailActivity;
import com.evvalio.jincai_plus.activity.SaleOrderActivity;
import com.evvalio.jincai_plus.activity.SaleStoreActivity;
import com.evvalio.jincai_plus.activity.SelCateActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U4, U5, the trend and market charts and the address list: screens nothing in the app starts, started by Intent after logging in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantScreensTest {
    /**
     * Created for every test in setUp and stopped in tearDown.
     */
    private Backend backend;
    /**
     * The application context that start uses to build explicit component Intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-common.json");
        // Every test runs in a logged-in session as store1, chosen with the rlUser1 account entry.
        AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void addingASkuPicksItsCategoryFirst() throws Exception {
        // An Intent with no id extra opens the screen for adding a new SKU.
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        // Committing before a category is chosen is refused with a toast, and nothing is sent.
        AppRun.click(add.findViewById(R.id.tv_commit));
        assertEquals("请选择商品类别", ShadowToast.getTextOfLatestToast());
        AppRun.click(add.findViewById(R.id.ll_sel_cate));
        // The picker's Intent is kept because it is passed back to receiveResult below, which lets
        // the add screen match the result to its request.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelCateActivity sel = Robolectric.buildActivity(SelCateActivity.class, pick).setup().get();
        RecyclerView cates = sel.findViewById(R.id.recyclerView);
        // The seed offers two categories; the keyboard search below narrows them to one.
        AppRun.waitUntil(() -> cates.getAdapter().getItemCount() == 2);
        EditText search = sel.findViewById(R.id.edt_search);
        search.setText("番茄");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the search the same way the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> cates.getAdapter().getItemCount() == 1);
        // Templates are a nested list inside each category row; tapping the first one picks it and
        // finishes the picker.
        RecyclerView tpls = row(cates, 0).findViewById(R.id.sub_rcv);
        AppRun.click(row(tpls, 0));
        assertTrue(sel.isFinishing());
        // Passes the picker's result code and Intent back to the add screen, which then shows the
        // chosen category.
        shadowOf(add).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        assertEquals("番茄", text(add, R.id.tv_cate_name));

        // HG01 is already used by the seeded SKU, so the server refuses it and nothing is added.
        fill(add, "精选番茄", "6.80", "HG01");
        AppRun.waitUntil(() -> "商品编码已存在".equals(ShadowToast.getTextOfLatestToast()));
        // With an unused code the save succeeds and the screen finishes.
        fill(add, "精选番茄", "6.80", "FQ01");
        AppRun.waitUntil(add::isFinishing);
        // The new SKU gets id 2 and template 11; the price is stored as the string it was typed
        // as, "6.80", and not as a number.
        Map<String, Object> sku = backend.store.find("skus", 2);
        assertEquals(11L, sku.get("tpl_id"));
        assertEquals("6.80", sku.get("sku_price"));
    }

    @Test
    public void editingASkuStartsFromItsSavedValues() throws Exception {
        // The id extra 1 puts the screen into edit mode and loads SKU 1, so the name, price and
        // category start from the saved values.
        AddGoodsActivity edit = start(AddGoodsActivity.class, new Intent().putExtra("id", 1));
        AppRun.waitUntil(() -> "黄瓜".equals(text(edit, R.id.tv_cate_name)));
        assertEquals("编辑商品", text(edit, R.id.tv_page_name));
        assertEquals("3.50", text(edit, R.id.edt_price));
        fill(edit, "本地黄瓜", "4.20", "HG01");
        AppRun.waitUntil(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4.20", backend.store.find("skus", 1).get("sku_price"));
    }

    @Test
    public void salesDetailSumsTheDeliveredGoodsAndSorts() throws Exception {
        // Type 3 with the fixed week from range; the total amount is shown in units of 万元 (ten
        // thousand yuan), so 0.009 stands for 90.
        SaleDetailActivity detail = start(SaleDetailActivity.class, range(new Intent().putExtra("type", 3)));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> "0.009".equals(text(detail, R.id.tv_amount)));
        assertEquals("万元", text(detail, R.id.tv_tag));
        assertEquals(2, rows.getAdapter().getItemCount());
        // By quantity, most first: 15 of the cabbage from two canteens (the cancelled order left out).
        assertEquals("白菜", text(row(rows, 0), R.id.tv_name));
        assertEquals("15", text(row(rows, 0), R.id.tv_num1));
        assertEquals("2家", text(row(rows, 0), R.id.tv_num4));
        // Switching the sort brings pork to the top, with 60.00 shown in its tv_num2.
        AppRun.click(detail.findViewById(R.id.ll_filter2));
        AppRun.waitUntil(() -> "猪肉".equals(text(row(rows, 0), R.id.tv_name)));
        assertEquals("60.00", text(row(rows, 0), R.id.tv_num2));
        // Tapping a row's canteen count starts SaleStoreActivity for that spec, here 1002.
        AppRun.click(row(rows, 0).findViewById(R.id.tv_num4));
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(SaleStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1002, store.getIntExtra("spec_id", 0));
        // start copies the extras of the captured Intent into a fresh explicit Intent for the
        // screen.
        SaleStoreActivity stores = start(SaleStoreActivity.class, store);
        assertEquals("猪肉", text(stores, R.id.tv_name));
        assertEquals("规格：1kg", text(stores, R.id.tv_spec));
    }

    @Test
    public void saleOrdersOfOneCanteenShowAmountsAndProfit() throws Exception {
        // order_count is a string extra, and the title shows it in brackets after the canteen
        // name: 一食堂（1）.
        Intent start = range(new Intent()).putExtra("address_id", 21).putExtra("address_name", "一食堂").putExtra("order_count", "1");
        SaleOrderActivity orders = start(SaleOrderActivity.class, start);
        RecyclerView rows = orders.findViewById(R.id.rcv);
        // Waits until the first row has been bound with an order number before reading it.
        AppRun.waitUntil(() -> ((ViewGroup) row(rows, 0)).findViewById(R.id.tv_order_no) != null);
        assertEquals("一食堂（1）", text(orders, R.id.tvTitle1));
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("SO001", text(row, R.id.tv_order_no));
        assertEquals("￥80.00", text(row, R.id.tv_amount));
        assertEquals("￥17.00", text(row, R.id.tv_profit));
        // The profit rate is profit over amount: 17.00 / 80.00 = 0.2125, shown as 21.25%.
        assertEquals("21.25%", text(row, R.id.tv_profit_rate));
        AppRun.click(row.findViewById(R.id.ll_parent));
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderStoreNewDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
    }

    @Test
    public void addressListShowsTheCustomersCanteensOfThisSubject() throws Exception {
        // Lists the canteens of customer 5, with address 21 as the current one.
        EditOrderAddActivity list = start(EditOrderAddActivity.class, new Intent().putExtra("merchant_id", 5).putExtra("addr_id", 21));
        RecyclerView rows = list.findViewById(R.id.rcv);
        // The bottom bar turning visible is used as the signal that the list has loaded.
        AppRun.waitUntil(() -> list.findViewById(R.id.ll_btm).getVisibility() == View.VISIBLE);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("一食堂", text(row(rows, 0), R.id.tv_name));
        assertEquals("学院路2号", text(row(rows, 1), R.id.tv_addr));
    }

    @Test
    public void trendAnalysisChartsTheLastDaysSales() throws Exception {
        // Dates are relative to today so the week tab takes the orders of today and two days ago,
        // and only the month tab adds the one from 20 days ago.
        LocalDate today = LocalDate.now();
        order(today, 21, "120.00");
        order(today.minusDays(2), 22, "80.00");
        order(today.minusDays(20), 21, "50.00");
        purchase(today, 101, 10, "60.00");
        SaleAnalysisActivity analysis = start(SaleAnalysisActivity.class, new Intent());
        // The week holds 2 orders at 2 addresses totalling 120 + 80 = 200, which is 0.02 in 万元
        // units.
        AppRun.waitUntil(() -> "2".equals(text(analysis, R.id.tv_order_num)));
        assertEquals("2", text(analysis, R.id.tv_store_num));
        assertEquals("0.02", text(analysis, R.id.tv_amount));
        List<Entry> sales = points(analysis.findViewById(R.id.lineChart1), 0);
        // Seven daily points with today last: index 6 holds 120 and index 4, two days back, holds
        // 80.
        assertEquals(7, sales.size());
        assertEquals(120f, sales.get(6).getY(), 0.001);
        assertEquals(80f, sales.get(4).getY(), 0.001);
        // The purchase delivered today, 60.00, appears as the last point of the third chart.
        assertEquals(60f, points(analysis.findViewById(R.id.lineChart3), 0).get(6).getY(), 0.001);
        // The 30-day tab.
        ((ViewPager) analysis.findViewById(R.id.custom_viewPager)).setCurrentItem(1);
        // The 30-day tab also counts the order from 20 days ago, giving 3 orders and 30 daily
        // points.
        AppRun.waitUntil(() -> "3".equals(text(analysis, R.id.tv_order_num)));
        assertEquals(30, points(analysis.findViewById(R.id.lineChart1), 0).size());
    }

    @Test
    public void marketTrendComparesOurPriceWithThePlatform() throws Exception {
        LocalDate today = LocalDate.now();
        // Source 1 quotes form the compared series; the source 2 quote of 9.90 for the same goods
        // must not appear in it.
        quote(1, today.minusDays(1), "2.10");
        quote(1, today, "2.30");
        quote(2, today, "9.90");
        quote(1, today.minusDays(12), "2.00");
        purchase(today, 101, 10, "18.00");
        Intent start = new Intent().putExtra("goods_id", 101).putExtra("type", 1).putExtra("goods_name", "白菜");
        MarketInfoActivity market = start(MarketInfoActivity.class, start);
        LineChart week = market.findViewById(R.id.lineChart1);
        AppRun.waitUntil(() -> week.getLineData() != null);
        // The first series is our purchase price per unit: 18.00 for 10 units gives 1.8.
        assertEquals(1.8f, points(week, 0).get(0).getY(), 0.001);
        // The week keeps only the two recent source 1 quotes, in date order.
        assertEquals(Arrays.asList(2.1f, 2.3f), values(points(week, 1)));
        // tv_method2 switches to the month chart, which adds the quote from 12 days ago.
        AppRun.click(market.findViewById(R.id.tv_method2));
        LineChart month = market.findViewById(R.id.lineChart2);
        AppRun.waitUntil(() -> month.getLineData() != null);
        assertEquals(Arrays.asList(2.0f, 2.1f, 2.3f), values(points(month, 1)));
        // The landscape chart takes the month's answer.
        AppRun.click(market.findViewById(R.id.ll_screen));
        // The landscape chart is started for a result and receives the month's data in its Intent.
        Intent wide = shadowOf(market).getNextStartedActivityForResult().intent;
        MarketInfoHorizationActivity landscape = Robolectric.buildActivity(MarketInfoHorizationActivity.class, wide).setup().get();
        assertEquals(Arrays.asList(2.0f, 2.1f, 2.3f), values(points(landscape.findViewById(R.id.lineChart1), 1)));
        assertEquals(View.VISIBLE, landscape.findViewById(R.id.ll_lendge2).getVisibility());
        assertEquals(View.GONE, landscape.findViewById(R.id.ll_lendge3).getVisibility());
        AppRun.click(landscape.findViewById(R.id.tv_method1));
        // Hands the landscape screen's result code back to the market screen, which then hides the
        // ll_screen button.
        shadowOf(market).receiveResult(wide, shadowOf(landscape).getResultCode(), null);
        assertEquals(View.GONE, market.findViewById(R.id.ll_screen).getVisibility());
    }

    /**
     * Returns the entries of one series of the chart's line data, by its index in the data sets.
     */
    private static List<Entry> points(LineChart chart, int set) {
        return ((LineDataSet) chart.getLineData().getDataSets().get(set)).getValues();
    }

    /**
     * Collects only the y values, in order, so that a series can be compared with a list of Float
     * literals; the comparison uses exact Float equality.
     */
    private static List<Float> values(List<Entry> points) {
        List<Float> out = new ArrayList<>();
        for (Entry e : points) out.add(e.getY());
        return out;
    }

    /**
     * Inserts a delivered order for subject 7 at the given address; the distr_date is the ISO date
     * string from LocalDate.toString.
     */
    private void order(LocalDate day, int address, String amount) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("subject_id", 7);
        o.put("address_id", address);
        o.put("distr_date", day.toString());
        o.put("amount", amount);
        backend.store.insert("orders", o);
    }

    /**
     * Inserts a purchase with a single detail line from supplier 3, carrying the delivered
     * quantity and its total money, with status 3.
     */
    private void purchase(LocalDate day, int goods, int num, String money) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("goods_id", goods);
        line.put("supplier_id", 3);
        line.put("delivery_num", num);
        line.put("delivery_money", money);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("delivery_date", day.toString());
        p.put("status", 3);
        p.put("details", Collections.singletonList(line));
        backend.store.insert("purchases", p);
    }

    /**
     * Inserts a market quote for goods 101 from the given source on the given day.
     */
    private void quote(int source, LocalDate day, String price) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("source", source);
        q.put("goods_id", 101);
        q.put("date", day.toString());
        q.put("price", price);
        backend.store.insert("market_prices", q);
    }

    /**
     * Types the name, price and code and then commits; each call overwrites whatever the previous
     * call typed.
     */
    private static void fill(AddGoodsActivity add, String name, String price, String code) {
        ((EditText) add.findViewById(R.id.edt_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_price)).setText(price);
        ((EditText) add.findViewById(R.id.edt_no)).setText(code);
        AppRun.click(add.findViewById(R.id.tv_commit));
    }

    /**
     * Fixed dates from 2024-05-01 to 2024-05-07 for the screens that take a date range.
     */
    private static Intent range(Intent i) {
        return i.putExtra("start", "2024-05-01").putExtra("end", "2024-05-07");
    }

    /** The list's row at index, after laying the list out as the screen would. */
    private static View row(RecyclerView list, int index) {
        // An exact 480x2000 measure and layout makes the RecyclerView create its child views;
        // getChildAt counts attached children only, so an index matches the adapter position only
        // while the list has not scrolled and the row fits in 2000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(index);
    }

    private <T extends Activity> T start(Class<T> cls, Intent extras) {
        // putExtras copies only the extras of the given Intent into the explicit one, so its
        // action and data are not used.
        return Robolectric.buildActivity(cls, new Intent(app, cls).putExtras(extras)).setup().get();
    }

    /**
     * Casts to TextView, so an id that is absent or not a text view makes the call throw instead
     * of returning.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
