/*
 * Downloads an APK from a URL given in the start intent and shows progress in a custom
 * notification, which it updates in steps of about two percent. It also broadcasts the percentage
 * and a megabytes-done text for the main screen. onStartCommand reads the extras and prepares the
 * target file through FileUtils. If storage is ready, it shows the notification and runs
 * downloadFile on a background thread, which reports MSG_SUCCESS or MSG_FAILURE to updateHandler.
 * installApk opens the package installer for the downloaded file and, when asked, clears the
 * stored login.
 */
package com.sw.huomadianjing.module;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.utils.FileUtils;
import com.sw.huomadianjing.utils.LogUtils;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateService extends Service {
  static final int MSG_FAILURE = 0;
  static final int MSG_SUCCESS = 1;
  private static final int NOTIFY_ID = 2;
  private static final int TIMEOUT_MS = 10000;
  /**
   * Static, so the URL outlives this instance and is shared by every UpdateService object in the
   * process.
   */
  private static String downloadUrl;
  private String appName;
  NotificationManager notificationManager;
  Notification notification;
  PendingIntent pendingIntent;
  private RemoteViews notificationView;
  DecimalFormat sizeFormat = new DecimalFormat("######0.00");
  private boolean needLogout = false;
  /**
   * Created when the service is constructed; DownloadThread posts its result message here instead
   * of touching the service directly.
   */
  private final Handler updateHandler = new UpdateHandler(this);

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The inherited onStartCommand result lets the system restart the service with a null intent,
    // so a restart stops the service instead of downloading with no URL.
    if(intent == null) {
      stopSelf();
      return START_NOT_STICKY;
    }
    this.appName = intent.getStringExtra("Key_App_Name");
    downloadUrl = intent.getStringExtra("Key_Down_Url");
    this.needLogout = intent.getBooleanExtra("need_logout", false);

    // Expected to set FileUtils.storageReady, which is read right after, and FileUtils.apkFile,
    // which becomes the download target.
    FileUtils.prepareApkFile(this.appName);
    if(FileUtils.storageReady) {
      showNotification();
      startDownload();
    } else {
      Toast.makeText(this, R.string.insert_card, Toast.LENGTH_SHORT).show();

      stopSelf();
    }

    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * Starts the installer with the FLAG_ACTIVITY_NEW_TASK flag, which is required when starting an
   * activity from a Service context.
   */
  final void installApk() {
    Uri uri = Uri.fromFile(FileUtils.apkFile);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    startActivity(intent);

    if(needLogout) {
      logoutUser();
    }
  }

  /**
   * Blanks the token, user ids and bean count, so the app treats the user as logged out after the
   * upgrade.
   */
  private void logoutUser() {
    PrefsUtils.putString("accessToken", "");
    PrefsUtils.putInt("swBean", 0);
    PrefsUtils.putString("userId", "");
    PrefsUtils.putString("kedouId", "");
    LogUtil.e("upgrade logout !!--------------------------------------------");
  }
  public void startDownload() {
    (new DownloadThread()).start();
  }

  public void showNotification() {
    this.notification =  new Notification.Builder(this).setSmallIcon(R.drawable.ic_launcher)
      .setTicker(this.appName + getString(R.string.is_downing)).build();
    // Assigns the flags instead of OR-ing them, so ongoing is the only flag, and the user cannot
    // swipe the notification away during the download.
    this.notification.flags = Notification.FLAG_ONGOING_EVENT;

    this.notificationView = new RemoteViews(getPackageName(), R.layout.notification_item);
    this.notificationView.setTextViewText(R.id.tv_appName, getString(R.string.is_downing) + ":" + this.appName);
    this.notificationView.setTextViewText(R.id.notificationPercent, "0%");
    this.notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
    this.notificationView.setTextViewText(R.id.tv_time, new SimpleDateFormat("HH:mm").format(new Date()));
    this.notification.contentView = this.notificationView;
    this.notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    // Progress updates in downloadFile reuse this id, so they replace this notification instead of
    // adding new ones.
    this.notificationManager.notify(R.layout.notification_item, this.notification);
  }

  public double downloadFile(String url, String filePath) throws Exception {
    double fileSize = 0.0D;

    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setConnectTimeout(TIMEOUT_MS);
    connection.setReadTimeout(TIMEOUT_MS);
    // Asking for an uncompressed body keeps getContentLength equal to the bytes actually read,
    // which the percentage math depends on.
    connection.setRequestProperty("Accept-Encoding", "identity");
    // getContentLength returns -1 when the server sends no length. The progress test then goes
    // negative, so after the first 2% the display stops advancing.
    double total = connection.getContentLength();
    LogUtils.e("", "total：" + total);
    LogUtils.e("", "code：" + connection.getResponseCode());
    LogUtils.e("", "message：" + connection.getResponseMessage());
    LogUtils.e("", "content：" + connection.getContent());
    double totalInM = total / 1024D / 1024D;
    LogUtils.e("", "totalInM：" + totalInM);
    LogUtils.e("UndateService", "apk大小：" + total / 1000);

    // Only 404 is rejected here. Other error codes make getInputStream throw, and DownloadThread
    // reports both cases as MSG_FAILURE.
    if(connection.getResponseCode() == 404) {
      throw new Exception("fail!");
    }
    InputStream is = null;
    OutputStream output = null;
    try {
      is = connection.getInputStream();
      // append is false, so any earlier partial file at this path is truncated.
      output = new FileOutputStream(filePath, false);
      byte[] buffer = new byte[1024];
      int n;
      double percent = 0.0;
      while ((n = is.read(buffer)) != -1) {
        output.write(buffer, 0, n);
        fileSize += n;
        // The first chunk always moves percent from 0 to 2. After that, percent rises by 2 only
        // when the real percentage is at least percent + 2. For example, with 1,000,000 bytes, 4%
        // shows once 40,000 bytes are written, so the display trails the real value by about two
        // points and gains at most 2 per chunk.
        if ((percent == 0) || (100.0 * fileSize / total - 2) >= percent) {
          percent += 2;
          notificationView.setTextViewText(R.id.notificationPercent, percent + "%");
          notificationView.setProgressBar(R.id.notificationProgress, 100, (int) percent, false);
          notification.contentView = notificationView;
          notificationManager.notify(R.layout.notification_item, notification);
          // The broadcast carries percent as a double and a size text such as "0.04M/0.95M", built
          // from the same fileSize.
          Intent intent = new Intent(MainActivity.Companion.getDownloadPercentAction());
          intent.putExtra("percent", percent);
          intent.putExtra("size", sizeFormat.format(fileSize / 1024D / 1024D) + "M" + "/" + sizeFormat.format(totalInM) + "M");
          sendBroadcast(intent);
        }
      }
    } finally {
      // The nested finally closes the output file even when closing the input stream throws.
      if (connection != null) {
        connection.disconnect();
      }
      try {
        if (is != null) {
          is.close();
        }
      } finally {
        if (output != null) {
          output.close();
        }
      }
    }
    return fileSize;
  }

  private class DownloadThread extends Thread {
    @Override
    public void run() {
      // One message per outcome: success only when bytes were written; an exception gives failure.
      Message msg = new Message();
      try {
        double fileSize = downloadFile(downloadUrl, FileUtils.apkFile.toString());
        // An empty body that raises no exception sends no message at all, so the handler hears
        // nothing.
        if(fileSize > 0.0) {
          msg.what = MSG_SUCCESS;
          updateHandler.sendMessage(msg);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        // Any exception, including the 404 one, a timeout or a file error, becomes MSG_FAILURE.
        msg.what = MSG_FAILURE;
        updateHandler.sendMessage(msg);
      }
    }
  }
}
