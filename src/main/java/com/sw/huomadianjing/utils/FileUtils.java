/*
 * Prepares a fixed app folder on external storage holding an .apk file named by type, and records
 * the outcome in shared static fields. storageReady tells whether the last call found mounted
 * storage and had the file in place; appDir and apkFile hold the paths it set. copyStream writes a
 * stream's bytes into a file.
 */
package com.sw.huomadianjing.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static boolean storageReady = false;
    public static File appDir = null;
    public static File apkFile = null;
    public static final String APP_DIR_NAME = "huomadianjing";
    public static void prepareApkFile(String type) {

        String exterState = Environment.getExternalStorageState();
        LogUtils.e("FileUtil", "exterState:" + exterState);
        if (Environment.MEDIA_MOUNTED.equals(exterState)) {
            storageReady = true;
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + APP_DIR_NAME + "/");
            // For type "game" this is <external storage>/huomadianjing/game.apk. An existing file
            // is kept as it is, not emptied.
            apkFile = new File(appDir + "/" + type + ".apk");
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            if (!apkFile.exists()) {
                try {
                    // The result of mkdirs is not checked: if the folder is still missing, this
                    // throws and storageReady turns false.
                    apkFile.createNewFile();
                } catch (IOException e) {
                    storageReady = false;
                    LogUtils.e("FileUtil", "IOException:" + e.toString());
                    e.printStackTrace();
                }
            }
        } else {
            storageReady = false;
        }
    }
    
    /**
     * Replaces file with the stream's bytes in 128 KiB chunks, creating parent folders first. Once
     * copying starts, is is closed even when opening or writing the file fails.
     */
    public static void copyStream(InputStream is, File file) throws IOException {
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if(file != null && file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fs = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024*128];
                int byteRead = 0;
                while ((byteRead = is.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteRead);
                }
                fs.flush();
            } finally {
                fs.close();
            }
        } finally {
            is.close();
        }
    }
}
