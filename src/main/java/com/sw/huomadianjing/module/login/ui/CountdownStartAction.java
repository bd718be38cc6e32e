/*
 * Runs as the countdown subscribes, locking the code button and phone field so the number cannot
 * change while a code is pending.
 */
package com.sw.huomadianjing.module.login.ui;

import com.sw.huomadianjing.R;

import rx.functions.Action0;

class CountdownStartAction implements Action0 {
	final LoginActivity activity;

	CountdownStartAction(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call() {
		activity.getCodeButton.setBackgroundResource(R.drawable.button_round_blue_selector);
		activity.getCodeButton.setEnabled(false);
		activity.phoneEdit.setEnabled(false);
	}
}
