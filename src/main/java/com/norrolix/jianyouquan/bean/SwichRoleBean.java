/*
 * Read-only set of three int indicators; each reads 0 when its value is absent.
 */
package com.norrolix.jianyouquan.bean;

public class SwichRoleBean {

    private int ifOpen;
    private int ifRealName;
    private int ifTitles;

    public int getIfOpen() {
        return ifOpen;
    }

    public int getIfRealName() {
        return ifRealName;
    }

    public int getIfTitles() {
        return ifTitles;
    }
}
