/*
 * Turns an order JSON into an Alipay order string and starts the payment off the calling thread.
 * pay stores the callback, parses orderJson into a ZFBOrderData, and joins its fields as
 * key="value" pairs separated by &. AliPayTask then runs the Alipay SDK on a new thread and sends
 * the result map to handler, whose PayResultHandler maps it to a callback method. Each pay call
 * overwrites callback, so a result reaches the callback of the latest call.
 */
package com.evredex.rechargesdk.pay.channel;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.pay.api.PayCallback;
import com.evredex.rechargesdk.pay.api.PayChannel;
import com.evredex.rechargesdk.entity.ZFBOrderData;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.evredex.rechargesdk.utils.UtilsHolder;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Builds an order string from orderJson and pays on a background thread; the result comes back
 * through handler.
 */
public final class AliPayChannel implements PayChannel{
    PayCallback callback;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * channel, so results are handled on that thread, and that thread needs a looper.
     */
    Handler handler = new PayResultHandler(this);

    @Override
    public final void pay(Activity activity, String orderJson, PayCallback paycallback) {
        CommonUtils.log(Log.INFO, orderJson);
        ((RechargeActivity)activity).uploadLog("ALIPay", orderJson);
        callback = paycallback;
        StringBuilder orderBuilder = new StringBuilder();
        try{
            ZFBOrderData  zfborderdata = new ZFBOrderData();
            zfborderdata.parse(new JSONObject(orderJson));

            new UtilsHolder();
            // With app_id abc the string starts app_id="abc"&biz_content="…; pairs follow in this
            // fixed order with sign last.
            orderBuilder.append((new StringBuilder("app_id=\"")).append(zfborderdata.getApp_id()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&biz_content=\"")).append(zfborderdata.getBiz_content()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&charset=\"")).append(zfborderdata.getCharset()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&format=\"")).append(zfborderdata.getFormat()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&method=\"")).append(zfborderdata.getMethod()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&notify_url=\"")).append(zfborderdata.getNotify_url()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&sign_type=\"")).append(zfborderdata.getSign_type()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&timestamp=\"")).append(zfborderdata.getTimestamp()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&version=\"")).append(zfborderdata.getVersion()).toString()).append("\"");
            orderBuilder.append((new StringBuilder("&sign=\"")).append(zfborderdata.getSign()).toString()).append("\"");
            CommonUtils.log(Log.INFO, new String(orderBuilder));
        }
        catch(JSONException jsonexception)  {
            // On malformed JSON no task is started, and the failure is reported.
            CommonUtils.log(Log.ERROR, jsonexception.toString());
            EventBus.getDefault().post(Boolean.valueOf(false));
            return;
        }

        AliPayTask task = new AliPayTask(this, activity, orderBuilder);
        (new Thread(task)).start();
    }
}
