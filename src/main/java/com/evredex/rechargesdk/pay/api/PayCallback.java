/*
 * Outcome hooks that a channel calls when a payment ends.
 */
package com.evredex.rechargesdk.pay.api;

public interface PayCallback{
    public abstract void onSuccess();
    public abstract void onFailure();
    public abstract void onCancel();
    public abstract void onPending();
}
