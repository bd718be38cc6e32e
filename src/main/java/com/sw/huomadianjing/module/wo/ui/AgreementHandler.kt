/*
 * Reacts to messages posted to the Agreement screen's queue. A what of 1 carries the payment step
 * Result, and a what equal to activity.layoutType carries an OrderResult. When the step succeeds,
 * a new EncourageOrderStatePresenter starts the order state check; any failure in either case
 * becomes a toast.
 */
package com.sw.huomadianjing.module.wo.ui

import android.os.Handler
import android.os.Message
import android.util.Log
import com.facebook.stetho.common.LogUtil
import com.evredex.rechargesdk.entity.OrderResult
import com.evredex.rechargesdk.entity.Result
import com.evredex.rechargesdk.utils.CommonUtils
import com.evredex.rechargesdk.utils.Md5Encrypt
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter

class AgreementHandler(val activity: AgreementActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        // This is tested before the layoutType branch, so if layoutType were 1, this branch would
        // take the message.
        if (msg.what == 1) {
            val sdkResult: Result = msg.obj as Result
            if (sdkResult.code == 0) {
                // The second argument hashes payMessage followed by payType, so payMessage "A"
                // with payType "B" hashes "AB".
                activity.presenter = (
                    EncourageOrderStatePresenter(
                        activity, activity.payMessage,
                        Md5Encrypt.encrypt(activity.payMessage + activity.payType), "checkEncourageOrderState"
                    )
                )
            } else {
                LogUtil.e("SDK msg:" + msg)
                activity.showToast(sdkResult.msg)
            }
            // This runs after both outcomes, so the loading view is hidden on success and on
            // failure.
            activity.hideLoading()
        } else if (msg.what == activity.layoutType) {
            val orderResult: OrderResult = msg.obj as OrderResult
            // The order code arrives as text and must be numeric, or parseInt throws.
            val code = Integer.parseInt(orderResult.code)
            when (code) {
                0 -> {
                }
                -100 -> {
                    CommonUtils.log(4, "网络问题")
                    activity.showToast("连接失败!网络问题")
                }
                else -> {
                    activity.showToast("连接失败!")
                    Log.e(
                        "error",
                        "errorCode=" + code + "; message=" + orderResult.msg
                    )
                }
            }
        }
    }
}
