// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which no Maven registry
// serves. open() shows a plain share board (a list dialog) of the platforms and added buttons.
// share() reports the platform app as not installed, unless the system property
// "huoma.test.share" names the platform (comma-separated SHARE_MEDIA names, or "all"): then the
// share reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    public static final String TEST_SHARE_PROPERTY = "huoma.test.share";

    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) {
            board.add(new SnsPlatform(p.label, p));
        }
        return this;
    }

    /** A button that is no platform; its click reaches the board listener with a null platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(showWord, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] labels = new String[board.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(board.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform chosen = board.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(chosen, chosen.platform);
                        } else if (chosen.platform != null) {
                            setPlatform(chosen.platform).share();
                        }
                    }
                });
        if (config == null || config.titleVisible) {
            builder.setTitle("分享到");
        }
        if (config == null || config.cancelButtonVisible) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /** A button's show word may name a string resource of the app; else it is shown as it is. */
    private String label(SnsPlatform item) {
        int id = activity.getResources().getIdentifier(item.mShowWord, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : item.mShowWord;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        final boolean installed = isTestPlatform(target);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (installed) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, new Throwable("没有安装应用 (" + target + " app not installed)"));
                }
            }
        });
    }

    private static boolean isTestPlatform(SHARE_MEDIA target) {
        String names = System.getProperty(TEST_SHARE_PROPERTY);
        if (names == null || target == null) {
            return false;
        }
        List<String> list = Arrays.asList(names.toUpperCase().replace(" ", "").split(","));
        return list.contains("ALL") || list.contains(target.name());
    }
}
