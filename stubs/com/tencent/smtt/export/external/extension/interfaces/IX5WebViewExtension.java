// Stand-in for Tencent X5's web view extension (com.tencent.smtt.export), which no Maven registry
// serves. Only the X5 core hands one out, and the stand-in WebView has none.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
