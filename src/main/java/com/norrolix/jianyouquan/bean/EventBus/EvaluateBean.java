/*
 * Carries one int code set only by the constructor; same shape as AppealBean.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class EvaluateBean {

    private int code;

    public EvaluateBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
