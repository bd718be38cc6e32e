/*
 * Starts a QQ wallet payment. pay checks that the installed QQ supports the pay API, then fills a
 * PayApi from orderJson and hands it to IOpenApi.execApi. Each failure before the request is sent
 * is reported by posting Boolean false on the default EventBus. This covers an old app, rejected
 * parameters and any exception.
 */
package com.evredex.rechargesdk.pay.channel;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.pay.api.PayCallback;
import com.evredex.rechargesdk.pay.api.PayChannel;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import org.json.JSONObject;
import de.greenrobot.event.EventBus;

/**
 * Starts a QQ wallet payment from orderJson. The wallet's answer arrives through
 * CallbackActivity.
 */
public final class QQPayChannel implements PayChannel{
    private PayCallback callback;
    private IOpenApi openApi;
    final String appId = "YOUR_QQ_APP_ID";

    public QQPayChannel()
    {
        super();
    }
    @Override
    public final void pay(Activity activity, String orderJson, PayCallback paycallback){
        callback = paycallback;
        // The cast runs before the try, so a non-RechargeActivity throws ClassCastException out of
        // pay and posts no failure event.
        RechargeActivity rechargeActivity = (RechargeActivity)activity;
        try {
            openApi = OpenApiFactory.getInstance(activity, "YOUR_OPENAPI_APP_ID");
            // If QQ is too old, a long toast is shown and the order is logged under a separate
            // tag. Then false is posted, and no request is made.
            if(!openApi.isMobileQQSupportApi("pay"))
            {
                Toast.makeText(activity, "您的手Q版本太低，请升级为新版本或使用其他付款方式", Toast.LENGTH_LONG).show();
                rechargeActivity.uploadLog("QQ-APP-old-version", orderJson);
                EventBus.getDefault().post(Boolean.valueOf(false));
            }else {
                rechargeActivity.uploadLog("QQPay", orderJson);
                CommonUtils.log(Log.DEBUG, orderJson);
                PayApi payapi = new PayApi();
                JSONObject jsonobject = new JSONObject(orderJson);
                // getString throws on any missing key. The catch below logs it and reports the
                // failure, and no request is sent.
                payapi.appId = jsonobject.getString("appId");
                payapi.tokenId = jsonobject.getString("tokenId");
                payapi.pubAcc = jsonobject.getString("pubAcc");
                payapi.nonce = jsonobject.getString("nonce");
                payapi.bargainorId = jsonobject.getString("bargainorId");
                payapi.sig = jsonobject.getString("sig");
                payapi.sigType = jsonobject.getString("sigType");
                payapi.serialNumber = "1";
                // The scheme is qwallet followed by the order's appId; appId 123 gives qwallet123.
                payapi.callbackScheme = (new StringBuilder("qwallet")).append(payapi.appId).toString();//qq支付跳转appid
                // Seconds by integer division of milliseconds; 1234567 ms becomes 1234.
                payapi.timeStamp = System.currentTimeMillis() / 1000L;
                // checkParams gates the request; if it fails, false is posted and execApi is never
                // called.
                if (payapi.checkParams()) {
                    boolean executed = openApi.execApi(payapi);
                    // The execApi return value is only logged here.
                    Log.i("MQQPayImpl", (new StringBuilder("isQQExeApiSuccess:")).append(executed).toString());
                } else {
                    EventBus.getDefault().post(Boolean.valueOf(false));
                }
            }
        } catch(Exception e) {
            CommonUtils.log(Log.ERROR, e.toString());
            EventBus.getDefault().post(Boolean.valueOf(false));
        }
    }

}
