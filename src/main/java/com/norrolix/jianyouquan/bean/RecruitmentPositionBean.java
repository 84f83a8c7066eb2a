/*
 * Holds a list of job postings, each a read-only record of one posting's place, distance, dates,
 * headcounts, pay, settlement method, labels and position name. Only getters exist, so the values
 * are set only by code that writes the fields directly, and the list stays null until that
 * happens.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class RecruitmentPositionBean {

    /**
     * Null until filled, so a caller that loops over getList() must check for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Distance is kept as text, so sorting or arithmetic on it must parse it first.
         */
        private String distance;
        private String jobAddress;
        private String jobEndDate;
        /**
         * jobEnrollPpNum and jobPeopleNum are the only int fields and read 0 when absent; every
         * other field is a String and reads null.
         */
        private int jobEnrollPpNum;
        private String jobId;
        private int jobPeopleNum;
        private String jobPositionTitle;
        private String jobSalary;
        private String jobSettlementMethodId;
        private String jobStartDate;
        private String jobTime;
        private String jobType;
        private String jobUnit;
        private String jobWelfareLableName;
        private String positionName;

        public String getDistance() {
            return distance;
        }

        public String getJobAddress() {
            return jobAddress;
        }

        public String getJobEndDate() {
            return jobEndDate;
        }

        public int getJobEnrollPpNum() {
            return jobEnrollPpNum;
        }

        public String getJobId() {
            return jobId;
        }

        public int getJobPeopleNum() {
            return jobPeopleNum;
        }

        public String getJobPositionTitle() {
            return jobPositionTitle;
        }

        public String getJobSalary() {
            return jobSalary;
        }

        public String getJobSettlementMethodId() {
            return jobSettlementMethodId;
        }

        public String getJobStartDate() {
            return jobStartDate;
        }

        public String getJobTime() {
            return jobTime;
        }

        public String getJobType() {
            return jobType;
        }

        public String getJobUnit() {
            return jobUnit;
        }

        public String getJobWelfareLableName() {
            return jobWelfareLableName;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
