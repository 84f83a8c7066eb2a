/*
 * Holds an error code and message string; only the message has a getter.
 */
package com.norrolix.jianyouquan.http;

public class InputError {

    public String code;
    public String msg;

    public String getMsg() {
        return msg;
    }
}
