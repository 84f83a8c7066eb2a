package com.norrolix.jianyouquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norrolix.jianyouquan.utils.AppActivityManager;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import server.Store;
import server.User;

/**
 * Base of the app's tests: the backend stand-in on this machine, the app's base URL pointed at it,
 * and helpers to let the main looper and the network threads run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        int port = backend.start(0);
        System.setProperty("jianyouquan.baseUrl", "http://127.0.0.1:" + port + "/app-api/");
        System.setProperty("jianyouquan.webUrl", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Screens a test left open leave the (static) EventBus and activity stack, so the next test starts clean. */
    @After
    public void closeScreens() {
        Activity a;
        while ((a = AppActivityManager.getInstance().currentActivity()) != null) {
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
            AppActivityManager.getInstance().removeActivity(a);
        }
    }

    /**
     * A user of the stand-in, already logged in on the device with the role chosen, as LoginActivity and
     * ChooseIdentityActivity leave the preferences.
     */
    protected static User signIn(String mobile, int roleId) {
        User u;
        synchronized (backend.store()) {
            u = backend.store().addUser(mobile, "abc123");
            u.token = Store.newToken();
            u.currentRole = roleId;
        }
        android.content.Context c = RuntimeEnvironment.getApplication();
        SpUtils.setValueBoolean(c, "first_time", false);
        SpUtils.setValue(c, "userId", u.id);
        SpUtils.setValue(c, "token", u.token);
        SpUtils.setValue(c, "mobile", mobile);
        SpUtils.setValue(c, "userPWD", "abc123");
        SpUtils.setValue(c, "username", u.name);
        SpUtils.setValueInt(c, "roleId", roleId);
        SpUtils.setValueInt(c, "status", 2);
        return u;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Saves a PNG of a window's view under target/screens/. */
    protected static void screenshot(View root, String name) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, w, root.getMeasuredHeight());
            h = Math.max(1, root.getMeasuredHeight());
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    protected static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView(), name);
    }
}
