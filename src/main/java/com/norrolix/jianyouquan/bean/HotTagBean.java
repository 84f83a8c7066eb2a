/*
 * One read-only paramName string; ListWelfareBean adds a setter to the same field.
 */
package com.norrolix.jianyouquan.bean;

public class HotTagBean {

    private String paramName;

    public String getParamName() {
        return paramName;
    }
}
