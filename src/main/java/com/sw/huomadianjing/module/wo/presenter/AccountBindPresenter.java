/*
 * Loads the game accounts a user has bound for one game and hands them to a GameAccountView. The
 * constructor starts the paged request with userId and gameId. The result comes back through
 * showData, which hides the loading indicator and shows any non-null result.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.module.wo.api.GameAccountPageRequestImpl;
import com.sw.huomadianjing.module.wo.api.PageRequest;
import com.sw.huomadianjing.module.wo.view.GameAccountView;

/**
 * 绑定游戏账号
 *
 */
public class AccountBindPresenter extends BasePresenter<ViewCallback, GameAccount> {
    private PageRequest model;
    /**
     * The same object as the base view, kept with the GameAccountView type because the base
     * presenter is typed on ViewCallback.
     */
    private GameAccountView gameAccountView;

    public AccountBindPresenter(GameAccountView view, int userId, int gameId) {
        super(view);
        gameAccountView = view;
        model = new GameAccountPageRequestImpl();
        model.request(this, userId, gameId);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void showData(GameAccount result) {
        gameAccountView.hideLoading();

        if (result != null){
            gameAccountView.showGameAccount(result);
            // Reads result.list, so a non-null result must carry a non-null list.
            LogUtil.d("this user had binded -- "+result.list.size()+" -- games");
        }

    }
}
