/*
 * Shows the Rong IM conversation list with two notification rows above it, whose text comes from
 * the app's own network service rather than from the IM library. onViewCreated binds the views,
 * wires the clicks and sets the list URI. onStart then hides the unread badge and fires two
 * independent requests. Each success callback, delivered on the main thread, fills in its row and
 * makes the list visible. Both callbacks write to the same views in no fixed order, but each only
 * switches views to visible or invisible, so neither undoes what the other showed.
 */
package com.norrolix.jianyouquan.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventNotificationBean;
import com.norrolix.jianyouquan.bean.SystemNotificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.activity.BusinessSystemNotificationActivity;
import com.norrolix.jianyouquan.im.activity.EventNotificationActivity;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainConversationListFragment extends ConversationListFragment implements View.OnClickListener {

    /**
     * View references are filled once in onViewCreated. onStart and the network callbacks
     * dereference them, which relies on the fragment lifecycle running onViewCreated before
     * onStart.
     */
    private RelativeLayout rl_event_notification;
    private RelativeLayout rl_system_notification;
    private ListView lv;
    private RelativeLayout rl_system_notification_unread_num;
    private TextView tv_system_notification_title;
    private TextView tv_system_notification_content;
    private TextView tv_event_notification_title;
    private TextView tv_event_notification_content;
    private View rc_conversation_list_empty_layout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUri();
        lv = view.findViewById(R.id.rc_list);
        rl_system_notification = view.findViewById(R.id.rl_system_notification);
        rl_event_notification = view.findViewById(R.id.rl_event_notification);
        rl_system_notification.setOnClickListener(this);
        rl_event_notification.setOnClickListener(this);
        tv_system_notification_title = view.findViewById(R.id.tv_system_notification_title);
        tv_system_notification_content = view.findViewById(R.id.tv_system_notification_content);
        tv_event_notification_title = view.findViewById(R.id.tv_event_notification_title);
        tv_event_notification_content = view.findViewById(R.id.tv_event_notification_content);
        rl_system_notification_unread_num = view.findViewById(R.id.rl_system_notification_unread_num);
        rc_conversation_list_empty_layout = view.findViewById(R.id.rc_conversation_list_empty_layout);

        // The callbacks below only ever set this to INVISIBLE, so nothing in this class brings the
        // empty placeholder back once it is hidden.
        rc_conversation_list_empty_layout.setVisibility(View.GONE);


    }


    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start so a badge from an earlier visit does not linger. It reappears only
        // if the system-notice callback finds an unread item.
        rl_system_notification_unread_num.setVisibility(View.INVISIBLE);
        getDataSystemNotification();
        getDataEventNotification();
    }

    /**
     * Requests system notices with the string arguments "1" and "10". The first notice's title and
     * content go into the system row, and the badge shows if any returned notice is unread. Work
     * runs on the io scheduler and results come back on the main thread, where Android requires
     * view updates.
     */
    private void getDataSystemNotification() {

        NetWorkManager.getInstance().getService().listOrdiAgentBusiNotice("1", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SystemNotificationBean>() {
                    @Override
                    public void onSuccess(SystemNotificationBean bean, NetResult<SystemNotificationBean> data) {
                        List<SystemNotificationBean.ListBean> list = bean.getList();
                        // A null or empty list leaves every view as it was, so the row keeps the
                        // visibility it already had.
                        if (list != null && list.size()>0) {
                            SystemNotificationBean.ListBean listBean =list.get(0);
                            String noticeContent = listBean.getNoticeContent();
                            String noticeTitle = listBean.getNoticeTitle();
                            tv_system_notification_title.setText(noticeTitle);
                            tv_system_notification_content.setText(noticeContent);
                            rl_system_notification.setVisibility(View.VISIBLE);
                            rc_conversation_list_empty_layout.setVisibility(View.INVISIBLE);
                            lv.setVisibility(View.VISIBLE);
                        }
                        if (list != null) {
                            for (SystemNotificationBean.ListBean listBean : list) {
                                // readingState 0 counts as unread. For states [1, 1, 0, 1] the
                                // badge appears at the third item and the loop stops, since one
                                // unread notice is enough.
                                if (listBean.getReadingState() == 0) {
                                    rl_system_notification_unread_num.setVisibility(View.VISIBLE);
                                    rc_conversation_list_empty_layout.setVisibility(View.INVISIBLE);
                                    lv.setVisibility(View.VISIBLE);

                                    break;
                                }
                            }
                        }
                    }

                });


    }

    /**
     * Unread check driven by a count string from the server. "3" shows the badge; "0" or an empty
     * string changes nothing. A non-numeric value such as "abc" throws NumberFormatException,
     * which is caught and printed, leaving the views unchanged.
     */
    private void getUnReadSystemNoticationNum() {
        NetWorkManager.getInstance().getService().getOrdiAgentBusiNoReadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String unReadNum, NetResult<String> data) {
                        if (!TextUtils.isEmpty(unReadNum)) {
                            try {
                                int unReadNumInt = Integer.parseInt(unReadNum);
                                if (unReadNumInt > 0) {
                                    rl_system_notification_unread_num.setVisibility(View.VISIBLE);
                                    rc_conversation_list_empty_layout.setVisibility(View.INVISIBLE);
                                    lv.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
    }

    /**
     * Requests event notices with the arguments "1" and "1". It writes the first one's activity
     * title into the event row's content view; the row's title view is not touched.
     */
    private void getDataEventNotification() {
        NetWorkManager.getInstance().getService().listOrdiAgentBusiActivityNotice("1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<EventNotificationBean>() {
                    @Override
                    public void onSuccess(EventNotificationBean bean, NetResult<EventNotificationBean> data) {
                        List<EventNotificationBean.ListBean> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            EventNotificationBean.ListBean listBean = list.get(0);//只显示一条
                            String activityTitle = listBean.getActivityTitle();
                            tv_event_notification_content.setText(activityTitle);
                            rl_event_notification.setVisibility(View.VISIBLE);
                            rc_conversation_list_empty_layout.setVisibility(View.INVISIBLE);
                            lv.setVisibility(View.VISIBLE);

                        }

                    }
                });
    }

    private void setUri() {
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//会话列表显示 私聊
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//会话列表显示 群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//会话列表显示 公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//会话列表显示 订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//会话列表显示 系统
                .build();
        setUri(uri);
    }

    @Override
    public void onClick(View v) {
        // Only the two notification rows register this listener, so the default branch is never
        // reached from this class.
        switch (v.getId()) {
            case R.id.rl_system_notification:
                getActivity().startActivity(new Intent(getActivity(), BusinessSystemNotificationActivity.class));
                break;
            case R.id.rl_event_notification:
                getActivity().startActivity(new Intent(getActivity(), EventNotificationActivity.class));
                break;
            default:
                break;
        }
    }
}
