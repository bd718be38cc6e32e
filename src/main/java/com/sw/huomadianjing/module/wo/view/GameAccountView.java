package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.GameAccount;

/**
 * Takes the game accounts bound to the user.
 */
public interface GameAccountView extends ViewCallback {
    void showGameAccount(GameAccount gameAccount);
}
