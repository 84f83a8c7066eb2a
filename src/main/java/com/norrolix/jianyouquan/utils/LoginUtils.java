/*
 * Signs the user out by overwriting session values in SpUtils' "user" preferences, finishing the
 * given activity and opening LoginActivity.
 */
package com.norrolix.jianyouquan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norrolix.jianyouquan.mvp.view.activity.LoginActivity;

/**
 * Description:退出登录<br/>
 */
public class LoginUtils {
    /**
     * Also resets payPasswordBusiness and the agent_real_name_int, user_vip and agent_vip flags,
     * which loginOutNoToast leaves in place.
     */
    public static void loginOut(Activity activity) {
        // Preference writes go through the application context, which stays valid after the
        // activity finishes.
        Context mContext = activity.getApplicationContext();
        // Strings become "" and ints become 0, the same defaults SpUtils' getters return for
        // absent keys, so later reads see these as never set.
        SpUtils.setValue(mContext, "userId", "");
        SpUtils.setValue(mContext, "token", "");
        SpUtils.setValueInt(mContext, "roleId", 0);
        SpUtils.setValueInt(mContext, "status", 0);
        SpUtils.setValue(mContext, "username", "");
        SpUtils.setValue(mContext, "userPWD", "");
        SpUtils.setValue(mContext, "WXopenID", "");
        SpUtils.setValue(mContext, "payPasswordBusiness", "");
        SpUtils.setValue(mContext, "user_img", "");
        SpUtils.setValue(mContext, "other_userimg", "");
        SpUtils.setValueInt(mContext, "agent_real_name_int", 0);/*个人信息认证*/
        SpUtils.setValueInt(mContext, "user_vip", 0);/*普通用户VIP*/
        SpUtils.setValueInt(mContext, "agent_vip", 0);/*经纪人VIP*/
        // Finishing removes this screen, so pressing Back on the login screen does not return to
        // it.
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void loginOutNoToast(Activity activity) {
        Context mContext = activity.getApplicationContext();
        SpUtils.setValue(mContext, "userId", "");
        SpUtils.setValue(mContext, "token", "");
        SpUtils.setValueInt(mContext, "roleId", 0);
        SpUtils.setValueInt(mContext, "status", 0);
        SpUtils.setValue(mContext, "username", "");
        SpUtils.setValue(mContext, "userPWD", "");
        SpUtils.setValue(mContext, "WXopenID", "");
        SpUtils.setValue(mContext, "user_img", "");
        SpUtils.setValue(mContext, "other_userimg", "");
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
