/*
 * Robolectric tests of withdrawing from the wallets of three roles, plus navigation helpers that
 * MeTest also uses. richUser seeds a user with a pay password and 100 yuan. withdraw fills the
 * Alipay form and types the password on the keypad sheet, and balance reads the wallet under the
 * store's lock so tests can wait for the backend's change. next clicks until an activity starts
 * and then drains repeated starts, so later calls on the same activity get the right intent. Role
 * 1 reaches its wallet from the job hunter's me tab, role 3 from the business me tab, and role 2
 * from the agent's main screen.
 */
package com.norrolix.jianyouquan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessWithdrawActivity;
import com.norrolix.jianyouquan.agent.MainAgentActivity;
import com.norrolix.jianyouquan.interviewer.MyInterviewerFramgent;
import com.norrolix.jianyouquan.jobhunter.Myfragment;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.User;
import server.WalletRoutes;

/** Withdrawing part of a wallet's balance behind the pay password, and the rules on the way. */
public class WalletTest extends AppTest {

    /** A user of the role with pay password 123456 and 100 yuan to withdraw. */
    static User richUser(String mobile, int role) {
        // The store is changed under its lock. The amount is set on the wallet object that balance
        // later reads through WalletRoutes.wallet.
        User u = signIn(mobile, role);
        synchronized (backend.store()) {
            u.payPassword = "123456";
            u.fullName = "张三";
            u.ifRealName = 1;
            WalletRoutes.wallet(backend.store(), u.id, role).addProperty("withdrawalMoney", 100.0);
        }
        return u;
    }

    /**
     * The "me" tab fragment in an activity of its own: the Main activities of the job hunter and the business
     * also build their home tabs, which are other jobs' screens.
     */
    static Activity meTab(Fragment tab) {
        // commitNow attaches the fragment at once, so its views exist when this returns.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return a;
    }

    static double balance(User u, int role) {
        synchronized (backend.store()) {
            // Read under the lock, since the backend changes this value when it serves a
            // withdrawal.
            return WalletRoutes.wallet(backend.store(), u.id, role).get("withdrawalMoney").getAsDouble();
        }
    }

    /** Clicks the view (found by id or, id 0, by its text) until it starts an activity; returns that activity. */
    static Activity next(Activity from, int id, String text) {
        // An id of 0 switches to a text search. If no view matches, v is null and the first click
        // throws.
        View v = id != 0 ? from.findViewById(id) : find(from.getWindow().getDecorView(), text);
        Intent[] started = new Intent[1];
        // Clicks repeat because some screens start the next activity only after a reply. The array
        // lets the lambda hand the caught intent out.
        waitUntil(() -> {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        long end = System.currentTimeMillis() + 300; // replies to the repeated clicks may start it again
        // For 300 ms, further starts caused by the extra clicks are consumed and dropped.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(from).getNextStartedActivity();
        }
        // The activity is built from the first intent caught.
        return build(started[0]);
    }

    /** The activity that from has started (once a reply came in). */
    static Activity started(Activity from) {
        Intent[] started = new Intent[1];
        // Waits without clicking, for screens that start their next activity on their own once a
        // reply arrives.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return build(started[0]);
    }

    @SuppressWarnings("unchecked")
    static Activity build(Intent i) {
        try {
            // The class comes from the intent's component name. An unknown name fails the test
            // with an AssertionError.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; contentEquals also
     * accepts styled text.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the pay password on the sheet that the commit button opened. */
    static void typePayPassword(String pwd) {
        // Each digit key is found by its one-character label on the latest dialog. A missing key
        // makes find return null and the click throw.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : pwd.toCharArray()) {
            find(sheet, String.valueOf(c)).performClick();
        }
    }

    /** Fills the Alipay form of a withdraw screen once its balance shows, commits and types the password. */
    static void withdraw(Activity w, String amount, String pwd) {
        // startsWith("100") accepts both 100.00 and 100.30, the balances these tests use.
        waitUntil(() -> text(w, R.id.tv_withdraw_num).startsWith("100"));
        // The business screen skips this field wait. Its flag is the payPasswordBusiness
        // preference, which the business tests wait for or set themselves.
        if (!(w instanceof BusinessWithdrawActivity)) {
            // the pay-password flag comes with a separate user-info reply
            waitUntil(() -> ReflectionHelpers.getField(w, "payPassword") != null);
        }
        ((TextView) w.findViewById(R.id.et_amount)).setText(amount);
        ((TextView) w.findViewById(R.id.et_realName)).setText("张三");
        ((TextView) w.findViewById(R.id.et_zfb_account)).setText("zs@example.com");
        // Idling after commit lets the password sheet appear before the keys are typed.
        w.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        typePayPassword(pwd);
    }

    /** The status screen that the withdrawal opened shows the amount, fee and state. */
    static void assertStatus(Activity w) throws Exception {
        Activity status = started(w);
        waitUntil(() -> text(status, R.id.tv_status).equals("提现中"));
        // Every caller withdraws 30, so the status screen shows 30.00 with a fee of 0.18元.
        assertEquals("30.00", text(status, R.id.tv_wallet_num));
        assertEquals("0.18元", text(status, R.id.tv_service_charge));
        assertEquals("支付宝", text(status, R.id.tv_type));
        // The roleId preference goes into the file name, so each role's status screen is saved
        // separately.
        screenshot(status, "wallet-status-" + SpUtils.getValueInt(RuntimeEnvironment.getApplication(), "roleId"));
    }

    @Test
    public void jobHunterWithdrawsPartOfBalance() throws Exception {
        User u = richUser("13800000101", 1);
        Activity main = meTab(new Myfragment());
        Activity wallet = next(main, R.id.rl_wallet, null);
        Activity des = next(wallet, R.id.rl_to_wallet_des, null);
        waitUntil(() -> text(des, R.id.tv_wallet_num).equals("100.00"));
        Activity w = next(des, R.id.tv_withdraw, null);
        withdraw(w, "30", "123456");
        // The balance drops by exactly the amount, 100 − 30 = 70, so the 0.18 fee is not taken
        // from it.
        waitUntil(() -> balance(u, 1) == 70.0);
        assertStatus(w);

        Activity records = next(des, R.id.tv_withdraw_recorded, null);
        // The record list shows the withdrawal as -30.00 with the type 提现.
        waitUntil(() -> find(records.getWindow().getDecorView(), "-30.00") != null);
        assertEquals("提现", text(records, R.id.tv_type_name));
    }

    @Test
    public void amountOverBalanceIsRefused() {
        User u = richUser("13800000102", 1);
        Activity w = Robolectric.buildActivity(com.norrolix.jianyouquan.jobhunter.me.wallet.UserWithDrawActivity.class).setup().get();
        // 150 is over the 100 balance, so the screen refuses it and the balance stays at 100.
        withdraw(w, "150", "123456");
        waitUntil(() -> "输入金额不能超过可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100.0, balance(u, 1), 0);
    }

    @Test
    public void jobHunterWithdrawsAWholeBalanceWithCents() {
        // 100.3 read as a float is 100.30000305..., a little over the balance read as a double
        User u = richUser("13800000106", 1);
        synchronized (backend.store()) {
            // The balance becomes 100.3, and withdrawing all of it must bring the stored value to
            // exactly 0.0.
            WalletRoutes.wallet(backend.store(), u.id, 1).addProperty("withdrawalMoney", 100.3);
        }
        Activity w = Robolectric.buildActivity(com.norrolix.jianyouquan.jobhunter.me.wallet.UserWithDrawActivity.class).setup().get();
        withdraw(w, "100.3", "123456");
        waitUntil(() -> balance(u, 1) == 0.0);
        Activity status = started(w);
        // The status screen shows the whole amount with two decimals, 100.30.
        waitUntil(() -> text(status, R.id.tv_wallet_num).equals("100.30"));
    }

    @Test
    public void businessWithdrawsPartOfBalance() throws Exception {
        User u = richUser("13800000103", 3);
        // The business me tab reaches the wallet through rl_recharge.
        Activity main = meTab(new MyInterviewerFramgent());
        Activity wallet = next(main, R.id.rl_recharge, null);
        Activity des = next(wallet, R.id.rl_to_wallet_des, null);
        Activity w = next(des, R.id.tv_withdraw, null);
        // The business screen waits for the pay-password flag in preferences instead of a field.
        waitUntil(() -> "1".equals(SpUtils.getValue(w, "payPasswordBusiness")));
        withdraw(w, "30", "123456");
        waitUntil(() -> balance(u, 3) == 70.0);
        assertStatus(w);

        // The business withdraw screen opens the records itself, and the new entry shows as 提现中.
        Activity records = next(w, R.id.tv_withdraw_recorded, null);
        waitUntil(() -> find(records.getWindow().getDecorView(), "提现中") != null);
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        User u = richUser("13800000104", 3);
        // The screen is built directly here, so the pay-password flag is set beforehand.
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "payPasswordBusiness", "1");
        Activity w = Robolectric.buildActivity(com.norrolix.jianyouquan.interviewer.wallet.BusinessWithdrawActivity.class).setup().get();
        withdraw(w, "30", "654321");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // One wrong password leaves 2 more tries, as the sheet's message says.
        waitUntil(() -> find(sheet, "支付密码不正确，您还可以输入2次") != null);
        // No status screen starts, and the balance stays at 100.
        assertNull(shadowOf(w).getNextStartedActivity());
        assertEquals(100.0, balance(u, 3), 0);
    }

    @Test
    public void agentWithdrawsPartOfBalance() throws Exception {
        User u = richUser("13800000105", 2);
        synchronized (backend.store()) {
            // An agent wallet needs ifOpen 1 in the store plus the agent_vip and payPasswordAgent
            // preferences, all set before the main screen is built.
            u.ifOpen = 1;
        }
        SpUtils.setValueInt(RuntimeEnvironment.getApplication(), "agent_vip", 1);
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "payPasswordAgent", "1");
        Activity main = Robolectric.buildActivity(MainAgentActivity.class).setup().get();
        // The agent's 我的 tab is found by its text in the navigation bar.
        find(main.findViewById(R.id.navigationbar), "我的").performClick();
        Activity wallet = next(main, R.id.ll_wallet, null);
        Activity des = next(wallet, R.id.rl_to_wallet_des, null);
        Activity w = next(des, R.id.tv_withdraw, null);
        withdraw(w, "30", "123456");
        waitUntil(() -> balance(u, 2) == 70.0);
        assertStatus(w);
    }
}
