/*
 * Records one request with its payee, the applied amount, a fee, the actual amount, two times, a
 * trade number, an error text and an int type. Every value except waterType is a String, and every
 * accessor only stores or returns, so no amount or time is computed from the others here.
 */
package com.norrolix.jianyouquan.bean;

public class SelectAgentWithMsgBean {

    private String withId;
    private String userId;
    private String payeeName;
    private String payeeAccount;
    private String applyWithTime;
    /**
     * Amounts are text; to combine applyWithMoney and poundage, a caller must parse both first,
     * and an unset one is null rather than zero.
     */
    private String applyWithMoney;
    private String poundage;
    /**
     * An int code defaulting to 0; this class gives no meaning to its values.
     */
    private int waterType;
    private String withToTime;
    private String actualMoney;
    /**
     * A String with no format or uniqueness check.
     */
    private String tradeNo;
    /**
     * Free text, null unless set; nothing here updates it when other fields change.
     */
    private String withErrDes;
    private String withIdnet;

    /**
     * Getters and setters follow the alphabetical order of the fields, not their declaration
     * order; each of the thirteen fields still has exactly one pair.
     */
    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getApplyWithMoney() {
        return applyWithMoney;
    }

    public void setApplyWithMoney(String applyWithMoney) {
        this.applyWithMoney = applyWithMoney;
    }

    public String getApplyWithTime() {
        return applyWithTime;
    }

    public void setApplyWithTime(String applyWithTime) {
        this.applyWithTime = applyWithTime;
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

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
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

    public String getWithErrDes() {
        return withErrDes;
    }

    public void setWithErrDes(String withErrDes) {
        this.withErrDes = withErrDes;
    }

    public String getWithId() {
        return withId;
    }

    public void setWithId(String withId) {
        this.withId = withId;
    }

    public String getWithIdnet() {
        return withIdnet;
    }

    public void setWithIdnet(String withIdnet) {
        this.withIdnet = withIdnet;
    }

    public String getWithToTime() {
        return withToTime;
    }

    public void setWithToTime(String withToTime) {
        this.withToTime = withToTime;
    }
}
