package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.base.DataView;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.bf;

public class AccountInfoRequestImpl implements AccountInfoRequest<UserPersonalInfo>
{
    /**
     * Holds the most recently built request, and each fetch call overwrites it.
     */
    bf<UserPersonalInfo> observable;
    
    @Override
    public Subscription fetchForced(DataView<UserPersonalInfo> disposer, int id, String username, String name, int cardType, String idcard, String phone, String email, String address, String money)
    {
        // saveUserInfo takes money before address, the reverse of this method's order. Here the
        // leading flag is true.
        observable = ApiClient.getDefaultClient()
                .saveUserInfo(true, id, username, name, cardType, idcard, phone, email, money, address);
        
        return subscribe(disposer, observable);
    }
    
    @Override
    public Subscription fetchCached(DataView<UserPersonalInfo> disposer, int id, String username, String name, int cardType, String idcard, String phone, String email, String address, String money)
    {
        // Same call as fetchForced, but with the leading flag false.
        observable = ApiClient.getDefaultClient()
                .saveUserInfo(false, id, username, name, cardType, idcard, phone, email, money, address);
        return subscribe(disposer, observable);
    }
    
    public Subscription subscribe(DataView<UserPersonalInfo> disposer, bf<UserPersonalInfo> observable)
    {
        // Shared chain for both fetches: loading hook, main-thread scheduler, error logger, then
        // the subscriber.
        return observable.b(new AccountInfoStartAction(this, disposer))
                .d(AndroidSchedulers.mainThread()).b(new AccountInfoErrorAction(this))
                .b(new AccountInfoSubscriber(this, disposer));
    }
}
