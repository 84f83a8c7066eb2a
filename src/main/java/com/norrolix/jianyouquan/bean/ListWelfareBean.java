/*
 * Mutable holder of one paramName string; HotTagBean has the same field without a setter.
 */
package com.norrolix.jianyouquan.bean;

public class ListWelfareBean {

    private String paramName;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
