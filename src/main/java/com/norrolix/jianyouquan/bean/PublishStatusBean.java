/*
 * Reports a job id, an amount held as text and a paid flag; payStatus uses the boolean getter name
 * isPayStatus and stays false until it is set.
 */
package com.norrolix.jianyouquan.bean;

public class PublishStatusBean {

    private String jobId;
    private String bondMoney;
    private boolean payStatus;

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public String getBondMoney() {
        return bondMoney;
    }

    public void setBondMoney(String bondMoney) {
        this.bondMoney = bondMoney;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
