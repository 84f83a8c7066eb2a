package com.norrolix.jianyouquan.bean;

/**
 * One clock-in of a job (api/listOrdinaryJobClockInRecord): who clocked in, when and where.
 */
public class ClockInBean {
    private String username;
    private String userImg;
    private String clockTime;
    private String clockAddress;

    public String getUsername() {
        return username;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getClockAddress() {
        return clockAddress;
    }
}
