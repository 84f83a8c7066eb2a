/*
 * Describes one account as a current-role number plus three nested profiles: agent, business and
 * ordinary. Every part is read-only, and each profile may be null on its own, so a caller reading
 * one must check it first.
 */
package com.norrolix.jianyouquan.bean;

public class UserInfoBean2 {

    /**
     * An int that reads 0 when absent; nothing in this class maps its value to one of the three
     * profiles.
     */
    private int currentRole;
    private UserAgentBean userAgent;
    private UserBusinessBean userBusiness;
    private UserOrdinaryBean userOrdinary;

    public int getCurrentRole() {
        return currentRole;
    }

    public UserAgentBean getUserAgent() {
        return userAgent;
    }

    public UserBusinessBean getUserBusiness() {
        return userBusiness;
    }

    public UserOrdinaryBean getUserOrdinary() {
        return userOrdinary;
    }

    /**
     * Agent profile; it has no userId or username field, and it is the only profile with a sex
     * field, kept as a String.
     */
    public static class UserAgentBean {
        private int agentLevel;
        private String fullName;
        private String inviteCode;
        private String inviteCodeImg;
        private String mobile;
        /**
         * Each of the three profiles carries its own payPassword string exactly as it was
         * received.
         */
        private String payPassword;
        private String sex;
        private String userImg;

        public int getAgentLevel() {
            return agentLevel;
        }

        public String getFullName() {
            return fullName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteCodeImg() {
            return inviteCodeImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getSex() {
            return sex;
        }

        public String getUserImg() {
            return userImg;
        }
    }

    /**
     * Business profile; businessRole is a String here, while userJobInfoBean holds businessRole as
     * an int.
     */
    public static class UserBusinessBean {
        private String businessRole;
        private String fullName;
        private String mobile;
        private String payPassword;
        private String userId;
        private String userImg;
        private String username;

        public String getBusinessRole() {
            return businessRole;
        }

        public String getFullName() {
            return fullName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUsername() {
            return username;
        }
    }

    /**
     * Ordinary profile; it is the only one with realName and schoolName, and its ordinaryRole is
     * an int that reads 0 when absent.
     */
    public static class UserOrdinaryBean {
        private String mobile;
        private int ordinaryRole;
        private String payPassword;
        private String realName;
        private String schoolName;
        private String userId;
        private String userImg;
        private String username;

        public String getMobile() {
            return mobile;
        }

        public int getOrdinaryRole() {
            return ordinaryRole;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getRealName() {
            return realName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUsername() {
            return username;
        }
    }
}
