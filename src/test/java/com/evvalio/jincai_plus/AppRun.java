package com.evvalio.jincai_plus;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.evvalio.jincai_plus.activity.LoginActivity;

import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.Backend;
import server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts the backend stand-in with a seed file and waits for the app's answers. */
final class AppRun {
    private AppRun() {
    }

    /** Starts the stand-in on a free port of this machine and points the app's setting at it. */
    static Backend backend(String seedResource) throws IOException, ReflectiveOperationException {
        // Each test is a fresh start of the app: the last test's activities stay alive in these
        // process-wide singletons (an Android process would have ended), so they are dropped.
        for (Field single : new Field[]{EventBus.class.getDeclaredField("defaultInstance"),
                AppManager.class.getDeclaredField("instance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
        // FileProvider keeps each authority's roots for the process; each test has its own folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Backend backend = new Backend(Store.parse(read(seedResource)));
        System.setProperty("jincai.baseurl", backend.start(0));
        Constant.initUrl();
        return backend;
    }

    /** Runs the main looper until the condition holds (answers arrive from the io threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for the app", condition.getAsBoolean());
    }

    /**
     * Logs in from the start screen as a user does (the tab, account, password, the agreement box,
     * the login button) and answers the intent of the home screen that LoginActivity opens.
     */
    static Intent logIn(int tab, String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(tab));
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.img_check));
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Taps a view; ButterKnife takes the next tap only after the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = AppRun.class.getClassLoader().getResourceAsStream(resource);
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }
}
