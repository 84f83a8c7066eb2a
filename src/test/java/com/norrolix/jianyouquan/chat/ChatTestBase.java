/*
 * Builds the shared fixtures of the chat tests in the backend store: a business user, a recruiting
 * job whose group id comes from the job id, and a job hunter with a resume, pay password, funded
 * wallet and a chat connection. Each change to the store happens inside a block synchronized on
 * backend.store(). conversationIntent and waitForStart take the Intent that an action started, so
 * a test can build the next activity from it. findText searches the view tree for a TextView with
 * exactly the given text, and typeDigits uses it to press keypad keys.
 */
package com.norrolix.jianyouquan.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrolix.jianyouquan.AppTest;
import com.norrolix.jianyouquan.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import server.User;
import server.WalletRoutes;

/** Fixtures of the chat tests: users, a job with its group, and taps on views found by their text. */
public abstract class ChatTestBase extends AppTest {

    /**
     * Role 3 is the same number the tests pass to signIn for a business, and chat targets of this
     * user end in "_3", as the private chat test asserts.
     */
    static User business(String mobile) {
        // Holding the store's lock means any other code that locks on the same store sees the user
        // only after all of its fields are set.
        synchronized (backend.store()) {
            User b = backend.store().addUser(mobile, "abc123");
            b.currentRole = 3;
            b.fullName = "王五";
            b.sex = "1";
            b.businessRole = "1";
            return b;
        }
    }

    /** A recruiting short job of the business with its group, starting in the given days at 09:00. */
    static JsonObject putJob(User biz, int startInDays) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
        long d = 86400000L;
        JsonObject j = new JsonObject();
        synchronized (backend.store()) {
            String id = backend.store().nextId();
            j.addProperty("jobId", id);
            j.addProperty("userId", biz.id);
            j.addProperty("groupId", "g" + id);
            j.addProperty("groupName", "短期兼职·派发传单");
            j.addProperty("jobPositionTitle", "派发传单");
            j.addProperty("positionName", "传单派发");
            j.addProperty("jobType", "1");
            j.addProperty("jobSettlementMethodId", "1");
            j.addProperty("jobSalary", 150);
            j.addProperty("jobUnit", "日");
            j.addProperty("jobStartDate", day.format(new Date(System.currentTimeMillis() + startInDays * d)) + " 09:00:00");
            j.addProperty("jobEndDate", day.format(new Date(System.currentTimeMillis() + (startInDays + 1) * d)) + " 23:59:59");
            j.addProperty("jobTime", "09:00-18:00");
            j.addProperty("jobAddress", "郑州市金水区花园路1号");
            j.addProperty("gatherAddress", "花园路地铁站A口");
            j.addProperty("jobLat", "34.7600");
            j.addProperty("jobLng", "113.6800");
            j.addProperty("ordinaryMarginMoney", "100");
            // Two places is the denominator of the "已报名 1/2" count that the business test expects
            // after one enrollment.
            j.addProperty("jobPeopleNum", 2);
            j.addProperty("jobStatus", 2);
            backend.store().table("job").put(id, j);
        }
        return j;
    }

    /** A signed-in job hunter with a finished resume, a pay password, the wallet funded, connected to chat. */
    static User jobHunter(String mobile, String money) {
        // Role 1 matches the "_1" suffix of the chat user id passed to RongIM.connect below.
        User u = signIn(mobile, 1);
        synchronized (backend.store()) {
            u.payPassword = "123456";
            u.fullName = "李四";
            JsonObject resume = new JsonObject();
            resume.addProperty("schoolName", "郑州大学");
            backend.store().table("resume").put(u.id, resume);
            // Double.parseDouble turns the money string into a number, so "0.00" becomes 0.0; a
            // string that is not a number throws NumberFormatException here.
            WalletRoutes.wallet(backend.store(), u.id, 1).addProperty("withdrawalMoney", Double.parseDouble(money));
        }
        // Sets the app-side preference "payPasswordUser" to "1", alongside the payPassword set on
        // the server user.
        SpUtils.setValue(RuntimeEnvironment.getApplication(), "payPasswordUser", "1");
        // Every callback is empty, so nothing here waits for the connection or reports an error.
        RongIM.connect(u.id + "_1", new RongIMClient.ConnectCallback() {
            public void onSuccess(String userId) { }

            public void onError(RongIMClient.ConnectionErrorCode errorCode) { }

            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) { }
        });
        return u;
    }

    /** The chat screen RongIM.startConversation opens from the app's context, as the app's lists and job screens open it. */
    static Intent conversationIntent(Conversation.ConversationType type, String targetId, String title) {
        // The conversation is started from the application context, so the Intent is queued on the
        // application's shadow and not on any activity's.
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), type, targetId, title);
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call
        // returns the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent waitForStart(Activity from) {
        // A one-element array lets the lambda store the Intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // Each check takes an Intent off the activity's queue. The first non-null one ends the
        // wait and is the one returned.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the keys of the pay-password pad. */
    static void typeDigits(View root, String digits) {
        // Each character is looked up as a key label. A digit with no matching view makes findText
        // return null, and performClick then throws.
        for (char c : digits.toCharArray()) {
            findText(root, String.valueOf(c)).performClick();
        }
        // Runs the work the clicks posted to the main looper before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, parent before children, so the first match in child order wins. The text must
     * be equal in full, and null is returned when nothing matches.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
