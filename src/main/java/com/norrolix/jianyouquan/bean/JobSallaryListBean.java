/*
 * Wraps a list of pay entries for enrolled people. Each ListBean holds an enroll id, name, job
 * title, money, int job status, mobile, reg id, user id and an int deduction state. getList
 * returns the stored list itself.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class JobSallaryListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int deductionState;
        private String enrollId;
        private String fullName;
        /**
         * jobMoney is a string, so it must be parsed before summing.
         */
        private String jobMoney;
        private String jobPositionTitle;
        private int jobStatus;
        private String mobile;
        private String regId;
        private String userId;

        public int getDeductionState() {
            return deductionState;
        }

        /**
         * deductionState is the only field with a setter, so it alone can be changed on an entry
         * after filling; any int is accepted.
         */
        public void setDeductionState(int deductionState) {
            this.deductionState = deductionState;
        }

        public String getEnrollId() {
            return enrollId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getJobMoney() {
            return jobMoney;
        }

        public String getJobPositionTitle() {
            return jobPositionTitle;
        }

        public int getJobStatus() {
            return jobStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegId() {
            return regId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
