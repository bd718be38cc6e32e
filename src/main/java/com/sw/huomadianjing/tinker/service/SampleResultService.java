/*
 * Handles the result of a Tinker patch run: it stops the patch process, posts the version
 * bookkeeping to the main thread, and on success deletes the raw patch file and arranges a
 * restart. When checkIfNeedKill asks for a restart, the process is killed at once if the app is in
 * the background. Otherwise a receiver waits for the screen to turn off, and a ServiceRestarter
 * then calls killProcessQuietly.
 */
package com.sw.huomadianjing.tinker.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.sw.huomadianjing.utils.AppConstants.AppForegroundChecker;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";


    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result ends handling with only a log entry, so no version is written and no
        // restart happens.
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        // store the patch version on the main thread
        new Handler(Looper.getMainLooper()).post(new PatchVersionRunnable(this, result));

        // Raw file cleanup and the restart only run for successful results; a failure only gets
        // the -1 written by PatchVersionRunnable.
        if (result.isSuccess) {
            File rawFile = new File(result.rawPatchFilePath);
            if (rawFile.exists()) {
                TinkerLog.i(TAG, "save delete raw patch file");
                SharePatchFileUtil.safeDeleteFile(rawFile);
            }
            if (checkIfNeedKill(result)) {
                if (AppForegroundChecker.isBackground()) {
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    killProcessQuietly();
                } else {
                    TinkerLog.i(TAG, "tinker wait screen to restart process");
                    // kill the process once the screen is turned off
                    new ScreenOffRegistrar(getApplicationContext(), new ServiceRestarter(this));
                }
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");
            }
        }

    }


    /**
     * Package-visible so ServiceRestarter can end the process from the screen-off callback;
     * killProcess on myPid ends the process this service runs in.
     */
    final void killProcessQuietly() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    static class ScreenOffRegistrar {
        interface ScreenOffCallback {
            void onScreenOff();
        }

        /**
         * Registering in the constructor means creating the object is enough; the receiver keeps
         * the registrar and callback and unregisters itself on the first screen-off broadcast.
         */
        ScreenOffRegistrar(Context context, ScreenOffCallback callback) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new ScreenOffReceiver(this, callback), filter);
        }
    }
}
