package com.sw.huomadianjing.module.prize.input;

/**
 * Shows the cash form's clear icon while its phone field holds text.
 */
class CashPhoneWatcher extends ClearIconWatcher {
    CashPhoneWatcher(CashInfoView owner) {
        super(owner.clearPhoneButton);
    }
}
