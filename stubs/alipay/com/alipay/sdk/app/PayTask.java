/*
 * Plain stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry serves; payment is not
 * rebuilt. Every payment ends unpaid, as when the user cancels in Alipay (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers at once, with the keys that an Alipay result has. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available; nothing was paid.");
        return result;
    }
}
