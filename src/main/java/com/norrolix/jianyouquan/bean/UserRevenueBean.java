/*
 * Holds a list of revenue entries, each a read-only creation time, job title and salary, all kept
 * as text.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class UserRevenueBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String creaTime;
        private String jobPositionTitle;
        /**
         * salary is a String, so totals or comparisons must parse it first.
         */
        private String salary;

        public String getCreaTime() {
            return creaTime;
        }

        public String getJobPositionTitle() {
            return jobPositionTitle;
        }

        public String getSalary() {
            return salary;
        }
    }
}
