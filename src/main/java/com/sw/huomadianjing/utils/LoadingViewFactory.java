/*
 * A lazily created singleton that inflates the loading layout with its animation started, and
 * builds URIs whose path is a number.
 */
package com.sw.huomadianjing.utils;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.utils.ImageView.GifView;

public class LoadingViewFactory {

    private static LoadingViewFactory mInstance = null;

    private LoadingViewFactory() {

    }

    public static LoadingViewFactory getInstance() {
        if (null == mInstance) {
            synchronized (LoadingViewFactory.class) {
                if (mInstance == null) {
                    mInstance = new LoadingViewFactory();
                }

            }
        }
        return mInstance;
    }

    public View createLoadingView(final Context context, final String url, int reqWidth) {
        // With a null root, the layout params of the layout's root view are not applied.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        GifView gifView = loadingView.findViewById(R.id.sdv_loading);
        // resume starts the GIF even when the layout marks it paused, and does nothing when it is
        // already playing.
        gifView.resume();
        return loadingView;
    }

    public Uri buildUri(String scheme, int bootPageAdPage) {
        // For scheme "ad" and the number 3, this builds ad:3.
        return new Uri.Builder().scheme(scheme).path(String.valueOf(bootPageAdPage)).build();
    }
}
