/*
 * Gathers one user's profile values: id, name, an image string, level and rank as ints, experience
 * and its scope as text, two money amounts as text and two earnings totals as doubles. Every field
 * is set and read only through plain accessors with no checks, so unset Strings are null and unset
 * numbers are 0.
 */
package com.norrolix.jianyouquan.bean;

public class SelectAgentPersionalCenterBean {

    private String userId;
    private String fullName;
    private String userImg;
    /**
     * agentLevel and agentRank are independent ints; nothing here derives one from the other or
     * from experience.
     */
    private int agentLevel;
    /**
     * experience and expScope are both text, so any comparison between them needs parsing by the
     * caller.
     */
    private String experience;
    /**
     * Same money layout as GetAgentByWalletMsgBean: the withdrawal and frozen amounts are Strings
     * while the two earnings totals are doubles.
     */
    private String withdrawalMoney;
    private String frozenMoney;
    private double todayEarnings;
    private double sumEarnings;
    private String expScope;
    private int agentRank;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getWithdrawalMoney() {
        return withdrawalMoney;
    }

    public void setWithdrawalMoney(String withdrawalMoney) {
        this.withdrawalMoney = withdrawalMoney;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public double getTodayEarnings() {
        return todayEarnings;
    }

    public void setTodayEarnings(double todayEarnings) {
        this.todayEarnings = todayEarnings;
    }

    public double getSumEarnings() {
        return sumEarnings;
    }

    public void setSumEarnings(double sumEarnings) {
        this.sumEarnings = sumEarnings;
    }

    public String getExpScope() {
        return expScope;
    }

    public void setExpScope(String expScope) {
        this.expScope = expScope;
    }

    public int getAgentRank() {
        return agentRank;
    }

    public void setAgentRank(int agentRank) {
        this.agentRank = agentRank;
    }
}
