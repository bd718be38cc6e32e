/*
 * Focus handler for AddressInfoView's phone input. The clear icon shows only while the field is
 * focused and non-empty, and is set to GONE otherwise.
 */
package com.sw.huomadianjing.module.prize.input;

import android.view.View;

class AddressFocusListener implements View.OnFocusChangeListener {
    final AddressInfoView view;

    AddressFocusListener(AddressInfoView view){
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
