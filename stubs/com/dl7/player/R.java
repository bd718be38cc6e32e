// Stand-in for the dl7 player library's R class (com.dl7.player), which no Maven registry serves:
// the view ids that LiveIjkPlayerView and IjkPlayerView use, declared in the app's resources
// (res/values/stubs.xml) and named here under the library's package.
package com.dl7.player;

public final class R {
    public static final class id {
        public static final int iv_back = com.sw.huomadianjing.R.id.iv_back;
        public static final int iv_fullscreen = com.sw.huomadianjing.R.id.iv_fullscreen;
        public static final int tv_net_reload = com.sw.huomadianjing.R.id.tv_net_reload;
        public static final int wifi_tv = com.sw.huomadianjing.R.id.wifi_tv;
        public static final int tv_nowifi_right = com.sw.huomadianjing.R.id.tv_nowifi_right;
        public static final int iv_nowifi_banner = com.sw.huomadianjing.R.id.iv_nowifi_banner;
        public static final int iv_play = com.sw.huomadianjing.R.id.iv_play;
    }
}
