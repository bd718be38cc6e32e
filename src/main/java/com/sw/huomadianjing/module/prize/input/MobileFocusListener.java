/*
 * Focus listener for the phone field that shows the clear icon only while the field has focus and
 * holds text, hiding it with GONE otherwise.
 */
package com.sw.huomadianjing.module.prize.input;

import android.view.View;

class MobileFocusListener implements View.OnFocusChangeListener {

    final MobileInputView inputView;
    MobileFocusListener(MobileInputView mobileInputView) {
        inputView = mobileInputView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus || inputView.phoneInput.getText().length() <= 0) {
            inputView.clearButton.setVisibility(View.GONE);
        } else {
            inputView.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
