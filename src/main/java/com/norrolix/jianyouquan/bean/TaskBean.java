/*
 * Holds a list of task entries, each a read-only record that ties an enrollment id to a job, its
 * group, a contact number, pay, place, unit and status.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class TaskBean {

    /**
     * Null until filled, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String contactNumber;
        private String enrollId;
        private String groupId;
        private String hiddenIdent;
        private String jobAddress;
        private String jobId;
        private String jobPositionTitle;
        private String jobSalary;
        /**
         * jobStatus is the only int field and reads 0 when absent, so an unset status looks the
         * same as a status code 0; every other field is a String and reads null.
         */
        private int jobStatus;
        private String jobUnit;
        private String userId;

        public String getContactNumber() {
            return contactNumber;
        }

        public String getEnrollId() {
            return enrollId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHiddenIdent() {
            return hiddenIdent;
        }

        public String getJobAddress() {
            return jobAddress;
        }

        public String getJobId() {
            return jobId;
        }

        public String getJobPositionTitle() {
            return jobPositionTitle;
        }

        public String getJobSalary() {
            return jobSalary;
        }

        public int getJobStatus() {
            return jobStatus;
        }

        public String getJobUnit() {
            return jobUnit;
        }

        public String getUserId() {
            return userId;
        }
    }
}
