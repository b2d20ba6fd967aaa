/*
 * Starts a video-only gallery pick through PictureSelector; the calling activity must handle the
 * result itself.
 */
package com.wrq.library.helper.picture;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorHelper {

    /** 从相册选至多max个视频，已选的selected带入；结果回到onActivityResult(PictureConfig.CHOOSE_REQUEST) */
    public static void selectVideos(Activity activity, int max, List<LocalMedia> selected) {
        // The builder chain only configures the picker, and forResult launches it.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(max)
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
