package com.norrolix.jianyouquan.bean;

/**
 * The event notices (api/listOrdiAgentBusiActivityNotice): the same list as SystemNotificationBean.
 */
public class EventNotificationBean extends SystemNotificationBean {
}
