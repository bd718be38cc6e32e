/*
 * Runs the activity's view and toast work for messages that background threads post to
 * resultHandler. Message 1 carries the pay-way result and either builds and shows the pay popup or
 * closes the activity. Message 2 carries a created order whose body goes to startPay. Message 3
 * reports a failed order and re-enables the pay buttons, and message 4 reports balance payment and
 * calls the success callback. Other codes are ignored.
 */
package com.evredex.rechargesdk.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evredex.rechargesdk.entity.OrderResult;
import com.evredex.rechargesdk.entity.PaywayResult;
import com.evredex.rechargesdk.payment.RechargeContext;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.evredex.rechargesdk.utils.ResourceUtils;
import com.evredex.rechargesdk.widget.PayView;

final class RechargeMessageHandler extends Handler {
    final RechargeActivity activity;

    RechargeMessageHandler(RechargeActivity rechargeactivity) {
        activity = rechargeactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                // The field is not cleared here, so a later dismissLoading checks isShowing before
                // dismissing again.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                PaywayResult payWayResult = (PaywayResult) message.obj;
                // The code string must parse as an integer, or NumberFormatException is thrown;
                // fetchPayWay's substitute result has code -100.
                int errorCode = Integer.parseInt(payWayResult.getCode());
                switch (errorCode) {
                    case 0:
                        activity.uploadLog("QueryPayMode-SUCCESS", payWayResult.toString());
                        // A false return has already closed the activity, so nothing is built.
                        if (activity.selectPayMode(null)) {
                            activity.contentLayout = new LinearLayout(activity);
                            activity.contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                            // The container and the popup both take their height from the
                            // sw_paytype_total_height dimension; the pay and pay-type views later
                            // swap inside this container.
                            activity.contentLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(ResourceUtils.getResourceId(activity, "sw_paytype_total_height", "dimen"))));
                            activity.popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(ResourceUtils.getResourceId(activity, "sw_paytype_total_height", "dimen")));
                            activity.popupWindow.setContentView(activity.contentLayout);
                            activity.payView = new PayView(activity);
                            activity.contentLayout.addView(activity.payView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Black fill at alpha 0xb0, that is 176 of 255.
                            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                            activity.popupWindow.setOutsideTouchable(false);
                            activity.popupWindow.setAnimationStyle(ResourceUtils.getResourceId(activity, "mypopwindow_anim_style", "style"));
                            activity.popupWindow.setOnDismissListener(new PopupDismissListener(activity));
                            try {
                                // A failure to show, such as a window not yet attached, is logged
                                // and otherwise ignored.
                                activity.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        break;
                    case -100:
                        CommonUtils.log(Log.ERROR, "\u7F51\u7EDC\u95EE\u9898");
                        Toast.makeText(activity, "\u8FDE\u63A5\u5931\u8D25!\u7F51\u7EDC\u95EE\u9898", Toast.LENGTH_SHORT).show();
                        activity.dismissLoading();
                        // Records mode 4096 before closing; the default case below closes without
                        // setting a mode.
                        RechargeContext.getInstance(activity).setMode(4096);
                        activity.closeRecharge();
                        break;
                    default:
                        Toast.makeText(activity, (new StringBuilder("\u8C03\u7528\u5931\u8D25!")).append(payWayResult.getMsg()).toString(), Toast.LENGTH_SHORT).show();
                        CommonUtils.log(Log.ERROR, (new StringBuilder("errorCode=")).append(errorCode).append("; message=").append(payWayResult.getMsg()).toString());
                        activity.closeRecharge();
                        break;
                }
                break;
            case 2:
                OrderResult orderresult = (OrderResult) message.obj;
                // OrderCreateThread sends 2 only with a non-empty body, so this repeats its check.
                if (orderresult != null && !TextUtils.isEmpty(orderresult.getBody())) {
                    activity.startPay(orderresult.getBody());
                    break;
                }
                activity.setPayButtonsEnabled(true);
                Toast.makeText(activity, "\u63A5\u5165\u65B9\u8FD4\u56DE\u7684\u7B2C\u4E09\u65B9\u53C2\u6570\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.setPayButtonsEnabled(true);
                Toast.makeText(activity, "\u8BA2\u5355\u521B\u5EFA\u8FD4\u56DE\u7ED3\u679C\u6570\u636E\u5F02\u5E38", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // Balance orders skip startPay; the success callback logs, sets mode 0 and closes
                // the screen.
                activity.payCallback.onSuccess();
                break;
        }
    }
}
