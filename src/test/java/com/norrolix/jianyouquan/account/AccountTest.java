/*
 * Exercises account flows through the real screens: registration, password login, role choice,
 * auto-login, password reset and change, and log-out. Screens are driven by the static helpers
 * open, type, click and next, which CommonTest also imports. next pops the started-activity queue,
 * so each call consumes one started screen and expects them in order. Server state is read and
 * changed through backend.store() and its User objects, the client session through SpUtils, and
 * most tests assert both sides after a flow.
 */
package com.norrolix.jianyouquan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.SplashActivity;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessModifyPwdActivity;
import com.norrolix.jianyouquan.interviewer.other.BusinessSettingActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.mvp.view.activity.ChooseIdentityActivity;
import com.norrolix.jianyouquan.mvp.view.activity.ForgetPwdActivity;
import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;
import com.norrolix.jianyouquan.mvp.view.activity.RegisterActivity;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.SmsGateway;
import server.User;

/** The account jobs, from the app's start against the backend stand-in. */
public class AccountTest extends AppTest {

    /**
     * The application context, used for every SpUtils read and write in these tests.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The screen that the last started activity intent names, or fails after the wait. */
    static Intent next(Class<? extends Activity> expected) {
        // peek leaves the intent queued, so the wait only detects it; the get on the next line
        // removes it, and a later next sees only screens started after this one.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares class names only; the caller reads any extras from the returned intent.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T open(Class<T> type, Intent i) {
        // setup() creates, starts, resumes and shows the activity, so its views can be found and
        // clicked at once.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so a toast shown on the click
        // itself can be asserted right after; checks that wait on a server reply use waitUntil or
        // waitToast instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void waitToast(String text) {
        // Only the most recent toast is compared, and its text must match exactly.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the launcher screen as a user who agreed before, and returns where it goes. */
    private Intent splash(Class<? extends Activity> expected) {
        // Marking consent as already given makes the splash screen skip the dialog that StartTest
        // checks.
        SpUtils.setValueBoolean(ctx, "first_time", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets navigation posted with a delay of up to three seconds run before next looks for the
        // started screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next(expected);
    }

    private LoginActivity loginScreen() {
        return open(LoginActivity.class, splash(LoginActivity.class));
    }

    private User user(String mobile, String pwd) {
        // The store is locked around the insert, the same monitor weChatBindsAnExistingPhone takes
        // for its own insert.
        synchronized (backend.store()) {
            return backend.store().addUser(mobile, pwd);
        }
    }

    /**
     * Follows the register link from the login screen, requests a code, types the code the SMS
     * gateway recorded for the number, then checks the new account and the stored session.
     */
    @Test
    public void registerThenChooseIdentity() {
        RegisterActivity reg = open(RegisterActivity.class, clickNext(loginScreen(), R.id.login_tv_register, RegisterActivity.class));
        type(reg, R.id.et_register_phone, "13800000001");
        click(reg, R.id.btn_register_send_verification_code);
        // Waiting for this toast first means lastCode is read after the send request was handled.
        waitToast("验证码已发送");
        type(reg, R.id.et_register_verification_code, SmsGateway.lastCode("13800000001"));
        type(reg, R.id.et_register_pwd, "abc123");
        click(reg, R.id.btn_register);
        next(ChooseIdentityActivity.class);
        // The stored userId and token must be the ones the server holds for this new account.
        User u = backend.store().userByMobile("13800000001");
        assertEquals("abc123", u.password);
        assertEquals(u.id, SpUtils.getValue(ctx, "userId"));
        assertEquals(u.token, SpUtils.getValue(ctx, "token"));
    }

    @Test
    public void registerRefusesEmptyCodeAndKnownPhone() {
        user("13800000002", "abc123");
        // Opened directly with an empty intent; no code is ever requested in this test.
        RegisterActivity reg = open(RegisterActivity.class, new Intent());
        type(reg, R.id.et_register_phone, "13800000003");
        type(reg, R.id.et_register_pwd, "abc123");
        // Phone and password are set but the code field is empty, so the empty-field toast is
        // expected.
        click(reg, R.id.btn_register);
        waitToast("手机号或者验证码或者密码不能为空");
        // The second attempt uses a number already in the store, and the hint row becomes visible
        // with its message instead of a toast.
        type(reg, R.id.et_register_phone, "13800000002");
        click(reg, R.id.btn_register);
        TextView hint = reg.findViewById(R.id.tv_to_register);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("此号码已经注册账号，立即登录", hint.getText().toString());
    }

    /**
     * Clicks a control and returns the intent of the screen it started, failing if that screen is
     * not the expected one.
     */
    private static Intent clickNext(Activity a, int id, Class<? extends Activity> expected) {
        click(a, id);
        return next(expected);
    }

    @Test
    public void passwordLoginStoresSession() {
        User u = user("13800000004", "abc123");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phoneNum, "13800000004");
        type(login, R.id.et_login_pwd, "abc123");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // The agreement box was ticked first; without it the click is refused locally, as
        // loginShowsTheCodesMessages shows.
        click(login, R.id.btn_login);
        next(ChooseIdentityActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(u.id, SpUtils.getValue(ctx, "userId"));
        assertEquals(u.token, SpUtils.getValue(ctx, "token"));
        assertEquals("abc123", SpUtils.getValue(ctx, "userPWD"));
        // Status 1 marks a logged-in session with no role chosen yet; choosing a role moves it to
        // 2 in chooseRoleOpensItsMainScreen.
        assertEquals(1, SpUtils.getValueInt(ctx, "status"));
    }

    @Test
    public void loginShowsTheCodesMessages() {
        user("13800000005", "abc123");
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_phoneNum, "13800000005");
        type(login, R.id.et_login_pwd, "abc123");
        click(login, R.id.btn_login);
        // Asserted without waiting, because the agreement check is made on the click itself,
        // before any request.
        assertEquals("请先确认是否同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(login, R.id.et_login_pwd, "");
        click(login, R.id.btn_login);
        // An empty password is likewise refused on the click.
        assertEquals("手机号或者密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_pwd, "wrong99");
        click(login, R.id.btn_login);
        // A wrong password needs a server reply, so the toast is waited for.
        waitToast("密码错误");
        // the button comes back, so the user can try again
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_login_phoneNum, "13800000006");
        click(login, R.id.btn_login);
        waitToast("该手机号未注册");
        // None of the attempts started another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** After a login (status 1) the start screen goes to the role choice; a role opens its main screen. */
    @Test
    public void chooseRoleOpensItsMainScreen() {
        // The server token and the stored session are both set to t7, so the splash screen's saved
        // session matches the account.
        User u = user("13800000007", "abc123");
        u.token = "t7";
        SpUtils.setValue(ctx, "userId", u.id);
        SpUtils.setValue(ctx, "mobile", u.mobile);
        SpUtils.setValue(ctx, "token", "t7");
        SpUtils.setValueInt(ctx, "status", 1);
        ChooseIdentityActivity choose = open(ChooseIdentityActivity.class, splash(ChooseIdentityActivity.class));
        click(choose, R.id.rl_interviewer);
        next(MainInterViewerActivity.class);
        // The interviewer row stores role 3 and moves the status from 1 to 2.
        assertEquals(3, SpUtils.getValueInt(ctx, "roleId"));
        assertEquals(2, SpUtils.getValueInt(ctx, "status"));
        assertEquals(3, u.currentRole);
        // The chat token is stored per role under userId + "_3".
        waitUntil(() -> backend.store().table("imTokens").containsKey(u.id + "_3"));
        waitUntil(() -> !SpUtils.getValue(ctx, "rongcloud_token").isEmpty());
    }

    @Test
    public void bannedAccountGetsTheBanDialog() {
        // Signed in with role 0, so no role is current before the tap.
        User u = signIn("13800000008", 0);
        // Status 3 on the server account is what gets the job hunter role refused with the ban
        // dialog.
        u.status = 3;
        SpUtils.setValueInt(ctx, "status", 1);
        ChooseIdentityActivity choose = open(ChooseIdentityActivity.class, new Intent());
        choose.findViewById(R.id.rl_job_hunter).performClick();
        Dialog loading = ShadowDialog.getLatestDialog(); // shown before the reply is let in
        // The loading dialog was captured before this wait because the ban AlertDialog replaces it
        // as the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(" 对不起，你兼职端处于封号状态，还有3解封。", msg.getText().toString());
        // A ban changes neither the server role nor the client status.
        assertEquals(0, u.currentRole);
        assertEquals(1, SpUtils.getValueInt(ctx, "status"));
        // the spinner goes and the rows can be tapped again
        assertFalse(loading.isShowing());
        assertTrue(choose.findViewById(R.id.rl_job_hunter).isEnabled());
    }

    /** A role the server refuses (the stored mobile is not the user's) leaves the screen usable. */
    @Test
    public void refusedRoleLeavesTheRowsEnabled() {
        User u = signIn("13800000016", 0);
        SpUtils.setValue(ctx, "mobile", "13800000099");
        SpUtils.setValueInt(ctx, "status", 1);
        ChooseIdentityActivity choose = open(ChooseIdentityActivity.class, new Intent());
        choose.findViewById(R.id.rl_interviewer).performClick();
        Dialog loading = ShadowDialog.getLatestDialog(); // shown before the reply is let in
        // The row is disabled while the request is pending.
        assertFalse(choose.findViewById(R.id.rl_interviewer).isEnabled());
        waitUntil(() -> !loading.isShowing());
        assertTrue(choose.findViewById(R.id.rl_interviewer).isEnabled());
        assertEquals(0, u.currentRole);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void autoLoginOpensTheSavedRole() {
        // Signed in with role 1, so the splash screen's auto-login goes to the job hunter main
        // screen without the role choice.
        User u = signIn("13800000009", 1);
        splash(MainJobHunterActivity.class);
        // The token is unchanged, and the server keeps role 1 after the auto-login.
        assertEquals(u.token, SpUtils.getValue(ctx, "token"));
        assertEquals(1, u.currentRole);
    }

    @Test
    public void autoLoginFailureGoesBackToLogin() {
        User u = signIn("13800000010", 1);
        // Changing the password on the server makes the saved password fail at the next
        // auto-login.
        u.password = "changed1";
        splash(LoginActivity.class);
        // The failure resets the status to 0 and empties the saved password.
        assertEquals(0, SpUtils.getValueInt(ctx, "status"));
        assertEquals("", SpUtils.getValue(ctx, "userPWD"));
    }

    @Test
    public void forgottenPasswordIsReset() {
        User u = user("13800000011", "abc123");
        ForgetPwdActivity f = open(ForgetPwdActivity.class, clickNext(loginScreen(), R.id.tv_login_forgetPwd, ForgetPwdActivity.class));
        type(f, R.id.et_modifyPwd_phone, "13800000011");
        click(f, R.id.btn_modifyPwd_send_verification_code);
        waitToast("已发送验证码");
        type(f, R.id.et_modifyPwd_verification_code, SmsGateway.lastCode("13800000011"));
        type(f, R.id.et_modify_pwd, "new456");
        click(f, R.id.btn_modifyPwd_reset);
        next(LoginActivity.class);
        assertEquals("new456", u.password);
        // the old password is refused at the login screen
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_login_phoneNum, "13800000011");
        type(login, R.id.et_login_pwd, "abc123");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login, R.id.btn_login);
        waitToast("密码错误");
    }

    @Test
    public void resetRefusesUnknownPhoneAndWrongCode() {
        user("13800000012", "abc123");
        ForgetPwdActivity f = open(ForgetPwdActivity.class, new Intent());
        // 13800000013 is not in the store, so the first attempt shows the hint row rather than a
        // toast.
        type(f, R.id.et_modifyPwd_phone, "13800000013");
        type(f, R.id.et_modifyPwd_verification_code, "000000");
        type(f, R.id.et_modify_pwd, "new456");
        click(f, R.id.btn_modifyPwd_reset);
        TextView hint = f.findViewById(R.id.tv_to_register);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        // Switching to the stored number with a code that was never requested gets the wrong-code
        // toast.
        type(f, R.id.et_modifyPwd_phone, "13800000012");
        click(f, R.id.btn_modifyPwd_reset);
        waitToast("验证码错误");
        // The refused reset leaves the password as it was.
        assertEquals("abc123", backend.store().userByMobile("13800000012").password);
    }

    @Test
    public void changePasswordLogsOut() {
        User u = signIn("13800000014", 3);
        BusinessModifyPwdActivity m = open(BusinessModifyPwdActivity.class, new Intent());
        type(m, R.id.et_modify_pwd_old, "abc123");
        type(m, R.id.et_modify_pwd, "new789");
        // The confirmation differs in its last digit, new789 against new788, and the mismatch
        // toast is asserted without waiting.
        type(m, R.id.et_modify_pwd_confirm, "new788");
        click(m, R.id.tv_commit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(m, R.id.et_modify_pwd_confirm, "new789");
        click(m, R.id.tv_commit);
        next(LoginActivity.class);
        assertEquals("new789", u.password);
        // The server drops the token and the client status goes to 0, so a password change also
        // logs out.
        assertNull(u.token);
        assertEquals(0, SpUtils.getValueInt(ctx, "status"));
    }

    @Test
    public void settingsLogOut() {
        User u = signIn("13800000015", 3);
        // The userRole extra "3" matches the business role the account signed in with.
        BusinessSettingActivity s = open(BusinessSettingActivity.class, new Intent().putExtra("userRole", "3"));
        click(s, R.id.rl_logout);
        next(LoginActivity.class);
        // Log-out clears the token on both sides and resets the stored roleId to 0.
        assertNull(u.token);
        assertEquals("", SpUtils.getValue(ctx, "token"));
        assertEquals(0, SpUtils.getValueInt(ctx, "roleId"));
    }
}
