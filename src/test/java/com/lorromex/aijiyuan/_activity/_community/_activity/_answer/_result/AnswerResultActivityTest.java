/*
 * Drives the quiz result screen against the test server. A known quiz shows its name, time, rate
 * and points, and closing the screen posts a refresh event. An unknown id ends the loading dialog
 * and leaves the fields empty.
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AnswerResultActivityTest extends AppTestCase {
    /**
     * Holds whatever EventBus delivers to onEvent while this test is registered.
     */
    private Object event;

    @Subscribe
    public void onEvent(String message) {
        event = message;
    }

    private String text(AnswerResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultAndPostsRefreshWhenDone() {
        AnswerResultActivity.start(RuntimeEnvironment.getApplication(), "1");
        AnswerResultActivity activity = open(AnswerResultActivity.class);
        waitFor(() -> text(activity, R.id.tv_rate).length() > 0);
        assertEquals("答题结果", text(activity, R.id.tv_title));
        assertEquals("恭喜你小源，完成答题！", text(activity, R.id.tv_name));
        assertEquals("01:35", text(activity, R.id.tv_time));
        assertEquals("80.0%", text(activity, R.id.tv_rate));
        assertEquals("+10积分", text(activity, R.id.tv_integral));
        // The loading dialog must be closed once the result is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Registering only around the click catches just the event that click posts. Unregistering
        // in finally keeps a failing click from leaving the test subscribed.
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.iv_over).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(activity.isFinishing());
        assertEquals("FRESHFRESH", event);
    }

    @Test
    public void unknownQuizEndsTheLoading() {
        // The test expects the server not to know id 404, so the request fails.
        AnswerResultActivity.start(RuntimeEnvironment.getApplication(), "404");
        AnswerResultActivity activity = open(AnswerResultActivity.class);
        // A failed request must still close the loading dialog; waitFor returns once it is gone.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(activity, R.id.tv_name));
    }
}
