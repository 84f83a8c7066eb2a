/*
 * Replaces RongIM's cached group info with the given id, name and portrait Uri.
 */
package com.norrolix.jianyouquan.utils;

import android.net.Uri;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

/**
 * Description:融云<br/>
 */
public class RongYunUtils {
    public static void updateGroupInfo(String groupId, String name, Uri uri) {
        Group group = new Group(groupId, name, uri);
        RongIM.getInstance().refreshGroupInfoCache(group);
    }
}
