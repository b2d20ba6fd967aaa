/*
 * Tests the political TV programme detail screen. openTv starts it for a programme id and keeps
 * the activity in a field for the item helper. The tests check the programme header, the player
 * URL, and the 4 listed questions, whose rows show 0 to 3 photos. Tapping a question opens its
 * department detail. Starring while logged out leads to the login screen, with its validation,
 * before a star and an unstar are counted. An unknown programme shows the server's error.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDepartDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jiyuan.server.JiyuanServer;

public class PoliticsTvDetailActivityTest extends AppTestCase {
    private PoliticsTvDetailActivity activity;

    private void openTv(String tvId) {
        PoliticsTvDetailActivity.start(RuntimeEnvironment.getApplication(), tvId);
        activity = open(PoliticsTvDetailActivity.class);
    }

    private View item(int position) {
        return itemAt(activity.rvRecommend, position);
    }

    @Test
    public void showsProgrammeAndQuestionsAndOpensAQuestion() {
        openTv("t1");
        waitFor(() -> activity.adapter.getData().size() == 4);
        assertEquals("问政济源第12期", activity.tvTitle.getText().toString());
        assertEquals("2019-04-17", activity.tvTime.getText().toString());
        // The player URL is built from the server's files path plus the programme id.
        assertTrue(activity.videoPlayer.jzDataSource.getCurrentUrl().toString().endsWith("files/t1.mp4"));
        View first = item(0);
        assertEquals("济源市交通局", text(first, R.id.tv_department));
        assertEquals("提问：2路公交能否延长到新区？", text(first, R.id.tv_ask));
        assertEquals("回答：已规划延长，下月开通。", text(first, R.id.tv_respond));
        // Row n carries n photos, and photo slot k is visible only when n >= k; for example, row 2
        // shows slots 1 and 2 but hides slot 3.
        for (int photos = 0; photos <= 3; photos++) {
            View item = item(photos);
            assertEquals(photos >= 1, item.findViewById(R.id.iv_photo1).getVisibility() == View.VISIBLE);
            assertEquals(photos >= 2, item.findViewById(R.id.iv_photo2).getVisibility() == View.VISIBLE);
            assertEquals(photos >= 3, item.findViewById(R.id.iv_photo3).getVisibility() == View.VISIBLE);
        }

        click(item(1));
        PoliticsDepartDetailActivity question = open(PoliticsDepartDetailActivity.class);
        // The detail screen fills its text after its own request returns, so the test waits for
        // the question text before comparing.
        waitFor(() -> text(question.getWindow().getDecorView(), R.id.tv_ask).length() > 0);
        assertEquals("济源市教育局", text(question.getWindow().getDecorView(), R.id.tv_department));
        assertEquals("提问：放学时段校门口拥堵。", text(question.getWindow().getDecorView(), R.id.tv_ask));
    }

    @Test
    public void starringAsksForLoginWhichRefusesBadInputThenCounts() {
        openTv("t1");
        waitFor(() -> activity.adapter.getData().size() == 4);
        // Starring while logged out leaves the count at 5 and opens the login screen.
        click(item(0).findViewById(R.id.tv_star));
        assertEquals(5, activity.adapter.getItem(0).getStarCount());

        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_login));
        // The phone number is checked first, so an empty form stops at that message.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_password)).setText("wrong");
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the app without a token.
        assertEquals("", AjyApplication.getToken());
        ((TextView) login.findViewById(R.id.et_password)).setText("jiyuan123");
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        // A successful login finishes the login screen, and the app's token is one the server
        // recorded.
        assertTrue(JiyuanServer.data().getAsJsonObject("tokens").has(AjyApplication.getToken()));

        // Now logged in, a star raises the count from 5 to 6, and an unstar shows 2. The server's
        // stored starCount for the first question is 6.
        click(item(0).findViewById(R.id.tv_star));
        waitFor(() -> text(item(0), R.id.tv_star).equals("6"));
        click(item(0).findViewById(R.id.tv_unstar));
        waitFor(() -> text(item(0), R.id.tv_unstar).equals("2"));
        assertEquals(6, JiyuanServer.data().getAsJsonArray("questions").get(0).getAsJsonObject().get("starCount").getAsInt());
    }

    @Test
    public void unknownProgrammeShowsTheServerError() {
        openTv("t404");
        waitFor(() -> "节目不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
