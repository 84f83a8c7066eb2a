// Stand-in for RongCloud IMLib's io.rong.common.RLog (not served by any registry): only the members the app calls.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
