/*
 * Wraps a list of invite records, each holding an invite time and a mobile as strings. getList
 * returns the list itself, which is null when unset.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ListAgentInviteUserBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String inviteTime;
        private String mobile;

        public String getInviteTime() {
            return inviteTime;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
