/*
 * Turns each interval tick into seconds left: with countdownSeconds at 60, ticks 0 through 60
 * become 60 down to 0.
 */
package com.sw.huomadianjing.module.login.ui;

import rx.functions.Func1;

class CountdownMapper implements Func1 {
	final LoginActivity activity;

	CountdownMapper(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call(Object o) {
		return remainingSeconds((Long) o);
	}

	public Integer remainingSeconds(Long tick) {
		return activity.countdownSeconds - tick.intValue();
	}
}
