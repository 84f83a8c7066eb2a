/*
 * Drives the first launch: the splash screen shows the consent dialog, whose link text is checked
 * and captured. Tapping agree starts the login screen, and that intent is built into a login
 * activity whose button text is checked and captured.
 */
package com.norrolix.jianyouquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norrolix.jianyouquan.base.App;
import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The first start shows the consent dialog; agreeing goes on to the login screen. */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsConsentThenLogin() throws Exception {
        // Robolectric builds the application class declared in the manifest, so App's setup has
        // run before the splash screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
        TextView web = consent.findViewById(R.id.tv_web);
        assertEquals("查看《用户协议》《隐私协议》", web.getText().toString());
        screenshot(consent.getWindow().getDecorView(), "1-consent");

        consent.findViewById(R.id.tv_yes).performClick();
        // Runs main-looper tasks due within the next three seconds, so a delayed start of the next
        // screen has happened before it is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent, so the login screen gets whatever extras the splash
        // screen put.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        TextView button = login.findViewById(R.id.btn_login);
        assertEquals("登录", button.getText().toString());
        screenshot(login, "2-login");
    }
}
