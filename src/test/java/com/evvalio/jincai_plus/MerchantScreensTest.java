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

import com.evvalio.jincai_plus.activity.AddGoodsActivity;
import com.evvalio.jincai_plus.activity.EditOrderAddActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.SaleDetailActivity;
import com.evvalio.jincai_plus.activity.SaleOrderActivity;
import com.evvalio.jincai_plus.activity.SaleStoreActivity;
import com.evvalio.jincai_plus.activity.SelCateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U4, U5 and the address list: screens nothing in the app starts, started by Intent after logging in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantScreensTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-common.json");
        AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void addingASkuPicksItsCategoryFirst() throws Exception {
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        AppRun.click(add.findViewById(R.id.tv_commit));
        assertEquals("请选择商品类别", ShadowToast.getTextOfLatestToast());
        AppRun.click(add.findViewById(R.id.ll_sel_cate));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelCateActivity sel = Robolectric.buildActivity(SelCateActivity.class, pick).setup().get();
        RecyclerView cates = sel.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> cates.getAdapter().getItemCount() == 2);
        EditText search = sel.findViewById(R.id.edt_search);
        search.setText("番茄");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitUntil(() -> cates.getAdapter().getItemCount() == 1);
        RecyclerView tpls = row(cates, 0).findViewById(R.id.sub_rcv);
        AppRun.click(row(tpls, 0));
        assertTrue(sel.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        assertEquals("番茄", text(add, R.id.tv_cate_name));

        fill(add, "精选番茄", "6.80", "HG01");
        AppRun.waitUntil(() -> "商品编码已存在".equals(ShadowToast.getTextOfLatestToast()));
        fill(add, "精选番茄", "6.80", "FQ01");
        AppRun.waitUntil(add::isFinishing);
        Map<String, Object> sku = backend.store.find("skus", 2);
        assertEquals(11L, sku.get("tpl_id"));
        assertEquals("6.80", sku.get("sku_price"));
    }

    @Test
    public void editingASkuStartsFromItsSavedValues() throws Exception {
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
        SaleDetailActivity detail = start(SaleDetailActivity.class, range(new Intent().putExtra("type", 3)));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        AppRun.waitUntil(() -> "0.009".equals(text(detail, R.id.tv_amount)));
        assertEquals("万元", text(detail, R.id.tv_tag));
        assertEquals(2, rows.getAdapter().getItemCount());
        // By quantity, most first: 15 of the cabbage from two canteens (the cancelled order left out).
        assertEquals("白菜", text(row(rows, 0), R.id.tv_name));
        assertEquals("15", text(row(rows, 0), R.id.tv_num1));
        assertEquals("2家", text(row(rows, 0), R.id.tv_num4));
        AppRun.click(detail.findViewById(R.id.ll_filter2));
        AppRun.waitUntil(() -> "猪肉".equals(text(row(rows, 0), R.id.tv_name)));
        assertEquals("60.00", text(row(rows, 0), R.id.tv_num2));
        AppRun.click(row(rows, 0).findViewById(R.id.tv_num4));
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(SaleStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1002, store.getIntExtra("spec_id", 0));
    }

    @Test
    public void saleOrdersOfOneCanteenShowAmountsAndProfit() throws Exception {
        Intent start = range(new Intent()).putExtra("address_id", 21).putExtra("address_name", "一食堂").putExtra("order_count", "1");
        SaleOrderActivity orders = start(SaleOrderActivity.class, start);
        RecyclerView rows = orders.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> ((ViewGroup) row(rows, 0)).findViewById(R.id.tv_order_no) != null);
        assertEquals("一食堂（1）", text(orders, R.id.tvTitle1));
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("SO001", text(row, R.id.tv_order_no));
        assertEquals("￥80.00", text(row, R.id.tv_amount));
        assertEquals("￥17.00", text(row, R.id.tv_profit));
        assertEquals("21.25%", text(row, R.id.tv_profit_rate));
        AppRun.click(row.findViewById(R.id.ll_parent));
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderStoreNewDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
    }

    @Test
    public void addressListShowsTheCustomersCanteensOfThisSubject() throws Exception {
        EditOrderAddActivity list = start(EditOrderAddActivity.class, new Intent().putExtra("merchant_id", 5).putExtra("addr_id", 21));
        RecyclerView rows = list.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> list.findViewById(R.id.ll_btm).getVisibility() == View.VISIBLE);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("一食堂", text(row(rows, 0), R.id.tv_name));
        assertEquals("学院路2号", text(row(rows, 1), R.id.tv_addr));
    }

    private static void fill(AddGoodsActivity add, String name, String price, String code) {
        ((EditText) add.findViewById(R.id.edt_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_price)).setText(price);
        ((EditText) add.findViewById(R.id.edt_no)).setText(code);
        AppRun.click(add.findViewById(R.id.tv_commit));
    }

    private static Intent range(Intent i) {
        return i.putExtra("start", "2024-05-01").putExtra("end", "2024-05-07");
    }

    /** The list's row at index, after laying the list out as the screen would. */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(index);
    }

    private <T extends Activity> T start(Class<T> cls, Intent extras) {
        return Robolectric.buildActivity(cls, new Intent(app, cls).putExtras(extras)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
