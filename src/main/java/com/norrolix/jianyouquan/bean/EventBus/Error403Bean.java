/*
 * Carries one message string, which only the constructor sets.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class Error403Bean {

    private String msg;

    public Error403Bean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
