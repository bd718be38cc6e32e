/*
 * Drives the code button during the countdown: each value becomes the button's label, and
 * completion restores the button and phone field that CountdownStartAction locked. An error only
 * raises a toast.
 */
package com.sw.huomadianjing.module.login.ui;

import com.sw.huomadianjing.R;

import rx.Subscriber;

class CountdownSubscriber extends Subscriber {
	final LoginActivity activity;

	CountdownSubscriber(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(Object o) {
		showCountdown((Integer) o);
	}

	@Override
	public void onCompleted() {
		activity.getCodeButton.setBackgroundResource(R.drawable.login_round_blue_selector);
		activity.getCodeButton.setEnabled(true);
		activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.text_white_gray_selector));
		activity.phoneEdit.setEnabled(true);
		activity.getCodeButton.setText(R.string.get_active_no);
	}

	@Override
	public void onError(Throwable throwable) {
		activity.showToast(activity.getResources().getString(R.string.wrong_time_counter));
	}

	public void showCountdown(Integer time) {
		activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.secondary_text));
		// The label is the resent string, then the seconds, then a closing parenthesis; for
		// example, 42 gives the resent text followed by "42)".
		activity.getCodeButton.setText(activity.getString(R.string.resent) + time + ")");
	}
}
