/*
 * Pays through the WeChat SDK with no intermediary. pay checks that the installed WeChat supports
 * payment, then fills a PayReq from orderJson. It registers the order's appid and sends the
 * request. Failures before sending are reported by posting Boolean false on the default EventBus.
 */
package com.evredex.rechargesdk.pay.channel;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.pay.api.PayCallback;
import com.evredex.rechargesdk.pay.api.PayChannel;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import de.greenrobot.event.EventBus;

/**
 * Sends a PayReq straight to WeChat, with every field copied from orderJson.
 */
public final class WeChatDirectPayChannel implements PayChannel{

    private IWXAPI wxApi;

    private PayCallback callback;

    @Override
    public final void pay(Activity activity, String orderJson, PayCallback paycallback) {

        callback = paycallback;
        // The cast runs before the try, so a non-RechargeActivity throws out of pay and posts no
        // failure event.
        RechargeActivity rechargeactivity = (RechargeActivity)activity;
        try{
            // The API is created with a null app id; the id taken from the order is registered
            // just before sending.
            wxApi = WXAPIFactory.createWXAPI(activity, null, false);
            // An installed WeChat below PAY_SUPPORTED_SDK_INT gets an old-version log entry, a
            // long toast and a posted false, and no request is built.
            if(wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)
            {
                rechargeactivity.uploadLog("Wechat-APP-old-version", orderJson);
                Toast.makeText(activity, "您的微信版本太低，请升级为新版本或使用其他付款方式", Toast.LENGTH_LONG).show();
                EventBus.getDefault().post(Boolean.valueOf(false));
            }
            else
            {
                rechargeactivity.uploadLog("WXPay", orderJson);
                CommonUtils.log(Log.DEBUG, (new StringBuilder("wallet-weixin:")).append(orderJson).toString());
                PayReq req = new PayReq();
                JSONObject jsonobject = new JSONObject(orderJson);
                // Keys are read exactly as written, for example appid and partnerid. getString
                // throws on any missing key, and the catch then reports failure before anything is
                // sent.
                req.appId = jsonobject.getString("appid");
                req.partnerId = jsonobject.getString("partnerid");
                req.prepayId = jsonobject.getString("prepayid");
                req.packageValue = jsonobject.getString("package");
                req.nonceStr = jsonobject.getString("noncestr");
                req.timeStamp = jsonobject.getString("timestamp");
                req.sign = jsonobject.getString("sign");
                // The order's appId is registered first so the request goes out under that id.
                wxApi.registerApp(req.appId);
                wxApi.sendReq(req);
            }
        }
        catch(Exception e) {
            CommonUtils.log(Log.ERROR, e.toString());
            EventBus.getDefault().post(Boolean.valueOf(false));
        }
    }
}
