// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no Maven registry serves.
// No Alipay app is on this device and nothing here can take a payment: payV2 always answers
// unpaid, as the user cancelling ("6001"), never success.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Keys resultStatus, result and memo, as the app's PayResult reads them. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消 (no Alipay app)");
        return result;
    }
}
