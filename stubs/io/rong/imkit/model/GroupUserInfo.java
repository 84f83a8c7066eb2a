// Stand-in for RongCloud IMKit's io.rong.imkit.model.GroupUserInfo (not served by any registry): only the members the app calls.
package io.rong.imkit.model;

/**
 * A user's display name inside one group.
 */
public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }
}
