/*
 * Holds a user's wallet summary as six String fields with plain accessors: today's and total
 * profit, total, frozen and withdrawable money, and the user id. Because the amounts are Strings,
 * no sum or comparison is done here, and nothing checks that they agree with each other.
 */
package com.norrolix.jianyouquan.bean;

public class UserWalletBean {

    /**
     * Every field is null, not "0", until its setter is called, so display code must handle null.
     */
    private String todayProfit;
    private String allMoney;
    private String frozenMoney;
    private String allProfit;
    private String withdrawalMoney;
    private String userId;

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getAllProfit() {
        return allProfit;
    }

    public void setAllProfit(String allProfit) {
        this.allProfit = allProfit;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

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
}
