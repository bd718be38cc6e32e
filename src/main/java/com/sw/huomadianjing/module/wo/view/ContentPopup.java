/*
 * Hands a caller-built view to its base class by returning it from the overridden f(); the
 * Activity goes to the super constructor.
 */
package com.sw.huomadianjing.module.wo.view;

import android.app.Activity;
import android.view.View;

class ContentPopup extends cn.qqtheme.framework.a.a_2 {
    final UserinfoFormView page;
    final View contentView;

    ContentPopup( UserinfoFormView formView,Activity activity,View contentView) {
        super(activity);
        page = formView;
        this.contentView = contentView;
    }

    @Override
    protected View f() {
        return contentView;
    }
}
