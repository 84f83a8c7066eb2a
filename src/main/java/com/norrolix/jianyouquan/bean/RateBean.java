/*
 * Read-only holder of a rate's numeric id and its text value.
 */
package com.norrolix.jianyouquan.bean;

public class RateBean {

    private int rateId;
    private String rateValue;

    public int getRateId() {
        return rateId;
    }

    public String getRateValue() {
        return rateValue;
    }
}
