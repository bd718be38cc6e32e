/*
 * Callback contract for a view that is handed a WZRYRole to show.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.WZRYRole;

public interface RoleView extends ViewCallback {

    void showRole(WZRYRole role);
}
