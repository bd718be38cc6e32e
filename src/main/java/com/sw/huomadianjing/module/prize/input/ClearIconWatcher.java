/*
 * Acts only in afterTextChanged, and subclasses pass in the form's clear button that it drives.
 */
package com.sw.huomadianjing.module.prize.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a phone field's clear icon while the field holds text.
 */
class ClearIconWatcher implements TextWatcher {
    final View clearIcon;

    ClearIconWatcher(View clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is set to gone rather than invisible, so it gives up its space while the field
        // is empty.
        clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
