/*
 * Drives the rider's goods tab and the two remark screens it starts, against the seeded Backend
 * from DeliveryTaskJobTest, and reads goods 31's desc list from the store to check what was saved.
 * goods logs in, switches to the fourth bottom-bar tab and waits for the category page's list. The
 * view search find locates the canteen picker's list and button by type and label, since no ids
 * are used for them. Each test gets a fresh Backend, and tearDown resets the EventBus.
 */
package com.evvalio.jincai_plus;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evvalio.jincai_plus.activity.DistriAddRemarkActivity;
import com.evvalio.jincai_plus.activity.DistriModifyRemarkActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.fragment.DistriGoodsSubFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Backend;

import static com.evvalio.jincai_plus.DeliveryTaskJobTest.fragment;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.row;
import static com.evvalio.jincai_plus.DeliveryTaskJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods tab with the customer remarks of each goods item, adding and editing them. */
@RunWith(RobolectricTestRunner.class)
public class DistriGoodsJobTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = DeliveryTaskJobTest.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        DeliveryTaskJobTest.forgetSubscribers();
    }

    /** The goods tab's first category page (全部), loaded. */
    private static RecyclerView goods() throws Exception {
        // The fourth child of bottom_bar switches to the goods tab. The sub-fragment exists only
        // after the switch, so it is awaited before its view is read.
        MainDistributionActivity home = DeliveryTaskJobTest.home("rider1");
        AppRun.click(((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3));
        AppRun.waitUntil(() -> fragment(home, DistriGoodsSubFragment.class) != null);
        RecyclerView rv = fragment(home, DistriGoodsSubFragment.class).getView().findViewById(R.id.recyclerView_employee);
        AppRun.waitUntil(() -> rv.getAdapter().getItemCount() == 2 && row(rv, 0).findViewById(R.id.tv_name) != null);
        return rv;
    }

    private List<Map<String, Object>> remarks() {
        // Unchecked cast of goods 31's desc column; each entry is one remark, read by the tests
        // through its desc, address_name, price and id keys.
        return (List<Map<String, Object>>) backend.store.find("goods", 31).get("desc");
    }

    /**
     * Searches a view tree depth-first in child order. It returns the first view of the type whose
     * text equals text, or any view of the type when text is null. With a non-null text the match
     * is cast to TextView, so type must then be TextView or a subclass.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T hit = find(((ViewGroup) v).getChildAt(i), type, text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Each goods row nests its own remark RecyclerView, rcvTag, which is laid out with the same
     * row helper.
     */
    @Test
    public void goodsShowWithTheirRemarks() throws Exception {
        RecyclerView rv = goods();
        assertEquals("白菜", text(row(rv, 0), R.id.tv_name));
        View remark = row(row(rv, 0).findViewById(R.id.rcvTag), 0);
        assertEquals("一食堂：", text(remark, R.id.tv_store_name));
        assertEquals("要嫩的", text(remark, R.id.tv_remark));
        assertEquals("猪肉", text(row(rv, 1), R.id.tv_name));
    }

    /**
     * Confirming before a canteen is picked only shows a toast. The picker dialog is found by a
     * TextView with the given label. The canteen list is the second child of the parent of the
     * dialog's first ListView, and performItemClick at position 1 picks its second entry. The
     * screen fills in the spec after the pick, so the test waits for it before saving. The new
     * remark becomes entry 1 of goods 31's list, with the remark, canteen and price.
     */
    @Test
    public void aRemarkIsAddedForACanteenAndSpec() throws Exception {
        AppRun.click(row(goods(), 0).findViewById(R.id.tv_add_remark));
        DistriAddRemarkActivity add = Robolectric.buildActivity(DistriAddRemarkActivity.class,
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).setup().get();
        AppRun.click(add.findViewById(R.id.tv_confirm));
        assertEquals("请选择客户和食堂", ShadowToast.getTextOfLatestToast());
        AppRun.click(add.findViewById(R.id.ll_sel_store));
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定") != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView canteens = (ListView) ((ViewGroup) find(picker.getWindow().getDecorView(), ListView.class, null).getParent()).getChildAt(1);
        canteens.performItemClick(null, 1, 1);
        AppRun.click(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        TextView spec = add.findViewById(R.id.tv_spec);
        AppRun.waitUntil(() -> "斤/500g".equals(spec.getText().toString()));
        assertEquals("二食堂-阳光学校", ((TextView) add.findViewById(R.id.tv_store)).getText().toString());
        ((EditText) add.findViewById(R.id.et_remark)).setText("每天早上送");
        AppRun.click(add.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, remarks().size());
        assertEquals("每天早上送", remarks().get(1).get("desc"));
        assertEquals("二食堂", remarks().get(1).get("address_name"));
        assertEquals("2.80", remarks().get(1).get("price"));
    }

    /**
     * An empty remark is refused with a toast. The second save replaces the text of the existing
     * remark, which keeps id 1, and the list still has a single entry.
     */
    @Test
    public void theRemarksOfAGoodsItemAreEdited() throws Exception {
        AppRun.click(row(goods(), 0).findViewById(R.id.tv_modify_remark));
        DistriModifyRemarkActivity edit = Robolectric.buildActivity(DistriModifyRemarkActivity.class,
                shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()).setup().get();
        EditText remark = row(edit.findViewById(R.id.rcv), 0).findViewById(R.id.et_remark);
        assertEquals("要嫩的", remark.getText().toString());
        remark.setText("");
        AppRun.click(edit.findViewById(R.id.tv_confirm));
        assertEquals("请添加备注信息", ShadowToast.getTextOfLatestToast());
        remark.setText("要最嫩的");
        AppRun.click(edit.findViewById(R.id.tv_confirm));
        AppRun.waitUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, remarks().size());
        assertEquals("要最嫩的", remarks().get(0).get("desc"));
        assertEquals(1L, remarks().get(0).get("id"));
    }
}
