/*
 * Applies a fetched menu configuration to the main page layout. Each emitted item is cast to
 * MenuConfig and passed to handleConfig. That method reads the live and guess flags, sets the
 * matching type in the MainPageStrategyContext singleton and stores that strategy's tag under the
 * "bottomtn" preference. Errors and completion are ignored, so a failed fetch leaves the current
 * type and stored tag as they were.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.bean.MenuConfig;
import com.sw.huomadianjing.module.MainPageStrategy.FiveBtnStrategy;
import com.sw.huomadianjing.module.MainPageStrategy.FourWithBettingStrategy;
import com.sw.huomadianjing.module.MainPageStrategy.FourWithLiveStrategy;
import com.sw.huomadianjing.module.MainPageStrategy.MainPageStrategyContext;
import com.sw.huomadianjing.utils.PrefsUtils;

import rx.Subscriber;

class MenuConfigSubscriber extends Subscriber {

  final MenuConfigLoader loader;

  MenuConfigSubscriber(MenuConfigLoader loader) {
    this.loader = loader;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onNext(Object o) {
    handleConfig((MenuConfig) o);
  }

  public void handleConfig(MenuConfig result) {
    // A failed response, or one without data, changes nothing.
    if (!result.success || result.data == null) {
      return;
    }

    boolean showLive = result.data.app_menu_app_live;
    boolean showGuess = result.data.app_menu_app_cheer;

    // 直播
    if (showLive && !showGuess) {
      MainPageStrategyContext.Companion.getInstance()
          .setCurrentType(MainPageStrategyContext.Companion.getFourWithLiveType());
      PrefsUtils.putString("bottomtn", FourWithLiveStrategy.Companion.getTag());
    }
    // 竞猜
    if (!showLive && showGuess) {
      MainPageStrategyContext.Companion.getInstance().setCurrentType(
          MainPageStrategyContext.Companion.getFourWithBettingType());
      PrefsUtils.putString("bottomtn", FourWithBettingStrategy.Companion.getTag());
    }
    // 直播竞猜
    if (showLive && showGuess) {
      MainPageStrategyContext.Companion.getInstance().setCurrentType(
          MainPageStrategyContext.Companion.getFiveBtnType());
      PrefsUtils.putString("bottomtn", FiveBtnStrategy.Companion.getTag());
    }
  }
}
