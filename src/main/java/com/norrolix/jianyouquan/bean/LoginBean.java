/*
 * Read-only login result: an int current role and role id plus token and user id strings. The ints
 * read 0 until filled.
 */
package com.norrolix.jianyouquan.bean;

public class LoginBean {

    private int currentRole;
    private int roleId;
    private String token;
    private String userId;

    public int getCurrentRole() {
        return currentRole;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
