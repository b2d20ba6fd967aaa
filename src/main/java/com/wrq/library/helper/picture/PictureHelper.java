/*
 * Opens PictureSelector's gallery limited to images and a single pick. The chosen item comes back
 * to the activity's onActivityResult under PictureConfig.CHOOSE_REQUEST, which the caller must
 * handle.
 */
package com.wrq.library.helper.picture;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureHelper {

    /** 从相册选一张图片，结果回到onActivityResult(PictureConfig.CHOOSE_REQUEST) */
    public static void selectPicture(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
