/*
 * Extends the push SDK's message handler to log every field of an incoming message, including each
 * extra key and value, and then hands it to the superclass unchanged. A private builder turns a
 * custom RemoteViews layout with title, date, text and icons into a notification. getNotification
 * returns the superclass's notification.
 */
package com.sw.huomadianjing.umengPush;

import android.app.Notification;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.utils.DateUtils;
import com.sw.huomadianjing.utils.LogUtils;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;
import java.util.Map;

public class NotificationMessageHandler extends UmengMessageHandler {

  @Override
  public Notification getNotification(Context context, UMessage msg) {

    LogUtils.e("HuomaUmengMessageHandler--getNotification");
    LogUtils.e(msg.toString());
    LogUtils.e("msg.custom:" + msg.custom);
    LogUtils.e("msg.title:" + msg.title);
    LogUtils.e("msg.text:" + msg.text);
    LogUtils.e("msg.ticker:" + msg.ticker);
    LogUtils.e("msg.message_id:" + msg.message_id);
    LogUtils.e("msg.msg_id:" + msg.msg_id);
    LogUtils.e("msg.builder_id:" + msg.builder_id);

    Map<String, String> extra = msg.extra;
    // Null or empty extras are skipped, so such messages only log the fixed fields.
    if (extra != null && !extra.isEmpty()) {
      Iterator<Map.Entry<String, String>> entries = extra.entrySet().iterator();
      while (entries.hasNext()) {
        Map.Entry<String, String> entry = entries.next();
        LogUtils.e("Key = " + entry.getKey() + ", Value = " + entry.getValue());
      }
    }

    // The returned notification comes wholly from the superclass; the logging above leaves msg
    // unchanged.
    return super.getNotification(context, msg);
  }

  @NonNull
  private Notification buildNotification(Context context, UMessage msg) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
        R.layout.notification_view);

    myNotificationView.setTextViewText(R.id.notification_title, msg.title);
    // The ticker slot of the layout shows today's date in month-day form, while msg.ticker goes to
    // the builder instead.
    myNotificationView.setTextViewText(R.id.notification_tiker, DateUtils.formatCurrentTime("MM-dd"));
    myNotificationView.setTextViewText(R.id.notification_text, msg.text);
    myNotificationView.setTextViewText(R.id.notification_number, "12");
    myNotificationView.setImageViewResource(R.id.notification_large_icon,
        R.drawable.ic_launcher);
    myNotificationView.setImageViewResource(R.id.notification_small_icon,
        getSmallIconId(context, msg));

    builder.setContent(myNotificationView)
        .setSmallIcon(getSmallIconId(context, msg))
        .setTicker(msg.ticker)
        .setAutoCancel(true);

    // contentView is set on the built notification as well, so it carries myNotificationView as
    // its content view.
    Notification mNotification = builder.build();
    mNotification.contentView = myNotificationView;
    return mNotification;
  }

  @Override
  public void dealWithNotificationMessage(Context context, UMessage msg) {
    LogUtils.e("HuomaUmengMessageHandler--dealWithNotificationMessage");
    // Logs the call, then leaves display of the notification to the superclass.
    super.dealWithNotificationMessage(context, msg);
  }
}
