/*
 * Focus handler for CashInfoView's phone input. The clear icon shows only while the field is
 * focused and non-empty, and is set to GONE otherwise.
 */
package com.sw.huomadianjing.module.prize.input;

import android.view.View;

class CashFocusListener implements View.OnFocusChangeListener {
    final CashInfoView view;

    CashFocusListener(CashInfoView view){
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && view.phoneInput.getText().length() > 0) {
            view.clearPhoneButton.setVisibility(View.VISIBLE);
        } else {
            view.clearPhoneButton.setVisibility(View.GONE);
        }
    }
}
