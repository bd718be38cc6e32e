/*
 * Sets the clear icon and the login button from the verification-code field; login is enabled only
 * for six or more characters when phoneNumber is non-empty.
 */
package com.sw.huomadianjing.module.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VerifyCodeTextWatcher implements TextWatcher {

    final LoginActivity activity;

    VerifyCodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s.length() > 0) {
            activity.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearCodeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because the test is length() > 5, a 5-character code keeps login disabled and a
        // 6-character code enables it.
        if (s.toString().length() > 5) {
            activity.clearCodeButton.setVisibility(View.VISIBLE);
            if(activity.phoneNumber != null&& activity.phoneNumber.length()>0)
                activity.loginButton.setEnabled(true);
            else activity.loginButton.setEnabled(false);
        } else {
            // Visibility is recomputed here because beforeTextChanged saw the text before the
            // edit.
            activity.clearCodeButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            activity.loginButton.setEnabled(false);
        }
    }
}
