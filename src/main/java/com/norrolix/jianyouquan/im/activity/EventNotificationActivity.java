package com.norrolix.jianyouquan.im.activity;

import com.norrolix.jianyouquan.bean.SystemNotificationBean;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;

import rx.Observable;

/**
 * Paged list of interaction (event) notices (api/listOrdiAgentBusiActivityNotice), whose latest
 * title the message tab shows: the system notices' screen on the event endpoint, each row headed
 * by its activity title. Opening the list marks every notice read.
 */
public class EventNotificationActivity extends UserSystemNotificationActivity {

    @Override
    protected String screenTitle() {
        return "互动通知";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable<NetResult<SystemNotificationBean>> notices(String currPage, String pageSize) {
        // EventNotificationBean is a SystemNotificationBean, so its results read as the parent's.
        return (Observable<NetResult<SystemNotificationBean>>) (Observable<?>) NetWorkManager.getInstance().getService()
                .listOrdiAgentBusiActivityNotice(currPage, pageSize);
    }

    @Override
    protected String rowTitle(SystemNotificationBean.ListBean bean) {
        return bean.getActivityTitle();
    }
}
