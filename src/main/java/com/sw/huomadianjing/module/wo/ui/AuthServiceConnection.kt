/*
 * Binds to a service, sends it one message carrying the activity's authorization result, then
 * makes the activity exit its process.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger

class AuthServiceConnection internal constructor(
    private val activity: HuomaAuthActivity,
    private val messageWhat: Int
) : ServiceConnection {

    override fun onServiceConnected(
        name: ComponentName?,
        service: IBinder?,
    ) {
        // The bundle goes in msg.obj, not setData, so the receiver must read obj and use the keys
        // token and error.
        val msg = Message.obtain(null, messageWhat)
        val data = Bundle()
        data.putCharSequence("token", activity.authorizedCode)
        data.putCharSequence("error", activity.errorMessage)
        msg.obj = data
        val messenger = Messenger(service)
        messenger.send(msg)
        // The exit comes after send, so the result is sent before the process ends.
        activity.exitProcess()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // On disconnect only appId is cleared, and no message is sent again.
        activity.appId = ""
    }
}
