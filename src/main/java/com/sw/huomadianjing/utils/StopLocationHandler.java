/*
 * Handler that stops location on its LocationHelper for any message; LocationHelper posts one 10
 * seconds after each start.
 */
package com.sw.huomadianjing.utils;

import android.os.Handler;
import android.os.Message;

class StopLocationHandler extends Handler {
    final LocationHelper owner;

    StopLocationHandler(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        owner.stopLocation();
    }
}
