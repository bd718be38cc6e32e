package com.sw.huomadianjing.module.prize.input;

/**
 * Shows the address form's clear icon while its phone field holds text.
 */
class AddressPhoneWatcher extends ClearIconWatcher {
    AddressPhoneWatcher(AddressInfoView owner) {
        super(owner.clearPhoneButton);
    }
}
