// Stand-in for UMeng U-Share's UMShareAPI (not served by any registry): only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * There is no sign-in/share service behind this stand-in: getPlatformInfo reports onStart and
 * then onError (action 2, user info) saying the service is not available.
 */
public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Nothing signs in here, so the config has no effect. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("sign-in service not available: " + platform.getName()));
    }

    /** No share or sign-in flow is ever started, so there is no result to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
