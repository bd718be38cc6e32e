// Stand-in for Tencent X5's WebView (com.tencent.smtt.sdk), which no Maven registry serves. X5 is
// left out here: this is the platform WebView under X5's name, and it never has the X5 core, so
// getX5WebViewExtension() is null as on a phone without it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }
}
