// Stand-in for RongCloud IMKit's io.rong.imkit.userInfoCache.RongUserInfoManager (not served by any registry): only the members the app and the stand-in call.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory user and group caches. A miss asks the provider set through RongIM, and the answer is
 * cached when the provider was set with isCache true. A user's info set anew (refreshUserInfoCache)
 * tells the listeners, so open message lists show the new name.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;
    private final List<Runnable> userInfoListeners = new ArrayList<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCache) {
        userInfoProvider = provider;
        cacheUserInfo = isCache;
    }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCache) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCache;
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo info = users.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                users.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groups.get(groupId);
        if (group == null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                groups.put(groupId, group);
            }
        }
        return group;
    }

    public void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
        for (Runnable listener : new ArrayList<>(userInfoListeners)) {
            listener.run();
        }
    }

    public void addUserInfoListener(Runnable listener) {
        userInfoListeners.add(listener);
    }

    public void removeUserInfoListener(Runnable listener) {
        userInfoListeners.remove(listener);
    }

    public void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }
}
