/*
 * Read-only profile of a business account in three groups: the person (user id, names, image, int
 * sex, position), the company (code, name, legal person, address, scope, setup time, operating
 * state), and evaluation figures. The class has only getters and no constructor, so nothing in it
 * assigns a field. Any field not filled from outside keeps the Java default, null for strings and
 * 0 for ints.
 */
package com.norrolix.jianyouquan.bean;

public class BusinessInfoBean {

    private String username;
    private String businessRole;
    private String companyCode;
    private String companyName;
    /**
     * The average score is a String, not a number, so it must be parsed before any arithmetic; an
     * unset value is null.
     */
    private String evalAveScore;
    private int evalPeopleNum;
    private String fullName;
    private String legalPersonName;
    private String operatingState;
    private String positionName;
    private String registeredAddress;
    /**
     * satisfaction and evalPeopleNum are ints and read 0 when unset.
     */
    private int satisfaction;
    private String scopeOfBusiness;
    private String setUpTime;
    private int sex;
    private String userId;
    private String userImg;

    public String getUsername() {
        return username;
    }

    public String getBusinessRole() {
        return businessRole;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEvalAveScore() {
        return evalAveScore;
    }

    public int getEvalPeopleNum() {
        return evalPeopleNum;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getOperatingState() {
        return operatingState;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public String getScopeOfBusiness() {
        return scopeOfBusiness;
    }

    public String getSetUpTime() {
        return setUpTime;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }
}
