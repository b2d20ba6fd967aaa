/*
 * Plays a video file whose path arrives as the "path" extra in a standard player view. The screen
 * has no presenter, and playback is released whenever the screen pauses.
 */
package com.lorromex.aijiyuan._activity._news._video._record._compose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorromex.aijiyuan.R;
import com.wrq.library.base.BaseActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 拼接好的视频交到这里显示
 */
public class VideoTrimActivity extends BaseActivity {

    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, VideoTrimActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_trim;
    }

    @Override
    public void createPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        JzvdStd videoPlayer = findViewById(R.id.video_player);
        // An empty title is passed, so the player shows no caption.
        videoPlayer.setUp(getIntent().getStringExtra("path"), "", Jzvd.SCREEN_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player on pause keeps playback from continuing while this screen is
        // hidden.
        Jzvd.releaseAllVideos();
    }
}
