/*
 * Shows the Rong IM conversation list under a top bar, a search row and two notification rows
 * whose text comes from the app's own network service. onViewCreated binds the views and wires the
 * three clickable rows. onStart then hides the unread badge and fires the system and event
 * requests. Each success callback, delivered on the main thread, writes its text into the shared
 * views and makes the list visible. A system-row tap opens UserSystemNotificationActivity, an
 * event-row tap opens EventNotificationActivity, and a search tap opens ImSearchActivity.
 */
package com.norrolix.jianyouquan.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventNotificationBean;
import com.norrolix.jianyouquan.bean.SystemNotificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.activity.EventNotificationActivity;
import com.norrolix.jianyouquan.im.activity.ImSearchActivity;
import com.norrolix.jianyouquan.im.activity.UserSystemNotificationActivity;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.RongSwipeRefreshLayout;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户融云会话列表
 */
public class UserConversationListFragment extends ConversationListFragment implements View.OnClickListener {
    /**
     * View references are filled in onViewCreated. onStart and the callbacks dereference them,
     * relying on the lifecycle running onViewCreated first.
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
    private ConversationListAdapter mAdapter;

    private RelativeLayout rl_to_search;
    private RongSwipeRefreshLayout mRefreshLayout;
    private View headerNetWorkView;
    private TextView headerNetWorkText;
    private ImageView headerNetWorkImage;

    /**
     * Adds each view from the base fragment's onAddHeaderView to the list; a null or empty result
     * adds nothing. lv must already be assigned. On older Android versions, ListView accepts
     * header views only before an adapter is set.
     */
    private void inflateHeaderView() {
        List<View> views = onAddHeaderView();
        if (views != null && views.size() > 0) {
            for (View v : views) {
                lv.addHeaderView(v);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUri();

        View top = view.findViewById(R.id.v_top);
        top.setVisibility(View.VISIBLE);




        lv = view.findViewById(R.id.rc_list);
        rl_system_notification = view.findViewById(R.id.rl_system_notification);
        rl_event_notification = view.findViewById(R.id.rl_event_notification);
        // The search row is the third click target, routed to ImSearchActivity in onClick.
        rl_to_search = view.findViewById(R.id.rl_to_search);
        rl_system_notification.setOnClickListener(this);
        rl_event_notification.setOnClickListener(this);
        rl_to_search.setOnClickListener(this);
        tv_system_notification_title = view.findViewById(R.id.tv_system_notification_title);
        tv_system_notification_content = view.findViewById(R.id.tv_system_notification_content);
        tv_event_notification_title = view.findViewById(R.id.tv_event_notification_title);
        tv_event_notification_content = view.findViewById(R.id.tv_event_notification_content);
        rl_system_notification_unread_num = view.findViewById(R.id.rl_system_notification_unread_num);
        // The empty placeholder is left as the base fragment set it; only the callbacks below
        // change it, and only to INVISIBLE.
        rc_conversation_list_empty_layout = view.findViewById(R.id.rc_conversation_list_empty_layout);




    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start so a stale badge does not linger. Only the system-notice callback
        // can show it again.
        rl_system_notification_unread_num.setVisibility(View.INVISIBLE);
        getDataSystemNotification();
        getDataEventNotification();

    }
    /**
     * Requests event notices with the arguments "1" and "1" and writes the first one's activity
     * title into the event content view. The event row's own visibility is not changed here, only
     * the placeholder's and the list's.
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
                            rc_conversation_list_empty_layout.setVisibility(View.INVISIBLE);
                            lv.setVisibility(View.VISIBLE);

                        }

                    }
                });
    }

    /**
     * Parses the server's unread count. "2" shows the badge, "0" or an empty string changes
     * nothing, and a non-numeric value throws NumberFormatException, which is caught and printed,
     * leaving the views unchanged.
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
     * Requests system notices with the arguments "1" and "10". A non-empty result fills the system
     * row from the first notice, and a null or empty list changes nothing.
     */
    private void getDataSystemNotification() {

        NetWorkManager.getInstance().getService().listOrdiAgentBusiNotice("1", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SystemNotificationBean>() {
                    @Override
                    public void onSuccess(SystemNotificationBean bean, NetResult<SystemNotificationBean> data) {
                        List<SystemNotificationBean.ListBean> list = bean.getList();
                        if (list != null && list.size()>0) {
                            SystemNotificationBean.ListBean listBean =list.get(0);
                            String noticeContent = listBean.getNoticeContent();
                            String noticeTitle = listBean.getNoticeTitle();
                            tv_system_notification_title.setText(noticeTitle);
                            tv_system_notification_content.setText(noticeContent);
                            rl_system_notification.setVisibility(View.VISIBLE);
                            rc_conversation_list_empty_layout.setVisibility(View.INVISIBLE);
                            lv.setVisibility(View.VISIBLE);
                            for (SystemNotificationBean.ListBean item : list) {
                                // readingState 0 means unread. For states [1, 0, 0] the badge is
                                // shown at the second item and the loop stops, since one unread
                                // notice is enough.
                                if (item.getReadingState() == 0) {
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


    private void setUri() {

        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //会话列表显示私聊
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//会话列表显示群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//会话列表显示公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//会话列表显示订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//会话列表显示系统
                .build();

        setUri(uri);
    }


    @Override
    public void onClick(View v) {
        // Each of the three registered rows starts its own activity from the host; any other id
        // falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.rl_system_notification:
                getActivity().startActivity(new Intent(getActivity(), UserSystemNotificationActivity.class));
                break;
            case R.id.rl_event_notification:
                getActivity().startActivity(new Intent(getActivity(), EventNotificationActivity.class));
                break;
            case R.id.rl_to_search:
                getActivity().startActivity(new Intent(getActivity(), ImSearchActivity.class));
                break;
            default:
                break;
        }
    }
}
