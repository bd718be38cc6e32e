// Stand-in for the dl7 player library's IjkPlayerView (com.dl7.player.media), which no Maven
// registry serves, and the native ijkplayer under it: a plain player view in which the platform
// VideoView plays the URL. It holds the views and state that LiveIjkPlayerView uses: the video, a
// play button, back and full-screen buttons, a mask, a reload prompt and the no-Wi-Fi prompt and
// banner. Setting a URL asks refreshNetworkState() whether to play. It also takes the library's
// chained set-up calls (init, setTitle, setVideoPath) and the host's lifecycle calls.
package com.dl7.player.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl7.player.R;

public class IjkPlayerView extends FrameLayout implements View.OnClickListener {
    protected Activity attachActivity;
    protected AspectVideoView videoView;
    protected OrientationLock orientationHelper;
    protected View maskView;
    protected View noWifiView;
    protected View noWifiBanner;
    protected View netReloadView;
    protected boolean isFullscreen;
    protected boolean isPlayError;
    protected int initHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int screenUiVisibility;
    private boolean prepared;
    private String title;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachActivity = findActivity(context);
        orientationHelper = new OrientationLock(attachActivity);
        setBackgroundColor(Color.BLACK);

        videoView = new AspectVideoView(context);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                isPlayError = true;
                netReloadView.setVisibility(View.VISIBLE);
                return true;
            }
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        addView(button(R.id.iv_play, android.R.drawable.ic_media_play), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(button(R.id.iv_back, android.R.drawable.ic_menu_revert), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(button(R.id.iv_fullscreen, android.R.drawable.ic_menu_crop), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        maskView = new View(context);
        maskView.setBackgroundColor(Color.BLACK);
        maskView.setVisibility(View.GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        netReloadView = label(R.id.tv_net_reload, "网络未连接，点击重试");
        netReloadView.setVisibility(View.GONE);
        addView(netReloadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout noWifi = new LinearLayout(context);
        noWifi.setOrientation(LinearLayout.VERTICAL);
        noWifi.setGravity(Gravity.CENTER);
        noWifi.setBackgroundColor(0xCC000000);
        noWifi.addView(label(R.id.wifi_tv, "当前为移动网络，继续播放"));
        noWifi.addView(label(R.id.tv_nowifi_right, "关闭提示"));
        noWifi.setVisibility(View.GONE);
        noWifiView = noWifi;
        addView(noWifiView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        noWifiBanner = label(R.id.iv_nowifi_banner, "移动网络");
        noWifiBanner.setVisibility(View.GONE);
        addView(noWifiBanner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private ImageView button(int id, int icon) {
        ImageView view = new ImageView(getContext());
        view.setId(id);
        view.setImageResource(icon);
        view.setOnClickListener(this);
        return view;
    }

    private TextView label(int id, String text) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(this);
        return view;
    }

    /** Decides whether to play on the current network; this plain view has no such rules. */
    public void refreshNetworkState() {
    }

    public IjkPlayerView setVideoUrl(String url) {
        prepared = false;
        videoView.setVideoURI(Uri.parse(url));
        refreshNetworkState();
        return this;
    }

    /** The VideoView prepares as soon as it has a URL. */
    public void prepare() {
    }

    public void start() {
        findViewById(R.id.iv_play).setVisibility(View.GONE);
        videoView.start();
    }

    public void pause() {
        videoView.pause();
        findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
    }

    /** This plain view shows no progress bar. */
    public void updateProgress() {
    }

    public boolean isPlayerReady() {
        return prepared;
    }

    /** This plain view has no top bar of its own. */
    protected void updateTopViews() {
    }

    /** Hides the status bar in full screen. */
    public void setFullScreenStyle(boolean fullScreen) {
        if (fullScreen) {
            attachActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            attachActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** False: the press is not used up here. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    /** The library's set-up call before the first URL; this plain view is set up in its constructor. */
    public IjkPlayerView init() {
        return this;
    }

    /** This plain view shows no title bar: the title is only kept. */
    public IjkPlayerView setTitle(String title) {
        this.title = title;
        return this;
    }

    public IjkPlayerView setVideoPath(String url) {
        return setVideoUrl(url);
    }

    public IjkPlayerView switchVideoPath(String url) {
        videoView.stopPlayback();
        return setVideoUrl(url);
    }

    public void stop() {
        videoView.stopPlayback();
        prepared = false;
    }

    public boolean isFullscreen() {
        return isFullscreen;
    }

    public void configurationChanged(Configuration newConfig) {
        updateTopViews();
    }

    /** Playback goes on when the host calls start(). */
    public void onResume() {
    }

    public void onPause() {
        pause();
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }
}
