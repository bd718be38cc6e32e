/*
 * Runs on a background thread and uploads one common-type log through the shared RechargeContext,
 * so the network call stays off the thread that starts it. The content is built from one key/value
 * pair.
 */
package com.evredex.rechargesdk.activity;

import com.evredex.rechargesdk.entity.LogRequest;
import com.evredex.rechargesdk.entity.LogType;
import com.evredex.rechargesdk.payment.RechargeContext;
import com.evredex.rechargesdk.utils.PlatformUtils;

final class CompatibilityLogThread extends Thread {
    final RechargeActivity activity;
    final String contentKey;
    final String contentValue;

    CompatibilityLogThread(RechargeActivity activity, String key, String value) {
        this.activity = activity;
        contentKey = key;
        contentValue = value;
    }

    @Override
    public final void run() {
        LogRequest logRequest = new LogRequest();
        // The zero-based ordinal of COMMON is shifted by one and sent as a string type code.
        logRequest.setLogType(String.valueOf(LogType.COMMON.ordinal()+1));
        logRequest.setContent(RechargeActivity.buildLogContent(contentKey, contentValue));
        logRequest.setTime(PlatformUtils.currentTimeString());
        logRequest.setDesc("compatibility for server");
        RechargeContext.getInstance(activity).uploadLog(logRequest);
    }
}
