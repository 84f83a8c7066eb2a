/*
 * Declares no fields or methods; only the type of an instance matters.
 */
package com.norrolix.jianyouquan.bean.EventBus;

public class SaveProductSuccessBean {
}
