/*
 * Walks the app's entry points by real touches on a 360 x 740 dp phone, with native graphics so
 * views get real sizes and places. touch() first scrolls a control into view, then checks it has a
 * size, lies inside its window and is the view a touch at its centre reaches. Only then does it
 * send a down and an up event there and run pending main-thread work. The single test covers the
 * store home and then the distribution home, and stops its backend in finally even when a check
 * fails.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.AboutOusActivity;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.activity.SettingActivity;
import com.evvalio.jincai_plus.fragment.OrderStoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways in from the start, by touch on a phone of 360 x 740 dp: sign-in, a list's row and its
 * dialog, each tab of both homes and a screen that a tab opens. Each touched control must have a size,
 * lie on the screen and be the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {

    @Test
    public void everyWayInFromTheStartIsReachedByTouch() throws Exception {
        // Stopped in the finally block, since the test has no @After.
        Backend backend = StoreOrderRun.backend();
        try {
            MainStoreActivity store = Robolectric.buildActivity(MainStoreActivity.class,
                    logIn(R.id.rlUser1, "store1", "pw-store")).setup().get();
            // The order tab opens first: a row's review button asks in a dialog, the row opens the order.
            RecyclerView orders = StoreOrderRun.find(store.getSupportFragmentManager(), OrderStoreFragment.class,
                    f -> "2".equals(f.getArguments().getString("check_status"))).getView().findViewById(R.id.recyclerView_employee);
            // Waits until the unreviewed list (check_status "2") shows a store name in its first
            // row.
            AppRun.waitUntil(() -> StoreOrderRun.text(StoreOrderRun.row(orders, 0), R.id.tv_cname).length() > 0);
            // Touching the row opens the order, checked by the activity it starts.
            touch(StoreOrderRun.row(orders, 0).findViewById(R.id.item_parent));
            assertNotNull(shadowOf(store).getNextStartedActivity());
            // The review button asks in a dialog; touching tv_ok must close it.
            touch(StoreOrderRun.row(orders, 0).findViewById(R.id.tv_confirm));
            Dialog ask = ShadowDialog.getLatestDialog();
            touch(ask.findViewById(R.id.tv_ok));
            assertFalse(ask.isShowing());
            // Touches each visible bottom tab, so each tab's content is shown in turn.
            touchEachTab(store);
            touch(store.findViewById(R.id.ll_setting));
            // The settings control must start SettingActivity.
            assertEquals(SettingActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

            MainDistributionActivity distri = Robolectric.buildActivity(MainDistributionActivity.class,
                    logIn(R.id.rlUser2, "rider1", "pw-rider")).setup().get();
            touchEachTab(distri);
            // The about control is shown only once its tab's content has loaded.
            AppRun.waitUntil(() -> distri.findViewById(R.id.ll_about).isShown());
            touch(distri.findViewById(R.id.ll_about));
            assertEquals(AboutOusActivity.class.getName(), shadowOf(distri).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    /**
     * Logs in by touch, unlike AppRun.logIn, so the login screen's own controls are checked too.
     */
    private static Intent logIn(int tab, String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        touch(login.findViewById(tab));
        touch(login.findViewById(R.id.et_phone));
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        touch(login.findViewById(R.id.et_pwd));
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // img_check is ticked before tv_login, as the login screen needs it.
        touch(login.findViewById(R.id.img_check));
        touch(login.findViewById(R.id.tv_login));
        // Waits for the login reply; the home intent is started only after it.
        AppRun.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private static void touchEachTab(Activity home) {
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Hidden tabs are skipped, since touch would fail on a view that is not shown.
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) touch(bar.getChildAt(i));
        }
    }

    /** Scrolls v into view as a user would, checks it can be touched, then touches its centre. */
    private static void touch(View v) {
        // Asks the parents to scroll v's whole rect onto the screen, as a user would scroll before
        // touching.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // A readable name for failure messages: the resource id name, or the view itself when it
        // has no id.
        String name = v.getId() == View.NO_ID ? String.valueOf(v) : v.getResources().getResourceEntryName(v.getId());
        View root = v.getRootView();
        Rect at = place(v);
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        // The whole control, not just part of it, must lie within the root's bounds.
        assertTrue(name + " is off the screen: " + at, new Rect(0, 0, root.getWidth(), root.getHeight()).contains(at));
        // Finds the view a touch at v's centre would reach; v passes if that view is v or lies
        // inside v.
        View reached = under(root, at.centerX(), at.centerY());
        boolean inside = false;
        // Climbs parents from the reached view until v is found or the root has no parent view.
        for (View p = reached; p != null && !inside; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            inside = p == v;
        }
        assertTrue(name + " is covered by " + reached, inside);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make one tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // Runs the click's main-thread work before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Rect place(View v) {
        int[] xy = new int[2];
        // Window coordinates, so every rect compared in touch and under uses the same origin.
        v.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** The topmost shown view at (x, y), as a touch finds it. */
    private static View under(View v, int x, int y) {
        // Views that are not VISIBLE, or that do not contain the point, take no touch.
        if (v.getVisibility() != View.VISIBLE || !place(v).contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            // Later children are checked first, since they are drawn above earlier ones.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = under(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        // No child holds the point, so the group itself is the one reached.
        return v;
    }
}
