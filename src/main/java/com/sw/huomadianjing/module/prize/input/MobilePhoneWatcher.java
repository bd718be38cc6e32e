package com.sw.huomadianjing.module.prize.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the phone field holds text.
 */
class MobilePhoneWatcher implements TextWatcher {
    final MobileInputView owner;

    MobilePhoneWatcher(MobileInputView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            owner.clearButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearButton.setVisibility(View.GONE);
        }
    }
}
