package com.evvalio.jincai_plus;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalio.jincai_plus.activity.AboutOusActivity;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.activity.YYzzActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A distribution user opens 我的 → 关于我们, calls customer service and views the licence. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsJobTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppRun.backend("seed-entry.json");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void callsCustomerServiceAndViewsTheBusinessLicence() throws Exception {
        Intent home = AppRun.logIn(R.id.rlUser2, "rider1", "pw-rider");
        MainDistributionActivity main = Robolectric.buildActivity(MainDistributionActivity.class, home).setup().get();
        AppRun.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4));
        AppRun.click(main.findViewById(R.id.ll_about));
        AboutOusActivity about = Robolectric.buildActivity(AboutOusActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        AppRun.click(about.findViewById(R.id.layout_kefu));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString());
        AppRun.click(confirm.findViewById(R.id.send_news_yes_three));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        AppRun.click(about.findViewById(R.id.rl_yyzz));
        YYzzActivity licence = Robolectric.buildActivity(YYzzActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("营业执照", ((TextView) licence.findViewById(R.id.tv_page_name)).getText().toString());
        assertNotNull(((ImageView) licence.findViewById(R.id.iv_yyzz)).getDrawable());
    }
}
