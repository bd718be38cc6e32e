package com.sw.huomadianjing.utils;

import com.sw.huomadianjing.tinker.service.SampleResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * Installs Tinker for SimpleAppLike: init, prepare and setDebug first, then attach.
 */
public class AppInitializer {
    private static ApplicationLike applicationLike;
    private static boolean installed = false;

    public static void init(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * A crash while a patch is loaded cleans the patch, so the next start runs the base apk.
     */
    public static void prepare() {
        Thread.setDefaultUncaughtExceptionHandler(new PatchCrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    /**
     * Lets a patch whose install was interrupted be tried again on a later start.
     */
    public static void setDebug(boolean enable) {
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * Installs Tinker once, with SampleResultService receiving the patch results.
     */
    public static void attach(ApplicationLike appLike) {
        if (installed) {
            return;
        }
        TinkerInstaller.install(appLike, new DefaultLoadReporter(appLike.getApplication()),
                new DefaultPatchReporter(appLike.getApplication()), new DefaultPatchListener(appLike.getApplication()),
                SampleResultService.class, new UpgradePatch());
        installed = true;
    }

    static class PatchCrashHandler implements Thread.UncaughtExceptionHandler {
        final Thread.UncaughtExceptionHandler previous;

        PatchCrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            if (applicationLike != null && com.tencent.tinker.lib.tinker.Tinker.isTinkerInstalled()
                    && com.tencent.tinker.lib.tinker.Tinker.with(applicationLike.getApplication()).isTinkerLoaded()) {
                TinkerInstaller.cleanPatch(applicationLike.getApplication());
            }
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }
    }
}
