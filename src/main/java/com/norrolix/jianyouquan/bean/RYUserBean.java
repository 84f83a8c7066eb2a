/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.norrolix.jianyouquan.bean;

public class RYUserBean {
}
