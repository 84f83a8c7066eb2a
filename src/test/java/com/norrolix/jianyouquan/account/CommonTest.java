/*
 * Covers flows shared by the roles: the pages behind the web screens, WeChat login and phone
 * binding, phone change and feedback, notices, opened pushes and role switching. Screens are
 * driven with AccountTest's static helpers, so started screens are consumed in order by next.
 * Results are checked on the client through SpUtils and views, and on the server through
 * backend.store(). UMShareAPI.signInAs, JPushInterface.openNotification and RongIM.connect are
 * called directly to set up a login profile, a tapped push or a chat connection.
 */
package com.norrolix.jianyouquan.account;

import static com.norrolix.jianyouquan.account.AccountTest.click;
import static com.norrolix.jianyouquan.account.AccountTest.next;
import static com.norrolix.jianyouquan.account.AccountTest.open;
import static com.norrolix.jianyouquan.account.AccountTest.type;
import static com.norrolix.jianyouquan.account.AccountTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.WebActivity;
import com.norrolix.jianyouquan.WebSecondPageActivity;
import com.norrolix.jianyouquan.WebTitleActivity;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.im.UserConversationListFragment;
import com.norrolix.jianyouquan.im.activity.BusinessSystemNotificationActivity;
import com.norrolix.jianyouquan.im.activity.EventNotificationActivity;
import com.norrolix.jianyouquan.im.activity.UserSystemNotificationActivity;
import com.norrolix.jianyouquan.interviewer.MainInterViewerActivity;
import com.norrolix.jianyouquan.interviewer.other.AccountManagementActivity;
import com.norrolix.jianyouquan.interviewer.other.FeedBackActivity;
import com.norrolix.jianyouquan.jobhunter.MainJobHunterActivity;
import com.norrolix.jianyouquan.mvp.view.activity.BindPhone2Activity;
import com.norrolix.jianyouquan.mvp.view.activity.BindPhone3Activity;
import com.norrolix.jianyouquan.mvp.view.activity.BindPhoneActivity;
import com.norrolix.jianyouquan.mvp.view.activity.ChooseIdentityActivity;
import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import server.CommonRoutes;
import server.SmsGateway;
import server.User;

/** Jobs shared by every role, against the backend stand-in. */
public class CommonTest extends AppTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void signOutOfWeChat() {
        // Passes null after each test, undoing the profile that weChatLogin sets.
        UMShareAPI.signInAs(null);
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The URL is the failure message, so a page that does not return 200 is named in the
        // failure.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body as UTF-8; the try block closes the stream.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page that a web screen loaded, as the server answers it. */
    private static String page(Activity a) throws Exception {
        // Fetches the URL the WebView last loaded, so the check is on what the server answers for
        // it, not on what the WebView rendered.
        return fetch(shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void webPagesAreServed() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        TextView agree = login.findViewById(R.id.tv_user_agent);
        ((Spanned) agree.getText()).getSpans(0, 11, ClickableSpan.class)[0].onClick(agree);
        WebActivity web = open(WebActivity.class, next(WebActivity.class));
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(page(web).contains("<title>用户协议</title>"));
        // Each type is opened twice, once to read the title the screen sets and once to check that
        // the served page carries the same title; the type is the assertion message.
        for (String type : new String[]{"3", "4", "5", "6", "8", "9", "11", "12", "14"}) {
            String title = ((TextView) open(WebActivity.class, new Intent().putExtra("type", type)).findViewById(R.id.tv_title)).getText().toString();
            assertTrue(type, page(open(WebActivity.class, new Intent().putExtra("type", type))).contains("<title>" + title + "</title>"));
        }
        assertTrue(page(open(WebSecondPageActivity.class, new Intent())).contains("<title>分享规则</title>"));
        // This page is checked for a call to jianyouquan.toPay rather than for a title.
        assertTrue(page(open(WebTitleActivity.class, new Intent())).contains("jianyouquan.toPay("));
        // Type 13 loads the url extra as given, so the banner URL built from
        // WebActivity.getWebUrl() must come back unchanged.
        String banner = WebActivity.getWebUrl() + "hot.html";
        assertEquals(banner, shadowOf((WebView) open(WebActivity.class, new Intent().putExtra("type", "13").putExtra("url", banner)).findViewById(R.id.web)).getLastLoadedUrl());
    }

    private LoginActivity weChatLogin(String openid) {
        // Sets the profile the WeChat login returns: the openid as given, a unionid with a "u-"
        // prefix (wx-1 gives u-wx-1), an empty avatar and a gender.
        UMShareAPI.signInAs(Map.of("openid", openid, "unionid", "u-" + openid, "profile_image_url", "", "gender", "男"));
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // The agreement box is ticked before the WeChat row is tapped, as for password login.
        click(login, R.id.rl_login_weChat);
        return login;
    }

    @Test
    public void weChatNewAccountThenSignInAgain() {
        // An openid with no account leads to phone binding.
        weChatLogin("wx-1");
        Intent bind = next(BindPhoneActivity.class);
        // The gender from the profile arrives as the sex extra "1".
        assertEquals("1", bind.getStringExtra("sex"));
        BindPhoneActivity b1 = open(BindPhoneActivity.class, bind);
        type(b1, R.id.et_login_phoneNum, "13900000001");
        // A number not in the store goes to the second bind step, where a code and a password are
        // set.
        click(b1, R.id.tv_next_step);
        BindPhone2Activity b2 = open(BindPhone2Activity.class, next(BindPhone2Activity.class));
        click(b2, R.id.btn_bindphone_send_verification_code);
        waitToast("验证码已发送");
        type(b2, R.id.et_bindphone_verification_code, SmsGateway.lastCode("13900000001"));
        type(b2, R.id.et_set_pwd, "abc123");
        click(b2, R.id.tv_bindPhone);
        next(ChooseIdentityActivity.class);
        User u = backend.store().userByMobile("13900000001");
        assertEquals("wx-1", u.wechatOpenid);
        assertEquals("abc123", u.password);
        assertEquals(u.token, SpUtils.getValue(ctx, "token"));

        // Signing in again with the same openid skips binding, goes straight to the role choice
        // and stores the openid as WXopenID.
        weChatLogin("wx-1");
        next(ChooseIdentityActivity.class);
        assertEquals(u.token, SpUtils.getValue(ctx, "token"));
        assertEquals("wx-1", SpUtils.getValue(ctx, "WXopenID"));
    }

    @Test
    public void weChatBindsAnExistingPhone() {
        User u;
        // Locked around the insert, as AccountTest.user does.
        synchronized (backend.store()) {
            u = backend.store().addUser("13900000002", "abc123");
        }
        weChatLogin("wx-2");
        BindPhoneActivity b1 = open(BindPhoneActivity.class, next(BindPhoneActivity.class));
        type(b1, R.id.et_login_phoneNum, "13900000002");
        click(b1, R.id.tv_next_step);
        // An existing number goes to the third bind step instead, with that account's id as the
        // userid extra.
        Intent i = next(BindPhone3Activity.class);
        assertEquals(u.id, i.getStringExtra("userid"));
        BindPhone3Activity b3 = open(BindPhone3Activity.class, i);
        click(b3, R.id.btn_bindphone_send_verification_code);
        // Waits for the code itself rather than for a toast.
        waitUntil(() -> SmsGateway.lastCode("13900000002") != null);
        type(b3, R.id.et_bindphone_verification_code, SmsGateway.lastCode("13900000002"));
        // Only a code is asked for here; the account keeps its password, which the client then
        // stores.
        click(b3, R.id.tv_bindPhone);
        next(ChooseIdentityActivity.class);
        assertEquals("wx-2", u.wechatOpenid);
        assertEquals("abc123", SpUtils.getValue(ctx, "userPWD"));
    }

    @Test
    public void phoneRebindAndFeedback() {
        User u = signIn("13900000003", 3);
        AccountManagementActivity m = open(AccountManagementActivity.class, new Intent().putExtra("mobile", "13900000003"));
        // The number is shown masked: 13900000003 keeps its first three and last four digits,
        // giving 139****0003.
        assertEquals("当前手机号 139****0003", ((TextView) m.findViewById(R.id.tv_phone)).getText().toString());
        type(m, R.id.et_phone, "13900000004");
        click(m, R.id.tv_send_code);
        waitToast("验证码已发送");
        String code = SmsGateway.lastCode("13900000004");
        // Appending a 0 gives a wrong code, which is refused before the right one is tried.
        type(m, R.id.et_verification_code, code + "0");
        click(m, R.id.tv_commit);
        waitToast("验证码错误");
        type(m, R.id.et_verification_code, code);
        click(m, R.id.tv_commit);
        waitToast("手机号已更换");
        // The new number replaces the old one on the server and in the stored session.
        assertEquals("13900000004", u.mobile);
        assertEquals("13900000004", SpUtils.getValue(ctx, "mobile"));

        FeedBackActivity f = open(FeedBackActivity.class, new Intent());
        type(f, R.id.et_msg, "列表加载慢");
        click(f, R.id.tv_commit);
        // Text alone is refused until a feedback label is picked.
        waitToast("请选择反馈类型");
        click(f, R.id.tv_label2);
        click(f, R.id.tv_commit);
        waitToast("提交成功");
        // Takes the first row of the feedback table; its mobile is the number set by the change
        // above.
        JsonObject row = backend.store().table("feedback").values().iterator().next();
        assertEquals("体验问题", row.get("labelName").getAsString());
        assertEquals("13900000004", row.get("mobile").getAsString());
    }

    @Test
    public void noticesShowAndAreRead() {
        User u = signIn("13900000005", 1);
        // Two notices for role 1, one system and one activity, and a system notice for role 3 that
        // the job hunter side must not show.
        JsonObject n = CommonRoutes.addNotice(backend.store(), u.id, 1, "system", "报名成功", "你已报名促销员");
        CommonRoutes.addNotice(backend.store(), u.id, 1, "activity", "周末活动", "");
        CommonRoutes.addNotice(backend.store(), u.id, 3, "system", "商家通知", "not for this role");
        // A bare FragmentActivity hosts the conversation list fragment; commitNow adds it at once,
        // so its views can be found on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserConversationListFragment()).commitNow();
        TextView title = host.findViewById(R.id.tv_system_notification_title);
        waitUntil(() -> "报名成功".equals(title.getText().toString()));
        waitUntil(() -> "周末活动".equals(((TextView) host.findViewById(R.id.tv_event_notification_content)).getText().toString()));
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_system_notification_unread_num).getVisibility());
        click(host, R.id.rl_system_notification);
        UserSystemNotificationActivity list = open(UserSystemNotificationActivity.class, next(UserSystemNotificationActivity.class));
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // The list holds only the role 1 system notice, not the role 3 one.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // Opening the list marks that notice read on the server.
        waitUntil(() -> n.get("readingState").getAsInt() == 1);
        click(host, R.id.rl_event_notification);
        EventNotificationActivity events = open(EventNotificationActivity.class, next(EventNotificationActivity.class));
        RecyclerView eventRows = events.findViewById(R.id.recycleView);
        // The activity list has one row, the role 1 activity notice.
        waitUntil(() -> eventRows.getChildCount() == 1);
        assertEquals("周末活动", ((TextView) eventRows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * A JSON object whose message field holds escaped JSON with pushID 401 and a userRole that
     * String.format fills in.
     */
    private static final String PUSH = "{\"message\":\"{\\\"pushID\\\":\\\"401\\\",\\\"userRole\\\":\\\"%s\\\"}\"}";

    @Test
    public void openedPushOpensTheScreenForTheRole() {
        signIn("13900000006", 3);
        // A push for role 1 while signed in as role 3 starts no screen.
        JPushInterface.openNotification(ctx, String.format(PUSH, "1"));
        waitUntil(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The same push for role 3 opens the business system notifications.
        JPushInterface.openNotification(ctx, String.format(PUSH, "3"));
        next(BusinessSystemNotificationActivity.class);
    }

    @Test
    public void roleSwitchFromTheMainScreen() {
        User u = signIn("13900000007", 3);
        // created only: its tabs are other jobs'; the "me" tab posts this message (sticky) on its row's tap
        ActivityController<MainInterViewerActivity> c = Robolectric.buildActivity(MainInterViewerActivity.class).create();
        MainInterViewerActivity main = c.get();
        // Sticky, so an EventBus subscriber receives it whether it registered before or after the
        // post.
        EventBus.getDefault().postSticky(new RoleMessage("1"));
        next(MainJobHunterActivity.class);
        // The switch finishes the business main screen and sets role 1 on both sides.
        assertTrue(main.isFinishing());
        assertEquals(1, u.currentRole);
        assertEquals(1, SpUtils.getValueInt(ctx, "roleId"));
        waitUntil(() -> backend.store().table("imTokens").containsKey(u.id + "_1"));
        // Sticky events stay until removed, so this keeps the message from reaching later tests;
        // destroy then ends the created activity.
        EventBus.getDefault().removeAllStickyEvents();
        c.destroy();
    }

    /** A banned account's switch to the business role keeps the job hunter's chat connected. */
    @Test
    public void bannedRoleSwitchKeepsTheChat() {
        User u = signIn("13900000008", 1);
        // Status 2 marks the account as banned for the switch.
        u.status = 2;
        // Connects the chat as the job hunter identity userId + "_1"; the callbacks do nothing.
        RongIM.connect(u.id + "_1", new RongIMClient.ConnectCallback() {
            public void onSuccess(String userId) { }

            public void onError(RongIMClient.ConnectionErrorCode errorCode) { }

            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) { }
        });
        ActivityController<MainJobHunterActivity> c = Robolectric.buildActivity(MainJobHunterActivity.class).create();
        EventBus.getDefault().postSticky(new RoleMessage("3"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, u.currentRole);
        // The chat user is still userId + "_1" after the refusal.
        assertEquals(u.id + "_1", RongIMClient.getInstance().getCurrentUserId());
        EventBus.getDefault().removeAllStickyEvents();
        c.destroy();
    }
}
