/*
 * Wraps a list of job entries. Each ListBean holds the job id and title, int browse and enroll
 * counts, and an int job status. getList returns the stored list itself.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class PublishJobListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int browseNum;
        private int enrollNum;
        private String jobId;
        private String jobPositionTitle;
        /**
         * jobStatus codes are not defined in this class; an unset status reads 0.
         */
        private int jobStatus;

        public int getBrowseNum() {
            return browseNum;
        }

        public int getEnrollNum() {
            return enrollNum;
        }

        public String getJobId() {
            return jobId;
        }

        public String getJobPositionTitle() {
            return jobPositionTitle;
        }

        public int getJobStatus() {
            return jobStatus;
        }
    }
}
