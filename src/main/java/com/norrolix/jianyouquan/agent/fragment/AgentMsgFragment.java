/*
 * Shows the agent's message centre with two rows, system notifications and event notifications,
 * each opening its own activity when tapped. Every onStart hides the unread badge and fetches the
 * first page of each list. The system row then shows the first notice's title and content, and the
 * badge turns on if any fetched notice has reading state 0. The event row shows the first event's
 * activity title. The two requests run independently, and a row keeps its previous text when its
 * list comes back empty or null. getUnReadSystemNoticationNum sets the same badge from a count
 * instead of from the list.
 */
package com.norrolix.jianyouquan.agent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.bean.EventNotificationBean;
import com.norrolix.jianyouquan.bean.SystemNotificationBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;
import com.norrolix.jianyouquan.im.activity.EventNotificationActivity;
import com.norrolix.jianyouquan.im.activity.UserSystemNotificationActivity;

import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentMsgFragment extends Fragment {


    private RelativeLayout rl_system_notification;
    private TextView tv_system_notification_title;
    private TextView tv_system_notification_content;
    private RelativeLayout rl_system_notification_unread_num;
    private RelativeLayout rl_event_notification;
    private TextView tv_event_notification_title;
    private TextView tv_event_notification_content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getContext(), R.layout.fragment_msg_agent, null);
        ImageView iv_setting = (ImageView) inflate.findViewById(R.id.iv_setting);
        iv_setting.setImageResource(R.mipmap.ic_search);
        // Only the last setImageResource call stays in effect, so the icon shown is
        // ic_close_notification.
        iv_setting.setImageResource(R.mipmap.ic_close_notification);
        rl_system_notification = (RelativeLayout) inflate.findViewById(R.id.rl_system_notification);
        rl_event_notification = (RelativeLayout) inflate.findViewById(R.id.rl_event_notification);
        tv_system_notification_title = (TextView) inflate.findViewById(R.id.tv_system_notification_title);
        tv_system_notification_content = (TextView) inflate.findViewById(R.id.tv_system_notification_content);
        tv_event_notification_title = (TextView) inflate.findViewById(R.id.tv_event_notification_title);
        tv_event_notification_content = (TextView) inflate.findViewById(R.id.tv_event_notification_content);
        rl_system_notification_unread_num = (RelativeLayout) inflate.findViewById(R.id.rl_system_notification_unread_num);
        rl_system_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full system notification list; the row itself only previews the first
                // notice.
                getActivity().startActivity(new Intent(getActivity(), UserSystemNotificationActivity.class));
            }
        });
        rl_event_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full event notification list; the row itself only previews the first
                // event's title.
                getActivity().startActivity(new Intent(getActivity(), EventNotificationActivity.class));
            }
        });
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The badge is reset on every start and turned back on only by a fetch that finds an
        // unread notice, so its state comes from the latest fetch rather than an earlier visit.
        rl_system_notification_unread_num.setVisibility(View.INVISIBLE);
        // Both fetches run in parallel, and each one updates only its own row when it answers.
        getDataSystemNotification();
        getDataEventNotification();
    }

    private void getDataEventNotification() {
        NetWorkManager.getInstance()
                .getService().listOrdiAgentBusiActivityNotice("1","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<EventNotificationBean>() {
                    @Override
                    public void onSuccess(EventNotificationBean data, NetResult<EventNotificationBean> result) {
                        List<EventNotificationBean.ListBean> userSystemNotificationList = data.getList();
                        if (userSystemNotificationList != null && userSystemNotificationList.size() > 0) {
                            // Only the first item is shown. With an empty or null list the content
                            // text is left as it was, and the title is not touched at all.
                            EventNotificationBean.ListBean listBean = userSystemNotificationList.get(0);
                            String noticeContent = listBean.getActivityTitle();
                            tv_event_notification_content.setText(noticeContent);
                        }
                    }
                });
    }

    private void getUnReadSystemNoticationNum() {
        NetWorkManager.getInstance()
                .getService()
                .getOrdiAgentBusiNoReadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<String>() {
                    @Override
                    public void onSuccess(String num, NetResult<String> result) {
                        // An empty or null count leaves the badge unchanged, and a non-numeric
                        // string makes Integer.parseInt throw NumberFormatException.
                        if (!TextUtils.isEmpty(num)) {
                            int unRead = Integer.parseInt(num);
                            // Any positive count shows the badge, while zero or a negative count
                            // hides it; for example, "3" shows it and "0" hides it.
                            if (unRead > 0){
                                rl_system_notification_unread_num.setVisibility(View.VISIBLE);
                            }else{
                                rl_system_notification_unread_num.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
    }

    private void getDataSystemNotification() {
        NetWorkManager.getInstance()
                .getService().listOrdiAgentBusiNotice("1","10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<SystemNotificationBean>() {
                    @Override
                    public void onSuccess(SystemNotificationBean data, NetResult<SystemNotificationBean> result) {
                        List<SystemNotificationBean.ListBean> userSystemNotificationList = data.getList();
                        if (userSystemNotificationList != null && userSystemNotificationList.size() > 0) {
                            // The first item is taken as the preview for both the title and the
                            // content.
                            SystemNotificationBean.ListBean listBean = userSystemNotificationList.get(0);
                            String noticeContent = listBean.getNoticeContent();
                            String noticeTitle = listBean.getNoticeTitle();
                            tv_system_notification_title.setText(noticeTitle);
                            tv_system_notification_content.setText(noticeContent);
                            // The row is made visible once there is a notice to preview; nothing
                            // here hides it again.
                            rl_system_notification.setVisibility(View.VISIBLE);
                            // Scans all fetched notices, not just the first, and stops at the
                            // first one with reading state 0. For example, states 1, 0, 1 show the
                            // badge after the second item. If no notice has state 0, the badge
                            // stays hidden as onStart left it.
                            Iterator<SystemNotificationBean.ListBean> iterator = userSystemNotificationList.iterator();
                            while (iterator.hasNext()) {
                                int redingSystate = iterator.next().getReadingState();
                                if (redingSystate == 0) {
                                    rl_system_notification_unread_num.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }

                        }
                    }
                });
    }
}
