/*
 * Read-only result carrying mobile, password, token and user id strings. Compared with LoginBean
 * it has no role fields and adds mobile and password.
 */
package com.norrolix.jianyouquan.bean;

public class LoginWeChatYesMobileBean {

    private String mobile;
    private String password;
    private String token;
    private String userId;

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
