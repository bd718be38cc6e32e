/*
 * Callback contract for receiving a game's servers and a role-name lookup; ApplyCompetitionView
 * treats name as an error message when success is false.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.GameServerById;

import java.util.List;

public interface ServerListView extends ViewCallback {

    void showServers(List<GameServerById.Data> serverInfos);

    void showRoleName(String name, boolean success);
}
