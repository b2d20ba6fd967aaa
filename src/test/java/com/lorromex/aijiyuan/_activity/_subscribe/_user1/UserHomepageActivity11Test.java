/*
 * Opens the user homepage activity for user u1 under Robolectric and checks it against the local
 * test server. It checks the header's name, counts and span, the first article row, loading one
 * more page, and the follow button, whose click is checked both on the button and in the server's
 * stored author. Each load is awaited with waitFor before anything is asserted.
 */
package com.lorromex.aijiyuan._activity._subscribe._user1;

import static org.junit.Assert.*;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jiyuan.server.JiyuanServer;

public class UserHomepageActivity11Test extends AppTestCase {

    /**
     * Returns the raw text rather than a String so that its spans survive; the fans check below
     * casts it to Spanned.
     */
    private static CharSequence chars(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }

    @Test
    public void headerArticlesAndFollowToggle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomepageActivity11.class).putExtra("userID", "u1");
        UserHomepageActivity11 activity = Robolectric.buildActivity(UserHomepageActivity11.class, intent).setup().get();
        // Eleven rows means the header at position 0 plus ten more, while the header reads 11
        // published, so loading more should bring one further row.
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 11);
        View header = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("济源日报", chars(header, R.id.tv_name).toString());
        assertEquals("时政", chars(header, R.id.tv_address).toString());
        assertEquals("简介：济源本地新闻", chars(header, R.id.tv_des).toString());
        assertEquals("11\n发布", chars(header, R.id.tv_publish).toString());
        assertEquals("3\n关注", chars(header, R.id.tv_focus).toString());
        assertEquals("120\n粉丝", chars(header, R.id.tv_fans).toString());
        assertEquals("560\n获赞", chars(header, R.id.tv_fabulous).toString());
        // The first three characters, the digits 120, carry exactly one RelativeSizeSpan, so the
        // number is sized apart from its 粉丝 label.
        assertEquals(1, ((Spanned) chars(header, R.id.tv_fans)).getSpans(0, 3, RelativeSizeSpan.class).length);
        assertEquals("济源召开全市大会", text(activity.recyclerView.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 12);

        CheckedTextView focus = header.findViewById(R.id.ctv_focus);
        assertFalse(focus.isChecked());
        assertEquals("关注", focus.getText().toString());
        focus.performClick();
        waitFor(focus::isChecked);
        assertEquals("已关注", focus.getText().toString());
        JsonObject author = JiyuanServer.data().getAsJsonArray("authors").get(0).getAsJsonObject();
        assertTrue(author.get("isSub").getAsBoolean());
        // 121 is one above the 120 fans the header showed, and isSub is now true; the test reads
        // authors[0] as the u1 author.
        assertEquals(121, author.get("subNum").getAsInt());
        click(header.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
