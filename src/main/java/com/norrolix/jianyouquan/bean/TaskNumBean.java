/*
 * Holds four task counts as int fields with plain accessors. Each count starts at 0, and nothing
 * keeps taskAll equal to or above the sum of the other three.
 */
package com.norrolix.jianyouquan.bean;

public class TaskNumBean {

    /**
     * taskAll   全部任务数量
     * taskApply   任务数量
     * taskSettl   待结算
     * taskEnd      已结束
     */

    private int taskAll;
    private int taskApply;
    private int taskSettl;
    private int taskEnd;

    /**
     * The setters accept any int, including negative values, without a check.
     */
    public int getTaskAll() {
        return taskAll;
    }

    public void setTaskAll(int taskAll) {
        this.taskAll = taskAll;
    }

    public int getTaskApply() {
        return taskApply;
    }

    public void setTaskApply(int taskApply) {
        this.taskApply = taskApply;
    }

    public int getTaskSettl() {
        return taskSettl;
    }

    public void setTaskSettl(int taskSettl) {
        this.taskSettl = taskSettl;
    }

    public int getTaskEnd() {
        return taskEnd;
    }

    public void setTaskEnd(int taskEnd) {
        this.taskEnd = taskEnd;
    }
}
