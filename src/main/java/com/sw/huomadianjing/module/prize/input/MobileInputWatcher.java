/*
 * Watches MobileBindView's mobile field. It enables the send-code button only for a valid
 * 11-character number, and shows clearCodeButton, whose click empties this field, while the field
 * has text.
 */
package com.sw.huomadianjing.module.prize.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.utils.MaskUtils;

class MobileInputWatcher implements TextWatcher {
    final MobileBindView owner;

    MobileInputWatcher(MobileBindView owner){
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs before the edit, so it mirrors the old text; afterTextChanged sets the final
        // visibility.
        if (s.length() > 0) {
            owner.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearCodeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Send is enabled only for 11 characters that pass MaskUtils.isMobileNumber. An invalid
        // 11-character entry disables send and returns early, leaving the clear icon as it was.
        if (text.length() == 11) {
            if (!MaskUtils.isMobileNumber(text)) {
                owner.showToast(owner.context.getString(R.string.invalid_phone));
                owner.sendCodeButton.setEnabled(false);
                return;
            } else {
                owner.sendCodeButton.setEnabled(true);
            }
        } else {
            owner.sendCodeButton.setEnabled(false);
        }
        // Example: 10 digits disable send but keep the icon visible, and deleting to empty hides
        // it.
        if (s.toString().length() > 0) {
            owner.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearCodeButton.setVisibility(View.GONE);
        }
    }
}
