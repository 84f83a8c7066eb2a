/*
 * Holds six time and amount pairs, numbered one to six, each made of a String label and a float
 * amount. It has only the implicit no-argument constructor and one plain getter and setter per
 * field. The pairs are linked only by the shared suffix in their names.
 */
package com.norrolix.jianyouquan.bean;

public class selectAgentTreeShowBean {
    /**
     * Labels stay null until set, while amounts default to 0.0f, so an unset amount reads as zero.
     */
    private String timeOne;
    /**
     * A float keeps about seven significant digits; for example, 123456.78f is stored as
     * 123456.78125, so larger amounts lose cents.
     */
    private float moneyOne;
    private String timeTwo;
    private float moneyTwo;
    private String timeThree;
    private float moneyThree;
    private String timeFour;
    private float moneyFour;
    private String timeFive;
    private float moneyFive;
    private String timeSix;
    /**
     * The pairs are separate fields rather than an array, so a seventh pair needs two new fields
     * and four new accessors.
     */
    private float moneySix;

    public String getTimeOne() {
        return timeOne;
    }

    public void setTimeOne(String timeOne) {
        this.timeOne = timeOne;
    }

    public float getMoneyOne() {
        return moneyOne;
    }

    public void setMoneyOne(float moneyOne) {
        this.moneyOne = moneyOne;
    }

    public String getTimeTwo() {
        return timeTwo;
    }

    public void setTimeTwo(String timeTwo) {
        this.timeTwo = timeTwo;
    }

    public float getMoneyTwo() {
        return moneyTwo;
    }

    public void setMoneyTwo(float moneyTwo) {
        this.moneyTwo = moneyTwo;
    }

    public String getTimeThree() {
        return timeThree;
    }

    public void setTimeThree(String timeThree) {
        this.timeThree = timeThree;
    }

    public float getMoneyThree() {
        return moneyThree;
    }

    public void setMoneyThree(float moneyThree) {
        this.moneyThree = moneyThree;
    }

    public String getTimeFour() {
        return timeFour;
    }

    public void setTimeFour(String timeFour) {
        this.timeFour = timeFour;
    }

    public float getMoneyFour() {
        return moneyFour;
    }

    public void setMoneyFour(float moneyFour) {
        this.moneyFour = moneyFour;
    }

    public String getTimeFive() {
        return timeFive;
    }

    public void setTimeFive(String timeFive) {
        this.timeFive = timeFive;
    }

    public float getMoneyFive() {
        return moneyFive;
    }

    public void setMoneyFive(float moneyFive) {
        this.moneyFive = moneyFive;
    }

    public String getTimeSix() {
        return timeSix;
    }

    public void setTimeSix(String timeSix) {
        this.timeSix = timeSix;
    }

    public float getMoneySix() {
        return moneySix;
    }

    public void setMoneySix(float moneySix) {
        this.moneySix = moneySix;
    }
}
