/*
 * Carries a user id, two money amounts held as text and two earnings totals held as doubles; every
 * field starts at null or 0.0 and is read and written only through plain getters and setters.
 */
package com.norrolix.jianyouquan.bean;

public class GetAgentByWalletMsgBean {

    private String userId;
    /**
     * Stored as a String, so callers must parse it before doing arithmetic, unlike sumEarnings and
     * todayEarnings below.
     */
    private String withdrawalMoney;
    private String frozenMoney;
    private double sumEarnings;
    private double todayEarnings;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public double getSumEarnings() {
        return sumEarnings;
    }

    public void setSumEarnings(double sumEarnings) {
        this.sumEarnings = sumEarnings;
    }

    public double getTodayEarnings() {
        return todayEarnings;
    }

    public void setTodayEarnings(double todayEarnings) {
        this.todayEarnings = todayEarnings;
    }
}
