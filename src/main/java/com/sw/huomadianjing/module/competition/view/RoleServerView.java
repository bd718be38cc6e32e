/*
 * Callback contract through which a view receives a WZRYServer list, a WZRYRole with a success
 * flag, and a BaseResult for a role request.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.bean.WZRYServer;

import java.util.List;

public interface RoleServerView extends ViewCallback {

    void showRoleServers(List<WZRYServer.Data> serverByIds);

    void showRoleInfo(WZRYRole role, boolean success);

    void onRoleResult(BaseResult result);
}
