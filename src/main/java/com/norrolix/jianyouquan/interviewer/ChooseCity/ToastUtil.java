/*
 * Shows a short toast on the application context, and quietly does nothing when the context is
 * null or the message is null or empty.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. BaseMvpActivity.showToast delegates here.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
