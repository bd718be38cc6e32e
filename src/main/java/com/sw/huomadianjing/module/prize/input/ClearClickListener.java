/*
 * Click handler, attached to the clear icon by MobileInputView, that empties that view's phone
 * field when the icon is tapped.
 */
package com.sw.huomadianjing.module.prize.input;

import android.view.View;

    class ClearClickListener implements View.OnClickListener {
        final MobileInputView inputView;

        ClearClickListener(MobileInputView mobileInputView) {
            inputView = mobileInputView;
        }

        @Override
        public void onClick(View view) {
            inputView.phoneInput.setText("");
        }
    }
