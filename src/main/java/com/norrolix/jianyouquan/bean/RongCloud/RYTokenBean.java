/*
 * Read-only reply carrying a numeric status code, a token string and the user id it belongs to.
 */
package com.norrolix.jianyouquan.bean.RongCloud;

public class RYTokenBean {

    private int code;
    private String token;
    private String userId;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
