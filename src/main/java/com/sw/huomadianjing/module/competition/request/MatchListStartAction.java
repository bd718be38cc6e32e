/*
 * Subscribe-time hook for MatchListRequest's chain that calls showLoading on the view before the
 * ranking request starts.
 */
package com.sw.huomadianjing.module.competition.request;

class MatchListStartAction implements rx.functions.Action0
{
    final MatchListRequest owner;
    final com.sw.huomadianjing.callback.DataView callback;

    MatchListStartAction(com.sw.huomadianjing.module.competition.request.MatchListRequest owner, com.sw.huomadianjing.callback.DataView callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void call()
    {
        // Runs on the thread that calls subscribe, not on the main-thread scheduler.
        this.callback.showLoading();
    }
}
