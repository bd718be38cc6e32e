/*
 * Fetches an authorized code for a site and user and hands the outcome to the callback on the main
 * thread: AuthorizedCodeErrorAction logs any error first, then AuthorizedCodeSubscriber passes on
 * data, errors and completion.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.AuthorizedCodeBean;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AuthorizedCodeApiImpl implements AuthorizedCodeApi<AuthorizedCodeBean> {

  @Override
  public Subscription fetchAuthorizedCode(DataView callback, String thirdSiteId, String userId) {
    // userId must parse as an int, or parseInt throws here before any subscription exists.
    return ApiClient.getDefaultClient()
        .getAuthorizedCode(thirdSiteId, Integer.parseInt(userId))
        .doOnSubscribe(new OwnerStartAction(this, callback))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new AuthorizedCodeErrorAction(this))
        .subscribe(new AuthorizedCodeSubscriber(this, callback));
  }
}
