package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Alipay's SDK: payment is billing, so it answers unpaid, 6001 (cancelled by the payer). */
public class PayTask {
    /** Only a test's own call may set another answer. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo; Alipay's runs the payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
