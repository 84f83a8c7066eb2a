// Stand-in for UMeng U-Share's UMShareConfig (not served by any registry): only the members the app calls.
package com.umeng.socialize;

public class UMShareConfig {

    /** Nothing signs in behind the stand-in UMShareAPI, so this has no effect. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
