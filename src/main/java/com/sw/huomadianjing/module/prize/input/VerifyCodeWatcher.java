/*
 * Watches MobileBindView's verification-code field. It shows the clearMobileButton icon, whose
 * click empties this field, whenever the field has text, and hides it when the field is empty.
 */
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
        // This runs before the edit, so it reflects the old text. afterTextChanged then settles
        // the icon for the new text; deleting the last digit, for example, hides it there.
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
        // The icon shows for any non-empty text, before and after an edit.
        if (editable.toString().length() > 0) {
            owner.clearMobileButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearMobileButton.setVisibility(View.GONE);
        }

    }
}
