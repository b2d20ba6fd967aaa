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
    private int state;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        startButton = new TextView(context);
        startButton.setGravity(Gravity.CENTER);
        startButton.setTextColor(Color.WHITE);
        startButton.setBackgroundColor(Color.DKGRAY);
        setState(CURRENT_STATE_NORMAL);
        addView(startButton);
        startButton.setOnClickListener(v -> {
            if (url != null) {
                // Goes straight to playing; the library passes through a preparing state first.
                setState(state == CURRENT_STATE_PLAYING ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
                current = this;
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Keeps the state and what the start button reads together. */
    private void setState(int state) {
        this.state = state;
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
            current.setState(CURRENT_STATE_NORMAL);
            current = null;
        }
    }
}
