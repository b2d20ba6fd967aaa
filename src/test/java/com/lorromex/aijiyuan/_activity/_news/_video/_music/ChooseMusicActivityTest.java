/*
 * Tests the music chooser: its paged list, tap-to-play with download, and the use and don't-use
 * actions. The test object subscribes to EventBus so it can capture the MusicBean the screen posts
 * when a track is used. Every shadow media player reports a 1000 ms track with no preparation
 * delay, which lets a test run a track to its end. The setup waits for the first page of 10
 * tracks.
 */
package com.lorromex.aijiyuan._activity._news._video._music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wrq.library.helper.FileHelper;
import com.wrq.library.net.HttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

public class ChooseMusicActivityTest extends AppTestCase {
    private ChooseMusicActivity activity;
    private MusicBean posted;

    /**
     * Receives the track the screen posts on the default bus. EventBus needs the method to be
     * public and annotated.
     */
    @Subscribe
    public void onMusic(MusicBean music) {
        posted = music;
    }

    @Before
    public void openList() {
        // MediaInfo(1000, 0) gives each data source a 1000 ms duration and zero preparation delay,
        // so playback completes after one simulated second.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The test registers before the screen opens, so no post is missed. The After method
        // unregisters it again.
        EventBus.getDefault().register(this);
        ChooseMusicActivity.start(RuntimeEnvironment.getApplication());
        activity = open(ChooseMusicActivity.class);
        waitFor(() -> activity.adapter.getData().size() == 10);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private View item(int position) {
        return activity.rvMusic.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tapDownloadsAndPlaysTapAgainPausesAnotherSwitches() {
        assertEquals("不使用", activity.tvUnuse.getText().toString());
        assertEquals("王屋山", ((TextView) item(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李健", ((TextView) item(0).findViewById(R.id.tv_auth)).getText().toString());
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> activity.adapter.getData().size() == 11);

        // The first tap downloads m1.mp3 into the download directory and then selects and plays
        // the track.
        click(item(0));
        waitFor(() -> activity.adapter.getSelectedPosition() == 0);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(FileHelper.getDownloadDir(), "m1.mp3").isFile());
        assertTrue(activity.mediaPlayer.isPlaying());

        // Tapping the playing track again pauses it and clears the selection at once, without
        // waiting for the server.
        click(item(0));
        assertEquals(-1, activity.adapter.getSelectedPosition());
        assertFalse(activity.mediaPlayer.isPlaying());

        // A different track switches the selection. Advancing the clock 2 seconds passes the 1000
        // ms duration, and completion resets the selection to -1.
        click(item(1));
        waitFor(() -> activity.adapter.getSelectedPosition() == 1);
        assertTrue(activity.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-1, activity.adapter.getSelectedPosition());
    }

    @Test
    public void useDownloadsFirstThenPostsAndGoesBack() {
        // Using a track that is not yet downloaded first downloads it. It then posts the local
        // path and finishes the screen.
        click(item(2).findViewById(R.id.tv_use));
        waitFor(() -> posted != null);
        assertEquals(new File(FileHelper.getDownloadDir(), "m3.mp3").getPath(), posted.getMusicPath());
        assertTrue(activity.isFinishing());

        // The file now exists, so the second use posts without a download; the test can assert
        // right after the click, with no wait.
        posted = null;
        click(item(2).findViewById(R.id.tv_use));
        assertEquals("m3", posted.getMusicId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notUsingGoesBack() {
        click(activity.tvUnuse);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadAndListShowTheServerMessage() {
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> activity.adapter.getData().size() == 11);
        // Row 10 is off screen in the test layout until it is scrolled into view, and the scroll
        // is applied when the looper is drained.
        activity.rvMusic.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        click(item(10));
        // The server has no file for this track; the error message reaches a toast and no track
        // becomes selected.
        waitFor(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, activity.adapter.getSelectedPosition());

        String base = HttpClient.baseUrl;
        HttpClient.baseUrl = base + "gone/";
        try {
            ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
            // The check uses startsWith because the message ends with the missing request path.
            waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("没有这个接口"));
        } finally {
            HttpClient.baseUrl = base;
        }
        // The failed refresh keeps both loaded pages, 11 tracks.
        assertEquals(11, activity.adapter.getData().size());
    }
}
