/*
 * Has no fields or methods; an instance is distinguished purely by type.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class Error500 {
}
