/*
 * Loads the current application, uploads picked images and submits an application, and reports
 * each result back through the view. Uploads go straight through HttpClient with both callbacks
 * wrapped in whileAttached. The two posts use the base class helper.
 */
package com.lorromex.aijiyuan._activity._influencer;

import com.luck.picture.lib.entity.LocalMedia;
import com.wrq.library.base.BasePresenter;
import com.wrq.library.net.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InfluencerPresenter extends BasePresenter<InfluencerContract.InfluencerView> {

    public void getInfluencerInfo() {
        post("influencer/info", InfluencerBean.class, bean -> view.showInfo(bean.getData()),
                (code, msg) -> view.showError(code, msg));
    }

    /** type: 1 身份证正面, 2 身份证反面, 3 头像 */
    public void uploadImage(List<LocalMedia> media, int type) {
        // Each picked item becomes a File from its local path; an empty list gives an empty file
        // list.
        List<File> files = new ArrayList<>();
        for (LocalMedia item : media) {
            files.add(new File(item.getPath()));
        }
        // type is not sent. It is only captured by the callback, so the view knows whether the
        // returned paths belong to the ID front, the ID back or the avatar.
        HttpClient.upload("upload", files, whileAttached(bean -> view.onImageSelected(bean.getData(), type)),
                whileAttached((code, msg) -> view.showError(code, msg)));
    }

    public void applyInfluencer(int state, String field, String idCard, String userName,
                                String idCardPositive, String idCardNegative, String headPath) {
        // Parameters go as alternating name and value arguments, and state is sent exactly as the
        // caller passes it.
        post("influencer/apply", Object.class, bean -> view.onSubmitSuccess(bean), (code, msg) -> view.showError(code, msg),
                "state", state, "field", field, "idCard", idCard, "userName", userName,
                "idCardPositive", idCardPositive, "idCardNegative", idCardNegative, "headPath", headPath);
    }
}
