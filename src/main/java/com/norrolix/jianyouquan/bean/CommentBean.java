/*
 * Wraps a list of comments. Each ListBean carries content, label, time, author image and name, an
 * enrollId, and the praise count and status. Only the praise pair has setters. Because getList
 * hands back the list itself, both praise values can be changed in place on a stored entry.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class CommentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String enrollId;
        private String evalContent;
        private String evalLabel;
        private String evalTime;
        private int praiseNum;
        private int praiseStatus;
        private String userImg;
        private String username;

        public String getEnrollId() {
            return enrollId;
        }

        public String getEvalContent() {
            return evalContent;
        }

        public String getEvalLabel() {
            return evalLabel;
        }

        public String getEvalTime() {
            return evalTime;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        /**
         * Stores any int without a check, so negative counts are accepted.
         */
        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        /**
         * praiseStatus is an int code that the class does not define; it reads 0 when unset.
         */
        public int getPraiseStatus() {
            return praiseStatus;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUsername() {
            return username;
        }
    }
}
