/*
 * Carries a single id string, set in the constructor and only read afterwards.
 */
package com.norrolix.jianyouquan.im;

public class ToDetailActivityBean {

    private String id;

    public ToDetailActivityBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
