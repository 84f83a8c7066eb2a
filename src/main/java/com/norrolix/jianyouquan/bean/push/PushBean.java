/*
 * Read-only set of string fields received with a push message: a user role, push id, job, group,
 * product, enrollment and withdrawal ids, an authentication value and a data string.
 */
package com.norrolix.jianyouquan.bean.push;

public class PushBean {

    private String userRole;
    private String pushID;
    private String jobId;
    private String groupId;
    private String authentication;
    /**
     * data is kept as a raw string, so any nested payload inside it must be parsed separately.
     */
    private String data;
    private String productId;
    private String enrollId;
    private String withId;

    public String getUserRole() {
        return userRole;
    }

    public String getPushID() {
        return pushID;
    }

    public String getJobId() {
        return jobId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getData() {
        return data;
    }

    public String getProductId() {
        return productId;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public String getWithId() {
        return withId;
    }

    /**
     * The short-job payload nested in data; same shape as the top-level PushToShortJobDetailBean.
     */
    public static class PushToShortJobDetailBean extends com.norrolix.jianyouquan.bean.push.PushToShortJobDetailBean {
    }
}
