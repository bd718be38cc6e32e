package com.sw.huomadianjing.module.prize.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VerifyCodeWatcher implements TextWatcher {
    final MobileBindView owner;

    VerifyCodeWatcher(MobileBindView owner){
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        if (sequence.length() > 0) {
            owner.clearMobileButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearMobileButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // After an edit the icon shows only once the code is longer than 5 characters; before an
        // edit, any non-empty text shows it.
        if (editable.toString().length() > 5) {
            owner.clearMobileButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearMobileButton.setVisibility(View.GONE);
        }

    }
}
