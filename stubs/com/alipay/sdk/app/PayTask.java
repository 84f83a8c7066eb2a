// Stand-in for the Alipay SDK's PayTask (not served by any registry): only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment service stands behind this stand-in: every payment answers "not paid", with
 * resultStatus 6001 (user cancelled) and an empty result.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment service not available");
        return result;
    }
}
