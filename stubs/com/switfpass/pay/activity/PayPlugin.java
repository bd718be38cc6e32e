// Stand-in for the SwiftPass pay SDK's PayPlugin (com.switfpass.pay.activity), which no Maven
// registry serves. The payment goes through the WeChat app, which is not on this device: nothing
// is paid and no result is sent back, so the order stays unpaid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Toast.makeText(activity, "未安装微信 (no WeChat app)", Toast.LENGTH_SHORT).show();
    }
}
