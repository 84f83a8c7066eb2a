/*
 * Holds a list of withdrawal records, each with an actual amount, an application time and the
 * withId and withIdnet strings.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class WithDrawRecordedBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * actualMoney is a double and reads 0.0 when absent; binary floating point can't hold most
         * decimal amounts exactly, so format it before showing it.
         */
        private double actualMoney;
        private String applyWithTime;
        private String withId;
        private String withIdnet;

        public double getActualMoney() {
            return actualMoney;
        }

        public String getApplyWithTime() {
            return applyWithTime;
        }

        public String getWithId() {
            return withId;
        }

        public String getWithIdnet() {
            return withIdnet;
        }
    }
}
