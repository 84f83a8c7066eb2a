/*
 * Mutable holder of one district name string, which is null until set.
 */
package com.norrolix.jianyouquan.bean;

public class DistrictBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
