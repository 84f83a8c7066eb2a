/*
 * Carries one int code, which only the constructor sets.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class AppealBean {

    private int code;

    public AppealBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
