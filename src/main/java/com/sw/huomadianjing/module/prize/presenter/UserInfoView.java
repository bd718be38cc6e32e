/*
 * Contract for the user info presenter; it adds nothing to PresenterLifecycle.
 */
package com.sw.huomadianjing.module.prize.presenter;

import com.sw.huomadianjing.base.PresenterLifecycle;

public interface UserInfoView extends PresenterLifecycle {
}
