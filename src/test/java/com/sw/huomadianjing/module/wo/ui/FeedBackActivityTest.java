/*
 * Covers FeedBackActivity's submit path: a question type is picked from a NumberPicker dialog,
 * content and contact are filled in, and StandIn's recorded state is checked. The find and collect
 * helpers walk a dialog's view tree to reach widgets that have no ids. A logged-in submit must
 * finish the screen, show the thanks toast and store one idea. Bad input must show one toast per
 * rule and store nothing.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Finds the first view of the class in the tree, depth first. */
    static <T extends View> T find(View root, Class<T> type, int index) {
        // collect visits views in depth-first pre-order, so index counts matches in that order; an
        // index past the last match throws IndexOutOfBoundsException.
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(root, type, found);
        return found.get(index);
    }

    private static <T extends View> void collect(View v, Class<T> type, java.util.List<T> found) {
        // A parent is checked before its children, so a matching ViewGroup comes ahead of any
        // matching descendant.
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void feedbackIsSavedWithTypeContentContactAndUser() throws Exception {
        StandIn.loginSeedUser();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        screen.findViewById(R.id.ll_question).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Picker value 3 becomes the type label checked below and is saved as ideaType "4", one
        // more than the picker value.
        find(root, NumberPicker.class, 0).setValue(3);
        // Index 1 is the second Button in the dialog's tree; the test relies on it being the
        // confirm button.
        find(root, Button.class, 1).performClick();
        assertEquals("游戏账号绑定", ((EditText) screen.findViewById(R.id.et_question_type)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_content)).setText("绑定账号后看不到战绩");
        ((EditText) screen.findViewById(R.id.et_connect)).setText("qq 12345");
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(StandIn.await(screen::isFinishing));
        assertEquals("提交成功，感谢您的意见反馈！", ShadowToast.getTextOfLatestToast());
        // "__state" is parsed as JSON, and ideas[0] is the idea this submit stored, since
        // StandIn.start() ran in setUp.
        JsonNode idea = new ObjectMapper().readTree(StandIn.get("__state")).get("ideas").get(0);
        assertEquals("4", idea.get("ideaType").asText());
        assertEquals("绑定账号后看不到战绩", idea.get("ideaContent").asText());
        assertEquals("qq 12345", idea.get("ideaContactWay").asText());
        // The idea carries the id 1001 of the seed user logged in at the start of the test.
        assertEquals("1001", idea.get("userId").asText());
    }

    @Test
    public void emptyOrOverlongContentOrNoTypeIsNotSent() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The checks run in a fixed order: empty content, then length, then type. Each later click
        // fixes only the previous rule, so each toast also proves the earlier checks passed.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("还没填写内容哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText(new String(new char[141]).replace('\0', 'a'));
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("最多140字，超出了哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_content)).setText("ok");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("还没选择问题类型哦~", ShadowToast.getTextOfLatestToast());
        // The pause and the await that follows leave time for any stray request to land before the
        // test checks that nothing was stored.
        Thread.sleep(300);
        StandIn.await(() -> true);
        assertFalse(screen.isFinishing());
        assertEquals(0, new ObjectMapper().readTree(StandIn.get("__state")).get("ideas").size());
    }
}
