/*
 * Drives the influencer application screen against the local test server, whose JSON store in
 * JiyuanServer.data() the tests read and seed directly. openLoaded launches the screen, waits for
 * the user info and consumes the permission request that the screen starts on opening. pick then
 * answers one gallery request with a small temporary image. The tests cover a full submit followed
 * by a reopen in the locked review state, client-side validation, a cancelled photo pick, and a
 * refused application that can be filled in again.
 */
package com.lorromex.aijiyuan._activity._influencer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorromex.aijiyuan.AppTestCase;
import com.lorromex.aijiyuan.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import jiyuan.server.JiyuanServer;

public class InfluencerActivityTest extends AppTestCase {

    /**
     * Launches the screen and waits for its user info. It asserts that the first
     * started-for-result intent is the permission request, which also removes it from the queue so
     * a later pick sees its own gallery request.
     */
    private InfluencerActivity openLoaded() {
        InfluencerActivity.start(RuntimeEnvironment.getApplication());
        InfluencerActivity activity = open(InfluencerActivity.class);
        waitFor(() -> activity.userInfo != null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        return activity;
    }

    private void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks a photo control and checks that it opens the gallery with CHOOSE_REQUEST. It then
     * writes a real three-byte PNG file and returns it as a one-item selection with RESULT_OK, the
     * same shape the picker library delivers.
     */
    private void pick(InfluencerActivity activity, int id) throws Exception {
        click(activity.findViewById(id));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(PictureConfig.CHOOSE_REQUEST, request.requestCode);
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(new LocalMedia(image.getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
    }

    /**
     * Uploads the three photos, fills the form and submits, then reopens the screen to confirm it
     * shows the under-review state.
     */
    @Test
    public void applicationIsUploadedSubmittedAndThenUnderReview() throws Exception {
        InfluencerActivity activity = openLoaded();
        assertEquals("立即申请", activity.tvApply.getText().toString());
        assertTrue(activity.etApplyName.isEnabled());
        // The phone field is already filled when the screen opens; the user does not type it.
        assertEquals("13800000000", activity.etApplyTel.getText().toString());

        pick(activity, R.id.tv_id);
        pick(activity, R.id.tv_idback);
        pick(activity, R.id.iv_avatar);
        // The avatar has finished uploading once its stored head path contains the server's files
        // path. The next wait covers both ID card sides, so the submit below carries the uploaded
        // values.
        waitFor(() -> activity.userInfo.getHeadPath().contains("/files/"));
        waitFor(() -> activity.userInfo.getIdCardNegative().length() > 0 && activity.userInfo.getIdCardPositive().length() > 0);

        setText(activity, R.id.et_apply_name, "张三");
        setText(activity, R.id.et_apply_field, "时政");
        // This number is 18 characters long and passes the ID check that the 16-character number
        // in the validation test fails.
        setText(activity, R.id.et_idcrad, "41900119900101123X");
        click(activity.findViewById(R.id.tv_apply));
        // A successful submit finishes the activity. The toast and the stored record are checked
        // only after that point.
        waitFor(activity::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // The server now holds the application with state 1 and the submitted name.
        JsonObject stored = JiyuanServer.data().getAsJsonObject("influencer");
        assertEquals(1, stored.get("state").getAsInt());
        assertEquals("张三", stored.get("userName").getAsString());

        // A second load sees state 1: the button becomes the disabled grey review label, the
        // fields are locked, and the stored ID number is shown.
        InfluencerActivity again = openLoaded();
        assertEquals("审核中", again.tvApply.getText().toString());
        assertFalse(again.tvApply.isEnabled());
        assertFalse(again.etIdcard.isEnabled());
        assertEquals("41900119900101123X", again.etIdcard.getText().toString());
        assertEquals(again.getResources().getColor(R.color.gray_99), ((ColorDrawable) again.tvApply.getBackground()).getColor());
    }

    /**
     * The name is checked before the ID number, and neither failure reaches the server, so the
     * stored state stays at 0.
     */
    @Test
    public void submitRefusesMissingNameAndShortIdNumber() {
        InfluencerActivity activity = openLoaded();
        setText(activity, R.id.et_apply_field, "时政");
        setText(activity, R.id.et_idcrad, "41900119900101123X");
        click(activity.findViewById(R.id.tv_apply));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        setText(activity, R.id.et_apply_name, "张三");
        // Sixteen characters, two short of the length the submit accepts.
        setText(activity, R.id.et_idcrad, "4190011990010112");
        click(activity.findViewById(R.id.tv_apply));
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, JiyuanServer.data().getAsJsonObject("influencer").get("state").getAsInt());
    }

    @Test
    public void cancelledPickSaysNoPhoto() {
        InfluencerActivity activity = openLoaded();
        click(activity.findViewById(R.id.tv_id));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled pick returns no data intent at all, and the screen answers with the no-photo
        // toast.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("没有选择照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedApplicationShowsReasonAndCanBeRedone() {
        JsonObject application = JiyuanServer.data().getAsJsonObject("influencer");
        // The server is seeded with refused state 3 and a reason before the screen loads, so the
        // first load already sees the refusal.
        application.addProperty("state", 3);
        application.addProperty("reason", "照片不清晰");
        InfluencerActivity activity = openLoaded();
        // A refusal turns the button into the reapply label, shows the stored reason, and leaves
        // the form editable.
        assertEquals("重新申请", activity.tvApply.getText().toString());
        assertEquals(View.VISIBLE, activity.tvReason.getVisibility());
        assertEquals("照片不清晰", activity.tvReason.getText().toString());
        assertTrue(activity.etApplyName.isEnabled());
    }
}
