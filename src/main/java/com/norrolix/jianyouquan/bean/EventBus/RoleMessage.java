/*
 * Carries one role string, which only the constructor sets.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class RoleMessage {

    private String role;

    public RoleMessage(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }
}
