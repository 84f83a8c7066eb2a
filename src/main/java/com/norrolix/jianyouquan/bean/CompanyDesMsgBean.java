/*
 * Holds three values together, an average score kept as text and two whole-number counts; the
 * constructor sets all three at once and the setters can change them afterwards.
 */
package com.norrolix.jianyouquan.bean;

public class CompanyDesMsgBean {

    private String evalAveScore;
    private int evalPeopleNum;
    private int satisfaction;


    /**
     * Declaring this constructor means Java supplies no no-argument one, so every instance must be
     * built with all three values.
     */
    public CompanyDesMsgBean(String evalAveScore, int evalPeopleNum, int satisfaction) {
        this.evalAveScore = evalAveScore;
        this.evalPeopleNum = evalPeopleNum;
        this.satisfaction = satisfaction;
    }

    public String getEvalAveScore() {
        return evalAveScore;
    }

    public void setEvalAveScore(String evalAveScore) {
        this.evalAveScore = evalAveScore;
    }

    public int getEvalPeopleNum() {
        return evalPeopleNum;
    }

    public void setEvalPeopleNum(int evalPeopleNum) {
        this.evalPeopleNum = evalPeopleNum;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }
}
