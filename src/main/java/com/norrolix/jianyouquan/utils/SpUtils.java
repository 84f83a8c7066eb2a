/*
 * Reads and writes string, int and boolean values in the private SharedPreferences file "user",
 * fetched on each call. Writes use apply, so they update memory at once and reach disk
 * asynchronously, with no result reported. The string and int getters return "" or 0 for absent
 * keys, while the boolean getter takes the caller's default.
 */
package com.norrolix.jianyouquan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:SharedPreferences<br/>
 */
public class SpUtils {
    /**
     * 存储string
     */
    public static void setValue(Context mContext, String key, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // A getValue call made right after this in the same process already sees the new value.
        editor.apply();
    }

    /**
     * 存储int
     */
    public static void setValueInt(Context mContext, String key, int value) {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 取出持久化string数据
     */
    public static String getValue(Context mContext, String key) {
        SharedPreferences users = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Reading a key that was stored as another type throws ClassCastException.
        return users.getString(key, "");
    }

    public static int getValueInt(Context mContext, String key) {
        SharedPreferences users = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing key and a stored 0 both read as 0.
        return users.getInt(key, 0);
    }

    /**
     * 存储boolean
     */
    public static void setValueBoolean(Context mContext, String key, Boolean value) {
        SharedPreferences preferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 取出持久化Boolean数据
     */
    public static boolean getValueBoolean(Context mContext, String key, boolean value) {
        SharedPreferences users = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        return users.getBoolean(key, value);
    }


}
