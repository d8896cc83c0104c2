/*
 * Robolectric tests that drive the store app from setting up a Bluetooth label printer to printing
 * goods labels, reading back exactly the bytes sent to the printer. Before each test, `setUp`
 * starts the backend through `StoreOrderRun`, clears the static connection flags on
 * `BaseApplication` and registers the `printer` binder as the answer to any bind of
 * `PosprinterService`. The tests then check four things: connecting from the "me" tab, printing
 * one label or many from the sorting screen, the redirect to the printer setup screen when no
 * printer is connected, and unbinding when the home screen is destroyed. `concat` joins the
 * captured chunks so a test can decode them as GBK text.
 */
package com.evvalio.jincai_plus;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity;
import com.evvalio.jincai_plus.fragment.MeFragment;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.utils.SPUtils;

import net.posprinter.service.PosprinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.time.Duration;
import java.util.Collections;

import printdemo16.MainPrintActivity;
import server.Backend;

import static com.evvalio.jincai_plus.StoreOrderRun.find;
import static com.evvalio.jincai_plus.StoreOrderRun.row;
import static com.evvalio.jincai_plus.StoreOrderRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting up the Bluetooth label printer and printing goods labels on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class LabelPrinterJobTest {
    /**
     * Started fresh for each test and stopped in `tearDown`.
     */
    private Backend backend;
    /** The printer stand-in that MainStoreActivity binds: it keeps the bytes it is sent. */
    private final PosprinterService.PrinterBinder printer = new PosprinterService.PrinterBinder();

    @Before
    public void setUp() throws Exception {
        backend = StoreOrderRun.backend();
        // These are static, so they are set back here so that no connection or binder from an
        // earlier test carries over.
        BaseApplication.ISCONNECT = false;
        BaseApplication.myBinder = null;
        Application app = RuntimeEnvironment.getApplication();
        // Any `bindService` aimed at `PosprinterService` now receives this binder, so the bytes
        // the app prints can be read afterwards through `getSentData`.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PosprinterService.class), printer);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Cleared again because two of the tests leave the printer marked as connected.
        BaseApplication.ISCONNECT = false;
    }

    @Test
    public void connectAPairedPrinterFromMe() throws Exception {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("标签打印机");
        // The address and name given here are exactly what the setup list must show, joined by a
        // newline (see the first item asserted below).
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        // Granted so that the bonded devices can be read without a permission failure.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        MainStoreActivity main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
        // Child 4 of the bottom bar is the tab that shows `MeFragment`, which the next line then
        // looks up.
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4));
        MeFragment me = find(main.getSupportFragmentManager(), MeFragment.class, f -> true);
        AppRun.click(me.getView().findViewById(R.id.ll_print));
        // The setup screen is built from the intent that the `ll_print` click started.
        MainPrintActivity setup = Robolectric.buildActivity(MainPrintActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView devices = listIn(setup.getWindow().getDecorView());
        assertEquals("标签打印机\n00:11:22:33:44:55", devices.getAdapter().getItem(0));
        // A click on item 0 must connect the printer, set `ISCONNECT` and save the address under
        // "BtAdress".
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        assertTrue(BaseApplication.ISCONNECT);
        assertEquals("00:11:22:33:44:55", SPUtils.getString(setup, "BtAdress", ""));
        assertTrue(ShadowToast.showedToast("蓝牙连接成功"));
    }

    @Test
    public void printGoodsLabelsOfSortedLines() throws Exception {
        // Same key and address that the connect test asserts, so the home screen finds a printer
        // that was saved earlier.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "BtAdress", "00:11:22:33:44:55");
        OrderStoreFenJainActivity sorting = OrderSortingJobTest.open(backend);
        // The home screen connects the saved printer a moment after it starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(BaseApplication.ISCONNECT);
        RecyclerView lines = sorting.findViewById(R.id.rcv);
        // Waits until the rows are loaded, since the first row is only known once "西红柿" shows.
        AppRun.waitUntil(() -> text(row(lines, 0), R.id.tv_name2).equals("西红柿"));
        AppRun.click(sorting.findViewById(R.id.ll_order_open));
        AppRun.click(row(lines, 2).findViewById(R.id.tv_take_mark));
        // Chunks are joined in the order they were sent and decoded as GBK, so the Chinese fields
        // compare as text.
        String label = new String(concat(printer), Charset.forName("GBK"));
        assertTrue(label, label.startsWith("SIZE 70 mm,45 mm\r\n"));
        assertTrue(label, label.contains("\"住院部食堂\"") && label.contains("\"豆腐\"") && label.contains("\"分拣：2盒\"")
                && label.contains("\"下单：2盒\"") && label.contains("\"备注：轻放\""));
        // Only the barcode prefix is checked; whatever follows "203-1-" is left free.
        assertTrue(label, label.contains(Constant.getSouceUrl("203", "2") + "&barcode=2-2-203-1-"));
        assertTrue(label, label.endsWith("PRINT 1\r\n"));
        assertTrue(ShadowToast.showedToast(sorting.getString(R.string.send_success)));
        // Several labels at once: every selected line gets one.
        printer.getSentData().clear();
        AppRun.click(sorting.findViewById(R.id.tvSel));
        AppRun.click(sorting.findViewById(R.id.ll_all));
        AppRun.click(sorting.findViewById(R.id.tv_print_all));
        String labels = new String(concat(printer), Charset.forName("GBK"));
        // Counting by split: three labels that each end in "PRINT 1\r\n" split into four parts,
        // the last being "\r\n", so 4 − 1 = 3.
        assertEquals(3, labels.split("PRINT 1").length - 1);
        assertTrue(labels, labels.contains("\"西红柿\"") && labels.contains("\"分拣：4斤\"") && labels.contains("\"黄瓜\""));
        assertTrue(ShadowToast.showedToast("发送打印指令成功!"));
    }

    @Test
    public void printingWithoutAPrinterOpensItsSetup() throws Exception {
        // No address is saved and `ISCONNECT` is false from `setUp`, so nothing connects on its
        // own.
        OrderStoreFenJainActivity sorting = OrderSortingJobTest.open(backend);
        RecyclerView lines = sorting.findViewById(R.id.rcv);
        AppRun.waitUntil(() -> text(row(lines, 0), R.id.tv_name2).equals("西红柿"));
        AppRun.click(sorting.findViewById(R.id.ll_order_open));
        AppRun.click(row(lines, 2).findViewById(R.id.tv_take_mark));
        assertTrue(ShadowToast.showedToast("请先连接打印机"));
        Intent next = shadowOf(sorting).getNextStartedActivity();
        assertEquals(MainPrintActivity.class.getName(), next.getComponent().getClassName());
        // Nothing may reach the binder when no printer is connected.
        assertTrue(printer.getSentData().isEmpty());
        assertFalse(BaseApplication.ISCONNECT);
    }

    @Test
    public void theHomeScreenUnbindsThePrinterServiceWhenDestroyed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainStoreActivity> main = Robolectric.buildActivity(MainStoreActivity.class, AppRun.logIn(R.id.rlUser1, "store1", "pw-store")).setup();
        // The home screen's setup leaves exactly one service connection, the printer service.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // The lifecycle is walked in its normal order before the check that the connection is
        // gone.
        main.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /**
     * Writes every captured chunk in send order; with no chunks the result is an empty array.
     */
    private static byte[] concat(PosprinterService.PrinterBinder printer) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] b : printer.getSentData()) out.write(b, 0, b.length);
        return out.toByteArray();
    }

    /**
     * Depth-first search over child order that returns the first `ListView` found, or null if the
     * tree has none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView hit = listIn(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
