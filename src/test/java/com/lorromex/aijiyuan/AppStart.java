/*
 * Starts JiyuanServer on port 8088 and launches MainActivity under Robolectric. It waits until
 * both the category list and the video list have rows, then prints a text picture of the screen: a
 * heading, the category names, and each video's title, play count and like count.
 */
package com.lorromex.aijiyuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorromex.aijiyuan._activity._main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jiyuan.server.JiyuanServer;

/**
 * The start (README): runs the server stand-in on 127.0.0.1:8088, the app's default server setting, launches
 * the launcher under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        JiyuanServer.start(8088);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView types = activity.findViewById(R.id.rv_type);
            RecyclerView videos = activity.findViewById(R.id.recyclerView);
            // The lists fill from server replies after setup returns. waitFor idles the main
            // looper until both have rows and fails after ten seconds.
            AppTestCase.waitFor(() -> types.getChildCount() > 0 && videos.getChildCount() > 0);
            StringBuilder screen = new StringBuilder("爱济源 · 短视频\n分类:");
            // Only rows the RecyclerView has laid out are children, so off-screen items are not
            // printed.
            for (int i = 0; i < types.getChildCount(); i++) {
                screen.append(' ').append(AppTestCase.text(types.getChildAt(i), R.id.tv_type));
            }
            for (int i = 0; i < videos.getChildCount(); i++) {
                View item = videos.getChildAt(i);
                screen.append("\n  ").append(AppTestCase.text(item, R.id.tv_title)).append("  ")
                        .append(AppTestCase.text(item, R.id.tv_play_count)).append("  ").append(AppTestCase.text(item, R.id.tv_like_count));
            }
            System.out.println(screen);
        } finally {
            // Stopping in finally keeps a failed wait from leaving the server running on its port.
            JiyuanServer.stop();
        }
    }
}
