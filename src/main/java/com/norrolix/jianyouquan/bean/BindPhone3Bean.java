/*
 * Read-only mobile, token and user id; no member assigns them, so each starts null.
 */
package com.norrolix.jianyouquan.bean;

public class BindPhone3Bean {

    private String mobile;
    private String token;
    private String userId;

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
