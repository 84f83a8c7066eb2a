/*
 * A bare type with no data, so an instance signals by type alone.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class SendCardMessageBean {
}
