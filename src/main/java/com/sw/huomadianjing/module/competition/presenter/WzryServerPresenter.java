/*
 * Loads the server list for the given id through ServerLoaderImpl at construction. On success it
 * hides loading and passes the list to showRoleServers, skipping the base showData. Errors use
 * only the base handling.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.WZRYServer;
import com.sw.huomadianjing.module.competition.request.ServerLoader;
import com.sw.huomadianjing.module.competition.request.ServerLoaderImpl;
import com.sw.huomadianjing.module.competition.view.RoleServerView;

import java.util.List;

public class WzryServerPresenter extends BasePresenter<RoleServerView, List<WZRYServer.Data>> implements PresenterLifecycle {

    private ServerLoader model;

    public WzryServerPresenter(RoleServerView view, int id) {
        super(view);
        model = new ServerLoaderImpl();
        model.load(this, id);
    }

    @Override
    public void showData(List<WZRYServer.Data> data) {
        view.hideLoading();
        view.showRoleServers(data);
    }


}
