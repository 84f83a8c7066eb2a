// Stand-in for UMeng U-Share's SHARE_MEDIA (not served by any registry): only the members the app calls.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN("wxsession");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
