/*
 * Creates an order off the main thread by asking the static callback listener for an order for the
 * selected pay way's first sub-item key, then logs the outcome. The outcome goes to the activity's
 * resultHandler as a message: 4 for balance payment, 2 carrying the OrderResult when it has a
 * body, and 3 in every other case. startSelectedPay starts this thread after disabling the pay
 * buttons; message 3 makes the handler enable them again.
 */
package com.evredex.rechargesdk.activity;

import android.os.Message;
import android.text.TextUtils;

import com.evredex.rechargesdk.entity.OrderResult;
import com.evredex.rechargesdk.utils.Constants;

final class OrderCreateThread extends Thread
{

    final RechargeActivity activity;

    OrderCreateThread(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }

    @Override
    public final void run()
    {
        // get(0) needs at least one sub-item. callbackListener must already be set by the host,
        // since it is dereferenced here.
        OrderResult orderResult =
                RechargeActivity.callbackListener.onPayModeBack(activity.selectedItem.getBussItemList().get(0).getKey());
        if(orderResult == null)
        {
            activity.uploadLog("OrderCreate-FAILURE", "orderResult:null");
        } else
        {
            // A non-null disburse number is the only sign of success; it is also passed to a new
            // PayLogThread.
            if(orderResult.getDisburseNo() != null)
            {
                (new PayLogThread(activity, orderResult.getDisburseNo())).start();
                activity.uploadLog("OrderCreate-SUCCESS", (new StringBuilder("orderResult_disburseNo:")).append(orderResult.getDisburseNo()).append("; orderResult_body:").append(orderResult.getBody()).toString());
                // Balance payment needs no payment channel, so message 4 goes straight to the
                // success callback.
                if(Constants.PAYMODE_BALANCE.equals(activity.selectedItem.getKey()))
                {
                    activity.resultHandler.sendEmptyMessage(4);
                    return;
                }
                if(orderResult != null && !TextUtils.isEmpty(orderResult.getBody()))
                {
                    Message message = Message.obtain();
                    message.obj = orderResult;
                    message.what = 2;
                    activity.resultHandler.sendMessage(message);
                    return;
                }
                activity.resultHandler.sendEmptyMessage(3);
                return;
            }
            // Any result without a disburse number is logged with its code and message, then falls
            // through to message 3.
            activity.uploadLog("OrderCreate-FAILURE", (new StringBuilder("errCode:")).append(orderResult.getCode()).append("  errMsg:").append(orderResult.getMsg()).toString());
        }
        activity.resultHandler.sendEmptyMessage(3);
    }
}
