/*
 * Wraps a list of ListBean entries, each a short person summary with age, county, education,
 * part-time value, int sex, name, user id and image. getList returns the stored list itself, which
 * is null when unset.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class BusinessListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * age is held as a String, so it has to be parsed before it is compared as a number.
         */
        private String age;
        private String countyName;
        private String education;
        private String fullName;
        private String partTime;
        private int sex;
        private String userId;
        private String userImg;

        public String getAge() {
            return age;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getEducation() {
            return education;
        }

        public String getFullName() {
            return fullName;
        }

        public String getPartTime() {
            return partTime;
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
