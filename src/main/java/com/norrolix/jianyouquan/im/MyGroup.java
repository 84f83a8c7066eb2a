/*
 * A Rong IM Group that carries one extra free-form string, temp, through plain accessors. The
 * constructor passes id, name and portrait straight to Group.
 */
package com.norrolix.jianyouquan.im;

import android.net.Uri;

import io.rong.imlib.model.Group;

public class MyGroup extends Group {
    private String temp;
    public MyGroup(String groupId, String name, Uri portraitUri) {
        super(groupId, name, portraitUri);
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
