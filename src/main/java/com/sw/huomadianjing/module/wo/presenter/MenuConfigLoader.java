/*
 * Fetches the menu configuration from the default API client and applies it through
 * MenuConfigSubscriber.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.network.api.ApiClient;

public class MenuConfigLoader {
    public void loadMenuConfig() {
        ApiClient.getDefaultClient().getMenus().subscribe(new MenuConfigSubscriber(this));
    }
}
