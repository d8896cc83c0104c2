/*
 * Drives the price comparison screen end to end under Robolectric, against a local backend seeded
 * from seed-stats.json whose relative day markers are turned into real dates before each test.
 * open() logs in as the super admin and goes from the home screen's bottom bar to the market entry
 * of MeFragment. The test then reads nested RecyclerView rows through row(), which forces a layout
 * so that view holders exist to read. The flow checks per-goods market prices, searching,
 * switching the platform tab and the trend chart opened from one market price.
 */
package com.evvalio.jincai_plus;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.MarketInfoActivity;
import com.evvalio.jincai_plus.activity.PriceCompareActivity;
import com.evvalio.jincai_plus.fragment.MeFragment;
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

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A super admin compares today's purchase prices with the markets' from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class PriceCompareJobTest {
    /**
     * Created in setUp and stopped in tearDown; setUp edits its store rows in place before any
     * screen is opened.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-stats.json");
        for (String table : new String[]{"purchases", "market_prices"}) {
            for (Map<String, Object> r : backend.store.table(table)) {
                // Any value of the form D-n, in any column, becomes the ISO date n days before
                // today, e.g. D-3 becomes the date three days ago; substring(2) drops the D-
                // prefix and other values are kept as they are.
                r.replaceAll((k, v) -> String.valueOf(v).matches("D-\\d+")
                        ? LocalDate.now().minusDays(Integer.parseInt(String.valueOf(v).substring(2))).toString() : v);
            }
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void marketPricesBesideOursSearchPlatformAndTrend() throws Exception {
        PriceCompareActivity compare = open();
        RecyclerView goods = compare.findViewById(R.id.recycler_content);
        // Loading is asynchronous, so the test polls until both goods rows are bound before
        // reading them.
        AppRun.waitUntil(() -> goods.getAdapter().getItemCount() == 2);
        View cabbage = row(goods, 0);
        assertEquals("白菜", text(cabbage, R.id.tv_left_title));
        // Each goods row holds its own list of market prices, read through row() in the same way
        // as the outer list.
        RecyclerView prices = cabbage.findViewById(R.id.rcv);
        // The first market price is 1.20 with a rate of 20.00%; 1.20 is 20% above the 1.00 of the
        // second entry, which carries the tv_lower_price marker.
        assertEquals("1.20", text(row(prices, 0), R.id.tv_price));
        assertEquals("20.00%", text(row(prices, 0), R.id.tv_rate));
        assertEquals("1.00", text(row(prices, 1), R.id.tv_price));
        assertEquals(View.VISIBLE, row(prices, 1).findViewById(R.id.tv_lower_price).getVisibility());

        ((EditText) compare.findViewById(R.id.edt_search)).setText("猪");
        // Typing filters the goods by name: one character narrows the list to the single row 猪肉,
        // and clearing the text brings both rows back.
        AppRun.waitUntil(() -> goods.getAdapter().getItemCount() == 1 && text(row(goods, 0), R.id.tv_left_title).equals("猪肉"));
        ((EditText) compare.findViewById(R.id.edt_search)).setText("");
        AppRun.waitUntil(() -> goods.getAdapter().getItemCount() == 2);
        // Tapping the second tag of the top strip switches the platform; the goods list keeps two
        // rows but reloads them, so the test waits for the second row's title before checking the
        // new prices.
        AppRun.click(row(compare.findViewById(R.id.rcv_top), 1).findViewById(R.id.tv_tag));
        AppRun.waitUntil(() -> goods.getAdapter().getItemCount() == 2 && text(row(goods, 1), R.id.tv_left_title).equals("土豆"));
        assertEquals("1.00", text(row(row(goods, 0).findViewById(R.id.rcv), 0), R.id.tv_price));
        assertEquals("未匹配", text(row(row(goods, 1).findViewById(R.id.rcv), 1), R.id.tv_mall));

        // Tapping the third market price starts MarketInfoActivity; Robolectric only records
        // started intents, so the intent is taken from the compare activity's shadow and built by
        // hand.
        AppRun.click(row(row(goods, 0).findViewById(R.id.rcv), 2).findViewById(R.id.ll_root));
        Intent info = shadowOf(compare).getNextStartedActivity();
        MarketInfoActivity trend = Robolectric.buildActivity(MarketInfoActivity.class, info).setup().get();
        LineChart chart = trend.findViewById(R.id.lineChart1);
        // The chart's line data stays null until its data arrives asynchronously.
        AppRun.waitUntil(() -> chart.getLineData() != null);
        // The first data set is read as our prices and the second as the market's: three points
        // ending at 1.2 against two starting at 0.9.
        List<Entry> ours = ((LineDataSet) chart.getLineData().getDataSets().get(0)).getValues();
        List<Entry> market = ((LineDataSet) chart.getLineData().getDataSets().get(1)).getValues();
        assertEquals(3, ours.size());
        assertEquals(1.2f, ours.get(2).getY(), 0.001);
        assertEquals(2, market.size());
        assertEquals(0.9f, market.get(0).getY(), 0.001);
    }

    /** Logs in as the super admin, opens the "me" tab and its market entry. */
    private static PriceCompareActivity open() throws Exception {
        // AppRun.logIn returns the intent that leads to the home activity, which is then built
        // with it.
        Intent home = AppRun.logIn(R.id.rlUser1, "boss", "pw-boss");
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, home).setup().get();
        // Index 4 of the bottom bar's children is the "me" tab.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4));
        // Only a MeFragment among the activity's fragments gets the tap on ll_market, which starts
        // the next activity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) AppRun.click(f.getView().findViewById(R.id.ll_market));
        }
        // The started intent is read from the application's shadow, and the assertion fails early
        // if the tap led to another screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PriceCompareActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PriceCompareActivity.class, next).setup().get();
    }

    /**
     * String.valueOf turns whatever CharSequence getText returns into a plain String for equals
     * checks.
     */
    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The view of a list's row, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Robolectric doesn't lay views out on its own, so the list is scrolled, measured at 1080
        // px wide and up to 4000 px tall and laid out before the holder is asked for; a position
        // still not laid out gives a null holder and a NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
