/*
 * Response envelope holding an int code, a message, and a nested DataBean with birthday, full
 * name, id card number and int sex. Until filled, data is null and code is 0.
 */
package com.norrolix.jianyouquan.bean;

public class CeritificationAgentBean {

    private int code;
    /**
     * getData returns null on an unfilled envelope, so check it before reaching into the DataBean.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String birthday;
        private String fullName;
        private String idCardNum;
        private int sex;

        public String getBirthday() {
            return birthday;
        }

        public String getFullName() {
            return fullName;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public int getSex() {
            return sex;
        }
    }
}
