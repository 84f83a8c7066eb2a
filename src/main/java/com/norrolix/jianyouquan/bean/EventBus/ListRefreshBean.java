/*
 * Carries one int status, which only the constructor sets.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class ListRefreshBean {

    private int status;

    public ListRefreshBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
