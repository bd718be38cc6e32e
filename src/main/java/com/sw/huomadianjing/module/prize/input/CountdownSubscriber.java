/*
 * Receives the remaining-seconds values from MobileBindView's countdown. Each value is shown on
 * the send-code button after the resent prefix. Completion restores the button's background,
 * colour, text and enabled state, and re-enables the mobile field. An error only passes a message
 * to owner.showToast.
 */
package com.sw.huomadianjing.module.prize.input;

import com.sw.huomadianjing.R;

import rx.Subscriber;

/**
 * 计时subscriber
 */
class CountdownSubscriber extends Subscriber {
    final MobileBindView owner;

    CountdownSubscriber(MobileBindView owner){
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        owner.sendCodeButton.setBackgroundResource(R.drawable.login_round_blue_selector);
        owner.sendCodeButton.setEnabled(true);
        owner.sendCodeButton.setTextColor(owner.getResources().getColor(R.color.text_white_gray_selector));
        owner.mobileInput.setEnabled(true);
        owner.sendCodeButton.setText(R.string.get_active_no);
    }

    @Override
    public void onError(Throwable e) {
        owner.showToast(owner.getResources().getString(R.string.wrong_time_counter));
    }

    @Override
    public void onNext(Object remainingSeconds) {

        // The cast relies on CountdownMapper, which emits Integer values through the raw Func1.
        updateCountdownText((Integer) remainingSeconds);
    }

    public void updateCountdownText(Integer countdown) {
        owner.sendCodeButton.setTextColor(owner.getResources().getColor(R.color.secondary_text));
        owner.sendCodeButton.setText(owner.context.getString(R.string.resent) + countdown + ")");
    }

}
