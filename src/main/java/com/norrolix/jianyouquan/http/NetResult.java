/*
 * Envelope for a server response, holding a code, a success flag, a typed data payload and several
 * message fields, plus helpers that decide success and choose the text to show.
 */
package com.norrolix.jianyouquan.http;

import android.text.TextUtils;

import java.util.List;

public class NetResult<T> {

    // -------------- 网络请求响应码 --------------

    public String code;

    public String withId;
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWithId() {
        return withId;
    }

    public void setWithId(String withId) {
        this.withId = withId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean success;

    // -------------- 网络请求成功正确返回数据 --------------
    public T data;

    public String message;

    // -------------- 网络请求错误情况返回错误描述 --------------
    public List<InputError> inputErrors; // 参数错误

    public String msg;

    public boolean isSuccess() {
        // A result succeeds if its code is "200" or its success flag is set; either one is enough.
        return "200".equals(code) || success;
    }

    public boolean isNullData() {
        // data counts as empty when it is null, blank in toString, or equal to "{}", "{ }" or
        // "null"; the string comparisons match only when T is String.
        return data == null || TextUtils.isEmpty(data.toString()) || "{}".equals(data) || "{ }".equals(data) || "null".equals(data);
    }

    /**
     * 获取错误信息,优先返回message,其次返回第一个参数错误,最后返回msg
     * @return
     */
    public String getDefaultMsg() {
        if(!TextUtils.isEmpty(message)) {
            return message;
        }
        // Example: message null, inputErrors holding one entry with msg "bad phone", and msg
        // "fail" returns "bad phone"; with no input errors it returns "fail".
        return inputErrors != null && inputErrors.size() > 0 ? inputErrors.get(0).getMsg() : msg;
    }

    /**
     * Code "200" makes isSuccess true even though success is false.
     */
    public static NetResult nullData() {
        NetResult result = new NetResult();
        result.code = "200";
        result.success = false;
        result.msg = "null data";
        return result;
    }
}
