/*
 * Wraps one MediaPlayer for one URL at a time. The player is created on the first playOrPause and
 * released when the URL changes or release is called. The checked view mirrors playback: true
 * after start, false after pause, completion, failure or release. setContext must come before the
 * first play.
 */
package com.lorromex.aijiyuan._utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.CheckedTextView;

import com.wrq.library.log.Logger;

import java.io.IOException;

/**
 * 播放一个音频地址：第一次从头播放，之后暂停和继续；stateView的选中状态跟随是否在播放
 */
public class AudioPlayer {
    private final CheckedTextView stateView;
    private Context context;
    private String url;
    private MediaPlayer player;

    public AudioPlayer(CheckedTextView stateView) {
        this.stateView = stateView;
    }

    public AudioPlayer setContext(Context context) {
        this.context = context;
        return this;
    }

    public AudioPlayer setUrl(String url) {
        // Drops the old player so the next play prepares the new source instead of resuming the
        // old one.
        release();
        this.url = url;
        return this;
    }

    public void playOrPause() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(mp -> stateView.setChecked(false));
            try {
                player.setDataSource(context, Uri.parse(url));
                // prepare blocks the calling thread until the source is ready, which for a remote
                // URL includes the network load.
                player.prepare();
            } catch (IOException e) {
                Logger.log("音频无法播放：" + url);
                // Releases the half-built player so the next call starts over rather than touching
                // an unprepared one.
                release();
                return;
            }
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        // Reads the real state after the call, so the view stays in step with playback.
        stateView.setChecked(player.isPlaying());
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        stateView.setChecked(false);
    }
}
