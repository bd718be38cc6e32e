package com.quararex.youni.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpsServer;
import com.sw.huomadianjing.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayClientTest {
    /**
     * Stopped after each test so its server does not outlive it.
     */
    private HttpsServer downloads;

    @After
    public void tearDown() {
        downloads.stop(0);
    }

    @Test
    public void withoutYouniTheDialogDownloadsItAndTheArrivingPackageContinuesThePayment() throws Exception {
        downloads = StandIn.startGateways();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> results = new ArrayList<>();
        new PayClient(host).startPay("{\"transNo\":\"T1\"}", 7, new Handler(Looper.getMainLooper(), m -> results.add(m.what + m.obj.toString())));
        InstallDialog dialog = (InstallDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // After this click the test polls for an alert dialog carrying the install prompt.
        dialog.findViewById(9).performClick();
        assertTrue(StandIn.await(() -> "点击确定，立即安装！".equals(String.valueOf(
                ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        File apk = new File(host.getCacheDir(), "com.quararex.youni_tmp.apk");
        assertEquals("stand-in apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks queued on the main looper, so the install intent started by the button's
        // handler is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the package arrives: the dialog closes without a cancel and the payment goes on to Youni's service,
        // which this device doesn't have
        host.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.quararex.youni")));
        assertTrue(StandIn.await(() -> !results.isEmpty()));
        assertFalse(dialog.isShowing());
        // what carries the 7 passed to startPay, and obj carries the JSON answer for the missing
        // service.
        assertEquals("7{\"transStatus\":\"00\",\"msg\":\"超时:无法呼出有你支付服务\"}", results.get(0));
        // Exactly one result: closing the dialog after the package arrived posted nothing of its
        // own.
        assertEquals(1, results.size());
    }
}
