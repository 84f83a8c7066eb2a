/*
 * Read-only holder of a single message string from a reply.
 */
package com.norrolix.jianyouquan.bean;

public class SendVerificationBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
