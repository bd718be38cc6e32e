/*
 * Marker interface that adds nothing to PresenterLifecycle; CompetitionInitPresenter implements
 * it.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.PresenterLifecycle;

public interface CompetitionMarkerPresenter extends PresenterLifecycle {
}
