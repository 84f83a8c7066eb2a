/*
 * Tests the promotion products a job hunter sees: list and search, sign-up gated by VIP, applying
 * to settle a signed-up product, and buying VIP through the cashier from the wallet. Products and
 * enrolments are seeded into the backend store with TaskTest.seed, and click and next also come
 * from TaskTest. hunter() keeps the server user's role and the app's stored "user_vip" value
 * equal, since screens read one and the backend the other. Results are awaited with waitUntil,
 * because clicks here do not drain the looper.
 */
package com.norrolix.jianyouquan.tasks;

import static com.norrolix.jianyouquan.tasks.TaskTest.click;
import static com.norrolix.jianyouquan.tasks.TaskTest.next;
import static com.norrolix.jianyouquan.tasks.TaskTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebTitleActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.CashiVIPExtensionActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.ExtensionUserListActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.ExtensionVIPSuccessActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.JobDetailsExtensionActivity;
import com.norrolix.jianyouquan.jobhunter.home.extension.UserSearchExtensionActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.extension.UserTaskExtensionActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import server.User;
import server.WalletRoutes;

/** Promotion products that businesses published, for a job hunter with or without VIP. */
public class PromoteTest extends AppTest {

    /**
     * ordinaryRole is 2 for VIP and 1 otherwise. The same number goes into the app's stored
     * "user_vip", so cached and server state agree.
     */
    static User hunter(String mobile, boolean vip) {
        User u = signIn(mobile, 1);
        synchronized (backend.store()) {
            u.ordinaryRole = vip ? 2 : 1;
            u.payPassword = "123456";
        }
        SpUtils.setValueInt(org.robolectric.RuntimeEnvironment.getApplication(), "user_vip", u.ordinaryRole);
        return u;
    }

    /**
     * Seeds one product and returns its productId. Every product costs 30 and carries the detail
     * text that the browse test waits for.
     */
    static String product(String name, String typeName) {
        return seed("products", "productId", "{busiUserId:'1',promoteName:'" + name + "',productTypeName:'" + typeName + "',productType:1,"
                + "productPrice:30,promoteAddress:'郑州',promoteWay:1,settleAccountsWay:1,ifProvideTrain:1,orderStatus:3,"
                + "productDetails:'扫码下载即可',settlePercent:'10',settleSalary:'5',ifHiddenMobile:1}");
    }

    /**
     * Clicks the view, then presses the positive button of the dialog that opened. The looper is
     * not drained, so callers wait for the outcome.
     */
    static Dialog confirm(android.app.Activity a, int id) {
        click(a, id);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_pos).performClick();
        return d;
    }

    /** The user's row of a stand-in table, or null. */
    static JsonObject mine(String table, User u) {
        synchronized (backend.store()) {
            for (JsonObject r : backend.store().table(table).values()) {
                if (u.id.equals(r.get("ordiUserId").getAsString())) {
                    return r;
                }
            }
            return null;
        }
    }

    /**
     * Returns −1 before an adapter is set, so waitUntil(rows(...) == n) keeps polling instead of
     * failing on a null adapter.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void browseSearchAndSignUp() {
        User u = hunter("13800000811", true);
        synchronized (backend.store()) {
            // Clearing the products first makes the list hold exactly the two seeded below.
            backend.store().table("products").clear();
        }
        product("地推拉新", "APP推广");
        String pid = product("扫码关注公众号", "公众号推广");
        ExtensionUserListActivity list = Robolectric.buildActivity(ExtensionUserListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycleView);
        waitUntil(() -> rows(rv) == 2);

        click(list, R.id.iv_setting);
        UserSearchExtensionActivity search = next(list, UserSearchExtensionActivity.class);
        GridView hot = search.findViewById(R.id.gv);
        // The hot-search grid should list two entries. Clicking the first one runs a search that
        // finds one product.
        waitUntil(() -> hot.getAdapter().getCount() == 2);
        hot.performItemClick(null, 0, 0);
        RecyclerView found = search.findViewById(R.id.recycleView);
        waitUntil(() -> rows(found) == 1);

        Intent i = new Intent().putExtra("productId", pid).setClassName("com.norrolix.jianyouquan", JobDetailsExtensionActivity.class.getName());
        JobDetailsExtensionActivity detail = Robolectric.buildActivity(JobDetailsExtensionActivity.class, i).setup().get();
        waitUntil(() -> "扫码下载即可".equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        // This hunter is VIP, so sign-up succeeds and a promoteEnrolls row with the product's id
        // appears.
        confirm(detail, R.id.tv_sign_up);
        waitUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject e = mine("promoteEnrolls", u);
        assertEquals(pid, e.get("productId").getAsString());
    }

    @Test
    public void signUpNeedsVip() {
        User u = hunter("13800000812", false);
        String pid = product("地推拉新", "APP推广");
        Intent i = new Intent().putExtra("productId", pid).setClassName("com.norrolix.jianyouquan", JobDetailsExtensionActivity.class.getName());
        JobDetailsExtensionActivity detail = Robolectric.buildActivity(JobDetailsExtensionActivity.class, i).setup().get();
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_content)).getText().length() > 0);
        confirm(detail, R.id.tv_sign_up);
        waitUntil(() -> "请先开通VIP".equals(ShadowToast.getTextOfLatestToast()));
        // Without VIP the sign-up is refused and no enrolment row is written.
        assertEquals(null, mine("promoteEnrolls", u));
    }

    @Test
    public void followUpToASettleOrder() {
        User u = hunter("13800000813", true);
        String pid = product("地推拉新", "APP推广");
        // The seeded enrolment has ppStatus '1'. The task list opened with status "1" shows it
        // with the settle button.
        seed("promoteEnrolls", "enrollId", "{productId:'" + pid + "',ordiUserId:'" + u.id + "',busiUserId:'1',promoteName:'地推拉新',"
                + "promoteWay:1,settleAccountsWay:1,ifProvideTrain:1,ppStatus:'1',evalStatus:'0'}");
        Intent i = new Intent().putExtra("status", "1").setClassName("com.norrolix.jianyouquan", UserTaskExtensionActivity.class.getName());
        UserTaskExtensionActivity tasks = Robolectric.buildActivity(UserTaskExtensionActivity.class, i).setup().get();
        RecyclerView rv = tasks.findViewById(R.id.recycleView);
        waitUntil(() -> rv.getChildCount() == 1);
        TextView settle = rv.getChildAt(0).findViewById(R.id.tv_function);
        assertEquals("申请结算", settle.getText().toString());
        settle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> "已成功提交申请结算申请".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = mine("settleOrders", u);
        assertEquals(pid, order.get("productId").getAsString());
        // A new settle order starts with settleStatus 0.
        assertEquals(0, order.get("settleStatus").getAsInt());
    }

    /** The cashier as the VIP page's toPay(orderPrice, month) bridge opens it, with a pay password set. */
    static CashiVIPExtensionActivity cashier(Intent i) {
        // Marks the pay password as set for the cashier. The wait ends once the cashier has filled
        // in the wallet label from the balance.
        SpUtils.setValue(org.robolectric.RuntimeEnvironment.getApplication(), "payPasswordUser", "1");
        CashiVIPExtensionActivity a = Robolectric.buildActivity(CashiVIPExtensionActivity.class, i).setup().get();
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_wallet)).getText().length() > 0);
        return a;
    }

    static void fund(User u, String money) {
        synchronized (backend.store()) {
            WalletRoutes.wallet(backend.store(), u.id, 1).addProperty("withdrawalMoney", Double.parseDouble(money));
        }
    }

    /**
     * Clicks each digit key in turn, ignoring whether the key was found.
     */
    static void typeIn(View v, String digits) {
        for (char c : digits.toCharArray()) {
            clickText(v, String.valueOf(c));
        }
    }

    static boolean clickText(View v, String text) {
        // Only clicks views that have a click listener, so plain labels showing the same digit are
        // passed over.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (clickText(((ViewGroup) v).getChildAt(k), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Without VIP the promotion entry of the home list holds the user at the VIP page, whose bridge opens the cashier. */
    @Test
    public void heldAtTheVipPageThenBuysVipFromAFundedWallet() throws Exception {
        User u = hunter("13800000814", false);
        fund(u, "100.00");
        synchronized (backend.store()) {
            // Gives the user a resume row keyed by user id before the home screen opens.
            backend.store().table("resume").put(u.id, new com.google.gson.JsonParser().parse("{schoolName:'郑州大学'}").getAsJsonObject());
        }
        MainJobHunterActivity home = Robolectric.buildActivity(MainJobHunterActivity.class).setup().get();
        click(home, R.id.rl_to_extension);
        // peekNextStartedActivity leaves the intent in place, so next() can still take and check
        // it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        WebTitleActivity page = next(home, WebTitleActivity.class);
        // Takes the object registered as the "jianyouquan" JavaScript interface and calls toPay by
        // reflection. setAccessible allows the call even when that class is not public.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web)).getJavascriptInterface("jianyouquan");
        Method toPay = bridge.getClass().getMethod("toPay", String.class, String.class);
        toPay.setAccessible(true);
        toPay.invoke(bridge, "80", "3"); // vip.html's 3-month plan; the page's JavaScript does not run in Robolectric
        CashiVIPExtensionActivity a = cashier(shadowOf(page).getNextStartedActivity());
        click(a, R.id.rl_wallet);
        click(a, R.id.tv_confirm);
        Dialog pwd = ShadowDialog.getLatestDialog();
        typeIn(pwd.getWindow().getDecorView(), "123456");
        waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        next(a, ExtensionVIPSuccessActivity.class);
        assertEquals(2, u.ordinaryRole);
        // Paying 80 from 100 leaves 20, and the user's role has become VIP (2).
        assertEquals(20.0, WalletRoutes.wallet(backend.store(), u.id, 1).get("withdrawalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void walletShortOfThePriceCannotPay() {
        User u = hunter("13800000815", false);
        // A balance of 10 is below the price of 30, so the wallet option reads as short and is
        // disabled, and the role stays 1.
        fund(u, "10.00");
        CashiVIPExtensionActivity a = cashier(new Intent().putExtra("orderPrice", "30").putExtra("month", "1")
                .setClassName("com.norrolix.jianyouquan", CashiVIPExtensionActivity.class.getName()));
        assertEquals("钱包(余额不足)", ((TextView) a.findViewById(R.id.tv_wallet)).getText().toString());
        assertFalse(a.findViewById(R.id.rl_wallet).isEnabled());
        assertEquals(1, u.ordinaryRole);
    }
}
