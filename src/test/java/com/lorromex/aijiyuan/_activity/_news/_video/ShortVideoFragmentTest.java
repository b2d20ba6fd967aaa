/*
 * Exercises the short-video list that MainActivity places in fl_content, using data served by the
 * local test server. The setup waits until 3 video types and a first page of 10 videos have
 * loaded. The tests cover paging and opening the player, moving a tapped type to the top, the menu
 * toggle, the reload triggered by the "FRESHFRESH" EventBus string, and a failing request. The
 * fragment is unregistered from the shared default bus after each test.
 */
package com.lorromex.aijiyuan._activity._news._video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._main.MainActivity;
import com.lorromex.aijiyuan._activity._news._video._player.VideoPlayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wrq.library.net.HttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import jiyuan.server.JiyuanServer;

public class ShortVideoFragmentTest extends AppTestCase {
    private ShortVideoFragment fragment;

    @Before
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (ShortVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitFor(() -> fragment.typeAdapter.getData().size() == 3 && fragment.videoAdapter.getData().size() == 10);
    }

    /**
     * The default EventBus is a process-wide singleton, so a fragment left registered would still
     * receive posts made by later tests.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(fragment);
    }

    private SmartRefreshLayout refreshLayout() {
        return fragment.getView().findViewById(R.id.refreshLayout);
    }

    /**
     * Reads a text view from the row at an adapter position. The row must already be laid out,
     * because findViewHolderForAdapterPosition returns null otherwise.
     */
    private String text(int position, int id) {
        View item = fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTypesAndPagesOfTheFirstTypeAndOpensAVideo() {
        assertEquals("推荐", fragment.typeAdapter.getItem(0).getTypeName());
        assertEquals("济源王屋山云海", text(0, R.id.tv_title));
        assertEquals("▶100", text(0, R.id.tv_play_count));
        assertEquals("11赞", text(0, R.id.tv_like_count));

        // The second page adds 2 items (10 + 2 = 12). After that, autoLoadMore returns false, so
        // no further load starts.
        refreshLayout().autoLoadMore();
        waitFor(() -> fragment.videoAdapter.getData().size() == 12);
        assertFalse(refreshLayout().autoLoadMore());

        // The player receives the tapped position and the whole loaded list, including the second
        // page.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(12, ((List<?>) intent.getSerializableExtra("shortVideoBeanList")).size());
    }

    @Test
    public void tappedTypeMovesToTopAndReloads() {
        // Tapping the second type moves it to index 0 and the first type to index 1. The list then
        // reloads with that type's 2 videos.
        fragment.rvType.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> fragment.videoAdapter.getData().size() == 2);
        assertEquals("搞笑", fragment.typeAdapter.getItem(0).getTypeName());
        assertEquals("推荐", fragment.typeAdapter.getItem(1).getTypeName());
        assertEquals("周末街头快闪", fragment.videoAdapter.getItem(0).getVideoTitle());
    }

    @Test
    public void menuTogglesTypesAndRefreshEventReloads() {
        fragment.ivMenu.performClick();
        assertEquals(View.GONE, fragment.rvType.getVisibility());
        // The looper is drained between the two clicks so that work queued by the first toggle
        // runs before the second one.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.ivMenu.performClick();
        assertEquals(View.VISIBLE, fragment.rvType.getVisibility());

        // The server record is changed first; only the posted refresh event can bring the new
        // praise count into the list.
        JiyuanServer.data().getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("praiseNum", 99);
        EventBus.getDefault().post("FRESHFRESH");
        waitFor(() -> fragment.videoAdapter.getItem(0).getPraiseNum() == 99);
    }

    @Test
    public void serverErrorReachesOnLoadFailed() {
        // Appending a path to the shared base URL makes every request miss. The finally block
        // restores it even if the wait times out, so later tests reach the server again.
        String base = HttpClient.baseUrl;
        HttpClient.baseUrl = base + "gone/";
        try {
            refreshLayout().autoRefresh();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            HttpClient.baseUrl = base;
        }
        // The error text carries the request path relative to the base, and a failed refresh keeps
        // the 10 videos already shown.
        assertEquals("没有这个接口：gone/video/list", ShadowToast.getTextOfLatestToast());
        assertEquals(10, fragment.videoAdapter.getData().size());
    }
}
