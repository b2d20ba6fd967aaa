/*
 * Covers the reply screen for one video comment. The parent comment is taken from the server's
 * stored comments and passed to start together with a video id. The screen shows that parent as a
 * header above its replies. Posting a reply checks for empty input, adds the reply to the list and
 * updates a stored count. When the post fails, the loading dialog closes, and after recreation the
 * comment input fragment tagged "comment" is gone.
 */
package com.lorromex.aijiyuan._activity._news._video._comment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._video._player.VideoComment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jiyuan.server.JiyuanServer;

public class VideoComChiActivityTest extends AppTestCase {

    @Test
    public void showsParentAndRepliesAndPostsAReply() {
        // The parent is deserialized from the same server store the screen queries, so its id
        // matches the replies the server holds for it.
        VideoComment parent = new Gson().fromJson(JiyuanServer.data().getAsJsonArray("comments").get(2), VideoComment.class);
        VideoComChiActivity.start(RuntimeEnvironment.getApplication(), "v1", parent);
        VideoComChiActivity activity = open(VideoComChiActivity.class);
        // getData holds only the replies; the parent lives in the header at adapter position 0.
        waitFor(() -> activity.adapter.getData().size() == 1);
        assertEquals("热门评论", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View header = activity.rvComment.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("云海真壮观", ((TextView) header.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("同感", activity.adapter.getItem(0).getComment());

        click(activity.findViewById(R.id.tv_comment));
        submit(activity, "");
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());
        submit(activity, "我也去过");
        waitFor(() -> activity.adapter.getData().size() == 2);
        // A new reply is inserted at the top, so the adapter's item 0 is now the reply just
        // posted.
        assertEquals("我也去过", activity.adapter.getItem(0).getComment());
        // The post also raises the count on the stored record at index 3 of the server's comments
        // to 2.
        assertEquals(2, JiyuanServer.data().getAsJsonArray("comments").get(3).getAsJsonObject().get("count").getAsInt());

        // Closing the input and pressing back finishes the screen.
        click(activity.findViewById(R.id.iv_comment));
        click(activity.findViewById(R.id.iv_back1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedReplyHidesLoadingAndRecreationClosesTheDialog() {
        VideoComment parent = new Gson().fromJson(JiyuanServer.data().getAsJsonArray("comments").get(2), VideoComment.class);
        VideoComChiActivity.start(RuntimeEnvironment.getApplication(), "gone", parent);
        // A controller is built from the started intent, not opened, because the test needs to
        // recreate this same activity later.
        ActivityController<VideoComChiActivity> controller = Robolectric.buildActivity(VideoComChiActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        VideoComChiActivity activity = controller.get();
        // The wait is for the parent header to be attached, since it is the data this test relies
        // on.
        waitFor(() -> activity.adapter.getHeaderLayoutCount() == 1);
        click(activity.findViewById(R.id.tv_comment));
        submit(activity, "我也去过");
        waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the server rejects the reply for the unknown video, the loading dialog must no
        // longer be showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        click(activity.findViewById(R.id.tv_comment));
        // The comment input is opened before recreation, and the recreated activity must not
        // restore the fragment tagged "comment".
        controller.recreate();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("comment"));
    }
}
