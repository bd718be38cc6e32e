package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class AccountInfoRequestImpl implements AccountInfoRequest<UserPersonalInfo>
{
    /**
     * Holds the most recently built request, and each fetch call overwrites it.
     */
    Observable<UserPersonalInfo> observable;
    
    @Override
    public Subscription fetchForced(DataView<UserPersonalInfo> disposer, int id, String username, String name, int cardType, String idcard, String phone, String email, String address, String money)
    {
        // saveIdentity takes money before address, the reverse of this method's order.
        observable = ApiClient.getDefaultClient()
                .saveIdentity(id, username, name, cardType, idcard, phone, email, money, address);
        
        return subscribe(disposer, observable);
    }
    
    @Override
    public Subscription fetchCached(DataView<UserPersonalInfo> disposer, int id, String username, String name, int cardType, String idcard, String phone, String email, String address, String money)
    {
        // Same arguments as fetchForced, sent to updateIdentity.
        observable = ApiClient.getDefaultClient()
                .updateIdentity(id, username, name, cardType, idcard, phone, email, money, address);
        return subscribe(disposer, observable);
    }
    
    public Subscription subscribe(DataView<UserPersonalInfo> disposer, Observable<UserPersonalInfo> observable)
    {
        // Shared chain for both fetches: loading hook, main-thread scheduler, error logger, then
        // the subscriber.
        return observable.doOnSubscribe(new AccountInfoStartAction(this, disposer))
                .observeOn(AndroidSchedulers.mainThread()).doOnError(new AccountInfoErrorAction(this))
                .subscribe(new AccountInfoSubscriber(this, disposer));
    }
}
