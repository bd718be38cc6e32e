/*
 * Click handler, created by AddressInfoView for its clear icon, that empties that view's phone
 * input field.
 */
package com.sw.huomadianjing.module.prize.input;

import android.view.View;

class AddressClearListener implements View.OnClickListener {
    final AddressInfoView view;
    AddressClearListener(AddressInfoView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.phoneInput.setText("");
    }
}
