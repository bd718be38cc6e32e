/*
 * Tests the three pages of the news tab inside MainActivity: news, promotions and notices. open
 * finds a page by walking each top-level fragment's child fragments for the requested type,
 * reusing one MainActivity per test through the main field. Paging is driven by laying the list
 * out at 320 by 400 and calling onScrolled. Row taps wait 600 ms to stay out of the double-tap
 * window. Results are checked through row counts, the read-id preferences, the started detail
 * Intent and the server state.
 */
package com.sw.huomadianjing.module.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.module.wo.ui.AgreementActivity;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTabFragmentTest {
    /**
     * Created on the first open call and kept for the rest of the test, so later calls switch
     * pages in the same activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.start();
        // Stored before MainActivity is built, so the activity starts with welcome already set.
        PrefsUtils.putBoolean("welcome", true);
    }

    /** The news tab's page, as its tab shows it. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int tab, Class<T> type) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.findViewById(R.id.rb_news).performClick();
        main.showNewsTab(tab);
        StandIn.await(() -> true);
        // Pages are child fragments of the tab fragments, so two levels are searched. The first
        // fragment of the given type is returned; none found throws AssertionError.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return (T) f;
                }
            }
        }
        throw new AssertionError("no " + type);
    }

    private static AutoLoadMoreRecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    /** Rows of the page's list (the footer not counted). */
    private static int rows(Fragment page) {
        AutoLoadMoreRecyclerView list = list(page);
        // Returns -1 while no adapter is set, so a wait for an exact count cannot pass before the
        // list is built; getData leaves out the footer row.
        return list.getAdapter() == null ? -1 : ((com.sw.huomadianjing.base.BaseRecyclerAdapter<?>) list.getAdapter()).getData().size();
    }

    /** The user scrolls to the end of the list: it asks for the next page. */
    private static void scrollToEnd(Fragment page) {
        AutoLoadMoreRecyclerView list = list(page);
        // Rows get positions on screen only once the list is measured and laid out; onScrolled
        // then sees the last row and asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.onScrolled(0, 1);
    }

    private Intent tapFirstRow(Fragment page) throws InterruptedException {
        Thread.sleep(600);  // a tap within 500 ms of another one (of any list) counts as a double tap
        AutoLoadMoreRecyclerView list = list(page);
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        // The holder at position 0 exists only after the layout above.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void newsPagesRefreshesMarksReadAndOpensTheDetail() throws Exception {
        // readedNewsId joins read ids with '-': starting from "10", tapping news 1 gives "10-1".
        PrefsUtils.putString("readedNewsId", "10");  // news 10 read before: news 1 is not
        NewsFragment news = open(0, NewsFragment.class);
        // The first page holds 10 rows, scrolling to the end adds one for 11, and a refresh drops
        // back to the first 10.
        assertTrue(StandIn.await(() -> rows(news) == 10));
        assertFalse(PrefsUtils.getString("lastCheckNewsTime").isEmpty());
        scrollToEnd(news);
        assertTrue(StandIn.await(() -> rows(news) == 11));
        new NewsRefreshListener(news).onRefresh();
        assertTrue(StandIn.await(() -> rows(news) == 10));
        Intent detail = tapFirstRow(news);
        assertEquals(AgreementActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://mobile.app.example/notice/detail?noticeId=1", detail.getStringExtra("url"));
        assertEquals("10-1", PrefsUtils.getString("readedNewsId"));
        // The server's record of news 1 is matched as a whole, with hitCnt 11 after the tap.
        assertTrue(StandIn.await(() -> stateHas("\"noticeId\":\"1\",\"title\":\"火马杯报名开启\",\"content\":\"报名从今天开始。\",\"type\":1,\"miniPic\":\"n1.png\",\"hitCnt\":11")));
    }

    @Test
    public void noticesPageAndOpenTheDetail() throws Exception {
        NoticeFragment notices = open(2, NoticeFragment.class);
        assertTrue(StandIn.await(() -> rows(notices) == 10));
        scrollToEnd(notices);
        assertTrue(StandIn.await(() -> rows(notices) == 11));
        Intent detail = tapFirstRow(notices);
        assertEquals("https://mobile.service.example/affiche/detail?afficheId=1", detail.getStringExtra("url"));
        // Notices keep their own read list, separate from readedNewsId; here it is just "1".
        assertEquals("1", PrefsUtils.getString("readedNoticeId"));
        assertTrue(StandIn.await(() -> stateHas("\"title\":\"系统维护公告\"") && stateHas("\"hitCnt\":1,\"isTop\":1")));
    }

    @Test
    public void promotionsKeepTheirRowsAtTheEndAndOpenTheAd() throws Exception {
        PromotionFragment promotions = open(1, PromotionFragment.class);
        assertTrue(StandIn.await(() -> rows(promotions) == 4));
        scrollToEnd(promotions);
        // Promotions have 4 rows and no further page: scrolling to the end only clears
        // hasMoreData.
        assertTrue(StandIn.await(() -> !list(promotions).hasMoreData()));
        assertEquals(4, rows(promotions));
        Intent ad = tapFirstRow(promotions);
        assertEquals(AgreementActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://mobile.app.example/notice/detail?noticeId=1", ad.getStringExtra("url"));
    }

    @Test
    public void aNetworkErrorShowsTheFailedViewAndNewsRetries() {
        String server = System.getProperty(ApiClient.SERVER_PROPERTY);
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:1/");
        NewsFragment news;
        PromotionFragment promotions;
        NoticeFragment notices;
        try {
            news = open(0, NewsFragment.class);
            promotions = open(1, PromotionFragment.class);
            notices = open(2, NoticeFragment.class);
            for (Fragment page : new Fragment[]{news, promotions, notices}) {
                assertTrue(page + "", StandIn.await(() -> page.getView().findViewById(R.id.tv_failed_info) != null));
            }
        } finally {
            System.setProperty(ApiClient.SERVER_PROPERTY, server);
        }
        // Tapping the failed view on the news page retries against the restored server.
        news.getView().findViewById(R.id.tv_failed_info).performClick();
        assertTrue(StandIn.await(() -> rows(news) == 10));
    }

    /**
     * Turns the checked exception of StandIn.get into an unchecked one so it can be called inside
     * await lambdas.
     */
    private static boolean stateHas(String text) {
        try {
            return StandIn.get("__state").contains(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
