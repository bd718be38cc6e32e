/*
 * Delivers a login outcome to AuthMessengerService: LoginActivity binds the service with a message
 * type and user id, and once connected this connection sends exactly one Message to it and then
 * finishes the activity.
 */
package com.sw.huomadianjing.module.login.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class AuthServiceConnection implements ServiceConnection {

    final int what;
    final LoginActivity activity;
    final String userId;

    AuthServiceConnection(LoginActivity activity, int what, final String userId) {
        this.activity = activity;
        this.what = what;
        this.userId = userId;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The user id travels in a Bundle under the key "userId" placed in msg.obj; the back-press
        // path passes an empty id.
        Message msg = Message.obtain(null, what);//what指定类型
        Messenger msgService = new Messenger(service);

        Bundle bundle = new Bundle();
        bundle.putCharSequence("userId", userId);
        msg.obj = bundle;

        try {
            msgService.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Reached even when send threw, so the activity finishes whether or not the message
        // arrived.
        activity.serviceBound = true;
        activity.finish();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.serviceBound = false;
    }
}
