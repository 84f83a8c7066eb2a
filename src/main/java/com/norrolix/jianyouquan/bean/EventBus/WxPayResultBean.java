/*
 * Carries one int status, which only the constructor sets.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class WxPayResultBean {

    private int status;

    public WxPayResultBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
