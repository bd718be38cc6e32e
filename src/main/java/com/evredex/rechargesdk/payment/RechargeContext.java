/*
 * A process-wide singleton that holds the current recharge data, the mode and the filtered pay
 * ways, and sends signed requests to the payment gateway. Every request takes the same path: fill
 * a request object, set an MD5 key, build a digest of the sorted sign parameters with Md5Encrypt,
 * set the sign, send the sorted parameter string through NetworkManager, parse the reply stream
 * with PullParser, then close the stream. checkLogSwitch sets a static flag that uploadLog reads.
 * await and wake let one thread block on this object's monitor until another thread releases it.
 */
package com.evredex.rechargesdk.payment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evredex.rechargesdk.entity.CommonResult;
import com.evredex.rechargesdk.entity.ItemInfo;
import com.evredex.rechargesdk.entity.LogOpenStatusRequest;
import com.evredex.rechargesdk.entity.LogRequest;
import com.evredex.rechargesdk.entity.LogStatusResult;
import com.evredex.rechargesdk.entity.PaywayRequestData;
import com.evredex.rechargesdk.entity.PaywayResult;
import com.evredex.rechargesdk.entity.RechargeData;
import com.evredex.rechargesdk.entity.Result;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.evredex.rechargesdk.utils.Constants;
import com.evredex.rechargesdk.utils.Md5Encrypt;
import com.evredex.rechargesdk.utils.NetworkManager;
import com.evredex.rechargesdk.utils.PlatformUtils;
import com.evredex.rechargesdk.utils.PullParser;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RechargeContext {
    /**
     * Made on the first getInstance call and reused after that.
     */
    private static RechargeContext instance = null;
    private Activity activity;
    /**
     * Default mode, restored each time setRechargeData is called.
     */
    private int mode = 4112;
    private RechargeData rechargeData;
    /**
     * Set only by fetchPayWays after a response with code 0.
     */
    private List<ItemInfo> payWays;
    /**
     * Static and false until checkLogSwitch parses a status of "open"; uploadLog reads it to
     * decide whether type "3" logs are sent.
     */
    private static boolean logSwitchOpen = false;
    private Result result = new Result();

    private RechargeContext(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses double-checked creation. Each later call with a non-null activity replaces the stored
     * one, so requests use the activity passed most recently. A null argument keeps the current
     * activity, and on the very first call it leaves the activity null.
     */
    public static RechargeContext getInstance(Activity activity) {
        if (instance == null) {
            synchronized (RechargeContext.class) {
                if (instance == null) {
                    instance = new RechargeContext(activity);
                }
            }
        }
        if (activity != null) {
            instance.activity = activity;
        }
        return instance;
    }

    // Keeps only the pay ways whose key is one of the supported channel codes
    private static List<ItemInfo> filterItems(List<ItemInfo> list) {
        List<ItemInfo> arrayList = new ArrayList<>();
        for (ItemInfo itemInfo : list) {
            String key = itemInfo.getKey();
            // Input order is kept. Because equals is called on the key, an item whose key is null
            // throws here.
            if (key.equals(Constants.PAYMODE_MQQPAY)
                    || key.equals(Constants.PAYMODE_ALIPAY)
                    || key.equals(Constants.PAYMODE_BALANCE)
            		|| key.equals(Constants.PAYMODE_WXPAY)) {
                arrayList.add(itemInfo);
            }
        }
        return arrayList;
    }

    /**
     * Blocks the caller until wake calls notify; an interrupt is logged and ends the wait early.
     * Since there is no condition check, wake must come after the waiter has started waiting,
     * because a notify with no waiter does nothing.
     */
    public final void await() {
        synchronized (this) {
            try {
                wait();
            } catch (InterruptedException e) {
                CommonUtils.log(Log.ERROR, e.toString());
            }
        }
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Setting new data also puts mode back to its default, so any setMode call must come after
     * this one.
     */
    public final void setRechargeData(RechargeData rechargeData) {
        this.rechargeData = rechargeData;
        mode = 4112;
    }

    /**
     * Returns true only when the reply parses and its code is 0. A closed switch for a type "3"
     * log, no response, a non-zero code, or a parse or number-format exception all return false.
     */
    public final boolean uploadLog(LogRequest logRequest) {
        // Log type "3" is only uploaded while the server-side log switch is open
        if (logSwitchOpen || !"3".equals(logRequest.getLogType())) {
            // The key is set before sortParamForSign runs so it takes part in the signing; the
            // sign is set afterwards, and sortParam then builds the string that is actually sent.
            logRequest.setMd5_key(Constants.MD5_LOG);
            String signSource = CommonUtils.sortParamForSign(logRequest, false);
            String sign = Md5Encrypt.encrypt(signSource);
            logRequest.setSign(sign);
            CommonUtils.log(Log.INFO, "签名:" + sign);
            String params = CommonUtils.sortParam(logRequest);
            CommonUtils.log(Log.INFO, "排序后：" + params);
            InputStream response = new NetworkManager(activity).sendRequest("https://pay.example/gateway.do", params);
            if (response == null) {
                CommonUtils.log(Log.ERROR, "日志上传:服务器未返回结果");
                return false;
            }
            PullParser pullParser = new PullParser();
            try {
                CommonResult logResult = pullParser.parseToLog(response);
                CommonUtils.log(Log.DEBUG, String.valueOf(logResult));
                // parseInt throws on a code that is not numeric; the catch below turns that into
                // false.
                if (logResult != null && Integer.parseInt(logResult.getCode()) == 0) {
                    CommonUtils.log(Log.INFO, "日志上传成功");
                    return true;
                } else {
                    CommonUtils.log(Log.ERROR, "日志上传失败：errCode=" + (logResult != null ? logResult.getCode() : null) + " errMsg=" + (logResult != null ? logResult.getMsg() : null));
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.log(Log.ERROR, "日志上传失败,接收数据异常");
            } finally {
                // The finally block closes the stream on every exit after parsing, the successful
                // return included.
                if (response != null) {
                    try {
                        response.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else {
            CommonUtils.log(Log.INFO, "日志上传开关未打开，不进行上传日志操作");
        }
        // Reached after a caught exception or when the switch kept the log from being uploaded.
        return false;
    }

    public final void wake() {
        try {
            synchronized (this) {
                // Wakes at most one thread that is waiting in await.
                notify();
            }
        } catch (Exception e) {
            CommonUtils.log(Log.ERROR, e.toString());
        }
    }

    /**
     * rechargeData must be set first, or this throws. Returns the parsed result even when its code
     * is not 0. Returns null when there is no response or when the parser throws. A parsed null
     * also ends as null, because its toString throws and that exception is caught. payWays changes
     * only on code 0.
     */
    public final PaywayResult fetchPayWays() {
        PaywayResult paywayResult = null;
        PaywayRequestData paywayRequestData = new PaywayRequestData();
        paywayRequestData.setMd5_key(Constants.MD5_CP);
        paywayRequestData.setPartner(Constants.PARTNER_CP);
        paywayRequestData.setUserName(rechargeData.getUserName());
        // The amount goes out as its string form in the balance field.
        paywayRequestData.setBalance("" + rechargeData.getMoney());
        // The timestamp is 14 digits, year through seconds, in the device's default time zone.
        paywayRequestData.setTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        String signSource = CommonUtils.sortParamForSign(paywayRequestData, false);
        String sign = Md5Encrypt.encrypt(signSource);
        paywayRequestData.setSign(sign);
        CommonUtils.log(Log.INFO, "签名:" + sign);
        // t_payModes is set only after signing, so it appears in the sent parameters but not in
        // the signed source.
        String payTypes = rechargeData.getPayTypes();
        if (!TextUtils.isEmpty(payTypes)) {
            paywayRequestData.setT_payModes(payTypes);
        }
        String params = CommonUtils.sortParam(paywayRequestData);
        CommonUtils.log(Log.INFO, "排序后：" + params);
        InputStream response = new NetworkManager(activity).sendRequest("https://pay.example/gateway.do", params);
        if (response != null) {
            PullParser pullParser = new PullParser();
            try {
                paywayResult = pullParser.parseToPaywayData(response);
                CommonUtils.log(Log.DEBUG, paywayResult.toString());
                if (paywayResult != null && Integer.parseInt(paywayResult.getCode()) == 0) {
                    // Replaces the stored list with the filtered one; on any other outcome the
                    // previous payWays stays.
                    payWays = filterItems(paywayResult.getPayways());
                }
                // Every exit path closes the stream; the Throwable branch closes it and then
                // rethrows non-Exception throwables.
                if (response != null) {
                    try {
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (response != null) {
                    try {
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (response != null) {
                    try {
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return paywayResult;
    }

    /**
     * Asks the gateway whether log upload is enabled and stores the answer in the static
     * logSwitchOpen. Returns true only for code 0 with a status of "open", compared without regard
     * to case.
     */
    public final boolean checkLogSwitch() {
        CommonUtils.log(Log.INFO, "开始检测日志上传开关");
        LogOpenStatusRequest logOpenStatusRequest = new LogOpenStatusRequest();
        logOpenStatusRequest.setMd5_key(Constants.MD5_LOG);
        logOpenStatusRequest.setTime(PlatformUtils.currentTimeString());
        String signSource = CommonUtils.sortParamForSign(logOpenStatusRequest, false);
        String sign = Md5Encrypt.encrypt(signSource);
        logOpenStatusRequest.setSign(sign);
        CommonUtils.log(Log.INFO, "签名:" + sign);
        String params = CommonUtils.sortParam(logOpenStatusRequest);
        CommonUtils.log(Log.INFO, "排序后：" + params);
        InputStream response = new NetworkManager(activity).sendRequest("https://pay.example/gateway.do", params);
        if (response == null) {
            CommonUtils.log(Log.ERROR, "日志上传开关:服务器未返回结果");
            return false;
        }
        PullParser pullParser = new PullParser();
        try {
            LogStatusResult statusResult = pullParser.parseToLogStatus(response);
            CommonUtils.log(Log.DEBUG, String.valueOf(statusResult));
            // No response, a null result or a caught exception leaves logSwitchOpen unchanged.
            // Only a parsed non-zero code or a status other than open clears it.
            if (statusResult == null) {
                return false;
            } else if (Integer.parseInt(statusResult.getCode()) != 0) {
                CommonUtils.log(Log.ERROR, "日志开关检测失败：errCode=" + statusResult.getCode() + " errMsg=" + statusResult.getMsg());
                logSwitchOpen = false;
            } else {
                if ("open".equalsIgnoreCase(statusResult.getStatus())) {
                    CommonUtils.log(Log.INFO, "日志上传开关是打开状态");
                    logSwitchOpen = true;
                    return true;
                }
                CommonUtils.log(Log.INFO, "日志上传开关未打开");
                logSwitchOpen = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.log(Log.ERROR, "日志开关检测失败,接收数据异常");
        } finally {
            if (response != null) {
                try {
                    response.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * The activity passed most recently to getInstance.
     */
    public final Context getContext() {
        return activity;
    }

    public final int getMode() {
        return mode;
    }

    /**
     * Null until fetchPayWays gets a reply with code 0.
     */
    public final List<ItemInfo> getPayWays() {
        return payWays;
    }

    public final RechargeData getRechargeData() {
        return rechargeData;
    }
}
