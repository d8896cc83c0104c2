/*
 * Starts the app the way a launcher would and checks its first screen: the Application class, the
 * manifest's launcher activity, and the login form's refusal of an empty account. A backend from
 * AppRun is started before each test and stopped after it, and its call counter shows that the
 * refused login sent no request.
 */
package com.evvalio.jincai_plus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalio.jincai_plus.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts as its host starts it: the Application, then the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend loaded from the login seed, and tearDown stops it so the
        // next test can start its own.
        backend = AppRun.backend("seed-login.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void startsOnLoginAndAsksForTheAccount() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The launcher is resolved the way the system does it, from the manifest's MAIN/LAUNCHER
        // filter, so the test fails if another activity takes that role.
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);

        Activity login = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name)
                .asSubclass(Activity.class), main).setup().get();
        EditText account = login.findViewById(R.id.et_phone);
        TextView button = login.findViewById(R.id.tv_login);
        assertTrue(account.isShown() && button.isShown());

        // The account field is left empty, so the click must stop at the toast; a call count of 0
        // proves no request reached the backend.
        AppRun.click(button);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.calls.get());
    }
}
