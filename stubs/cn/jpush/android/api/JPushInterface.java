// Stand-in for JPush Android's JPushInterface (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The push service is a plain stand-in: {@link #openNotification} plays a notification that arrived and
 * that the user opened, as a broadcast to the app's receiver (action {@link #ACTION_RECEIVE_MESSAGE}),
 * which the JPushMessageReceiver stand-in passes to onNotifyMessageOpened. The registration id is a random id made on first
 * use and kept in this install's SharedPreferences, so it stays the same until the app data is
 * cleared.
 */
public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** Which callback the broadcast is for; only "notification_opened" here. */
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_ID = "registration_id";

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    /** A notification with these extras (JSON) arrived and the user opened it. */
    public static void openNotification(Context context, String extras) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, "notification_opened");
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }
}
