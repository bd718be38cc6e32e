package com.evredex.rechargesdk.pay.api;

import android.app.Activity;

public interface PayChannel {
    /**
     * orderJson is a JSON string whose expected keys differ by implementation.
     */
    public abstract void pay(Activity activity, String orderJson, PayCallback paycallback);
}
