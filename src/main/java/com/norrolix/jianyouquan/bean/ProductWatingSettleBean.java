/*
 * Wraps a list of settlement requests. Each ListBean holds the person's name, mobile, image and
 * int sex, a remark, a settle id, and the requested amount and time as strings. getList returns
 * the stored list itself, which is null when unset.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class ProductWatingSettleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String fullName;
        private String mobile;
        private String remark;
        private String settleId;
        private int sex;
        /**
         * sqSettleMoney is a string, so amounts must be parsed before summing.
         */
        private String sqSettleMoney;
        private String sqSettleTime;
        private String userImg;

        public String getFullName() {
            return fullName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRemark() {
            return remark;
        }

        public String getSettleId() {
            return settleId;
        }

        public int getSex() {
            return sex;
        }

        public String getSqSettleMoney() {
            return sqSettleMoney;
        }

        public String getSqSettleTime() {
            return sqSettleTime;
        }

        public String getUserImg() {
            return userImg;
        }
    }
}
