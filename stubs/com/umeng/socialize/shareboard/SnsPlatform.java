// Stand-in for the Umeng share SDK's share board entry (com.umeng.socialize.shareboard), which no Maven registry serves.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;
    /** Null for an added button that is no platform. */
    public final SHARE_MEDIA platform;

    public SnsPlatform(String showWord, SHARE_MEDIA platform) {
        this.mShowWord = showWord;
        this.platform = platform;
    }
}
