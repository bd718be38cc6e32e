/*
 * View callback for game-account lookups, with separate hooks for loaded and for bound account
 * lists.
 */
package com.sw.huomadianjing.module.prize.input;

import com.sw.huomadianjing.base.ViewCallback;

import java.util.List;

public interface GameAccountCallback extends ViewCallback {
    void onAccountsLoaded(List<String> accounts);
    void onAccountsBound(List<String> accounts);
}
