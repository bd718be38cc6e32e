/*
 * Routes a clicked push notification by its "action" extra to the prize list, a match detail, the
 * bean detail screen, or a plain app launch. Each branch falls back to launchApp when opening its
 * screen throws, and launchApp also sends a "click_notification" analytics event. After the chosen
 * branch, the superclass handler runs too.
 */
package com.sw.huomadianjing.umengPush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.Exception.CannotOpenActivityException;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivity;
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity;
import com.sw.huomadianjing.network.Enum.FragmentType;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class NotificationClickHandler extends UmengNotificationClickHandler {

  @Override
  public void dealWithCustomAction(Context context, UMessage msg) {
    Map<String, String> extra = msg.extra;
    // The prize list opens only when the stored userId equals the message's userId; a push for
    // another account falls through the later checks to a plain launch.
    String actionString = extra.get("action");

    //打开奖品列表;
    if ("open_prize_list".equals(actionString) && PrefsUtils.getString("userId").equals(extra.get("userId")
    )) {
      LogUtil.e(" open prize list");
      try {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", FragmentType.PRICE);
        // The pending flag is set before startActivity so it is already in place when MainActivity
        // starts.
        MainActivity.Companion.setPriceJumpPending(true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHelper.getContext().startActivity(intent);
      } catch (Exception e) {
        launchApp(context, msg);
      }
    }
    //打开比赛详情
    else if ("open_match_detail".equals(actionString)) {
      // Only CannotOpenActivityException is caught here; a missing matchId or null context is
      // handled inside openCompetitionDetail by launching the app.
      LogUtil.e(" open match detail");
      try {
        openCompetitionDetail(context, msg);
      } catch (CannotOpenActivityException e) {
        e.printStackTrace();
        launchApp(context, msg);
      }
    }
    //打开赛币详情;
    else if ("open_swbean_detail".equals(actionString) && !TextUtils.isEmpty(PrefsUtils
        .getString("userId"))) {
      // Reached only while a userId is stored; without one the click launches the app.
      try {
        Intent intent = new Intent(context, SwBeanDetailActivity.class);
        intent.putExtra("currentIndex", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHelper.getContext().startActivity(intent);
      } catch (Exception e) {
        launchApp(context, msg);
      }
    }
    //除了上面的操作,都是默认启动app.
    else {
      LogUtil.e("launch app ");
      launchApp(context, msg);
    }
    // Runs after whichever branch was taken, including those that already launched the app.
    super.dealWithCustomAction(context, msg);
  }

  private void openCompetitionDetail(Context context, UMessage msg) throws
      CannotOpenActivityException {
    Map<String, String> extra = msg.extra;
    Intent intent = new Intent(context, CompetitionDetailActivity.class);
    if (TextUtils.isEmpty(extra.get("matchId")) || context == null) {
      launchApp(context, msg);
      return;
    }
    intent.putExtra("matchId", Integer.parseInt(extra.get("matchId")));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void launchApp(Context context, UMessage msg) {
    // super.launchApp does the launch; the event map is built fresh on each call with action
    // "launch_app".
    super.launchApp(context, msg);
    Map<String, String> extra = new HashMap<>();
    extra.put("action", "launch_app");
    MobclickAgent.onEvent(context, "click_notification", extra);
  }
}
