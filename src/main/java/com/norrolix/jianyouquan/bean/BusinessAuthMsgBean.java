/*
 * Read-only int auth status and string business role, which default to 0 and null.
 */
package com.norrolix.jianyouquan.bean;

public class BusinessAuthMsgBean {

    private int authStatus;
    private String businessRole;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getBusinessRole() {
        return businessRole;
    }
}
