/*
 * Drives the live-video screens under Robolectric: the player room, the web page for rooms that
 * jump, search, the follow-and-history screen and the video tab fragment. Each test begins with
 * StandIn.start() in setUp. Results are read three ways: view state on screen, rows of the
 * greenDAO VideoHistory table held in the history field, and the server state string returned by
 * StandIn.get("__state"). openRoom and rows keep the waiting and the adapter counting in one
 * place, so room assertions run only after the anchor name has loaded.
 */
package com.sw.huomadianjing.module.live.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.greendao.VideoHistory;
import com.sw.huomadianjing.greendao.VideoHistoryDao;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    /**
     * Taken from the app's DAO session in setUp, after StandIn.start(). Tests use it to read the
     * rows the screens write or to seed rows before a screen opens.
     */
    private VideoHistoryDao history;

    @Before
    public void setUp() {
        StandIn.start();
        history = AppHelper.getInstance().getDaoSession().getVideoHistoryDao();
    }

    /**
     * Builds and runs the player for roomId through setup(). It returns only once the anchorName
     * view holds text, which the tests take as the sign that the room details have arrived;
     * asserting earlier would read an empty view.
     */
    private static VideoPlayerActivity openRoom(String roomId) {
        VideoPlayerActivity room = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("roomId", roomId)).setup().get();
        StandIn.await(() -> room.<TextView>findViewById(R.id.anchorName).length() > 0);
        return room;
    }

    /**
     * Counts the adapter's items, returning 0 while no adapter is set so await conditions can poll
     * before the list is built. A View that is not a RecyclerView throws ClassCastException.
     */
    private static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void roomShowsItsDetailsKeepsTheHistoryAndFollowsForALoggedInUser() throws Exception {
        VideoPlayerActivity room = openRoom("101");
        assertEquals("大司马", ((TextView) room.findViewById(R.id.anchorName)).getText().toString());
        assertEquals(1, rows(room.findViewById(R.id.videoList)));   // the other 英雄联盟 room
        // nobody logged in: following asks for the login
        room.findViewById(R.id.isFavorite).performClick();
        // With nobody logged in, the click starts LoginActivity instead of changing the follow
        // state.
        assertEquals(LoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        // A new room is built after the login so the follow button is tried on a screen created
        // with the user logged in.
        StandIn.loginSeedUser();
        room = openRoom("101");
        TextView follow = room.findViewById(R.id.isFavorite);
        follow.performClick();
        // Each click toggles the follow: the text becomes 取消关注 and the server's focus list gains
        // room 101; the second click returns both to 关注 and an empty list.
        StandIn.await(() -> "取消关注".contentEquals(follow.getText()));
        assertTrue(StandIn.get("__state").contains("\"focus\":[\"101\"]"));
        follow.performClick();
        StandIn.await(() -> "关注".contentEquals(follow.getText()));
        assertTrue(StandIn.get("__state").contains("\"focus\":[]"));

        // a room seen again keeps one history row; a new one adds a row
        openRoom("103");
        // Room 101 opened twice and 103 once leave two rows in insertion order, so index 1 is 103
        // and index 0 still carries 101's anchor info.
        List<VideoHistory> kept = history.loadAll();
        assertEquals(2, kept.size());
        assertEquals("103", kept.get(1).getRoomId());
        assertEquals("火马直播 | 大司马", kept.get(0).getListAnchorInfo());
    }

    @Test
    public void aRoomThatMayJumpOpensItsPageInTheWebScreen() throws Exception {
        StandIn.loginSeedUser();
        VideoPlayerActivity room = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("roomId", "105")).setup().get();
        // Room 105 does not stay open: the player finishes itself and starts the web screen, so
        // the test waits on isFinishing and not on the anchor name.
        StandIn.await(() -> room.isFinishing());
        Intent web = shadowOf(room).getNextStartedActivity();
        assertEquals(VideoPlayerWebviewActivity.class.getName(), web.getComponent().getClassName());
        VideoPlayerWebviewActivity page = Robolectric.buildActivity(VideoPlayerWebviewActivity.class, web).setup().get();
        ViewGroup container = page.findViewById(R.id.webviewContainer);
        // The web screen adds its WebView as the first child of webviewContainer and loads the
        // room's mobile page.
        assertEquals("https://live.example/m/105", shadowOf((android.webkit.WebView) container.getChildAt(0)).getLastLoadedUrl());
        page.findViewById(R.id.focus).performClick();
        // The follow button on the web page follows room 105 on the server, like the native button
        // does.
        StandIn.await(() -> page.getFocused());
        assertTrue(StandIn.get("__state").contains("\"focus\":[\"105\"]"));
        // The room that handed over to the web screen still records exactly one history row.
        assertEquals(1, history.loadAll().size());
    }

    @Test
    public void searchShowsHotWordsFindsRoomsAndKeepsTheRecord() {
        ActivityController<VideoSearchActivity> controller = Robolectric.buildActivity(VideoSearchActivity.class).setup();
        VideoSearchActivity search = controller.get();
        ViewGroup hot = search.findViewById(R.id.hotSearch);
        // Hot words come from the server, so their views are awaited before any is read by index.
        StandIn.await(() -> hot.getChildCount() > 0);
        assertEquals("大司马", ((TextView) hot.getChildAt(1)).getText().toString());

        hot.getChildAt(1).performClick();  // a hot word searches itself
        View results = search.findViewById(R.id.searchResult);
        StandIn.await(() -> rows(results) > 0);
        assertEquals(1, rows(results));
        // The result title quotes the word that was searched.
        assertEquals("搜索“大司马”的结果", ((TextView) search.findViewById(R.id.mainTxt)).getText().toString());

        ((EditText) search.findViewById(R.id.searchTxt)).setText("无此主播");
        // Typing an unknown name searches again; with no match an empty view is added to
        // rl_load_container and the result list is hidden.
        ViewGroup empty = search.findViewById(R.id.rl_load_container);
        StandIn.await(() -> empty.getChildCount() > 0);
        assertEquals(View.GONE, results.getVisibility());
        // The record is checked only after destroy. Newest word first: 大司马 was searched, then
        // 无此主播, giving "[无此主播, 大司马]".
        controller.pause().stop().destroy();
        assertEquals("[无此主播, 大司马]", PrefsUtils.getString("searchRecord"));
    }

    @Test
    public void focusAndHistoryScreenListsFollowsFromTheServerAndClearsTheHistory() throws Exception {
        StandIn.loginSeedUser();
        // Follows room 103 for user 1001 straight through the API before the screen opens, so the
        // follow page has one row to show.
        ApiClient.getDefaultClient().handleFocus("addFocus", 103, 1001).toBlocking().first();
        // Seeds one local history row; the history page lists this table.
        history.insert(new VideoHistory(null, "大司马", "101", "火马直播", "英雄联盟排位冲分", "", ""));
        VideoFocusAndHistoryActivity screen = Robolectric.buildActivity(VideoFocusAndHistoryActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.video_history_viewpager);
        // Page 0 of the pager holds the follow list.
        View follows = pager.getChildAt(0).findViewById(R.id.recycler_view);
        StandIn.await(() -> rows(follows) > 0);
        assertEquals(1, rows(follows));
        pager.setCurrentItem(1);
        // The history page is read as pager child 1, once the pager has two children.
        StandIn.await(() -> pager.getChildCount() > 1);
        View seen = pager.getChildAt(1).findViewById(R.id.recycler_view);
        assertEquals(1, rows(seen));
        // Clearing empties both the table and the shown list within the click, with no wait.
        screen.findViewById(R.id.clearVideoHistory).performClick();
        assertEquals(0, history.loadAll().size());
        assertEquals(0, rows(seen));
    }

    @Test
    public void videoTabPageShowsTheServerMenusAndLeadsToSearchAndFollows() {
        // A bare FragmentActivity hosts LiveFragment so the fragment is tried without the main
        // screen; commitNow attaches it before its view is read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();
        ViewPager pager = live.getView().findViewById(R.id.live_inner_viewpager);
        // Both the menu adapter and page 0's list come from the server, so all three conditions
        // are awaited together.
        StandIn.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0
                && rows(pager.getChildAt(0).findViewById(R.id.recycler_view)) > 0);
        // Four pages: page 1 is titled 英雄联盟, and page 0 lists four rooms.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("英雄联盟", pager.getAdapter().getPageTitle(1).toString());
        // page 0 holds the rooms of the other menus (3, 51, 44)
        assertEquals(4, rows(pager.getChildAt(0).findViewById(R.id.recycler_view)));
        live.getView().findViewById(R.id.searchVideo).performClick();
        assertEquals(VideoSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        live.getView().findViewById(R.id.focusVideos).performClick();
        assertEquals(VideoFocusAndHistoryActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
