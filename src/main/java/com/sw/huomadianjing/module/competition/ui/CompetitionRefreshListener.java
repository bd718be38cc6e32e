/*
 * Network-change listener for the competition detail screen. On every change it reloads each
 * CompetitionWebFragment in the activity's fragment list and skips other fragment types;
 * reloadPage itself does nothing while a fragment's WebView has not been created.
 */
package com.sw.huomadianjing.module.competition.ui;

import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.network.BroadcastReceiver.NetworkStateReceiver;

class CompetitionRefreshListener implements NetworkStateReceiver.NetworkChangeListener {
    final CompetitionDetailActivity activity;

    CompetitionRefreshListener(CompetitionDetailActivity competitionDetailActivity) {
        this.activity = competitionDetailActivity;
    }

    @Override
    public void onNetworkChanged() {
        for(BaseFragment fragment : activity.fragments){
            if(fragment instanceof CompetitionWebFragment){
                ((CompetitionWebFragment) fragment).reloadPage();
            }
        }
    }
}
