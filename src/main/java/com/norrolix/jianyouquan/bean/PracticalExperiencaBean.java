/*
 * Fully mutable record of one experience entry: description, job type, position, time and title,
 * each a string with a plain getter and setter. The setters store values unchecked, so null or
 * empty strings are kept exactly as given.
 */
package com.norrolix.jianyouquan.bean;

public class PracticalExperiencaBean {

    private String desc;
    private String jobType;
    private String position;
    private String time;
    private String title;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
