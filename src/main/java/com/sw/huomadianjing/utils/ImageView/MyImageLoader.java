/*
 * GalleryFinal ImageLoader that shows a local file by passing its path to the view as a file URI.
 * It ignores the default drawable and the requested size, and keeps no cache, so clearMemoryCache
 * does nothing.
 */
package com.sw.huomadianjing.utils.ImageView;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

public class MyImageLoader implements ImageLoader {

    private Bitmap.Config mImageConfig;

    public MyImageLoader() {
        this(Bitmap.Config.RGB_565);
    }

    public MyImageLoader(Bitmap.Config imageConfig) {
        mImageConfig = imageConfig;
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView,
                             Drawable defaultDrawable, int width,
                             int height) {

        imageView.setImageURI(Uri.parse("file://"+path));
    }

    @Override
    public void clearMemoryCache() {
    }
}
