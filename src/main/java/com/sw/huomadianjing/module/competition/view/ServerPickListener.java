/*
 * Handles a server chosen in ApplyCompetitionView's server picker. It shows the chosen name and
 * clears any role left from the previous server. It then looks the name up in the view's server
 * list to set the numeric id, its string form and the name.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.bean.GameServerById;

class ServerPickListener implements cn.qqtheme.framework.picker.m.a_2 {
    final ApplyCompetitionView view;

    ServerPickListener(ApplyCompetitionView applyCompetitionView) {
        view = applyCompetitionView;
    }

    @Override
    public void a(String server) {
        view.serverInput.setText(server);
        view.roleInput.setText("");
        // Matching is by exact name; if nothing matches, the earlier id stays in place, and if
        // several entries match, the last one wins.
        for (GameServerById.Data dataBean : view.servers) {
            if (dataBean.name.equals(server)) {
                view.serverIdNum = dataBean.id;
                view.serverName = dataBean.name;
                view.serverId = String.valueOf(dataBean.id);
            }
        }
    }
}
