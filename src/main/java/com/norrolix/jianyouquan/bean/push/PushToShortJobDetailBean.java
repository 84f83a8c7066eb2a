/*
 * Plain mutable holder for a job's id, title, browse count, enroll count, job status and short
 * examine status. Its fields are private and are read and written only through the getters and
 * setters; it has no logic of its own.
 */
package com.norrolix.jianyouquan.bean.push;

public class PushToShortJobDetailBean {
    private String jobId;
    private String jobPositionTitle;
    private int browseNum;
    private int enrollNum;
    /**
     * Like the other int fields, jobStatus and shortExamineStatus default to 0 until set, and no
     * range is enforced here.
     */
    private int jobStatus;

    public int getShortExamineStatus() {
        return shortExamineStatus;
    }

    public void setShortExamineStatus(int shortExamineStatus) {
        this.shortExamineStatus = shortExamineStatus;
    }

    private int shortExamineStatus;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobPositionTitle() {
        return jobPositionTitle;
    }

    public void setJobPositionTitle(String jobPositionTitle) {
        this.jobPositionTitle = jobPositionTitle;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(int enrollNum) {
        this.enrollNum = enrollNum;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }
}
