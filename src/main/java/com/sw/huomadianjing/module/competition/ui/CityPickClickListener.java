/*
 * Handles a tap on the located-city entry. With no location city the screen closes as cancelled;
 * otherwise the city name and id from the launching intent, plus "#", are set on a picker object
 * that is passed to selectCity.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sw.huomadianjing.app.AppHelper;

class CityPickClickListener implements View.OnClickListener {
    final CityListActivity activity;

    CityPickClickListener(CityListActivity cityListActivity) {
        this.activity = cityListActivity;
    }

    @Override
    public void onClick(View v) {
        //没有定位到城市时直接关闭界面
        if (TextUtils.isEmpty(AppHelper.getInstance().getLocationCity())) {
            activity.finish();
            activity.setResult(Activity.RESULT_CANCELED);
            return;
        }

        cn.qqtheme.framework.picker.a_2.b picker = new cn.qqtheme.framework.picker.a_2.b();
        String name = activity.getIntent().getStringExtra("city");

        // Strips 市 so that 北京市 becomes 北京; replace removes every 市 in the name, not only the
        // trailing one.
        if (name.endsWith("市")) {
            name = name.replace("市", "");
        }

        picker.c(name);
        picker.b(activity.getIntent().getStringExtra("cityId"));
        picker.a("#");

        activity.selectCity(picker);
    }
}
