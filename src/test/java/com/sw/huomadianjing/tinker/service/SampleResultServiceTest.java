package com.sw.huomadianjing.tinker.service;

import android.content.Intent;

import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.SplashActivity;
import com.sw.huomadianjing.network.ServerUrls;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.service.TinkerPatchService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SampleResultServiceTest {

    @Test
    public void aNewerPatchIsDownloadedHandedToTinkerAndItsResultStored() throws Exception {
        StandIn.start();
        PrefsUtils.putInt("patchVersion", -1);  // an earlier patch failed: the server's version 0 is newer
        File patch = new File(ServerUrls.externalStorageDir + "/huomadianjing_android_patch.zip");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(StandIn.await(() -> patch.length() > 0
                && AppHelper.getInstance().getDaoSession().getCityDao().count() > 0));  // the start's other calls done
        Intent patchService = null;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(TinkerPatchService.class.getName())) {
                patchService = started;
            }
        }
        assertEquals(patch.getPath(), TinkerPatchService.getPatchPathExtra(patchService));
        // Tinker's patch service tries the stand-in's zip (no real patch): it fails and hands the
        // failure to the app's result service, which keeps -1 so the next start fetches it again
        Robolectric.buildService(TinkerPatchService.class, patchService).create().startCommand(0, 1);
        assertTrue(StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        PrefsUtils.putInt("patchVersion", 5);  // to see the result service write
        Robolectric.buildService(SampleResultService.class, result).create().startCommand(0, 1);
        assertTrue(StandIn.await(() -> PrefsUtils.getInt("patchVersion") == -1));
        assertTrue(patch.exists());
        // a good patch: the version the splash fetched is stored and the raw patch deleted
        PatchResult good = new PatchResult();
        good.isSuccess = true;
        good.rawPatchFilePath = patch.getPath();
        AbstractResultService.runResultService(RuntimeEnvironment.getApplication(), good, SampleResultService.class.getName());
        Robolectric.buildService(SampleResultService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        assertTrue(StandIn.await(() -> PrefsUtils.getInt("patchVersion") == 0 && !patch.exists()));
    }
}
