/*
 * Declares a bean type that has no fields, constructors or methods.
 */
package com.norrolix.jianyouquan.bean;

public class CertificationBean {
}
