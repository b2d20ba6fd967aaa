/*
 * Tests the screen that joins several clips into one. Temporary files holding short text act as
 * clips, so the joined output can be read back as a string. launch grants the needed permissions
 * and starts the screen with a preselected list; the screen at once opens the video gallery with
 * that selection, and the request is kept in gallery. compose presses the join button and drains
 * the looper. The tests check the joined bytes and the hand-off to the trim screen, plus the
 * refusal of a single clip and the error for a missing file.
 */
package com.lorromex.aijiyuan._activity._news._video._record._compose;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.lorromex.shortvideolibrary.utils.VideoConfig;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.jzvd.JzvdStd;

public class VideoComposeActivityTest extends AppTestCase {

    /**
     * The content is written as UTF-8, so the joined file can be compared against a plain string.
     */
    private static LocalMedia video(String content) throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return new LocalMedia(file.getPath());
    }

    /**
     * This is the gallery request captured by the latest launch; a test can answer it later to
     * replace the clip list.
     */
    private ShadowActivity.IntentForResult gallery;

    private VideoComposeActivity launch(LocalMedia... videos) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        java.util.Collections.addAll(list, videos);
        // Permissions are granted before launch, and launch expects the first started-for-result
        // intent to be the video gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoComposeActivity.launch(RuntimeEnvironment.getApplication(), list);
        VideoComposeActivity activity = open(VideoComposeActivity.class);
        gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("video/*", gallery.intent.getType());
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);
        // The gallery receives the preselected clips, one entry per launched clip.
        assertEquals(list.size(), gallery.intent.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION).size());
        return activity;
    }

    /**
     * Presses the join button, then runs the main-looper work it queued.
     */
    private void compose(VideoComposeActivity activity) {
        activity.tvRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void joinsTheVideosAndHandsTheResultOn() throws Exception {
        VideoComposeActivity activity = launch(video("first-"), video("second"));
        assertEquals("视频拼接", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("合成", activity.tvRight.getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.VideoListView)).getAdapter().getItemCount());

        compose(activity);
        // peekNextStartedActivity leaves the intent queued, so open below can still consume it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Joining "first-" and "second" writes their bytes back to back, in list order.
        assertEquals("first-second", new String(Files.readAllBytes(new File(VideoConfig.COMPOSE_FILE_PATH).toPath()), StandardCharsets.UTF_8));
        VideoTrimActivity trim = open(VideoTrimActivity.class);
        // The trim screen plays the file at COMPOSE_FILE_PATH.
        assertEquals(VideoConfig.COMPOSE_FILE_PATH, ((JzvdStd) trim.findViewById(R.id.video_player)).jzDataSource.getCurrentUrl());
    }

    @Test
    public void refusesFewerThanTwoAndReportsAMissingFile() throws Exception {
        VideoComposeActivity activity = launch(video("only"));
        compose(activity);
        assertEquals("请先添加至少 2 个视频", ShadowToast.getTextOfLatestToast());

        // The gallery result replaces the list rather than adding to it: one launched clip plus
        // two picked would be 3, and the adapter holds 2.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(video("a"));
        picked.add(new LocalMedia("/nowhere/missing.mp4"));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.VideoListView)).getAdapter().getItemCount());
        compose(activity);
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("视频处理出错"));
        // The missing path makes processing fail, and the toast reports the library's error code
        // -4.
        assertEquals("视频处理出错，错误码：-4", ShadowToast.getTextOfLatestToast());
    }
}
