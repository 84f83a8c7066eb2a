// Stand-in for UMeng U-Share's UMShareAPI (not served by any registry): only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in service is a plain stand-in: {@link #signInAs} sets the WeChat user signed in on this
 * device (the keys the app reads: openid, unionid, profile_image_url, gender), and getPlatformInfo
 * answers that profile. With none set it reports onError (action 2, user info): not available.
 */
public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> signedIn;

    /** The profile that the sign-in service answers from now on (null: nobody signed in). */
    public static synchronized void signInAs(Map<String, String> profile) {
        signedIn = profile;
    }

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
        if (signedIn != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(signedIn));
            return;
        }
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("sign-in service not available: " + platform.getName()));
    }

    /** No share or sign-in flow is ever started, so there is no result to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
