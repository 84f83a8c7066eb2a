/*
 * Signs in a business through the fake backend and drives promotion publishing: choosing a type,
 * filling the product form, paying at the cashier and deleting an unpaid product. The static
 * helpers are shared with ProductOrdersTest: click runs the main looper after each tap, and
 * started and next pick up the activity the app launched. withText finds views by their exact
 * text, payPassword presses keypad keys by their digit labels, and product and wallet read the
 * backend's store under its lock. fill and edit fill in the form as a user would, including the
 * round trip through the editor screens, before the tests press commit.
 */
package com.norrolix.jianyouquan.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationPersonActivity;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.JobExtensionStatusActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.CashierActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.ExtensionEditMsgActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.ExtensionEditProductDetialMsgActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtenSionActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtenSionProductActivity;
import com.norrolix.jianyouquan.interviewer.publish.extension.PublishExtensionSuccessActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.WalletRoutes;
import server.User;

/** A verified business publishes two promotion products, pays one from the wallet and deletes the other. */
public class ProductTest extends AppTest {

    /** A signed-in business; verified ("1") or not ("0"), with a pay password and a funded wallet. */
    static User business(String mobile, String businessRole, double money) {
        // Signs in with role 3, the same role whose wallet is funded here and read back by
        // wallet(u, 3).
        User u = signIn(mobile, 3);
        synchronized (backend.store()) {
            u.businessRole = businessRole;
            // 123456 is the pay password that the tests type to succeed; any other digits are
            // refused.
            u.payPassword = "123456";
            WalletRoutes.wallet(backend.store(), u.id, 3).addProperty("withdrawalMoney", money);
        }
        return u;
    }

    static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted, such as dialogs and activity
        // starts, before the next step looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that a has started, built from its intent (after waiting for the network). */
    static <T extends Activity> T next(Activity a, Class<T> type) {
        return Robolectric.buildActivity(type, started(a, type)).setup().get();
    }

    /** The intent of the next activity that a has started, once the network has answered. */
    static Intent started(Activity a, Class<? extends Activity> type) {
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign to a local variable.
        Intent[] found = new Intent[1];
        // Each getNextStartedActivity call takes the next intent off Robolectric's queue, so the
        // wait ends at the first intent the activity started after the previous call.
        waitUntil(() -> (found[0] = shadowOf(a).getNextStartedActivity()) != null);
        // A launch of the wrong screen fails here rather than at the next lookup.
        assertEquals(type.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /**
     * Searches depth first in child order and returns the first view whose whole text equals the
     * given text, or null if none does; partial matches do not count.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the pay password on the keypad of the sheet that the cashier shows. */
    static View payPassword(String pwd) {
        // The keypad belongs to the latest dialog, so this must be called right after the confirm
        // click that opens it.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : pwd.toCharArray()) {
            // Each key is found by its digit label and clicked, and the looper is idled after each
            // press.
            click(withText(sheet, String.valueOf(c)));
        }
        return sheet;
    }

    static JsonObject product(String id) {
        synchronized (backend.store()) {
            // A deleted product reads as null, which the delete test relies on.
            return backend.store().table("products").get(id);
        }
    }

    static double wallet(User u, int role) {
        synchronized (backend.store()) {
            return WalletRoutes.wallet(backend.store(), u.id, role).get("withdrawalMoney").getAsDouble();
        }
    }

    /** Opens the promotion publish screen from the business main screen's publish dialog. */
    static Activity openPublish(Class<? extends Activity> expected) {
        MainInterViewerActivity main = Robolectric.buildActivity(MainInterViewerActivity.class).setup().get();
        // The publish button opens a dialog whose extension row then leads on; a verified business
        // reaches the type list, an unverified one the verification screen.
        click(main.findViewById(R.id.rl_publish));
        click(main.findViewById(R.id.rl_type_extension));
        return next(main, expected);
    }

    /** Fills the product form through its editors and pickers, as a user does, up to the commit button. */
    static void fill(PublishExtenSionProductActivity p, String name) {
        ((EditText) p.findViewById(R.id.et_contactMobile)).setText("13900000000");
        // The training choice is required: leaving it out is refused, as
        // missingTrainingChoiceIsRefused shows.
        click(p.findViewById(R.id.tv_ifProvideTrain_yes));
        edit(p, R.id.rl_mainBusiness, ExtensionEditMsgActivity.class, "本地生活服务");
        edit(p, R.id.rl_productDetails, ExtensionEditProductDetialMsgActivity.class, "邀请新用户注册");
        // The all-regions place and the first promotion way are chosen, with settlement by amount
        // at 5.
        click(p.findViewById(R.id.rl_promoteAddress_all));
        ((EditText) p.findViewById(R.id.et_job_title)).setText(name);
        click(p.findViewById(R.id.rl_promoteWay_1));
        click(p.findViewById(R.id.tv_settleAccountsWay_amount));
        ((EditText) p.findViewById(R.id.et_settleAccountsWay_amount)).setText("5");
    }

    static void edit(PublishExtenSionProductActivity p, int row, Class<? extends Activity> editor, String text) {
        click(p.findViewById(row));
        // The editor's request intent is taken straight off the queue, as the row click starts it
        // without waiting for the network.
        Intent request = shadowOf(p).getNextStartedActivity();
        Activity e = Robolectric.buildActivity(editor, request).setup().get();
        ((EditText) e.findViewById(R.id.et_content)).setText(text);
        click(e.findViewById(R.id.tv_commit));
        // The editor's result is fed back to the form the way a startActivityForResult round trip
        // would deliver it.
        shadowOf(p).receiveResult(request, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
    }

    @Test
    public void publishAndPayFromWallet() throws Exception {
        User u = business("13800000010", "1", 100);
        PublishExtenSionActivity types = (PublishExtenSionActivity) openPublish(PublishExtenSionActivity.class);
        waitUntil(() -> withText(types.getWindow().getDecorView(), "地推拉新") != null);
        click(withText(types.getWindow().getDecorView(), "地推拉新"));
        PublishExtenSionProductActivity form = next(types, PublishExtenSionProductActivity.class);
        fill(form, "新用户注册推广");
        click(form.findViewById(R.id.tv_commit));

        CashierActivity cashier = next(form, CashierActivity.class);
        TextView walletRow = cashier.findViewById(R.id.tv_wallet);
        // The wallet row shows the balance of 100 set by business.
        waitUntil(() -> walletRow.getText().toString().equals("钱包(100.00元)"));
        click(cashier.findViewById(R.id.rl_wallet));
        click(cashier.findViewById(R.id.tv_confirm));
        payPassword("123456");
        PublishExtensionSuccessActivity done = next(cashier, PublishExtensionSuccessActivity.class);
        assertEquals("地推拉新推广已发布，已支付推广费10元",
                ((TextView) done.findViewById(R.id.tv_success_bond)).getText().toString());
        screenshot(done, "product-published");

        JsonObject p = product(cashier.getIntent().getStringExtra("productId"));
        assertEquals("新用户注册推广", p.get("promoteName").getAsString());
        assertEquals(1, p.get("orderStatus").getAsInt());
        // Paying the fee of 10 from 100 leaves 90, and the product goes into review (orderStatus
        // 1).
        assertEquals(90.0, wallet(u, 3), 0.001);

        // A second product is left unpaid at the cashier, then deleted from its status screen.
        PublishExtenSionProductActivity form2 = Robolectric.buildActivity(PublishExtenSionProductActivity.class,
                new Intent().putExtra("productType", "0").putExtra("productTypeName", "地推拉新")).setup().get();
        fill(form2, "扫码关注推广");
        click(form2.findViewById(R.id.tv_commit));
        // The second product is saved before the cashier opens, so its id can be taken from the
        // cashier intent without paying.
        String other = started(form2, CashierActivity.class).getStringExtra("productId");
        JobExtensionStatusActivity s = ProductOrdersTest.status(other, "待支付");
        // Deleting an unpaid product returns to the main screen and removes its row, and the
        // wallet keeps its 90.
        click(s.findViewById(R.id.tv_unexaming_finish));
        started(s, MainInterViewerActivity.class);
        assertNull(product(other));
        assertEquals(90.0, wallet(u, 3), 0.001);
    }

    /** The verification gate stays: an unverified business is sent to verification, not to publishing. */
    @Test
    public void unverifiedBusinessIsSentToVerification() {
        business("13800000011", "0", 0);
        openPublish(AuthenticationPersonActivity.class);
    }

    /** A wrong pay password is refused with the tries left, and the order stays unpaid. */
    @Test
    public void wrongPayPasswordLeavesOrderUnpaid() {
        User u = business("13800000012", "1", 100);
        // The form is built directly with a product type, skipping the type list that openPublish
        // goes through.
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "payPasswordBusiness", "1"); // as the main screen stores it
        PublishExtenSionProductActivity form = Robolectric.buildActivity(PublishExtenSionProductActivity.class,
                new Intent().putExtra("productType", "1").putExtra("productTypeName", "食品饮料")).setup().get();
        fill(form, "新品试吃");
        click(form.findViewById(R.id.tv_commit));
        CashierActivity cashier = next(form, CashierActivity.class);
        waitUntil(() -> cashier.findViewById(R.id.rl_wallet).isEnabled());
        click(cashier.findViewById(R.id.rl_wallet));
        click(cashier.findViewById(R.id.tv_confirm));
        // 111111 differs from the business's password, so the sheet answers with the tries left.
        View sheet = payPassword("111111");
        waitUntil(() -> withText(sheet, "支付密码不正确，您还可以输入2次") != null);
        // The product stays unpaid (orderStatus 0) and the wallet keeps its 100.
        assertEquals(0, product(cashier.getIntent().getStringExtra("productId")).get("orderStatus").getAsInt());
        assertEquals(100.0, wallet(u, 3), 0.001);
    }

    /** A required choice left out is refused with the form's message, and nothing is saved. */
    @Test
    public void missingTrainingChoiceIsRefused() {
        business("13800000013", "1", 0);
        PublishExtenSionProductActivity form = Robolectric.buildActivity(PublishExtenSionProductActivity.class,
                new Intent().putExtra("productType", "0").putExtra("productTypeName", "扫码推广")).setup().get();
        ((EditText) form.findViewById(R.id.et_contactMobile)).setText("13900000000");
        click(form.findViewById(R.id.tv_commit));
        // Only the contact mobile is filled in, so commit stops at the training choice, and no
        // activity is started.
        waitUntil(() -> "请先选择是否提供培训".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shadowOf(form).getNextStartedActivity() != null);
    }
}
