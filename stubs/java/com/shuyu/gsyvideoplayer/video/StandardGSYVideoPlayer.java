// Stand-in for GSYVideoPlayer's standard player view (com.shuyu.gsyvideoplayer.video), which no registry serves:
// a plain player that keeps its URL and state; its start button starts and pauses, and reads 播放 or 暂停. It decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    private static StandardGSYVideoPlayer current;
    private final TextView startButton;
    private String url;
    private int state = CURRENT_STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        startButton = new TextView(context);
        startButton.setGravity(Gravity.CENTER);
        startButton.setTextColor(Color.WHITE);
        startButton.setBackgroundColor(Color.DKGRAY);
        showState();
        addView(startButton);
        startButton.setOnClickListener(v -> {
            if (url != null) {
                state = state == CURRENT_STATE_PLAYING ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING;
                current = this;
                showState();
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        state = CURRENT_STATE_NORMAL;
        showState();
        return true;
    }

    private void showState() {
        startButton.setText(state == CURRENT_STATE_PLAYING ? "暂停" : "播放");
    }

    public View getStartButton() {
        return startButton;
    }

    public int getCurrentState() {
        return state;
    }

    public static void releaseCurrent() {
        if (current != null) {
            current.state = CURRENT_STATE_NORMAL;
            current.showState();
            current = null;
        }
    }
}
