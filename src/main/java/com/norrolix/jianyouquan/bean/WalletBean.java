/*
 * Holds a user id with withdrawable and frozen amounts as double values. These start at 0.0 and,
 * unlike the String amounts in UserWalletBean, can be used in arithmetic directly, subject to
 * normal binary floating-point rounding.
 */
package com.norrolix.jianyouquan.bean;

public class WalletBean {

    private String userId;
    private double withdrawalMoney;
    private double frozenMoney;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getWithdrawalMoney() {
        return withdrawalMoney;
    }

    public void setWithdrawalMoney(double withdrawalMoney) {
        this.withdrawalMoney = withdrawalMoney;
    }

    public double getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(double frozenMoney) {
        this.frozenMoney = frozenMoney;
    }
}
