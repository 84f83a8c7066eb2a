/*
 * Holds four enrollment-related counts as independent int fields with plain accessors. Each starts
 * at 0, and setting one never updates another, so num is not computed from the other three.
 */
package com.norrolix.jianyouquan.bean;

public class TaskNumExtensionBean {

    private int enrollNum;
    private int settleNum;
    private int endEnrollNum;
    private int num;

    public int getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(int enrollNum) {
        this.enrollNum = enrollNum;
    }

    public int getSettleNum() {
        return settleNum;
    }

    public void setSettleNum(int settleNum) {
        this.settleNum = settleNum;
    }

    public int getEndEnrollNum() {
        return endEnrollNum;
    }

    public void setEndEnrollNum(int endEnrollNum) {
        this.endEnrollNum = endEnrollNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
