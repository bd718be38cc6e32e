// Stand-in for Tencent X5's ValueCallback (com.tencent.smtt.sdk), which no Maven registry serves.
// X5 is left out here: the platform WebView does its work, so this callback is the platform's
// android.webkit.ValueCallback under X5's name and can be handed to WebView.evaluateJavascript.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
