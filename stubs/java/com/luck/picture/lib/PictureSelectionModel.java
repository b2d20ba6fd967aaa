// Stand-in for PictureSelector's selection builder (com.luck.picture.lib): forResult starts the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_PICK);

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
    }

    public PictureSelectionModel maxSelectNum(int max) {
        // This only switches multiple picking on or off; PictureSelector itself caps the selection
        // at max.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(selected));
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
