/*
 * Writes the downloaded patch stream to the target file as a side step in the download chain.
 */
package com.sw.huomadianjing.network.service;

import com.sw.huomadianjing.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import rx.functions.Action1;

 class FileWriteAction implements Action1 {

    final DownUtil downUtil;
    final File file;

    FileWriteAction(DownUtil downUtil, File file){
        this.downUtil = downUtil;
        this.file = file;

    }

    @Override
    public void call(Object o) {
        writeStream((InputStream)o);
    }

    public void writeStream(InputStream stream) {
        try {
            FileUtils.copyStream(stream, file);
        } catch (IOException e) {
            e.printStackTrace();
            // The unchecked rethrow reaches DownloadSubscriber.onError, so installPatch is
            // skipped.
            throw new RuntimeException(e);
        }
    }
}
