/*
 * Holds a list of notices, each a read-only record of an activity title, notice title, notice
 * content and reading state.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class SystemNotificationBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String activityTitle;
        private String noticeContent;
        private String noticeTitle;
        /**
         * Reading state is an int code that reads 0 when absent, the same as a real code 0.
         */
        private int readingState;

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public int getReadingState() {
            return readingState;
        }
    }
}
