/*
 * A Handler, bound to the creating thread's Looper, for payment results posted as Messages. A
 * message with what == 1 carries an SDK Result: code 0 starts the order-state check, any other
 * code toasts the SDK message, and loading is hidden in both cases. A message with what equal to
 * owner.layoutType carries an OrderResult whose failure codes are reported as toasts.
 */
package com.sw.huomadianjing.module.betting

import android.os.Handler
import android.os.Message
import android.util.Log
import com.facebook.stetho.common.LogUtil
import com.evredex.rechargesdk.entity.OrderResult
import com.evredex.rechargesdk.entity.Result
import com.evredex.rechargesdk.utils.CommonUtils
import com.evredex.rechargesdk.utils.Md5Encrypt
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter
import com.sw.huomadianjing.module.competition.view.ApplyResultView

class PayResultHandler(internal val owner: WebPayFragment) : Handler() {

    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            val ret = msg.obj as Result
            if (ret.code == 0) {
                owner.presenter = EncourageOrderStatePresenter(owner as ApplyResultView,
                        owner.successMessage,
                        Md5Encrypt.encrypt(owner.successMessage + owner.wxAppId),
                        "checkEncourageOrderState")
            } else {
                LogUtil.e("SDK msg:" + msg)
                owner.showToast(ret.msg)
            }
            owner.hideLoading()
        } else if (msg.what == owner.layoutType) {
            val orderInfo = msg.obj as OrderResult
            // The code is a string, and parseInt throws if it is not numeric. Code 0 shows
            // nothing, and -100 is reported as a network problem.
            when (Integer.parseInt(orderInfo.code)) {
                0 -> {
                }
                -100 -> {
                    CommonUtils.log(4, "网络问题")
                    owner.showToast("连接失败!网络问题")
                }
                else -> {
                    owner.showToast("连接失败!")
                    val errorCode = Integer.parseInt(orderInfo.code)
                    Log.e("error", "errorCode=" + errorCode
                            + "; message="
                            + orderInfo.msg)
                }
            }
        }
    }
}
