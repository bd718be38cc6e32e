/*
 * Runs when the countdown subscription starts. It gives the send-code button its blue background
 * and disables both the button and the mobile field until CountdownSubscriber.onCompleted
 * re-enables them.
 */
package com.sw.huomadianjing.module.prize.input;

import com.sw.huomadianjing.R;

class CountdownStartAction implements rx.functions.Action0 {
    final MobileBindView owner;

    CountdownStartAction(MobileBindView owner){
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.sendCodeButton.setBackgroundResource(R.drawable.button_round_blue_selector);
        owner.sendCodeButton.setEnabled(false);
        owner.mobileInput.setEnabled(false);
    }
}
