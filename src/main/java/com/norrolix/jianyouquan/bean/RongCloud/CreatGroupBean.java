/*
 * A mutable holder for four strings: group id, group name, and a rongyun code and message. It has
 * only the implicit no-argument constructor, so every field is null until its setter runs.
 */
package com.norrolix.jianyouquan.bean.RongCloud;

public class CreatGroupBean {
    private String groupId,rongyunCode,rongyunMsg,groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRongyunMsg() {
        return rongyunMsg;
    }

    public void setRongyunMsg(String rongyunMsg) {
        this.rongyunMsg = rongyunMsg;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRongyunCode() {
        return rongyunCode;
    }

    public void setRongyunCode(String rongyunCode) {
        this.rongyunCode = rongyunCode;
    }
}
