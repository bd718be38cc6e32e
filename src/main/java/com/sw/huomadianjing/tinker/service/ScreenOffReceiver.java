/*
 * Receives the screen-off broadcast registered by ScreenOffRegistrar, unregisters itself so it
 * acts only once, then runs the stored callback.
 */
package com.sw.huomadianjing.tinker.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.util.TinkerLog;

class ScreenOffReceiver extends BroadcastReceiver {
    final SampleResultService.ScreenOffRegistrar.ScreenOffCallback callback;
    final SampleResultService.ScreenOffRegistrar registrar;

    ScreenOffReceiver(SampleResultService.ScreenOffRegistrar registrar,
                      SampleResultService.ScreenOffRegistrar.ScreenOffCallback callback) {
        this.registrar = registrar;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent becomes an empty action, which fails the screen-off check, so that
        // broadcast is only logged.
        String action = (intent == null) ? "" : intent.getAction();
        TinkerLog.i("Tinker.SampleResultService", "ScreenReceiver action [%s] ", action);
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // Unregistering before the callback keeps a later screen-off from calling it again.
            context.unregisterReceiver(this);
            if (callback != null) {
                callback.onScreenOff();
            }
        }
    }
}
