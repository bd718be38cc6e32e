/*
 * Runs the service side of an authorization exchange carried over Messenger messages. A request
 * with code 1 stores the client's reply Messenger on the service and opens either the login screen
 * or the authorization screen. Later messages with codes 2, 4, 8 or 16 are answered through that
 * stored Messenger, and then the service stops itself. Because those codes dereference the stored
 * Messenger with !!, code 1 must reach this service instance before any of them.
 */
package com.sw.huomadianjing.module.auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils

import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.wo.ui.HuomaAuthActivity
import com.sw.huomadianjing.utils.LogUtils

class AuthMessageHandler(private val service: AuthMessengerService) :
    Handler() {
    override fun handleMessage(msgfromClient: Message) {
        try {
            // Copies the incoming message, including what, obj and replyTo, so the reply only
            // needs the fields that change to be set.
            val msgToClient = Message.obtain(msgfromClient)
            LogUtils.e("msgToClient:" + msgToClient.what + "-" + service.userId)
            when (msgfromClient.what) {
                1 ->                     //授权请求：未登录打开登录页，已登录打开授权页
                {
                    service.clientMessenger = msgfromClient.replyTo
                    val startIntent = Intent()
                    if (TextUtils.isEmpty(service.userId)) {
                        startIntent.setClass(service, LoginActivity::class.java)
                        startIntent.putExtra("fromAuth", true)
                    } else {
                        // A logged-in request must carry a Bundle with a String siteId. Otherwise
                        // these casts throw, and only InterruptedException and RemoteException are
                        // caught below.
                        val bundle = msgfromClient.obj as Bundle
                        val appID = bundle["siteId"] as String
                        startIntent.setClass(service, HuomaAuthActivity::class.java)
                        startIntent.putExtra("appID", appID)
                    }
                    // NEW_TASK is needed because the activity is started from a Service context
                    // rather than from an activity.
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    service.startActivity(startIntent)
                }
                2 ->                     //登录完成，记录用户并通知客户端
                {
                    msgToClient.what = msgfromClient.what
                    val bundle = msgfromClient.obj as Bundle
                    // Records the logged-in user on the service. The bundle sent back to the
                    // client gets an empty token and a fixed status text.
                    service.userId = bundle.getString("userId")
                    bundle.putCharSequence("token", "")
                    bundle.putCharSequence("error", "登录成功，即将进入授权页面。。。")
                    msgToClient.obj = bundle
                    // If send throws RemoteException, the catch below skips stopSelf, so the
                    // service keeps running.
                    service.clientMessenger!!.send(msgToClient)
                    service.stopSelf()
                }
                4, 8 ->                  //将结果转发给客户端（4 有授权码，8 没有）
                {
                    msgToClient.obj = msgfromClient.obj as Bundle
                    msgToClient.what = msgfromClient.what
                    service.clientMessenger!!.send(msgToClient)
                    service.stopSelf()
                }
                16 ->                     //返回空结果给客户端
                {
                    msgToClient.obj = Bundle()
                    msgToClient.what = msgfromClient.what
                    service.clientMessenger!!.send(msgToClient)
                    service.stopSelf()
                }
                else -> {}
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        super.handleMessage(msgfromClient)
    }
}
