/*
 * Turns JPush tag, alias and mobile-number operation results into log lines. Each callback picks
 * an operation label and a value to show, then passes both with the message to log, which branches
 * on the error code.
 */
package com.norrolix.jianyouquan.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile number operations from MyJpushReceiver and logs whether
 * each succeeded.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized, so two threads asking at once cannot each create an instance; every later call
     * returns the same object.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // String.valueOf turns the tag set into text such as [a, b], and turns a null set into the
        // text null rather than throwing.
        log("tag", jPushMessage, String.valueOf(jPushMessage.getTags()));
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage, String.valueOf(jPushMessage.getTags()));
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage, jPushMessage.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage, "");
    }

    private void log(String operation, JPushMessage jPushMessage, String value) {
        // An error code of 0 counts as success; any other code is logged at error level without
        // the value, but with the sequence.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, operation + " operation succeeded, sequence " + jPushMessage.getSequence() + ": " + value);
        } else {
            Log.e(TAG, operation + " operation failed, sequence " + jPushMessage.getSequence()
                    + ", errorCode " + jPushMessage.getErrorCode());
        }
    }
}
