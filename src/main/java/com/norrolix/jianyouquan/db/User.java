/*
 * Plain row holder for the User table, with a getter and setter for each column.
 */
package com.norrolix.jianyouquan.db;

/**
 * One row of the User table read and written by UserDao_Impl (uid, name, address, phone, age).
 */
public class User {

    /**
     * uid is a primitive long, so a new User starts with uid 0.
     */
    private long uid;
    private String name;
    private String address;
    private String phone;
    /**
     * age is a boxed Integer so a NULL age column can be held as null; unboxing it to int without
     * a check throws NullPointerException.
     */
    private Integer age;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
