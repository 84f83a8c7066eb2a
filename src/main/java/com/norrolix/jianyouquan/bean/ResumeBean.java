/*
 * Holds one person's resume: identity, contact, schooling, work experience, tags and certificates.
 * Most fields have a getter and a setter, so the object can be filled in and edited before it is
 * passed on. age, defaultRate, lastLoginTime and userId have getters only and cannot be changed
 * through this class.
 */
package com.norrolix.jianyouquan.bean;

public class ResumeBean {

    /**
     * Has no setter, and nothing here derives age from birthday, so setBirthday leaves getAge
     * unchanged.
     */
    private int age;
    private String birthday;
    private String defaultRate;
    /**
     * education and sex are int codes; an unset value reads 0, which looks the same as a real code
     * 0.
     */
    private int education;
    private String fullName;
    private String lastLoginTime;
    private String mobile;
    /**
     * partTime is a String here, while the sign-up list record holds partTime as an int.
     */
    private String partTime;
    private String personTag;
    private String schoolMajor;
    private String schoolName;
    private String schoolStartEndTime;
    private String schoolWordExp;
    private int sex;
    private String skillsCert;
    /**
     * userId has no setter, so editing the other fields never changes which user the resume
     * belongs to.
     */
    private String userId;
    private String userImg;
    private String username;
    private String workExp;

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDefaultRate() {
        return defaultRate;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPartTime() {
        return partTime;
    }

    public void setPartTime(String partTime) {
        this.partTime = partTime;
    }

    public String getPersonTag() {
        return personTag;
    }

    public void setPersonTag(String personTag) {
        this.personTag = personTag;
    }

    public String getSchoolMajor() {
        return schoolMajor;
    }

    public void setSchoolMajor(String schoolMajor) {
        this.schoolMajor = schoolMajor;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolStartEndTime() {
        return schoolStartEndTime;
    }

    public void setSchoolStartEndTime(String schoolStartEndTime) {
        this.schoolStartEndTime = schoolStartEndTime;
    }

    public String getSchoolWordExp() {
        return schoolWordExp;
    }

    public void setSchoolWordExp(String schoolWordExp) {
        this.schoolWordExp = schoolWordExp;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSkillsCert() {
        return skillsCert;
    }

    public void setSkillsCert(String skillsCert) {
        this.skillsCert = skillsCert;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWorkExp() {
        return workExp;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }
}
