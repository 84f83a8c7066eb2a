/*
 * Carries birthday, full name and sex, all as strings, set by the constructor with no setters. sex
 * is a String here, unlike the int in CeritificationAgentBean.DataBean.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class CertificationRefreshBean {

    private String birthday;
    private String fullName;
    private String sex;

    public CertificationRefreshBean(String birthday, String fullName, String sex) {
        this.birthday = birthday;
        this.fullName = fullName;
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSex() {
        return sex;
    }
}
