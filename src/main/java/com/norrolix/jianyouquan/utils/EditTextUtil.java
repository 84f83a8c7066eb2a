package com.norrolix.jianyouquan.utils;

import android.widget.EditText;

/**
 * Name kept for its caller; the work is done by EdittextUtils.
 */
public class EditTextUtil {

    public static void keepTwoDecimals(EditText editText, int maxIntegerLength) {
        EdittextUtils.keepTwoDecimals(editText, maxIntegerLength);
    }
}
