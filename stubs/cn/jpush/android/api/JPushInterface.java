// Stand-in for JPush Android's JPushInterface (not served by any registry): only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * There is no push service behind this stand-in. The registration id is a random id made on first
 * use and kept in this install's SharedPreferences, so it stays the same until the app data is
 * cleared.
 */
public class JPushInterface {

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
}
