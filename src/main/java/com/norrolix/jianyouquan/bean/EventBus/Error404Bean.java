/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class Error404Bean {
}
