/*
 * Turns download results posted to UpdateService's handler into user feedback on the handler's
 * thread. A failure message shows a toast, broadcasts the main activity's download-fail action,
 * posts an error notification and stops the service. A success message shows a toast, posts a
 * notification whose tap opens the downloaded APK, starts the install and stops the service. Both
 * cases post under the same notification id, R.layout.notification_item, so each result replaces
 * any earlier notification with that id.
 */
package com.sw.huomadianjing.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.utils.FileUtils;

/**
 * download result handler
 */
class UpdateHandler extends Handler {
    final UpdateService service;

    UpdateHandler(UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only MSG_FAILURE and MSG_SUCCESS are handled; any other value is ignored.
        switch (msg.what) {
            case UpdateService.MSG_FAILURE:// download failed
                service.notification.flags = Notification.FLAG_NO_CLEAR;
                Toast.makeText(service.getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
                service.sendBroadcast(new Intent(MainActivity.Companion.getDownloadFailAction()));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        service);
                builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle("火马电竞").setContentText("下载失败,请检查网络");
                Notification notify = builder.build();
                // The layout resource id is used only as a stable notification id, shared with the
                // success branch below.
                service.notificationManager.notify(R.layout.notification_item, notify);
                service.stopSelf();
                break;
            case UpdateService.MSG_SUCCESS:// download completed ,start install
                Toast.makeText(service.getApplicationContext(), "下载完成", Toast.LENGTH_LONG).show();
                // Uri.fromFile gives a file URI for FileUtils.apkFile, and the ACTION_VIEW intent
                // types it as an Android package so a package installer handles it.
                Uri uri = Uri.fromFile(FileUtils.apkFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Request code 0 and flags 0; the PendingIntent is kept on the service and
                // attached below as the notification's tap action, with auto-cancel removing the
                // notification once tapped.
                service.pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);
                NotificationCompat.Builder builder2 = new NotificationCompat.Builder(
                        service);
                builder2.setSmallIcon(R.drawable.ic_launcher).setContentTitle("火马电竞").setContentText("下载已完成，点击进行安装")
                        .setAutoCancel(true).setContentIntent(service.pendingIntent);
                Notification notify2 = builder2.build();
                service.notificationManager.notify(R.layout.notification_item, notify2);
                // The install is started right away through the service; the notification stays as
                // a second way to open the package.
                service.installApk();
                // stop service
                service.stopSelf();
                break;
        }
    }
}
