// Stand-in for the Umeng share SDK's platform enum (com.umeng.socialize.bean), which no Maven registry serves.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    QQ("QQ"),
    QZONE("QQ空间");

    /** The name the share board shows. */
    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
