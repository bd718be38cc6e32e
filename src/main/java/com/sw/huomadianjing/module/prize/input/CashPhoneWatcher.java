package com.sw.huomadianjing.module.prize.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon while the phone field holds text.
 */
class CashPhoneWatcher implements TextWatcher {
    final CashInfoView owner;

    CashPhoneWatcher(CashInfoView owner) {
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
            owner.clearPhoneButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearPhoneButton.setVisibility(View.GONE);
        }
    }
}
