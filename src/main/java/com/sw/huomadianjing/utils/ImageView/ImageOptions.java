/*
 * An immutable pair of drawable resource ids. The constructor is package-private, so code outside
 * this package gets instances only through ImageOptionsBuilder.
 */
package com.sw.huomadianjing.utils.ImageView;

/**
 * Images that BitmapCacheLoader shows while a download runs and when it fails.
 */
public class ImageOptions {

    private final int placeholderResId;
    private final int errorResId;

    ImageOptions(int placeholderResId, int errorResId) {
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public static class ImageOptionsBuilder {

        /**
         * An id that is never set stays 0, and build() passes it through unchanged.
         */
        private int placeholderResId;
        private int errorResId;

        public ImageOptionsBuilder placeholder(int resId) {
            this.placeholderResId = resId;
            return this;
        }

        public ImageOptionsBuilder error(int resId) {
            this.errorResId = resId;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(placeholderResId, errorResId);
        }
    }
}
