package com.evvalio.jincai_plus;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.activity.AddBankCardActivity;
import com.evvalio.jincai_plus.activity.MyBankListActivity;
import com.evvalio.jincai_plus.activity.SetPayPwdActivity;
import com.evvalio.jincai_plus.activity.TakeCaheActivity;
import com.evvalio.jincai_plus.activity.UserYueActivity;
import com.evvalio.jincai_plus.widget.PayPwdEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1-U3: the wallet screens nothing in the app starts, started by Intent after logging in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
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
    public void balanceHistoryAndWithdrawal() throws Exception {
        String month = YearMonth.now().toString();
        balance("货款结算", "300.00", month + "-02 10:00:00");
        balance("货款结算", "200.00", month + "-05 10:00:00");
        balance("货款结算", "90.00", YearMonth.now().minusMonths(1) + "-05 10:00:00");
        Intent start = new Intent(app, UserYueActivity.class).putExtra("pay_bank", "民生银行")
                .putExtra("bankno", "6226001234567890").putExtra("balance", "500.00");
        UserYueActivity history = Robolectric.buildActivity(UserYueActivity.class, start).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_home_worker);
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("500.00", outsideLists(history.getWindow().getDecorView(), R.id.tv_money).getText().toString());

        AppRun.click(history.findViewById(R.id.tv_take));
        TakeCaheActivity take = open(TakeCaheActivity.class);
        assertEquals("民生银行 (****7890)", text(take, R.id.tv_bank_info));
        assertEquals("提现金额不足！", withdraw(take, "600", null));
        assertEquals("支付密码错误", withdraw(take, "120", "111111"));
        AppRun.waitUntil(() -> take.findViewById(R.id.tv_commit).isEnabled());
        withdraw(take, "120", "123456");
        AppRun.waitUntil(() -> take.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE);
        assertEquals("380.00", backend.store.find("users", 11).get("balance"));
        assertEquals("-120.00", backend.store.find("balances", 4).get("amount"));
    }

    @Test
    public void changingThePayPasswordNeedsTheOldOne() throws Exception {
        SetPayPwdActivity pwd = payPassword(1);
        assertEquals("修改支付密码", text(pwd, R.id.tv_page_name));
        enter(pwd, R.id.ppe_pwd, "000000");
        enter(pwd, R.id.ppe_pwd2, "654321");
        AppRun.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pwd = payPassword(1);
        enter(pwd, R.id.ppe_pwd, "123456");
        enter(pwd, R.id.ppe_pwd2, "654321");
        View next = pwd.findViewById(R.id.ll_next);
        AppRun.waitUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("654321", backend.store.find("users", 11).get("pay_password"));
        AppRun.click(pwd.findViewById(R.id.tv_next));
        assertEquals("可提现金额：500.00", text(open(TakeCaheActivity.class), R.id.tv_yue));
    }

    @Test
    public void aWrongOldPayPasswordIsRetypedOnTheSameScreen() throws Exception {
        SetPayPwdActivity pwd = payPassword(1);
        enter(pwd, R.id.ppe_pwd, "000000");
        enter(pwd, R.id.ppe_pwd2, "654321");
        AppRun.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pwd.findViewById(R.id.ppe_pwd).isShown());
        enter(pwd, R.id.ppe_pwd, "123456");
        enter(pwd, R.id.ppe_pwd2, "654321");
        View next = pwd.findViewById(R.id.ll_next);
        AppRun.waitUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("654321", backend.store.find("users", 11).get("pay_password"));
    }

    @Test
    public void resettingThePayPasswordLetsTheUserSetANewOne() throws Exception {
        SetPayPwdActivity pwd = payPassword(1);
        AppRun.click(pwd.findViewById(R.id.ll_reset));
        AppRun.waitUntil(() -> "重置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.store.find("users", 11).get("pay_password"));
        enter(pwd, R.id.ppe_pwd, "111111");
        enter(pwd, R.id.ppe_pwd2, "111112");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        pwd = payPassword(0);
        assertEquals("设置支付密码", text(pwd, R.id.tv_page_name));
        enter(pwd, R.id.ppe_pwd, "111111");
        enter(pwd, R.id.ppe_pwd2, "111111");
        AppRun.waitUntil(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("111111", backend.store.find("users", 11).get("pay_password"));
    }

    @Test
    public void unbindingAndBindingTheBankCard() throws Exception {
        ActivityController<MyBankListActivity> list = Robolectric.buildActivity(MyBankListActivity.class,
                new Intent(app, MyBankListActivity.class)).setup();
        MyBankListActivity cards = list.get();
        AppRun.waitUntil(() -> cards.findViewById(R.id.rl_bank).getVisibility() == View.VISIBLE);
        assertEquals("**** **** **** 7890", text(cards, R.id.tv_num));
        assertEquals("民生银行", text(cards, R.id.tv_name));
        AppRun.click(cards.findViewById(R.id.tv_off));
        AppRun.waitUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_empty).getVisibility());
        assertNull(backend.store.find("users", 11).get("bankno"));

        AppRun.click(cards.findViewById(R.id.tv_add_card));
        AddBankCardActivity add = open(AddBankCardActivity.class);
        assertEquals("银行卡号有误", addCard(add, "6226 0000", "张三"));
        assertEquals("姓名字数太短", addCard(add, "6226000011112222", "张"));
        addCard(add, "4111111111111111", "张三");
        AppRun.waitUntil(() -> "银行卡号有误".equals(ShadowToast.getTextOfLatestToast()) && backend.store.find("users", 11).get("bankno") == null);
        addCard(add, "6226000011112222", "张三");
        AppRun.waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", backend.store.find("users", 11).get("bank_account"));
        list.pause().resume();
        AppRun.waitUntil(() -> "**** **** **** 2222".equals(text(cards, R.id.tv_num)));
    }

    private static String addCard(AddBankCardActivity add, String no, String name) {
        ((EditText) add.findViewById(R.id.edt_num)).setText(no);
        ((EditText) add.findViewById(R.id.edt_name)).setText(name);
        AppRun.click(add.findViewById(R.id.tv_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    private SetPayPwdActivity payPassword(int hasPwd) {
        Intent start = new Intent(app, SetPayPwdActivity.class).putExtra("hasPwd", hasPwd)
                .putExtra("balance", "500.00").putExtra("bankno", "6226001234567890").putExtra("pay_bank", "民生银行");
        return Robolectric.buildActivity(SetPayPwdActivity.class, start).setup().get();
    }

    private static void enter(Activity screen, int box, String digits) {
        ((PayPwdEditText) screen.findViewById(box)).getEditText().setText(digits);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks to withdraw the amount and, when the pay password dialog opens, types the password. */
    private static String withdraw(TakeCaheActivity take, String amount, String password) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) take.findViewById(R.id.edit_money)).setText(amount);
        AppRun.click(take.findViewById(R.id.tv_commit));
        if (password != null) {
            Dialog pay = ShadowDialog.getLatestDialog();
            ((PayPwdEditText) pay.findViewById(R.id.ppet)).getEditText().setText(password);
            AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || take.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private void balance(String desc, String amount, String time) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", 11);
        r.put("desc", desc);
        r.put("amount", amount);
        r.put("create_time", time);
        backend.store.insert("balances", r);
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("no " + cls.getSimpleName() + " started", next != null && cls.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The view with the id that is not inside a list (the rows reuse some ids). */
    private static TextView outsideLists(View v, int id) {
        if (v.getId() == id) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = outsideLists(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
