/*
 * Read-only holder for a single message string carried by a push.
 */
package com.norrolix.jianyouquan.bean.push;

public class PushMessageBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
