/*
 * Holds a list of people who signed up, each a read-only record of age, education, name, address,
 * user id, part-time value, sex and photo.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class SignUpListExtensionBean {

    /**
     * Null until filled, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int age;
        private int education;
        private String fullName;
        private String ordiLifeAddress;
        private String ordiUserId;
        /**
         * age, education, partTime and sex are ints and read 0 when absent; the other four fields
         * are Strings and read null.
         */
        private int partTime;
        private int sex;
        private String userImg;

        public int getAge() {
            return age;
        }

        public int getEducation() {
            return education;
        }

        public String getFullName() {
            return fullName;
        }

        public String getOrdiLifeAddress() {
            return ordiLifeAddress;
        }

        public String getOrdiUserId() {
            return ordiUserId;
        }

        public int getPartTime() {
            return partTime;
        }

        public int getSex() {
            return sex;
        }

        public String getUserImg() {
            return userImg;
        }
    }
}
