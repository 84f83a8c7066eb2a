/*
 * Holds the fields of one job posting: identifiers, industry and position, headcount, pay and
 * commission, place and coordinates, dates and times, contact, requirements on applicants, status,
 * and several money amounts kept as text. Every field is private and exposed through a plain
 * getter and setter with no validation or derivation. Paired values, such as an id and its name,
 * or the dates and jobDayNum, stay consistent only if the caller sets them together. toString
 * builds a one-line text of most fields.
 */
package com.norrolix.jianyouquan.bean;

public class PublishJobMsgBean {

    /**
     * Carried with the posting but not part of toString's output.
     */
    private String groupId;
    private String jobId;
    private String userId;
    private int jobType;
    /**
     * industryId and industryName are set independently; nothing here looks one up from the other,
     * so changing one leaves the other as it was.
     */
    private int industryId;
    private String industryName;
    /**
     * Same rule as the industry pair: positionId and positionName are never kept in step by this
     * class.
     */
    private int positionId;
    private String positionName;
    private String jobPositionTitle;
    private String jobContent;
    /**
     * Defaults to 0 when unset, and no bound is checked, so any int is stored as given.
     */
    private int jobPeopleNum;
    private int jobSettlementMethodId;
    /**
     * jobSalary is an int and jobUnit a String; they are stored and returned separately, so any
     * combined display of amount and unit is built by the caller.
     */
    private int jobSalary;
    private String jobUnit;
    private String jobWelfareLableName;
    /**
     * Both commission fields are Strings, so the type and the amount are neither parsed nor
     * checked against each other here.
     */
    private String jobCommissionType;
    private String jobCommission;
    private String cityName;
    private String countyName;
    private String jobAddress;
    /**
     * Coordinates are kept as text, so numeric use needs parsing, for example with
     * Double.parseDouble, which fails if the field is still null or is not a number.
     */
    private String jobLng;
    private String jobLat;
    /**
     * Dates are raw strings; no order between jobStartDate and jobEndDate is enforced, and
     * jobDayNum is never derived from them.
     */
    private String jobStartDate;
    private String jobEndDate;
    private String jobTime;
    /**
     * Stored as a String, so leading zeros and symbols are kept; no format is checked.
     */
    private String contactNumber;
    /**
     * The applicant requirements from here to health are all free text with no format checks.
     */
    private String peopleAge;
    private String peopleSex;
    private String peopleXl;
    private String peopleHeight;
    private String health;
    /**
     * An int code with default 0; this class gives no meaning to any value.
     */
    private int jobStatus;
    private String createTime;
    private int jobDayNum;//兼职总天数

    /**
     * These three amounts, and serviceMoney further down, are Strings, so any arithmetic on them
     * needs parsing first.
     */
    private String marginMoney;//保证金金额
    private String ordinaryMarginMoney;//普通保证金金额
    private String ordinarySalary;//代发工资

    /**
     * Concatenates the fields from jobId to createTime in declaration order; groupId, jobDayNum,
     * the three money fields above and serviceMoney are not included, so a new field appears here
     * only if it is added to this chain.
     */
    @Override
    public String toString() {
        // Most String values print inside single quotes and numbers print bare, for example jobId
        // "j1" and jobType 2 give DataBean{jobId='j1', userId=..., jobType=2, ...}; an unset
        // String prints as the text null, because concatenation turns a null reference into that
        // word.
        return "DataBean{" +
                "jobId='" + jobId + '\'' +
                ", userId='" + userId + '\'' +
                ", jobType=" + jobType +
                ", industryId=" + industryId +
                ", industryName='" + industryName + '\'' +
                ", positionId=" + positionId +
                ", positionName='" + positionName + '\'' +
                ", jobPositionTitle='" + jobPositionTitle + '\'' +
                ", jobContent='" + jobContent + '\'' +
                ", jobPeopleNum=" + jobPeopleNum +
                ", jobSettlementMethodId=" + jobSettlementMethodId +
                ", jobSalary=" + jobSalary +
                ", jobUnit='" + jobUnit + '\'' +
                ", jobWelfareLableName='" + jobWelfareLableName + '\'' +
                ", jobCommissionType='" + jobCommissionType + '\'' +
                ", jobCommission='" + jobCommission + '\'' +
                ", cityName='" + cityName + '\'' +
                ", countyName='" + countyName + '\'' +
                ", jobAddress='" + jobAddress + '\'' +
                ", jobLng='" + jobLng + '\'' +
                ", jobLat='" + jobLat + '\'' +
                ", jobStartDate='" + jobStartDate + '\'' +
                ", jobEndDate='" + jobEndDate + '\'' +
                ", jobTime='" + jobTime + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", peopleAge='" + peopleAge + '\'' +
                ", peopleSex=" + peopleSex +
                ", peopleXl='" + peopleXl + '\'' +
                ", peopleHeight='" + peopleHeight + '\'' +
                ", health=" + health +
                ", jobStatus=" + jobStatus +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * Returns null until setOrdinarySalary is called; there is no fallback to jobSalary.
     */
    public String getOrdinarySalary() {
        return ordinarySalary;
    }

    public void setOrdinarySalary(String ordinarySalary) {
        this.ordinarySalary = ordinarySalary;
    }

    public int getJobDayNum() {
        return jobDayNum;
    }

    public void setJobDayNum(int jobDayNum) {
        this.jobDayNum = jobDayNum;
    }

    public String getMarginMoney() {
        return marginMoney;
    }

    public void setMarginMoney(String marginMoney) {
        this.marginMoney = marginMoney;
    }

    public String getOrdinaryMarginMoney() {
        return ordinaryMarginMoney;
    }

    public void setOrdinaryMarginMoney(String ordinaryMarginMoney) {
        this.ordinaryMarginMoney = ordinaryMarginMoney;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Declared among the methods, but where a field is declared does not change its behaviour in
     * Java; it defaults to null like the other Strings and is left out of toString.
     */
    private String serviceMoney;

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the int as set, 0 by default; as with jobStatus, no value is given a meaning here.
     */
    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getJobPositionTitle() {
        return jobPositionTitle;
    }

    public void setJobPositionTitle(String jobPositionTitle) {
        this.jobPositionTitle = jobPositionTitle;
    }

    public String getJobContent() {
        return jobContent;
    }

    public void setJobContent(String jobContent) {
        this.jobContent = jobContent;
    }

    public int getJobPeopleNum() {
        return jobPeopleNum;
    }

    public void setJobPeopleNum(int jobPeopleNum) {
        this.jobPeopleNum = jobPeopleNum;
    }

    public int getJobSettlementMethodId() {
        return jobSettlementMethodId;
    }

    public void setJobSettlementMethodId(int jobSettlementMethodId) {
        this.jobSettlementMethodId = jobSettlementMethodId;
    }

    public int getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(int jobSalary) {
        this.jobSalary = jobSalary;
    }

    public String getJobUnit() {
        return jobUnit;
    }

    public void setJobUnit(String jobUnit) {
        this.jobUnit = jobUnit;
    }

    public String getJobWelfareLableName() {
        return jobWelfareLableName;
    }

    public void setJobWelfareLableName(String jobWelfareLableName) {
        this.jobWelfareLableName = jobWelfareLableName;
    }

    public String getJobCommissionType() {
        return jobCommissionType;
    }

    public void setJobCommissionType(String jobCommissionType) {
        this.jobCommissionType = jobCommissionType;
    }

    public String getJobCommission() {
        return jobCommission;
    }

    public void setJobCommission(String jobCommission) {
        this.jobCommission = jobCommission;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public String getJobLng() {
        return jobLng;
    }

    public void setJobLng(String jobLng) {
        this.jobLng = jobLng;
    }

    public String getJobLat() {
        return jobLat;
    }

    public void setJobLat(String jobLat) {
        this.jobLat = jobLat;
    }

    public String getJobStartDate() {
        return jobStartDate;
    }

    public void setJobStartDate(String jobStartDate) {
        this.jobStartDate = jobStartDate;
    }

    public String getJobEndDate() {
        return jobEndDate;
    }

    public void setJobEndDate(String jobEndDate) {
        this.jobEndDate = jobEndDate;
    }

    public String getJobTime() {
        return jobTime;
    }

    public void setJobTime(String jobTime) {
        this.jobTime = jobTime;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getPeopleAge() {
        return peopleAge;
    }

    public void setPeopleAge(String peopleAge) {
        this.peopleAge = peopleAge;
    }

    public String getPeopleSex() {
        return peopleSex;
    }

    public void setPeopleSex(String peopleSex) {
        this.peopleSex = peopleSex;
    }

    public String getPeopleXl() {
        return peopleXl;
    }

    public void setPeopleXl(String peopleXl) {
        this.peopleXl = peopleXl;
    }

    public String getPeopleHeight() {
        return peopleHeight;
    }

    public void setPeopleHeight(String peopleHeight) {
        this.peopleHeight = peopleHeight;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        // createTime has a setter like every other field, so nothing here stops it from being
        // overwritten after it is first set.
        this.createTime = createTime;
    }
}
