/*
 * Carries a job posting as a custom IM message. The twelve string fields travel as a UTF-8 JSON
 * object through encode and the byte[] constructor, and through an Android Parcel through
 * writeToParcel and the Parcel constructor. The JSON form holds only the job fields, while the
 * parcel also carries the inherited user info and destruct settings. The two parcel paths must
 * keep the same field order, and the JSON keys must match between encode and the byte[]
 * constructor. ContactMessageItemProvider reads the fields to draw the card.
 */
package com.norrolix.jianyouquan.im.card;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义融云消息
 */
@MessageTag(value = "RC:JobMsg", flag = 3)
@DestructionTag
public class ContactMessage extends MessageContent {
    private static final String TAG = "ContactMessage";
    /**
     * Every job field is a plain string that may be null, and nothing here checks it; the meanings
     * noted below come from how ContactMessageItemProvider reads them.
     */
    private String jobId;
    private String jobTitle;
    private String jobWage;
    /**
     * Pay unit shown after the wage; the card renders the value "日" as "/天".
     */
    private String jobUnit;
    private String jobPositionName;
    private String jobPeopleNum;
    /**
     * The card compares this with "1" (short-term) and "2" (long-term); any other value adds no
     * job-kind text.
     */
    private String jobType;
    /**
     * Comma-separated welfare labels, each drawn as its own chip on the card.
     */
    private String jobWelfareLableName;
    /**
     * The card parses this and jobEndDate as yyyy-MM-dd HH:mm:ss to build its month/day range.
     */
    private String jobStartDate;
    private String jobEndDate;
    /**
     * Shown raw on the card's time line and as its first chip, where "不限" becomes "不限工作时间".
     */
    private String jobTime;
    private String jobAddress;

    /**
     * Leaves every field null until the setters fill it.
     */
    public ContactMessage() {

    }

    /**
     * Stores each argument as given, nulls included, in the same order that obtain takes them.
     */
    public ContactMessage(String jobId, String jobTitle, String jobWage, String jobUnit, String jobPositionName, String jobPeopleNum, String jobType, String jobWelfareLableName, String jobStartDate, String jobEndDate, String jobTime, String jobAddress) {
        this.jobId = jobId;
        this.jobTitle = jobTitle;
        this.jobWage = jobWage;
        this.jobUnit = jobUnit;
        this.jobPositionName = jobPositionName;
        this.jobPeopleNum = jobPeopleNum;
        this.jobType = jobType;
        this.jobWelfareLableName = jobWelfareLableName;
        this.jobStartDate = jobStartDate;
        this.jobEndDate = jobEndDate;
        this.jobTime = jobTime;
        this.jobAddress = jobAddress;
    }

    public static ContactMessage obtain(String jobId, String jobTitle, String jobWage, String jobUnit, String jobPositionName, String jobPeopleNum, String jobType, String jobWelfareLableName, String jobStartDate, String jobEndDate, String jobTime, String jobAddress) {
        return new ContactMessage(jobId, jobTitle, jobWage, jobUnit, jobPositionName, jobPeopleNum, jobType, jobWelfareLableName, jobStartDate, jobEndDate, jobTime, jobAddress);
    }

    @Override
    public byte[] encode() {

        // Android's JSONObject.put drops a key whose value is null, so null fields are left out of
        // the JSON. Example: jobId "12", jobWage "150" and all else null give
        // {"jobId":"12","jobWage":"150"}.
        JSONObject loJson = new JSONObject();
        try {
            loJson.put("jobId", this.getJobId());
            loJson.put("jobTitle", this.getJobTitle());
            loJson.put("jobWage", this.getJobWage());
            loJson.put("jobUnit", this.getJobUnit());
            loJson.put("jobPositionName", this.getJobPositionName());
            loJson.put("jobPeopleNum", this.getjobPeopleNum());
            loJson.put("jobType", this.getJobType());
            loJson.put("jobWelfareLableName", this.getJobWelfareLableName());
            loJson.put("jobStartDate", this.getJobStartDate());
            loJson.put("jobEndDate", this.getJobEndDate());
            loJson.put("jobTime", this.getJobTime());
            loJson.put("jobAddress", this.getJobAddress());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        // The byte[] constructor reads the bytes back as UTF-8; null is returned only if the
        // charset lookup throws.
        try {
            return loJson.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds a message from the bytes that encode produced.
     */
    public ContactMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each key is set only when present, so a key left out by encode keeps its field null
        // rather than the empty string optString gives for a missing key. Only the JSONObject
        // constructor throws JSONException here, so a body that is not valid JSON is logged and
        // leaves every field null.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("jobId"))
                setJobId(jsonObject.optString("jobId"));
            if (jsonObject.has("jobTitle"))
                setJobTitle(jsonObject.optString("jobTitle"));
            if (jsonObject.has("jobWage"))
                setJobWage(jsonObject.optString("jobWage"));
            if (jsonObject.has("jobUnit"))
                setJobUnit(jsonObject.optString("jobUnit"));
            if (jsonObject.has("jobPositionName"))
                setJobPositionName(jsonObject.optString("jobPositionName"));
            if (jsonObject.has("jobPeopleNum"))
                setjobPeopleNum(jsonObject.optString("jobPeopleNum"));
            if (jsonObject.has("jobType"))
                setJobType(jsonObject.optString("jobType"));
            if (jsonObject.has("jobWelfareLableName"))
                setJobWelfareLableName(jsonObject.optString("jobWelfareLableName"));
            if (jsonObject.has("jobStartDate"))
                setJobStartDate(jsonObject.optString("jobStartDate"));
            if (jsonObject.has("jobEndDate"))
                setJobEndDate(jsonObject.optString("jobEndDate"));
            if (jsonObject.has("jobTime"))
                setJobTime(jsonObject.optString("jobTime"));
            if (jsonObject.has("jobAddress"))
                setJobAddress(jsonObject.optString("jobAddress"));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes: twelve strings, then user info, then the
     * destruct flag as an int where 1 means true, then the destruct time. Changing one side
     * without the other shifts every later value.
     */
    public ContactMessage(Parcel in) {
        setJobId(in.readString());
        setJobTitle(in.readString());
        setJobWage(in.readString());
        setJobUnit(in.readString());
        setJobPositionName(in.readString());
        setjobPeopleNum(in.readString());
        setJobType(in.readString());
        setJobWelfareLableName(in.readString());
        setJobStartDate(in.readString());
        setJobEndDate(in.readString());
        setJobTime(in.readString());
        setJobAddress(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        boolean isb = (ParcelUtils.readIntFromParcel(in) == 1);
        setDestruct(isb);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实现模板参数的传入，这里定义Creator嵌入接口,内含两个接口函数分别返回单个和多个继承类实例。
     */
    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };

    /**
     * Zero, since the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobId);
        dest.writeString(this.jobTitle);
        dest.writeString(this.jobWage);
        dest.writeString(this.jobUnit);
        dest.writeString(this.jobPositionName);
        dest.writeString(this.jobPeopleNum);
        dest.writeString(this.jobType);
        dest.writeString(this.jobWelfareLableName);
        dest.writeString(this.jobStartDate);
        dest.writeString(this.jobEndDate);
        dest.writeString(this.jobTime);
        dest.writeString(this.jobAddress);
        // User info and the destruct settings come from MessageContent and follow the job fields;
        // the flag is stored as 1 or 0 because the Parcel constructor compares the int with 1.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
        ParcelUtils.writeToParcel(dest, this.isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, this.getDestructTime());
    }

    /**
     * Replaces each [/uHEX] token with the character for that hex code point; for example,
     * "a[/u41]b" gives code 0x41 = 65 and returns "aAb". Text without tokens comes back unchanged.
     * A hex run too big for int makes parseInt throw NumberFormatException, and a code above
     * 0x10FFFF makes Character.toChars throw IllegalArgumentException.
     */
    private String getEmotion(String text) {
        String patternString = "\\[/u([0-9A-Fa-f]+)\\]";

        Pattern p =
                Pattern.compile(patternString);
        Matcher m = p.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int code = Integer.parseInt(m.group(1), 16);
            m.appendReplacement(sb, String.valueOf(Character.toChars(code)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The accessors below read and write the fields directly with no checks. Both decoding
     * constructors go through the setters, while writeToParcel reads the fields themselves.
     */
    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobWage() {
        return jobWage;
    }

    public void setJobWage(String jobWage) {
        this.jobWage = jobWage;
    }

    public String getJobUnit() {
        return jobUnit;
    }

    public void setJobUnit(String jobUnit) {
        this.jobUnit = jobUnit;
    }

    public String getJobPositionName() {
        return jobPositionName;
    }

    public void setJobPositionName(String jobPositionName) {
        this.jobPositionName = jobPositionName;
    }

    public String getjobPeopleNum() {
        return jobPeopleNum;
    }

    public void setjobPeopleNum(String jobPeopleNum) {
        this.jobPeopleNum = jobPeopleNum;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobWelfareLableName() {
        return jobWelfareLableName;
    }

    public void setJobWelfareLableName(String jobWelfareLableName) {
        this.jobWelfareLableName = jobWelfareLableName;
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

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }
}
