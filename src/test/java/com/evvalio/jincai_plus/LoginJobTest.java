/*
 * JUnit tests of the login screen against a backend seeded from "seed-login.json", which is
 * started before each test and stopped after it. `AppRun.logIn` returns the intent of the screen
 * that login opened. The tests then check which home screen is chosen and what is written to
 * `SPUtils`. One test logs in a store user, one a delivery user, and one uses a wrong password.
 */
package com.evvalio.jincai_plus;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.MainStoreActivity;
import com.evvalio.jincai_plus.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A user logs in from the start screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend seeded from this file.
        backend = AppRun.backend("seed-login.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void storeUserLandsOnTheStoreHome() throws Exception {
        Intent next = AppRun.logIn(R.id.rlUser1, "store1", "pw-store");
        assertEquals(MainStoreActivity.class.getName(), next.getComponent().getClassName());
        // Store users are saved with login_type "1"; the rider test below expects "2".
        assertEquals("1", SPUtils.getString(BaseApplication.getInstance(), "login_type", ""));
        assertEquals("2", SPUtils.getString(BaseApplication.getInstance(), "rule", ""));
        // A non-empty token must be saved for the home screen's later calls to be accepted.
        assertFalse(SPUtils.getString(BaseApplication.getInstance(), "token", "").isEmpty());
        // The home screen's own calls carry the token the stand-in issued: its notice shows.
        Robolectric.buildActivity(MainStoreActivity.class, next).setup();
        // Waited on because the home screen's calls finish after `setup` returns.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals("门店通知", title.getText().toString());
    }

    @Test
    public void distributionUserLandsOnTheDistributionHome() throws Exception {
        Intent next = AppRun.logIn(R.id.rlUser2, "rider1", "pw-rider");
        assertEquals(MainDistributionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", SPUtils.getString(BaseApplication.getInstance(), "login_type", ""));
        Robolectric.buildActivity(MainDistributionActivity.class, next).setup();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // `rlUser1` picks the same user kind that the store login test uses.
        AppRun.click(login.findViewById(R.id.rlUser1));
        ((EditText) login.findViewById(R.id.et_phone)).setText("store1");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("nope");
        AppRun.click(login.findViewById(R.id.img_check));
        AppRun.click(login.findViewById(R.id.tv_login));
        // The message comes from the server's reply, so the test waits for that toast to appear.
        AppRun.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login starts no screen, keeps the login screen open and saves no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getString(login, "token", ""));
    }
}
