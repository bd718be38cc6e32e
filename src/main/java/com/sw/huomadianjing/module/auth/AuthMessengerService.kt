/*
 * A bound service that gives clients a Messenger whose handler keeps the session state, the
 * current user and the client's reply Messenger, in this instance's fields.
 */
package com.sw.huomadianjing.module.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Messenger

import com.sw.huomadianjing.utils.LogUtils
import com.sw.huomadianjing.utils.PrefsUtils

class AuthMessengerService : Service() {
    private val serviceMessenger: Messenger
    var userId: String = ""
    var clientMessenger: Messenger? = null


    init {
        serviceMessenger = Messenger(AuthMessageHandler(this))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.e("msgToClient:onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        LogUtils.e("msgToClient:onBind")
        // Reloaded from preferences on every bind, so a login saved earlier decides which screen a
        // code 1 request opens.
        userId = PrefsUtils.getString("userId")
        return serviceMessenger.binder
    }
}
