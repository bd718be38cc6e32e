/*
 * Downloads a hot-fix patch file, saves it to external storage and passes it to Tinker for
 * installation. download starts the chain, StreamMapper turns the response into an InputStream,
 * FileWriteAction writes the file on the io thread, and DownloadSubscriber calls installPatch on
 * the main thread. The enum singleton holds the latest url and patchPath, so installPatch always
 * uses the path from the most recent download call.
 */
package com.sw.huomadianjing.network.service;

import android.util.Log;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.network.ServerUrls;
import com.sw.huomadianjing.network.api.ApiClient;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public enum DownUtil {

    INSTANCE;

    private String url;

    private String patchPath;

    /**
     * Downloads the patch file to local storage and hands it to Tinker once written.
     */
    public void download(String url){
        this.url = url;

        // For example, ".../p/fix.apk" becomes "/fix.apk", keeping the slash, and is appended to
        // the storage directory.
        patchPath = ServerUrls.externalStorageDir + getPatchName(url);

        final File file = new File(patchPath);
        // subscribeOn(io) runs the request, the mapping and the file write off the main thread.
        // observeOn then moves only the subscriber callbacks to the main thread.
        ApiClient.getDefaultClient().downloadFile(url)
                .map(new StreamMapper(this))
                .subscribeOn(Schedulers.io())
                .doOnNext(new FileWriteAction(this, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadSubscriber(this));

    }

    final void installPatch(){
        Log.e("Tinker. path:", patchPath);
        // Tinker only receives a file that exists; otherwise a log line is the only effect.
        if(new File(patchPath).exists()){
            Log.e("Tinker. sxx .xu", "path exist");
            TinkerInstaller.onReceiveUpgradePatch(AppHelper.getContext(), patchPath);
        }else{
            Log.e("Tinker. sxx. xu", "path not exist");
        }
    }

    private String getPatchName(String url){
        // If the URL has no slash, lastIndexOf returns -1 and substring throws.
        return url.substring(url.lastIndexOf("/"), url.length());
    }
}
