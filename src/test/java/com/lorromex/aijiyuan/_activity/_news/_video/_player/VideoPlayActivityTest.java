/*
 * Tests the full-screen video player. openAt loads the server's video list and starts the player
 * at one index; the item helpers then read views inside the row at that same index, shared through
 * the position field. Praise, collect and comment actions are checked against both the screen and
 * the live server records. The tests also cover the comment list dialog, which opens the reply
 * screen, and a video with no comments.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._video.ShortVideoBean;
import com.lorromex.aijiyuan._activity._news._video._comment.VideoComChiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jzvd.JzvdStd;
import jiyuan.server.JiyuanServer;

public class VideoPlayActivityTest extends AppTestCase {
    private VideoPlayActivity activity;
    private int position;

    /**
     * Records the position first, because item() looks up the row by that position rather than by
     * what is visible.
     */
    private void openAt(int position) {
        this.position = position;
        List<ShortVideoBean> videos = new Gson().fromJson(JiyuanServer.data().get("videos"),
                new TypeToken<List<ShortVideoBean>>() { }.getType());
        VideoPlayActivity.start(RuntimeEnvironment.getApplication(), videos, position);
        activity = open(VideoPlayActivity.class);
    }

    private View item(int id) {
        return activity.rvVideoplay.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) item(id)).getText().toString();
    }

    /**
     * Reads the live server record on each call, so assertions see changes made by the screen's
     * requests.
     */
    private JsonObject video(int index) {
        return JiyuanServer.data().getAsJsonArray("videos").get(index).getAsJsonObject();
    }

    @Test
    public void showsTheChosenVideoAndPraisesAndCollectsIt() {
        openAt(0);
        assertEquals("用户1", text(R.id.tv_name));
        assertEquals("济源王屋山云海，来自济源的短视频", text(R.id.tv_detail));
        assertEquals("11", text(R.id.tv_star));
        assertEquals("2", text(R.id.tv_comment));
        assertFalse(((CheckedTextView) item(R.id.tv_collect)).isChecked());
        // The player's data source must be the exact videoUrl stored for this video.
        assertEquals(video(0).get("videoUrl").getAsString(), ((JzvdStd) item(R.id.videoPlayer)).jzDataSource.getCurrentUrl());

        // One praise raises the count from 11 to 12, both on screen and on the server.
        click(item(R.id.tv_star));
        waitFor(() -> text(R.id.tv_star).equals("12"));
        assertEquals(12, video(0).get("praiseNum").getAsInt());

        // Collect toggles both ways: the stored flag goes to 1 and the box is checked, then back
        // to 0 and unchecked.
        click(item(R.id.tv_collect));
        waitFor(() -> ((CheckedTextView) item(R.id.tv_collect)).isChecked());
        assertEquals(1, video(0).get("isCollection").getAsInt());
        click(item(R.id.tv_collect));
        waitFor(() -> !((CheckedTextView) item(R.id.tv_collect)).isChecked());
        assertEquals(0, video(0).get("isCollection").getAsInt());
    }

    @Test
    public void commentIsRefusedWhenEmptyThenPostedAndCounted() {
        openAt(0);
        // Tapping the comment field opens the input; an empty submit is refused before any
        // request.
        click(item(R.id.et_comment));
        submit(activity, "");
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());
        submit(activity, "好看");
        // The comment count goes from 2 to 3, and the new comment is stored at index 0 of the
        // server's comments.
        waitFor(() -> text(R.id.tv_comment).equals("3"));
        assertEquals("好看", JiyuanServer.data().getAsJsonArray("comments").get(0).getAsJsonObject().get("comment").getAsString());

        // Removing the video on the server makes the next post fail with the server's message,
        // while the open screen still shows it at position 0. The loading dialog must then be
        // closed.
        JiyuanServer.data().getAsJsonArray("videos").remove(0);
        click(item(R.id.et_comment));
        submit(activity, "再看");
        waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void commentsDialogListsCommentsAndOpensReplies() {
        openAt(0);
        // The comment count opens a dialog that loads this video's 2 comments.
        click(item(R.id.tv_comment));
        waitFor(() -> activity.commentDialog != null && activity.commentDialog.isShowing());
        assertEquals(2, activity.commentAdapter.getData().size());
        assertEquals("李明", activity.commentAdapter.getItem(0).getNickName());

        // Reply on the second comment opens the reply screen with that comment ("c1") and closes
        // the dialog.
        click(activity.commentRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reply));
        VideoComChiActivity replies = open(VideoComChiActivity.class);
        assertEquals("c1", ((VideoComment) replies.getIntent().getSerializableExtra("videoCommentBean")).getCommentId());
        assertFalse(activity.commentDialog.isShowing());
    }

    @Test
    public void videoWithoutCommentsSaysSo() {
        // The video at index 1 has no comments, so tapping the count only shows a toast.
        openAt(1);
        click(item(R.id.tv_comment));
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
    }
}
