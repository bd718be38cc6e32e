/*
 * Hands a WeChat app payment to PayPlugin. It runs the same WeChat version check as the direct
 * channel, then reads token_id and appid into a RequestMsg with trade type WX_APP_TYPE. It then
 * calls PayPlugin.unifiedAppPay. A failed check or any exception before that posts Boolean false
 * on the default EventBus.
 */
package com.evredex.rechargesdk.pay.channel;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.pay.api.PayCallback;
import com.evredex.rechargesdk.pay.api.PayChannel;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import de.greenrobot.event.EventBus;

/**
 * Pays through PayPlugin.unifiedAppPay using token_id and appid from orderJson. The paycallback argument
 * is not kept.
 */
public final class WeChatPayChannel implements PayChannel{

    private IWXAPI wxApi;

    @Override
    public final void pay(Activity activity, String orderJson, PayCallback paycallback) {
        // The cast runs before the try, so a non-RechargeActivity throws out of pay and posts no
        // failure event.
        RechargeActivity rechargeActivity = (RechargeActivity)activity;
        try {
            // wxApi serves only the version check; the payment itself goes through PayPlugin.
            wxApi = WXAPIFactory.createWXAPI(activity, null, false);
            if(wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT)
            {
                Toast.makeText(activity, "您的微信版本太低，请升级为新版本或使用其他付款方式", Toast.LENGTH_LONG).show();
                rechargeActivity.uploadLog("Wechat-APP-old-version", orderJson);
                EventBus.getDefault().post(Boolean.valueOf(false));
            }else{
                rechargeActivity.uploadLog("WXPay", orderJson);
                Log.i("pufa", "start to pay of wechat");
                CommonUtils.log(Log.DEBUG, new StringBuilder("pufa-weixin:").append(orderJson).toString());
                RequestMsg msg = new RequestMsg();
                JSONObject jsonObj = new JSONObject(orderJson);
                // Unlike getString in the other channels, optString does not throw on a missing
                // key. An incomplete order therefore still reaches unifiedAppPay instead of the
                // catch.
                msg.setTokenId(jsonObj.optString("token_id"));
                msg.setAppId(jsonObj.optString("appid"));
                msg.setTradeType(MainApplication.WX_APP_TYPE);
                PayPlugin.unifiedAppPay(activity, msg);
            }

        }catch (Exception e) {
            CommonUtils.log(Log.ERROR, e.toString());
            EventBus.getDefault().post(Boolean.valueOf(false));
        }
    }
}
