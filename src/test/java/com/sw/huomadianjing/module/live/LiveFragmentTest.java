/*
 * Robolectric test of LiveFragment hosted in MainActivity with the five-button bottom bar. It
 * checks that the tab loads its page and that the "onClick" bridge turns the activity to
 * landscape. It also checks that a finished page hides the loading cover and injects script, and
 * that the chrome client moves full-screen video into a container and back. The prefs are written
 * before MainActivity is built, so that it starts with the five-button layout.
 */
package com.sw.huomadianjing.module.live;

import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.MainPageStrategy.FiveBtnStrategy;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.UrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    /**
     * Used both as the URL expected to load and as the input to UrlUtil.getInjectJs.
     */
    private static final String PAGE = "http://www.jtv123.com/mobile/";

    @Test
    public void liveTabLoadsItsPageAndTheBridgeAndVideoCallsReachTheTab() throws Exception {
        StandIn.start();
        PrefsUtils.putBoolean("welcome", true);
        // The tag selects FiveBtnStrategy, whose bar includes the live button clicked below.
        PrefsUtils.putString("bottomtn", FiveBtnStrategy.Companion.getTag());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> true);
        main.findViewById(R.id.rb_live).performClick();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        // Clicking the live button moves the pager to the live fragment, so the current item
        // indexes it in the fragment list.
        LiveFragment live = (LiveFragment) main.getFragments().get(pager.getCurrentItem());
        WebView web = live.getView().findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        // the page's script calls onClick.requestOrientationToggle()
        Object bridge = shadow.getJavascriptInterface("onClick");
        bridge.getClass().getMethod("requestOrientationToggle").invoke(bridge);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());

        // loaded: the cover goes and the script is injected
        shadow.getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(View.GONE, live.getView().findViewById(R.id.rl_load_container).getVisibility());
        // The injected script is loaded after the page, so it becomes the last loaded URL.
        assertEquals(UrlUtil.getInjectJs(PAGE), shadow.getLastLoadedUrl());

        // full-screen video goes into the container and comes back out
        View video = new View(main);
        boolean[] hidden = {false};
        WebChromeClient chrome = shadow.getWebChromeClient();
        // The callback sets a flag, so the test can see whether hiding the view calls it back.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        FrameLayout container = live.getView().findViewById(R.id.mVideoContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(video, container.getChildAt(0));
        assertEquals(View.GONE, web.getVisibility());
        chrome.onHideCustomView();
        // Hiding the custom view calls the saved callback, clears the container and shows the web
        // view again.
        assertTrue(hidden[0]);
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
