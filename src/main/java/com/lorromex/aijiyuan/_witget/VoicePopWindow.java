/*
 * A draggable floating panel that plays audio through AudioPlayer for type 1 or video through a
 * GSY player for type 2. Touch moves are passed as deltas to a MoveListener so the caller can
 * reposition the window. A touch that barely moves toggles the close panel instead. The stop
 * button pauses or resumes playback. The close button releases the player and removes this view
 * from the WindowManager it was given.
 */
package com.lorromex.aijiyuan._witget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._utils.AudioPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wrq.library.log.Logger;

@SuppressLint("ViewConstructor")
public class VoicePopWindow extends LinearLayout implements View.OnClickListener {

    private int panelState = 0;//面板状态：0：关闭 1：开启
    private String url;
    private RelativeLayout closeLayout;
    private ImageView iconView;
    private ImageView closeView;
    private TextView titleView;
    private CheckedTextView stopView;

    private View rootView;
    /**
     * Raw screen coordinates of the previous touch event, used to compute the delta for each move.
     */
    float lastX, lastY;
    float moveX, moveY;

    /**
     * Positions at press and release, compared to tell a tap from a drag.
     */
    float downX, downY;
    float upX, upY;
    private Context context;
    private WindowManager windowManager;
    private MoveListener listener;
    private int type;
    private StandardGSYVideoPlayer videoPlayer;

    public VoicePopWindow(Context context, String title, String url, MoveListener listener, WindowManager windowManager, int type) {
        super(context);
        this.context = context;
        this.url = url;
        this.windowManager = windowManager;
        this.type = type;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_voice_pop, this);
        iconView = rootView.findViewById(R.id.iv_icon);
        closeLayout = rootView.findViewById(R.id.rl_close);
        closeView = rootView.findViewById(R.id.iv_close);
        stopView = rootView.findViewById(R.id.iv_stop);
        titleView = rootView.findViewById(R.id.tv_title);
        videoPlayer = rootView.findViewById(R.id.jzvdStd);
        iconView.bringToFront();
        closeView.setOnClickListener(this);
        stopView.setOnClickListener(this);
        titleView.setText(title);
        this.listener = listener;
        // Only types 1 and 2 set up a player; for audio the stop button is handed to AudioPlayer.
        if (type == 1) {
            if (audioPlayer == null) {
                audioPlayer = new AudioPlayer(stopView).setContext(this.context).setUrl(this.url);
            } else {
                audioPlayer.setContext(this.context).setUrl(this.url);
            }
        } else if (type == 2) {
            // Video starts at once through togglePlay, which also flips the stop button's checked
            // state.
            videoPlayer.setUp(url, true, "");
            togglePlay();
        }
    }

    private AudioPlayer audioPlayer;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                Logger.log("移动前的坐标是--------：   " + event.getRawX() + "___" + event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getRawX();
                moveY = event.getRawY();
                if (listener != null) {
                    // Sends the movement since the previous event, not since the press. A drag
                    // from x 100 to 130 and then to 145 sends 30, then 15.
                    listener.onMove(moveX - lastX, moveY - lastY);
                }
                lastX = moveX;
                lastY = moveY;
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();
                Logger.log("移动后的坐标是--------：   " + event.getRawX() + "___" + event.getRawY());
                // small movement counts as a tap on the icon
                if (Math.abs(upX - downX) <= 8 && Math.abs(upY - downY) <= 8) {
                    Logger.log("点击了icon------------");
                    panelState = panelState == 1 ? 0 : 1;
                    closeLayout.setVisibility(panelState == 0 ? GONE : VISIBLE);
                }
                break;
        }
        // Consumes every touch so that after a press the move and release events keep arriving
        // here.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                if (rootView != null) {
                    Logger.log("关闭悬浮窗");
                    if (type == 1) {
                        if (audioPlayer != null) {
                            audioPlayer.release();
                            // The field is cleared so a later stop tap finds no player and does
                            // nothing.
                            audioPlayer = null;
                        }
                        windowManager.removeView(VoicePopWindow.this);
                    } else if (type == 2) {
                        // Releases playback through GSY's shared video manager before the view is
                        // removed.
                        GSYVideoManager.releaseAllVideos();
                        windowManager.removeView(VoicePopWindow.this);
                    }
                }
                break;
            case R.id.iv_stop:
                if (type == 1) {
                    if (audioPlayer != null) {
                        audioPlayer.playOrPause();
                    }
                } else if (type == 2) {
                    if (videoPlayer == null) {
                        return;
                    }
                    togglePlay();
                }
                break;
        }
    }

    /**
     * Whether the next toggle starts playback. It starts true so the constructor's toggle starts
     * the video.
     */
    private boolean shouldStart = true;

    public void togglePlay() {
        if (videoPlayer == null) {
            return;
        }
        if (stopView != null) {
            // The button's checked state flips once per toggle, in step with shouldStart.
            stopView.setChecked(!stopView.isChecked());
        }
        if (shouldStart) {
            // Both branches click the player's own start button, which toggles its playback; they
            // differ only in the value the flag is set to.
            videoPlayer.getStartButton().performClick();
            shouldStart = false;
        } else {
            shouldStart = true;
            videoPlayer.getStartButton().performClick();
        }
    }
}
