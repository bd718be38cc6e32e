package com.evredex.rechargesdk.pay.api;

import android.app.Activity;

public interface PayChannel {
    /**
     * s is a JSON string whose expected keys differ by implementation.
     */
    public abstract void pay(Activity activity, String s, PayCallback paycallback);
}
