/*
 * Holds the list passed to its constructor, keeping that same reference with no copy and no null
 * check.
 */
package com.norrolix.jianyouquan.bean;

import java.util.List;

public class CredentialsBean {

    private List<String> list;

    public CredentialsBean(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
