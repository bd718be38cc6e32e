/*
 * The constructor stores gameId and starts GameServerApiImpl.fetchServers with it, with this
 * presenter as the callback. The success path hands the list to showServers without calling the
 * base showData. Errors keep the base behavior.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.GameServerById;
import com.sw.huomadianjing.module.competition.request.GameServerApi;
import com.sw.huomadianjing.module.competition.request.GameServerApiImpl;
import com.sw.huomadianjing.module.competition.view.ServerListView;

import java.util.List;

/**
 * Loads the server list for one game on construction and passes it to the view.
 */
public class GameServerPresenter extends BasePresenter<ServerListView, List<GameServerById.Data>> implements PresenterLifecycle {

    private GameServerApi model;
    private int gameId;

    public GameServerPresenter(ServerListView view, int gameId) {
        super(view);
        this.gameId = gameId;
        model = new GameServerApiImpl();
        model.fetchServers(this, gameId);
    }

    @Override
    public void showData(List<GameServerById.Data> data) {
        view.showServers(data);
    }
}
