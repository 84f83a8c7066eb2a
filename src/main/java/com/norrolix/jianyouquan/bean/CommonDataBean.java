/*
 * Minimal response made of an int code and a message string, both read-only.
 */
package com.norrolix.jianyouquan.bean;

public class CommonDataBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
