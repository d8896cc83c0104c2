package com.evvalio.jincai_plus;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;

/** S1-S6: a super admin reads the statistics tab and the analyses it opens. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-stats.json");
        toDays(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dashboardShowsYesterdaysFiguresMerchantsAndTrends() throws Exception {
        View tab = statisticsTab();
        AppRun.waitUntil(() -> text(tab, R.id.tv_sell_amount).equals("140,000.00") && text(tab, R.id.tv_total_merchant).equals("2家")
                && text(tab, R.id.tv_amount).equals("19"));
        assertEquals("91,000.00", text(tab, R.id.tv_purchase));
        assertEquals("49,000.00", text(tab, R.id.tv_profit));
        assertEquals("35.00", text(tab, R.id.tv_profit_rate));
        assertEquals("+250.00%", text(tab, R.id.tv_sell_last));
        assertEquals("+104.17%", text(tab, R.id.tv_profit_last));
        assertEquals("-25.00%", text(tab, R.id.tv_profit_rate_last));
        LineChart sales = tab.findViewById(R.id.lineChart1);
        List<Entry> points = ((LineDataSet) sales.getLineData().getDataSets().get(0)).getValues();
        assertEquals(7, points.size());
        assertEquals(140000f, points.get(5).getY(), 0.01);
        assertEquals("10.82", text(tab, R.id.tv_amount_cg));
        assertEquals("8.18", text(tab, R.id.tv_profit_num));
        RecyclerView merchants = tab.findViewById(R.id.rcv_merchant);
        assertEquals(2, merchants.getAdapter().getItemCount());
        AppRun.click(tab.findViewById(R.id.tv_sell_amount));
        assertEquals("销售额：140000.00元", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in as the super admin and answers the view of the statistics tab, the home screen's first page. */
    private static View statisticsTab() throws Exception {
        Intent home = AppRun.logIn(R.id.rlUser1, "boss", "pw-boss");
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, home).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticsFragment) return f.getView();
        }
        throw new AssertionError("no statistics tab");
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** Makes the seed's "D-n" days the day n days before today. */
    private static void toDays(Backend backend) {
        for (String table : new String[]{"orders", "purchases", "market_prices"}) {
            for (Map<String, Object> r : backend.store.table(table)) {
                r.replaceAll((k, v) -> String.valueOf(v).matches("D-\\d+")
                        ? LocalDate.now().minusDays(Integer.parseInt(String.valueOf(v).substring(2))).toString() : v);
            }
        }
    }
}
