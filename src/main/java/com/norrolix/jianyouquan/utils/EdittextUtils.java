package com.norrolix.jianyouquan.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Input checks and input shaping for text fields. EditTextUtil delegates here.
 */
public class EdittextUtils {

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isPWD(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.matches("^[A-Za-z0-9]{6,16}$");
    }

    /**
     * An 18-character resident ID number (17 digits plus a digit or X) or an old 15-digit one.
     */
    public static boolean isIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard) && idCard.matches("^(\\d{15}|\\d{17}[0-9Xx])$");
    }

    /**
     * Keeps a money field to at most two decimals and at most maxIntegerLength integer digits; a
     * leading "." becomes "0.".
     */
    public static void keepTwoDecimals(EditText editText, int maxIntegerLength) {
        String text = editText.getText().toString();
        String result = text;
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        int dot = result.indexOf('.');
        String integerPart = dot < 0 ? result : result.substring(0, dot);
        String decimalPart = dot < 0 ? null : result.substring(dot + 1);
        if (integerPart.length() > maxIntegerLength) {
            integerPart = integerPart.substring(0, maxIntegerLength);
        }
        if (decimalPart != null && decimalPart.length() > 2) {
            decimalPart = decimalPart.substring(0, 2);
        }
        result = decimalPart == null ? integerPart : integerPart + "." + decimalPart;
        if (!result.equals(text)) {
            editText.setText(result);
            editText.setSelection(result.length());
        }
    }
}
