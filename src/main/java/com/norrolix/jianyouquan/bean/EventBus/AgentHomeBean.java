/*
 * Holds three strings that are passed in together (a JSON text, an invite code and an invite code
 * image value) and that can each be replaced later through a setter.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class AgentHomeBean {

    private String json,inviteCode,inviteCodeImg;

    /**
     * There is no no-argument constructor, so all three values must be supplied; nulls are stored
     * as given, unchecked.
     */
    public AgentHomeBean(String json,String inviteCode,String inviteCodeImg) {
        this.json = json;
        this.inviteCode = inviteCode;
        this.inviteCodeImg = inviteCodeImg;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteCodeImg() {
        return inviteCodeImg;
    }

    public void setInviteCodeImg(String inviteCodeImg) {
        this.inviteCodeImg = inviteCodeImg;
    }
}
