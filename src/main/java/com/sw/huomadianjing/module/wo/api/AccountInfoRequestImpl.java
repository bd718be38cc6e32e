/*
 * Sends identity details to the server and wires the reply to a view. fetchForced uses
 * saveIdentity and fetchCached uses updateIdentity, and both hand the Observable to subscribe.
 * subscribe adds a loading hook, moves delivery to the main thread, logs errors and passes results
 * to AccountInfoSubscriber. The observable field is overwritten on every fetch, so it holds only
 * the latest request.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class AccountInfoRequestImpl implements AccountInfoRequest<UserPersonalInfo>
{
    Observable<UserPersonalInfo> observable;
    
    @Override
    public Subscription fetchForced(DataView<UserPersonalInfo> disposer, int userId, String realName, String idCard, int accountType, String account, String mobile, String mobileActiveNo, String sign, String idCardPic)
    {
        // saveIdentity takes idCardPic before sign, the reverse of this method's order.
        observable = ApiClient.getDefaultClient()
                .saveIdentity(userId, realName, idCard, accountType, account, mobile, mobileActiveNo, idCardPic, sign);
        
        return subscribe(disposer, observable);
    }
    
    @Override
    public Subscription fetchCached(DataView<UserPersonalInfo> disposer, int userId, String realName, String idCard, int accountType, String account, String mobile, String mobileActiveNo, String sign, String idCardPic)
    {
        // Same arguments as fetchForced, sent to updateIdentity.
        observable = ApiClient.getDefaultClient()
                .updateIdentity(userId, realName, idCard, accountType, account, mobile, mobileActiveNo, idCardPic, sign);
        return subscribe(disposer, observable);
    }
    
    /**
     * The parameter hides the field of the same name, so this chains whatever Observable the
     * caller passes. No subscribeOn follows doOnSubscribe, so showLoading runs on the thread that
     * calls subscribe.
     */
    public Subscription subscribe(DataView<UserPersonalInfo> disposer, Observable<UserPersonalInfo> observable)
    {
        return observable.doOnSubscribe(new AccountInfoStartAction(this, disposer))
                .observeOn(AndroidSchedulers.mainThread()).doOnError(new AccountInfoErrorAction(this))
                .subscribe(new AccountInfoSubscriber(this, disposer));
    }
}
