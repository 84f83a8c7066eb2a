/*
 * Read-only detail of one job posting kept as a single flat record: company and poster, group,
 * city, address and coordinates, dates and times, pay, headcount, people requirements, collection
 * status and job status. It has no nested types and no setters.
 */
package com.norrolix.jianyouquan.bean;

public class userJobInfoBean {

    /**
     * businessRole, collStatus, jobPeopleNum, jobStatus and positionId are ints and read 0 when
     * absent, so a missing value and a code 0 look the same.
     */
    private int businessRole;
    private String cityName;
    private int collStatus;
    private String companyName;
    private String fullName;
    private String groupId;
    private String groupName;
    private String health;
    private String industryId;
    private String jobAddress;
    private String jobContent;
    private String jobEndDate;
    private String jobId;
    /**
     * Latitude and longitude are kept as strings, so they must be parsed to numbers before use on
     * a map or in distance math.
     */
    private String jobLat;
    private String jobLng;
    private int jobPeopleNum;
    private String jobPositionTitle;
    /**
     * jobSalary is a double here, whereas the list records keep jobSalary as a String; it reads
     * 0.0 when absent.
     */
    private double jobSalary;
    private String jobStartDate;
    private int jobStatus;
    private String jobTime;
    private String jobType;
    private String jobUnit;
    private String jobWelfareLableName;
    /**
     * Margin money is kept as text, unlike jobSalary.
     */
    private String ordinaryMarginMoney;
    /**
     * peopleAge, peopleHeight, peopleSex and peopleXl are each single strings, and nothing here
     * parses them into ranges or codes.
     */
    private String peopleAge;
    private String peopleHeight;
    private String peopleSex;
    private String peopleXl;
    private int positionId;
    private String positionName;
    private String userId;
    private String userImg;

    public int getBusinessRole() {
        return businessRole;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCollStatus() {
        return collStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHealth() {
        return health;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public String getJobContent() {
        return jobContent;
    }

    public String getJobEndDate() {
        return jobEndDate;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobLat() {
        return jobLat;
    }

    public String getJobLng() {
        return jobLng;
    }

    public int getJobPeopleNum() {
        return jobPeopleNum;
    }

    public String getJobPositionTitle() {
        return jobPositionTitle;
    }

    public double getJobSalary() {
        return jobSalary;
    }

    public String getJobStartDate() {
        return jobStartDate;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public String getJobTime() {
        return jobTime;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJobUnit() {
        return jobUnit;
    }

    public String getJobWelfareLableName() {
        return jobWelfareLableName;
    }

    public String getOrdinaryMarginMoney() {
        return ordinaryMarginMoney;
    }

    public String getPeopleAge() {
        return peopleAge;
    }

    public String getPeopleHeight() {
        return peopleHeight;
    }

    public String getPeopleSex() {
        return peopleSex;
    }

    public String getPeopleXl() {
        return peopleXl;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }
}
