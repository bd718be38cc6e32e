/*
 * Tinker entry Application: the constructor names SimpleAppLike as the lifecycle delegate and the
 * standard loader class, with every patch type enabled.
 */
package com.sw.huomadianjing.tinker.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class App extends TinkerApplication {

    public App() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.sw.huomadianjing.tinker.app.SimpleAppLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
