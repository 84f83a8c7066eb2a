/*
 * An empty class whose instances hold no state, only their type.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class LoginOutBean {
}
