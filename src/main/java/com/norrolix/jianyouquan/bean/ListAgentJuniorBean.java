/*
 * Wraps a list of junior entries. Each ListBean repeats the invite time and mobile of
 * ListAgentInviteUserBean.ListBean and adds name, money, int sex, user id and image, without
 * sharing a type with it.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ListAgentJuniorBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String fullName;
        private String inviteTime;
        private String mobile;
        /**
         * money is a string, so it must be parsed before adding.
         */
        private String money;
        private int sex;
        private String userId;
        private String userImg;

        public String getFullName() {
            return fullName;
        }

        public String getInviteTime() {
            return inviteTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public int getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }
    }
}
