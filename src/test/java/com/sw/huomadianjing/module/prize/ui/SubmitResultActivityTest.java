/*
 * Drives SubmitResultActivity under Robolectric with three kinds of intent extras and checks which
 * result views are visible for each. A "result_mark" extra picks between the success and failure
 * texts, and "result_type" 1 also adds a UserInfoView as the container's first child. The
 * "successMsg"/"successTitle" pair shows the apply-result block instead, with the title as its
 * text. The open helper builds each activity fresh, so the three cases share no state.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.module.wo.view.UserInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubmitResultActivityTest {

    private static ActivityController<SubmitResultActivity> open(Intent extras) {
        // putExtras copies the extras of the given bag onto an explicit intent, so callers can
        // pass a plain new Intent() that carries only extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitResultActivity.class).putExtras(extras);
        // setup() runs create, start and resume and makes the window visible, which the isShown
        // checks below depend on.
        return Robolectric.buildActivity(SubmitResultActivity.class, intent).setup();
    }

    @Test
    public void showsSuccessFailureOrAnApplyResult() {
        // a cash prize claimed (PrizeFragment): success with the user's info card
        SubmitResultActivity cash = open(new Intent().putExtra("result_mark", "result_success").putExtra("result_type", 1)).get();
        assertTrue(cash.findViewById(R.id.tv_success).isShown());
        assertFalse(cash.findViewById(R.id.tv_failed).isShown());
        assertTrue(((android.view.ViewGroup) cash.findViewById(R.id.ll_container)).getChildAt(0) instanceof UserInfoView);

        SubmitResultActivity failed = open(new Intent().putExtra("result_mark", "result_failure")).get();
        assertTrue(failed.findViewById(R.id.tv_failed).isShown());
        assertFalse(failed.findViewById(R.id.tv_success).isShown());

        // ApplayCompetitionActivity's apply result
        ActivityController<SubmitResultActivity> apply = open(new Intent().putExtra("successMsg", "wzryplayer(手Q1区-火马小将)").putExtra("successTitle", "报名成功"));
        assertTrue(apply.get().findViewById(R.id.ll_applay_result).isShown());
        assertEquals("报名成功", ((TextView) apply.get().findViewById(R.id.tv_apply_result)).getText().toString());
        assertFalse(apply.get().findViewById(R.id.tv_success).isShown());
        // The result code is read only after pause, stop and destroy, so the check covers a result
        // that is in place by the time the apply screen is torn down.
        apply.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(apply.get()).getResultCode());
    }
}
