// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (not served by any registry): only the members the app calls or overrides.
package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Base of every message payload. Subclasses supply encode() and the Parcelable methods; the sender
 * info and the burn-after-reading settings are kept here.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private boolean destruct;
    private long destructTime;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }
}
