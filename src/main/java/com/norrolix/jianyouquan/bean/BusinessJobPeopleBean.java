/*
 * Wraps a list of people tied to jobs. Each ListBean entry holds one person's profile, job title
 * and quit details. getList returns the stored list itself, not a copy, so changing the returned
 * list changes the bean's data. An unset list is null rather than empty.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class BusinessJobPeopleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String birthday;
        private String education;
        private String fullName;
        private String jobPositionTitle;
        private String liveCityName;
        private String partTime;
        private String quitContent;
        /**
         * quitStutas is an int code that sits beside the free-text quitContent; the class gives
         * the codes no meaning, and an unset code reads 0.
         */
        private int quitStutas;
        private String regid;
        /**
         * sex is a String here, while BusinessListBean, ListAgentJuniorBean and
         * ProductWatingSettleBean keep it as an int.
         */
        private String sex;
        private String userId;
        private String userImg;
        private String username;

        public String getBirthday() {
            return birthday;
        }

        public String getEducation() {
            return education;
        }

        public String getFullName() {
            return fullName;
        }

        public String getJobPositionTitle() {
            return jobPositionTitle;
        }

        public String getLiveCityName() {
            return liveCityName;
        }

        public String getPartTime() {
            return partTime;
        }

        public String getQuitContent() {
            return quitContent;
        }

        public int getQuitStutas() {
            return quitStutas;
        }

        public String getRegid() {
            return regid;
        }

        public String getSex() {
            return sex;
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
