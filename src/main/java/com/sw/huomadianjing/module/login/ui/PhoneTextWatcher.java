/*
 * Keeps LoginActivity.phoneNumber in step with the phone field and derives button states from it.
 * The code button is enabled only for an 11-character number that MaskUtils accepts, the login
 * button when both fields hold text, and the clear icon while any text exists.
 */
package com.sw.huomadianjing.module.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.utils.MaskUtils;

class PhoneTextWatcher implements TextWatcher {

    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s.length()>0)
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
        else activity.clearPhoneButton.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.phoneNumber = s.toString();
		// Only the exact 11-character length is validated, so a shorter or longer entry disables
		// the code button without a toast.
		if (activity.phoneNumber.length() == 11) {
            if (!MaskUtils.isMobileNumber(activity.phoneNumber)) {
                activity.showToast(activity.getString(R.string.invalid_phone));
                activity.getCodeButton.setEnabled(false);
                // Returning here skips the login-button and clear-icon updates below for this
                // edit.
                return;
            } else activity.getCodeButton.setEnabled(true);

        } else activity.getCodeButton.setEnabled(false);
        if (activity.phoneNumber.length()>0&&activity.verifyCodeEdit.getText().length()>0)
            activity.loginButton.setEnabled(true);
        else
            activity.loginButton.setEnabled(false);
        if (s.length()>0)
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
        else activity.clearPhoneButton.setVisibility(View.GONE);
    }
}
