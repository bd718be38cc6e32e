/*
 * Runs the blocking Alipay payV2 call on a worker thread. It then posts the returned result map,
 * as Message.obj, to the channel's handler, so the outcome is handled on that handler's thread.
 */
package com.evredex.rechargesdk.pay.channel;

import android.app.Activity;
import android.os.Message;

import java.util.Map;

final class AliPayTask implements Runnable{
    final AliPayChannel payChannel;
    final Activity activity;
    final StringBuilder orderBuilder;

    AliPayTask(AliPayChannel paychannel, Activity activity, StringBuilder stringbuilder)
    {
        super();
        payChannel = paychannel;
        this.activity = activity;
        orderBuilder = stringbuilder;
    }
    @Override
    public final void run() {
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
        Map<String, String> map = alipay.payV2(new String(orderBuilder), true);
        Message msg = new Message();
        msg.obj = map;
        payChannel.handler.sendMessage(msg);
    }
}
