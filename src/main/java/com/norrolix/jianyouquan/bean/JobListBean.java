/*
 * Wraps a list of job entries. Each ListBean holds distance, address, id, title, salary, time,
 * unit, welfare label text and settlement method id, all as strings. getList returns the stored
 * list itself, which is null when unset.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class JobListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * distance is a string, so sorting by it needs parsing; in text order "10" comes before
         * "9".
         */
        private String distance;
        private String jobAddress;
        private String jobId;
        private String jobPositionTitle;
        private String jobSalary;
        /**
         * The settlement method id is a String here but an int in FavouriteBean, so ids from the
         * two classes cannot be compared directly.
         */
        private String jobSettlementMethodId;
        private String jobTime;
        private String jobUnit;
        private String jobWelfareLableName;

        public String getDistance() {
            return distance;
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

        public String getJobSettlementMethodId() {
            return jobSettlementMethodId;
        }

        public String getJobTime() {
            return jobTime;
        }

        public String getJobUnit() {
            return jobUnit;
        }

        public String getJobWelfareLableName() {
            return jobWelfareLableName;
        }
    }
}
