/*
 * Holds the full detail of one job enrollment as plain mutable state: the job's place, dates and
 * pay, plus its deduction, quit, kick-out, evaluation and appeal fields. Each field is read and
 * written only through its own getter and setter pair, with no checks, conversion or derived
 * values. Most amounts, times, coordinates and identifiers are kept as String, so this class never
 * parses or validates their format. The int and double fields start at 0 and the reference fields
 * at null until set, so an unset status reads the same as an explicit 0.
 */
package com.norrolix.jianyouquan.bean;

public class TaskDetailBean {

    /**
     * Identifiers such as regId, enrollId, jobId, groupId, industryId and userId are Strings and
     * stay null until set, while positionId further down is an int, so a missing positionId reads
     * as 0 rather than null.
     */
    private String regId;
    private String settlementTime;
    private String kickedOutRecordMoney;
    /**
     * kickedOutStutas is a String while quitStutas is an int. The two flags must be compared
     * differently: equals for this one and == for the other.
     */
    private String kickedOutStutas;
    private String kickedOutTime;
    /**
     * jobLat and jobLng are Strings, so any numeric use, such as placing a map marker, must parse
     * both and handle null when they were never set.
     */
    private String jobLat;
    private String jobLng;
    /**
     * ordinarySalary is a String while jobSalary is a double. Nothing here keeps the two in step,
     * so a caller showing pay must pick one and convert it if needed.
     */
    private String ordinarySalary;
    /**
     * processState is an int with no range enforced; it is 0 until set, which cannot be told apart
     * from a state explicitly set to 0.
     */
    private int processState;
    private String evalContent;
    private String evalLabel;
    private String evalScore;
    private String evalTime;
    /**
     * appealStatus, like the other int status fields, accepts any int value, including negative
     * ones.
     */
    private int appealStatus;
    private String busiUserName;
    /**
     * The deduction fields are independent. For example, deductionAmount may hold a value while
     * deductionState is still 0, because no setter touches another field.
     */
    private String deductionAmount;
    private String deductionImg;
    private String deductionReason;
    private int deductionState;
    private String deductionTime;
    private int deductionType;
    private String enrollId;
    private String enrollTime;
    /**
     * evalStatus is a String although jobStatus, quitStutas and processState are ints. Code
     * testing it must use equals, because == compares String references.
     */
    private String evalStatus;
    private String groupId;
    private String industryId;
    private String jobAddress;
    private String jobEndDate;
    private String jobId;
    private String jobPositionTitle;
    /**
     * jobSalary is a double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
     * and display code may need to format or round it.
     */
    private double jobSalary;
    private String jobStartDate;
    private int jobStatus;
    private String jobTime;
    private int jobType;
    private String jobUnit;
    private String mobile;
    /**
     * ordinaryMarginMoney and quitDeductMoney are Strings, so any arithmetic between them and
     * jobSalary needs parsing first.
     */
    private String ordinaryMarginMoney;
    private int positionId;
    private String quitContent;
    private String quitDeductMoney;
    private int quitStutas;
    private String quitTime;
    private String userId;

    /**
     * Each accessor below reads or replaces exactly one field. None copies, trims or validates, so
     * a setter given null stores null and the matching getter then returns null.
     */
    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public String getKickedOutRecordMoney() {
        return kickedOutRecordMoney;
    }

    public void setKickedOutRecordMoney(String kickedOutRecordMoney) {
        this.kickedOutRecordMoney = kickedOutRecordMoney;
    }

    public String getKickedOutStutas() {
        return kickedOutStutas;
    }

    public void setKickedOutStutas(String kickedOutStutas) {
        this.kickedOutStutas = kickedOutStutas;
    }

    public String getKickedOutTime() {
        return kickedOutTime;
    }

    public void setKickedOutTime(String kickedOutTime) {
        this.kickedOutTime = kickedOutTime;
    }

    public String getJobLat() {
        return jobLat;
    }

    public void setJobLat(String jobLat) {
        this.jobLat = jobLat;
    }

    public String getJobLng() {
        return jobLng;
    }

    public void setJobLng(String jobLng) {
        this.jobLng = jobLng;
    }

    public String getOrdinarySalary() {
        return ordinarySalary;
    }

    public void setOrdinarySalary(String ordinarySalary) {
        this.ordinarySalary = ordinarySalary;
    }

    public int getProcessState() {
        return processState;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public String getEvalContent() {
        return evalContent;
    }

    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }

    public String getEvalLabel() {
        return evalLabel;
    }

    public void setEvalLabel(String evalLabel) {
        this.evalLabel = evalLabel;
    }

    public String getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(String evalScore) {
        this.evalScore = evalScore;
    }

    public String getEvalTime() {
        return evalTime;
    }

    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getBusiUserName() {
        return busiUserName;
    }

    public void setBusiUserName(String busiUserName) {
        this.busiUserName = busiUserName;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getDeductionImg() {
        return deductionImg;
    }

    public void setDeductionImg(String deductionImg) {
        this.deductionImg = deductionImg;
    }

    public String getDeductionReason() {
        return deductionReason;
    }

    public void setDeductionReason(String deductionReason) {
        this.deductionReason = deductionReason;
    }

    public int getDeductionState() {
        return deductionState;
    }

    public void setDeductionState(int deductionState) {
        this.deductionState = deductionState;
    }

    public String getDeductionTime() {
        return deductionTime;
    }

    public void setDeductionTime(String deductionTime) {
        this.deductionTime = deductionTime;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(int deductionType) {
        this.deductionType = deductionType;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    public String getEnrollTime() {
        return enrollTime;
    }

    public void setEnrollTime(String enrollTime) {
        this.enrollTime = enrollTime;
    }

    public String getEvalStatus() {
        return evalStatus;
    }

    public void setEvalStatus(String evalStatus) {
        this.evalStatus = evalStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public String getJobEndDate() {
        return jobEndDate;
    }

    public void setJobEndDate(String jobEndDate) {
        this.jobEndDate = jobEndDate;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobPositionTitle() {
        return jobPositionTitle;
    }

    public void setJobPositionTitle(String jobPositionTitle) {
        this.jobPositionTitle = jobPositionTitle;
    }

    /**
     * Returns 0.0 when setJobSalary was never called, the default for a double field.
     */
    public double getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(double jobSalary) {
        this.jobSalary = jobSalary;
    }

    public String getJobStartDate() {
        return jobStartDate;
    }

    public void setJobStartDate(String jobStartDate) {
        this.jobStartDate = jobStartDate;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getJobTime() {
        return jobTime;
    }

    public void setJobTime(String jobTime) {
        this.jobTime = jobTime;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getJobUnit() {
        return jobUnit;
    }

    public void setJobUnit(String jobUnit) {
        this.jobUnit = jobUnit;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrdinaryMarginMoney() {
        return ordinaryMarginMoney;
    }

    public void setOrdinaryMarginMoney(String ordinaryMarginMoney) {
        this.ordinaryMarginMoney = ordinaryMarginMoney;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getQuitContent() {
        return quitContent;
    }

    public void setQuitContent(String quitContent) {
        this.quitContent = quitContent;
    }

    public String getQuitDeductMoney() {
        return quitDeductMoney;
    }

    public void setQuitDeductMoney(String quitDeductMoney) {
        this.quitDeductMoney = quitDeductMoney;
    }

    public int getQuitStutas() {
        return quitStutas;
    }

    public void setQuitStutas(int quitStutas) {
        this.quitStutas = quitStutas;
    }

    public String getQuitTime() {
        return quitTime;
    }

    public void setQuitTime(String quitTime) {
        this.quitTime = quitTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
