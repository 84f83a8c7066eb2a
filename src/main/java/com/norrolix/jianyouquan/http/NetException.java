/*
 * Exception carrying a server error code and message, built from a wrapped exception, from a
 * NetResult, or from a raw JSON error body. When input errors are present, code() and errorMsg()
 * prefer the first one's values over the top-level ones.
 */
package com.norrolix.jianyouquan.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class NetException extends Exception {

    private String code;
    private List<InputError> inputErrors;
    private String errorMsg;

    public NetException(Exception exception){
        super(exception);
    }

    public NetException(NetResult<?> result) {
        code = result.code;
        inputErrors = result.inputErrors;
        errorMsg = result.getDefaultMsg();
    }

    /**
     * Parses errorMsg as a JSON object and takes "msg", else "message", else a generic
     * unknown-error text; the code is stored as given.
     */
    public NetException(String errorMsg, String code) {
        this.code = code;
        JSONObject json = JSON.parseObject(errorMsg);
        if (json.containsKey("msg")) {
            this.errorMsg = json.getString("msg");
        } else if (json.containsKey("message")) {
            this.errorMsg = json.getString("message");
        } else {
            this.errorMsg = "未知错误";
        }

    }

    /**
     * 获取code
     * @return
     */
    public String code() {
        // Overwrites the stored code with the first input error's code, so the field keeps that
        // value from the first call on.
        code = emptyErrorList() ? code : inputErrors.get(0).code;
        return code;
    }

    public String errorMsg() {
        errorMsg = emptyErrorList() ? errorMsg : inputErrors.get(0).msg;
        return errorMsg;
    }

    @Override
    public String getMessage() {
        String temp = errorMsg();
        // Falls back to the wrapped exception's message when there is no error text, e.g. for the
        // Exception constructor.
        return TextUtils.isEmpty(temp) ? super.getMessage() : temp ;
    }

    public boolean emptyErrorList() {
        return inputErrors == null || inputErrors.isEmpty();
    }

    public List<InputError> errorList() {
        return inputErrors;
    }

}
