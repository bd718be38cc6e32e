/*
 * Runs on a background thread and uploads one pay-type log for a single pay number through the
 * shared RechargeContext. The log carries the SDK version string, a device-info JSON as its
 * description, the user name and the current time.
 */
package com.evredex.rechargesdk.activity;

import com.evredex.rechargesdk.entity.LogRequest;
import com.evredex.rechargesdk.entity.LogType;
import com.evredex.rechargesdk.payment.RechargeContext;
import com.evredex.rechargesdk.utils.Constants;
import com.evredex.rechargesdk.utils.DeviceInfoUtils;
import com.evredex.rechargesdk.utils.PlatformUtils;

final class PayLogThread extends Thread {
    final RechargeActivity activity;
    final String payNo;

    PayLogThread(RechargeActivity activity, String payNo) {
        this.activity = activity;
        this.payNo = payNo;
    }

    @Override
    public final void run() {
        LogRequest logRequest = new LogRequest();
        // The zero-based ordinal of PAY is shifted by one and sent as a string type code.
        logRequest.setLogType(String.valueOf(LogType.PAY.ordinal()+1));
        logRequest.setPayNo(payNo);
        logRequest.setSdkVersion("SWPaySDK/3.2.1");
        logRequest.setDesc(DeviceInfoUtils.getDeviceInfoJson(activity));
        // The static user name is read when the thread runs, not when it is built.
        logRequest.setUserName(Constants.userName);
        logRequest.setTime(PlatformUtils.currentTimeString());
        RechargeContext.getInstance(activity).uploadLog(logRequest);
    }
}
