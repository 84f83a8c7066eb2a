/*
 * A flat, mutable record that gathers group chat details alongside one job's details: identifiers,
 * names, addresses, dates, coordinates, counts, status codes and money values. It has only the
 * implicit no-argument constructor, and every one of its thirty-five fields has a plain getter and
 * setter with no validation or cross-field checks. A caller fills it through the setters and reads
 * it back field by field, so any consistency between related fields rests with whoever sets them.
 */
package com.norrolix.jianyouquan.bean.RongCloud;

public class ListGroupMessageBean {
    /**
     * These eight ints default to 0, so an unset count or status cannot be told apart from a real
     * zero.
     */
    private int businessRole,clockInPpNum,clockStatus,groupUserPeopleNum,jobPeopleNum,jobPpNum,jobStatus,sex;
    /**
     * These twenty-six strings default to null. Coordinates, dates and money amounts are kept here
     * as raw text, so any arithmetic or comparison on them needs parsing first.
     */
    private String companyName,contactNumber,enrollId,fullName,gatherAddress,groupId,groupName,groupNotice,
            groupOwnerId,groupHead,hiddenIdent,jobAddress,jobEndDate,jobId,jobLat,jobLng,jobPositionTitle,jobStartDate,
            jobTime,jobUnit,ordiMarginMoney,userImg,companyReferred,ordiEnrollServiceScale,ordinarySalary,regId;

    /**
     * This is the only floating-point field, and it sits apart from ordinarySalary, which is a
     * String; nothing here keeps the two in agreement.
     */
    private double jobSalary;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getOrdiEnrollServiceScale() {
        return ordiEnrollServiceScale;
    }

    public void setOrdiEnrollServiceScale(String ordiEnrollServiceScale) {
        this.ordiEnrollServiceScale = ordiEnrollServiceScale;
    }

    /**
     * This returns text, so using it as a number needs Double.parseDouble, which throws
     * NullPointerException on null and NumberFormatException on text that is not a number.
     */
    public String getOrdinarySalary() {
        return ordinarySalary;
    }

    public void setOrdinarySalary(String ordinarySalary) {
        this.ordinarySalary = ordinarySalary;
    }

    /**
     * This count is independent of jobPeopleNum and jobPpNum; none of them is checked against
     * another.
     */
    public int getClockInPpNum() {
        return clockInPpNum;
    }

    public void setClockInPpNum(int clockInPpNum) {
        this.clockInPpNum = clockInPpNum;
    }

    /**
     * Any int is accepted, and no named constants exist here to say which codes are meaningful.
     */
    public int getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(int clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyReferred() {
        return companyReferred;
    }

    public void setCompanyReferred(String companyReferred) {
        this.companyReferred = companyReferred;
    }

    public int getBusinessRole() {
        return businessRole;
    }

    public void setBusinessRole(int businessRole) {
        this.businessRole = businessRole;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGatherAddress() {
        return gatherAddress;
    }

    public void setGatherAddress(String gatherAddress) {
        this.gatherAddress = gatherAddress;
    }

    public String getGroupHead() {
        return groupHead;
    }

    public void setGroupHead(String groupHead) {
        this.groupHead = groupHead;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    /**
     * This is a String, so comparing it with another id needs equals, not ==, which tests
     * reference identity.
     */
    public String getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(String groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    /**
     * This can be set to any value, including a negative one, and is not derived from any list of
     * members.
     */
    public int getGroupUserPeopleNum() {
        return groupUserPeopleNum;
    }

    public void setGroupUserPeopleNum(int groupUserPeopleNum) {
        this.groupUserPeopleNum = groupUserPeopleNum;
    }

    public String getHiddenIdent() {
        return hiddenIdent;
    }

    public void setHiddenIdent(String hiddenIdent) {
        this.hiddenIdent = hiddenIdent;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    /**
     * Dates are plain strings, so the end date may come before the start date, and comparing them
     * as text only orders them correctly when both share one fixed format.
     */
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

    /**
     * Latitude and longitude are text; for example, "31.2" parses to 31.2, while null or an empty
     * string makes Double.parseDouble throw.
     */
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

    public int getJobPeopleNum() {
        return jobPeopleNum;
    }

    public void setJobPeopleNum(int jobPeopleNum) {
        this.jobPeopleNum = jobPeopleNum;
    }

    public String getJobPositionTitle() {
        return jobPositionTitle;
    }

    public void setJobPositionTitle(String jobPositionTitle) {
        this.jobPositionTitle = jobPositionTitle;
    }

    /**
     * Like clockInPpNum, this defaults to 0 and is never tied to jobPeopleNum.
     */
    public int getJobPpNum() {
        return jobPpNum;
    }

    public void setJobPpNum(int jobPpNum) {
        this.jobPpNum = jobPpNum;
    }

    /**
     * Because this is a double, summing values can drift; for example, 0.1 + 0.2 yields
     * 0.30000000000000004, so exact money totals need rounding or BigDecimal.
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

    /**
     * This holds any int code unchecked, as clockStatus does.
     */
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

    public String getJobUnit() {
        return jobUnit;
    }

    public void setJobUnit(String jobUnit) {
        this.jobUnit = jobUnit;
    }

    /**
     * This money value is text, like ordinarySalary, and needs parsing before it can be used in
     * arithmetic.
     */
    public String getOrdiMarginMoney() {
        return ordiMarginMoney;
    }

    public void setOrdiMarginMoney(String ordiMarginMoney) {
        this.ordiMarginMoney = ordiMarginMoney;
    }

    /**
     * This defaults to 0 when never set, which is indistinguishable from an explicit 0.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
