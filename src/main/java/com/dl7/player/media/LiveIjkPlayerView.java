/*
 * Extends the base Ijk player view for live streams so that playback depends on the network type.
 * refreshNetworkState sorts the connection into wifi, mobile or none, and updateNetworkViews then
 * either starts playback or pauses and shows the reload or no-wifi overlays. The back icon, share
 * icon and status-bar view come in through setters and must be set before refreshing, toggling
 * fullscreen or updating top views, because those methods use them directly. Once the user allows
 * mobile data, mobilePlayAllowed stays true, so later refreshes on mobile start playback.
 * Fullscreen toggling swaps the layout height, the aspect ratio and the system UI flags.
 */
package com.dl7.player.media;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dl7.player.R;
import com.dl7.player.utils.NetWorkUtils;
import com.dl7.player.utils.WindowUtils;

/**
 * Live Ijk player view
 */

public class LiveIjkPlayerView extends IjkPlayerView {
    /**
     * Hidden on entering fullscreen and shown again on leaving it.
     */
    private View stateBarView;
    private ImageView backIv;
    private ImageView shareIv;

    // 网络状态
    private int networkState;
    /**
     * networkState defaults to 0, which equals netWifi, so canPlay returns true before the first
     * refreshNetworkState call.
     */
    private final int netWifi = 0;
    private final int netMobile = 1;
    private final int netNone = 2;

    // 是否允许在移动网络下播放
    private boolean mobilePlayAllowed = false;

    public LiveIjkPlayerView(Context context) {
        super(context);
    }

    public LiveIjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    //刷新网络类型
    @Override
    public void refreshNetworkState() {
        // While the mask is showing (setControlVisible(false)), refreshes are ignored until
        // setVideoUrl or setControlVisible(true) hides it.
        if (maskView.getVisibility() == View.VISIBLE) {
            return;
        }
        // Any connection that is available but not wifi counts as mobile.
        if (NetWorkUtils.isNetworkAvailable(attachActivity)) {  // Have network
            if (NetWorkUtils.isWifiConnected(attachActivity)) {
                networkState = netWifi;
            } else {
                networkState = netMobile;
            }
        } else {
            networkState = netNone;
        }
        updateNetworkViews();
    }

    //刷新相关视图
    private void updateNetworkViews() {
        switch (networkState) {
            case netWifi:
                startPlay();
                break;
            case netMobile:
                if (mobilePlayAllowed) {
                    startPlay();

                } else {
                    // Pauses and shows the full mobile-data prompt with its compact banner hidden;
                    // wifi_tv in onClick lifts this block.
                    pause();
                    netReloadView.setVisibility(View.GONE);
                    noWifiView.setVisibility(View.VISIBLE);
                    noWifiBanner.setVisibility(View.GONE);
                }
                break;
            case netNone:
                pause();
                netReloadView.setVisibility(View.VISIBLE);
                noWifiView.setVisibility(View.GONE);
                noWifiBanner.setVisibility(View.GONE);
                Toast.makeText(attachActivity, "网络连接已断开", Toast.LENGTH_SHORT).show();
                break;
        }

        //backImage
        setBackIvVisi(hasNetwork() && canPlay() ? View.GONE : View.VISIBLE);
    }

    //控制顶部返回和分享按钮
    private void setBackIvVisi(int visi) {
        // When the orientation reads 0 both icons take the given value; otherwise they change only
        // in fullscreen and only to become visible.
        if (WindowUtils.getScreenOrientation(attachActivity) == 0) {
            backIv.setVisibility(visi);
            shareIv.setVisibility(visi);
        } else {
            if (isFullscreen) {
                if (visi == View.VISIBLE) {
                    backIv.setVisibility(visi);
                    shareIv.setVisibility(visi);
                }
            }
        }
    }


    //设置url
    @Override
    public IjkPlayerView setVideoUrl(String videoPath) {
        // If the no-wifi prompt is up when a new URL arrives, its banner is shown as well.
        if (noWifiView.getVisibility() == View.VISIBLE) {
            noWifiBanner.setVisibility(View.VISIBLE);
        }
        // Clearing the mask lets later refreshNetworkState calls run.
        maskView.setVisibility(View.GONE);
        return super.setVideoUrl(videoPath);
    }


    // 切换全屏
    public void toggleFullScreen() {
        // The non-fullscreen height is recomputed as 200dp in pixels on every toggle and applied
        // when leaving fullscreen.
        initHeight = WindowUtils.dp2px(200.0F, attachActivity);
        // Runs before isFullscreen flips, so it sees the state before the toggle.
        toggleSystemUi();
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (isFullscreen) {
            lp.height = initHeight;
            setLayoutParams(lp);
            videoView.setAspectRatio(0);
            backIv.setVisibility(View.VISIBLE);
            shareIv.setVisibility(View.VISIBLE);
            stateBarView.setVisibility(View.VISIBLE);
        } else {
            if (initHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                initHeight = lp.height;
            }
            lp.height = WindowUtils.getScreenHeight(getContext());
            setLayoutParams(lp);
            videoView.setAspectRatio(1);
            backIv.setVisibility(View.GONE);
            shareIv.setVisibility(View.GONE);
            stateBarView.setVisibility(View.GONE);
        }
        // Flipped last, so the branches above and toggleSystemUi act on the old state.
        isFullscreen = !isFullscreen;
    }

    // 控制全屏
    private void toggleSystemUi() {
        if (Build.VERSION.SDK_INT >= 14) {
            if (!isFullscreen) {
                View decorView = attachActivity.getWindow().getDecorView();
                // Saves the current flags so that leaving fullscreen restores them exactly.
                screenUiVisibility = decorView.getSystemUiVisibility();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
                setFullScreenStyle(true);
            } else {
                attachActivity.getWindow().getDecorView().setSystemUiVisibility(screenUiVisibility);
                setFullScreenStyle(false);
            }
        }
    }

    /***
     * Update top Views
     */
    @Override
    protected void updateTopViews() {
        super.updateTopViews();
        // Runs after the base update; icons show only when the orientation reads 1.
        int visibility = WindowUtils.getScreenOrientation(attachActivity) == 1 ? View.VISIBLE : View.GONE;
        backIv.setVisibility(visibility);
        shareIv.setVisibility(visibility);
    }

    //播放
    public void startPlay() {
        // canPlay checks only the network policy, not whether a stream URL is set.
        if (canPlay()) {
            prepare();
            start();
            updateProgress();
            noWifiView.setVisibility(View.GONE);
            netReloadView.setVisibility(View.GONE);
            isPlayError = false;
            // Icons stay hidden while playing in orientation 0 or in fullscreen.
            if (WindowUtils.getScreenOrientation(attachActivity) == 0 || isFullscreen) {
                backIv.setVisibility(View.GONE);
                shareIv.setVisibility(View.GONE);
            }
        } else {
            noWifiView.setVisibility(View.VISIBLE);
        }
    }

    //返回键点击
    @Override
    public boolean onBackPressed() {
        // In fullscreen, back leaves fullscreen and consumes the event.
        if (isFullscreen) {
            toggleFullScreen();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    //控制点击
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (isFullscreen) {
                toggleFullScreen();
            } else {
                updateTopViews();
            }
        } else if (id == R.id.iv_fullscreen) {
            if (isPlayerReady()) {
                // Fullscreen toggles directly only while the orientation helper is locked;
                // otherwise only the top views refresh.
                if (orientationHelper.isLocked()) {
                    toggleFullScreen();
                } else {
                    updateTopViews();
                }
            }
        } else if (id == R.id.tv_net_reload) {
            if (!hasNetwork()) {
                Toast.makeText(attachActivity, "网络失去连接，请检查您的网络设置", Toast.LENGTH_SHORT).show();
            } else {
                startPlay();
            }
        } else if (id == R.id.wifi_tv) {
            if (!hasNetwork()) {
                Toast.makeText(attachActivity, "网络失去连接，请检查您的网络设置", Toast.LENGTH_SHORT).show();
            } else {
                // Permission lasts for the life of this view, so later mobile refreshes start
                // playback.
                mobilePlayAllowed = true;
                startPlay();
            }
        } else if (id == R.id.tv_nowifi_right) {
            // Collapses the full prompt into the compact banner; tapping the banner reverses this.
            noWifiView.setVisibility(View.GONE);
            noWifiBanner.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_nowifi_banner) {
            noWifiBanner.setVisibility(View.GONE);
            noWifiView.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_play) {
            startPlay();
        } else {
            // Any other id goes to the base view.
            super.onClick(v);
        }
    }


    /**
     * 当前网络环境是否可以播放
     *
     * @return true on WiFi, or on mobile network once the user has allowed it.
     */
    private boolean canPlay() {
        // mobilePlayAllowed alone gives true even with no network, so callers pair this with
        // hasNetwork where that matters.
        return networkState == netWifi || mobilePlayAllowed;
    }

    //  当前网络环境是否有网络
    private boolean hasNetwork() {
        return networkState != netNone;
    }


    // 控制播放器显隐
    public void setControlVisible(boolean visible) {
        // Passing false shows the mask, which also suspends refreshNetworkState.
        maskView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setStateBarView(View stateBarView) {
        this.stateBarView = stateBarView;
    }

    public void setBackIv(ImageView backIv) {
        this.backIv = backIv;
    }

    public void setShareIv(ImageView shareIv) {
        this.shareIv = shareIv;
    }

}
