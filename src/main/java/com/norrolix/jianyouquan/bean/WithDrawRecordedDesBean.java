/*
 * Describes one withdrawal record: the requested amount, fee, actual amount, payee details, trade
 * number, and request and arrival times, each behind a plain getter and setter. Amounts are
 * Strings, so nothing here checks that the actual amount equals the requested amount minus the
 * fee. A caller doing that check must parse all three values first.
 */
package com.norrolix.jianyouquan.bean;

public class WithDrawRecordedDesBean {

    private String withId;
    private String userId;
    /**
     * waterType is an int that reads 0 until set, with no range enforced.
     */
    private int waterType;
    /**
     * Amounts are text, so comparing them as Strings is not numeric: "100.00".compareTo("99") is
     * negative because '1' precedes '9'.
     */
    private String applyWithMoney;
    private String poundage;
    private String actualMoney;
    private String withIdnet;
    private String tradeNo;
    private String payeeAccount;
    private String payeeName;
    /**
     * withErrDes and withToTime are typed Object and are null until set. A reader must test their
     * type before casting, since any object can be stored.
     */
    private Object withErrDes;
    private String applyWithTime;
    private Object withToTime;

    public String getWithId() {
        return withId;
    }

    public void setWithId(String withId) {
        this.withId = withId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getWaterType() {
        return waterType;
    }

    public void setWaterType(int waterType) {
        this.waterType = waterType;
    }

    public String getApplyWithMoney() {
        return applyWithMoney;
    }

    public void setApplyWithMoney(String applyWithMoney) {
        this.applyWithMoney = applyWithMoney;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getWithIdnet() {
        return withIdnet;
    }

    public void setWithIdnet(String withIdnet) {
        this.withIdnet = withIdnet;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public Object getWithErrDes() {
        return withErrDes;
    }

    public void setWithErrDes(Object withErrDes) {
        this.withErrDes = withErrDes;
    }

    public String getApplyWithTime() {
        return applyWithTime;
    }

    public void setApplyWithTime(String applyWithTime) {
        this.applyWithTime = applyWithTime;
    }

    public Object getWithToTime() {
        return withToTime;
    }

    public void setWithToTime(Object withToTime) {
        this.withToTime = withToTime;
    }
}
