/*
 * Sends a prize claim for a user and delivers the UserPersonalInfo reply to a DataView on the
 * Android main thread.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoFetcher implements UserInfoFetcherBase<UserPersonalInfo> {
    @Override
    public Subscription fetch(DataView<UserPersonalInfo> callback, int userId, int bindUid, int gameId, String serverId, String accountId,
                    String type, String icon, String name, String gameName, String bindGid, String bindSid, String bindUsername,
                    String bindQuestion, String bindAnswer, String lookUsername, String lookPassword, String lookQuestion, String lookAnswer) {

        Observable select;
        // A bindUid of -1 calls acceptPrize with a leading no-cache argument; any other value
        // calls exchangePrize with bindUid. The two calls take different fields. acceptPrize gets
        // gameId and bindAnswer but not bindSid or the look fields, and exchangePrize the reverse.
        if (bindUid == -1) {
            select = ApiClient.getDefaultClient().acceptPrize("no-cache", userId, gameId, serverId, accountId, type, icon, name, gameName, bindGid, bindUsername, bindQuestion, bindAnswer)
                    .doOnSubscribe(new UserInfoStartAction(this, callback));
        } else {
            select = ApiClient.getDefaultClient().exchangePrize(userId, bindUid, serverId, accountId, type, icon, name, gameName, bindGid, bindSid, bindUsername, bindQuestion, lookUsername, lookPassword, lookQuestion, lookAnswer)
                    .doOnSubscribe(new UserInfoRetryStartAction(this, callback));
        }

        // Subscribing here starts the request at once. Two doOnSubscribe actions both call
        // showLoading: the one below observeOn is nearer the subscriber and runs first, then the
        // branch's own action.
        return select
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new UserInfoStopAction(this, callback))
                .doOnError(new UserInfoErrorLogger(this))
                .subscribe(new UserInfoSubscriber(this, callback));
    }
}
