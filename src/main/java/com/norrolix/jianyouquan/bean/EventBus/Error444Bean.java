/*
 * Carries a message string set only by the constructor; same shape as Error403Bean.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class Error444Bean {

    private String msg;

    public Error444Bean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
