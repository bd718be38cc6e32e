// Stand-in for GalleryFinal's entry point (cn.finalteam.galleryfinal), which no Maven registry
// serves; it keeps the short name the app's code uses: a(core settings) initialises it (the
// settings are only kept). openGallerySingle stands in for the one-photo gallery: it picks the
// newest image in the device's Pictures folder and answers at once, or fails when there is none.
package cn.finalteam.galleryfinal;

import android.os.Environment;

import java.io.File;
import java.util.Collections;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class f {
    private static b core;

    public static void a(b coreConfig) {
        core = coreConfig;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().matches("(?i).+\\.(png|jpe?g)") && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        if (newest == null) {
            callback.onHanlderFailure(requestCode, "没有图片");
            return;
        }
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(newest.getAbsolutePath());
        callback.onHanlderSuccess(requestCode, Collections.singletonList(photo));
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, java.util.List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
