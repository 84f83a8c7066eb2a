/*
 * Receives JPush callbacks and turns a tapped notification into navigation to the matching screen.
 * onNotifyMessageOpened unwraps the notification extras through two layers of JSON. It drops the
 * push unless its user role equals the role id stored in preferences, then picks a target activity
 * by push id and passes it ids from the payload. The custom-message and registration callbacks
 * rebroadcast their data inside the app. Tag, alias and mobile-number results go to
 * TagAliasOperatorHelper before the superclass, and the remaining callbacks only log.
 */
package com.norrolix.jianyouquan.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.norrolix.jianyouquan.bean.push.PushBean;
import com.norrolix.jianyouquan.bean.push.PushMessageBean;
import com.norrolix.jianyouquan.im.activity.BusinessSystemNotificationActivity;
import com.norrolix.jianyouquan.im.activity.EventNotificationActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenricationSuccessActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationBusinessActivity;
import com.norrolix.jianyouquan.interviewer.Authentication.AuthenticationPersonActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusRecruitActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.JobStatusUnExamineActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.SignUpListActivityActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.JobExtensionStatusActivity;
import com.norrolix.jianyouquan.interviewer.jobstatus.extension.SignUpListExtensionActivity;
import com.norrolix.jianyouquan.interviewer.wallet.BusinessWithDrawStatusActivity;
import com.norrolix.jianyouquan.jobhunter.me.task.TaskDetailActivity;
import com.norrolix.jianyouquan.jobhunter.me.wallet.UserRevenueActivity;
import com.norrolix.jianyouquan.utils.SpUtils;
import com.google.gson.Gson;

/**
 * 自定义 JPush 接收器，可以处理推送消息、通知点击、通知栏按钮点击等一系列事件的回调。
 */
public class MyJpushReceiver extends JPushMessageReceiver {

    /**
     * Log tag used by most callbacks; the notification-opened path logs under the literal "TAG"
     * instead.
     */
    private static final String TAG = "AAAAAAA";

    /**
     * 接收自定义消息推送。
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // The custom message goes out as a broadcast to this app only, under this action with
        // extra "msg". onRegister uses the same action with extra "rid", so listeners must tell
        // them apart by extra key.
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("msg", customMessage.message);
        context.sendBroadcast(intent);
    }

    /**
     * 接收通知到达事件。
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Arrival is only logged; routing happens only when the user taps the notification, in
        // onNotifyMessageOpened.
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    /**
     * 通知点击事件的回调。
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The extras arrive as a JSON string from the sender; null or empty extras skip all
        // parsing, so the tap opens nothing.
        String notificationExtras = notificationMessage.notificationExtras;
        Log.e("TAG", String.valueOf(notificationExtras));

        // Every parse and launch sits inside one catch of Throwable. Malformed JSON, a null bean
        // from a missing field, or a failing startActivity is therefore logged, and the tap opens
        // nothing instead of throwing out of the receiver.
        try {
            if (!TextUtils.isEmpty(notificationExtras)) {
                Gson gson = new Gson();
                // Two-stage decode: the outer object's message field is itself a JSON string,
                // which is parsed again into the PushBean that carries role, push id and target
                // ids.
                PushMessageBean pushMessageBean = gson.fromJson(notificationExtras, PushMessageBean.class);
                PushBean pushBean = gson.fromJson(pushMessageBean.getMessage(), PushBean.class);
                String userRole = pushBean.getUserRole();
                String pushID = pushBean.getPushID();
                // The stored role is an int compared as its decimal text. For example, stored 2
                // with userRole "2" continues, while userRole "02", empty or absent returns
                // without navigating, so a push addressed to another role is ignored.
                int roleId = SpUtils.getValueInt(context, "roleId");
                if (TextUtils.isEmpty(userRole) || !String.valueOf(roleId).equals(userRole)) {
                    return;
                }
                // Dispatch on the push id string; a null or empty id, or one matching none of the
                // branches below, leaves the tap with no screen opened.
                if (!TextUtils.isEmpty(pushID)) {
                    //短工报名
                    if (pushID.equals("301") || pushID.equals("302")) {
                        Intent intent = new Intent(context, SignUpListActivityActivity.class);
                        intent.putExtra("jobId", pushBean.getJobId());
                        intent.putExtra("groupId", pushBean.getGroupId());
                        // The receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required for startActivity to work. CLEAR_TOP reuses an existing
                        // instance of the target by finishing activities above it. Every launch in
                        // this class sets the same pair.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                    //认证
                    else if (pushID.equals("306")) {
                        // The authentication code, not the push id, decides which of four screens
                        // opens; see toThentication.
                        String authentication = pushBean.getAuthentication();
                        toThentication(authentication, context);
                    }
                    //短工审核
                    else if (pushID.equals("307")) {
                        // For 307 the data field is a third nested JSON string, parsed into the
                        // short-job detail; a null result opens nothing.
                        Gson gson2 = new Gson();
                        PushBean.PushToShortJobDetailBean jobDetail = gson2.fromJson(pushBean.getData(), PushBean.PushToShortJobDetailBean.class);
                        if (jobDetail != null) {
                            // Only status 0 and status 1 are routed; any other status is dropped.
                            // Both targets get the job id plus visitor and sign-up extras fixed to
                            // the string "0".
                            int shortExamineStatus = jobDetail.getShortExamineStatus();
                            //审核中
                            if (shortExamineStatus == 0) {
                                Intent intent = new Intent(context, JobStatusUnExamineActivity.class);
                                intent.putExtra("jobId", jobDetail.getJobId());
                                intent.putExtra("visterNum", "0");
                                intent.putExtra("signup", "0");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                            //招募中
                            else if (shortExamineStatus == 1) {
                                Intent intent = new Intent(context, JobStatusRecruitActivity.class);
                                intent.putExtra("jobId", jobDetail.getJobId());
                                intent.putExtra("visterNum", "0");
                                intent.putExtra("signup", "0");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                            }
                        }
                    }
                    //跳转到推广职位状态
                    else if ("308".equals(pushID) || "309".equals(pushID)) {
                        // Ids 308 and 309 open the promotion status screen with both job and
                        // product ids, while 310 below passes only the product id.
                        String productId = pushBean.getProductId();
                        Intent intent = new Intent(context, JobExtensionStatusActivity.class);
                        intent.putExtra("jobId", pushBean.getJobId());
                        intent.putExtra("productId", productId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }

                    //提交报名
                    else if ("310".equals(pushID)) {
                        String productId = pushBean.getProductId();
                        Intent intent = new Intent(context, SignUpListExtensionActivity.class);
                        intent.putExtra("productId", productId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }

                    //跳转到个人钱包页面
                    else if ("101".equals(pushID) || "104".equals(pushID) || "105".equals(pushID)) {
                        Intent intent = new Intent(context, UserRevenueActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }

                    //跳转到个人任务详情
                    else if ("102".equals(pushID) || "103".equals(pushID) || "106".equals(pushID)) {
                        Intent intent = new Intent(context, TaskDetailActivity.class);
                        intent.putExtra("enrollId", pushBean.getEnrollId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }

                    //商家提现状态
                    else if ("400".equals(pushID)) {
                        Intent intent = new Intent(context, BusinessWithDrawStatusActivity.class);
                        intent.putExtra("withId", pushBean.getWithId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                    //跳转到系统通知
                    else if ("401".equals(pushID)) {
                        Intent intent = new Intent(context, BusinessSystemNotificationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                    //跳转到活动列表
                    else if ("402".equals(pushID)) {
                        Intent intent = new Intent(context, EventNotificationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Log.e("TAG", String.valueOf(t.getMessage()));
        }
    }

    /**
     * Maps authentication codes to screens. "2" opens AuthenticationPersonActivity and "4" opens
     * AuthenticationBusinessActivity. "1" and "3" share AuthenricationSuccessActivity with type
     * "user" or "business". An empty string or any other code opens nothing.
     */
    private void toThentication(String authentication, Context context) {
        if (!TextUtils.isEmpty(authentication)) {
            if (authentication.equals("2")) {
                Intent intent = new Intent(context, AuthenticationPersonActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else if (authentication.equals("1")) {
                Intent intent = new Intent(context, AuthenricationSuccessActivity.class);
                intent.putExtra("type", "user");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else if (authentication.equals("3")) {
                Intent intent = new Intent(context, AuthenricationSuccessActivity.class);
                intent.putExtra("type", "business");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else if (authentication.equals("4")) {
                Intent intent = new Intent(context, AuthenticationBusinessActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 接收通知栏 多功能按钮动作的接口回调。
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the pressed button's action extra under the JPush key; a missing value logs and
        // returns early.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // Only the three known extra values are told apart, and each branch just logs; no button
        // starts any action here.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * 接收通知被清除事件。
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // Dismissal is logged only; no state is kept about cleared notifications.
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    /**
     * 接收 Registration Id 结果。
     */
    @Override
    public void onRegister(Context context, String s) {
        // Rebroadcasts the registration id in-app under extra "rid" each time this callback fires,
        // using the same action as onMessage.
        Log.e(TAG, "[onRegister] " + s);
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.setPackage(context.getPackageName());
        intent.putExtra("rid", s);
        context.sendBroadcast(intent);
    }

    /**
     * 接受连接状态变化。
     */
    @Override
    public void onConnected(Context context, boolean b) {
        // Only the new connection state is logged; nothing here reconnects or retries.
        Log.e(TAG, "[onConnected] " + b);
    }

    /**
     * 接收到服务端订阅的 Command 消息后的调用。
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Each operator-result callback hands the result to the TagAliasOperatorHelper singleton first
     * and then to the superclass. The same order holds for the check-tag, alias and mobile-number
     * results below.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * Calls the superclass first, then logs whether notifications are enabled together with the
     * reported source value.
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);

    }
}
