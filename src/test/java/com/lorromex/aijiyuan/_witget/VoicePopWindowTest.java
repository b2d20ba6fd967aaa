/*
 * Tests the floating media window, attached straight to an activity's WindowManager under
 * Robolectric. Type 1 plays audio through the shadowed MediaPlayer and type 2 drives the stub
 * video player; both toggle with the stop button and detach on close. A third test feeds raw touch
 * events to check the drag callback's deltas and the taps that show or hide the rl_close panel.
 */
package com.lorromex.aijiyuan._witget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class VoicePopWindowTest extends AppTestCase {
    /**
     * Filled by each window's move callback; JUnit makes a new instance for every test, so the
     * list starts empty in each.
     */
    private final List<float[]> moves = new ArrayList<>();
    private Activity activity;
    private WindowManager windowManager;

    private VoicePopWindow create(int type) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        windowManager = activity.getWindowManager();
        VoicePopWindow pop = new VoicePopWindow(activity, "济源新闻", "http://127.0.0.1:1/news.mp3",
                (dx, dy) -> moves.add(new float[]{dx, dy}), windowManager, type);
        windowManager.addView(pop, new WindowManager.LayoutParams());
        return pop;
    }

    private static void touch(View pop, int action, float x, float y) {
        // Calls onTouchEvent directly, with down time and event time 0, so the window's own
        // handling runs without any dispatch from a parent.
        pop.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void audioPlaysPausesAndCloses() {
        // Every data source reports a 1000 ms duration with no preparation delay, so the two
        // seconds idled below run playback to its end and the button unchecks itself.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VoicePopWindow pop = create(1);
        CheckedTextView stop = pop.findViewById(R.id.iv_stop);
        assertEquals("济源新闻", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        click(pop.findViewById(R.id.iv_stop));
        assertTrue(stop.isChecked());
        click(pop.findViewById(R.id.iv_stop));
        assertFalse(stop.isChecked());
        click(pop.findViewById(R.id.iv_stop));
        assertTrue(stop.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(stop.isChecked());
        click(pop.findViewById(R.id.iv_close));
        assertFalse(pop.isAttachedToWindow());
    }

    @Test
    public void videoStartsAtOnceTogglesAndCloses() {
        VoicePopWindow pop = create(2);
        StandardGSYVideoPlayer player = pop.findViewById(R.id.jzvdStd);
        CheckedTextView stop = pop.findViewById(R.id.iv_stop);
        // In the stub player only a click on its start button reaches PLAYING, so the window
        // starts playback without any user click.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(stop.isChecked());
        click(pop.findViewById(R.id.iv_stop));
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertFalse(stop.isChecked());
        click(pop.findViewById(R.id.iv_stop));
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        click(pop.findViewById(R.id.iv_close));
        // In the stub only setUp or releaseCurrent return the state to NORMAL, and releaseCurrent
        // acts only on a player whose start button was clicked.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertFalse(pop.isAttachedToWindow());
    }

    @Test
    public void dragReportsMovesAndTapTogglesThePanel() {
        VoicePopWindow pop = create(1);
        View panel = pop.findViewById(R.id.rl_close);
        touch(pop, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pop, MotionEvent.ACTION_MOVE, 130, 90);
        touch(pop, MotionEvent.ACTION_MOVE, 140, 95);
        touch(pop, MotionEvent.ACTION_UP, 140, 95);
        assertEquals(2, moves.size());
        // Deltas run from the previous point, not from the down: (100,100) to (130,90) gives 30,
        // -10, then (140,95) gives 10, 5.
        assertArrayEquals(new float[]{30, -10}, moves.get(0), 0.01f);
        assertArrayEquals(new float[]{10, 5}, moves.get(1), 0.01f);
        assertEquals(View.GONE, panel.getVisibility());

        touch(pop, MotionEvent.ACTION_DOWN, 50, 50);
        // This up lands 5 and 8 pixels from its down, yet it still counts as a tap and shows the
        // panel.
        touch(pop, MotionEvent.ACTION_UP, 55, 58);
        assertEquals(View.VISIBLE, panel.getVisibility());
        touch(pop, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pop, MotionEvent.ACTION_UP, 50, 50);
        assertEquals(View.GONE, panel.getVisibility());
    }
}
