/*
 * Loads game servers (tag -1) or a user's bound games at construction, then routes the list to the
 * matching view callback by the same tag.
 */
package com.sw.huomadianjing.module.prize.presenter;

import java.util.List;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.module.prize.model.StringListFetcher;
import com.sw.huomadianjing.module.prize.input.GameAccountCallback;

public class StringListPresenter extends BasePresenter<GameAccountCallback, List<String>> implements PresenterLifecycle {
    private StringListFetcher fetcher = new StringListFetcher();
    private int tag;
    public StringListPresenter(GameAccountCallback callback,int tag,int catalog) {
        super(callback);

        fetcher.fetch(this,tag,catalog);
       this.tag = tag;
    }



    @Override
    public void showData(List<String> data) {
        super.showData(data);
        // A null list, which ServerDataMapper passes on after its toast, still reaches these view
        // calls.
        if (tag == -1)
        view.onAccountsLoaded(data);
        else
        view.onAccountsBound(data);
    }
}
