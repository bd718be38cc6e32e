/*
 * Maps the Alipay result map in each message to one method of the channel's stored callback.
 */
package com.evredex.rechargesdk.pay.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evredex.rechargesdk.pay.result.PayResult;

import java.util.Map;

final class PayResultHandler extends Handler{
    final AliPayChannel channel;

    PayResultHandler(AliPayChannel paychannel)
    {
        super();
        channel = paychannel;
    }
    @Override
    public final void handleMessage(final Message msg)
    {
        PayResult payresult = new PayResult((Map) msg.obj);
        String resultStatus = payresult.getResultStatus();
        // Status 9000 calls onSuccess, 8000 calls onPending and 6001 calls onCancel. Any other
        // status, including null, calls onFailure.
        if(TextUtils.equals(resultStatus, "9000"))
            channel.callback.onSuccess();
        else
        if(TextUtils.equals(resultStatus, "8000"))
            channel.callback.onPending();
        else
        if(TextUtils.equals(resultStatus, "6001"))
            channel.callback.onCancel();
        else
            channel.callback.onFailure();
    }
}
