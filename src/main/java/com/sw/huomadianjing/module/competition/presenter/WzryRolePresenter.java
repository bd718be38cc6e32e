/*
 * Looks up a role through RoleLoaderImpl with a url, game and server at construction. On success
 * it hides loading and passes the role, with its success flag, to showRoleInfo.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.module.competition.request.RoleLoader;
import com.sw.huomadianjing.module.competition.request.RoleLoaderImpl;
import com.sw.huomadianjing.module.competition.view.RoleServerView;

public class WzryRolePresenter extends BasePresenter<RoleServerView, WZRYRole> implements PresenterLifecycle {
    private RoleLoader model;

    public WzryRolePresenter(RoleServerView view, String url, int game, int server) {
        super(view);
        model = new RoleLoaderImpl();
        model.load(this, url, game, server);
    }

    @Override
    public void showData(WZRYRole data) {
        view.hideLoading();
        // data.success is read directly, so the loader must deliver a non-null WZRYRole.
        view.showRoleInfo(data,data.success);
    }
}
