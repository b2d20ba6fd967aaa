/*
 * Lets the user gather local videos, shown in a three-column grid, and join two or more of them
 * into one file that then opens in the trim screen. The list comes in through the launch intent,
 * can be replaced by a picker result once permissions are granted, and is the list that
 * composeVideo reads. Tapping the right title text starts the composer with the chosen encoding
 * settings. A progress dialog tracks the job, and cancelling the dialog cancels the job. The save
 * listener closes the dialog on success, failure or cancel, and posts failure and progress updates
 * to the UI thread.
 */
package com.lorromex.aijiyuan._activity._news._video._record._compose;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan.R;
import com.lorromex.shortvideolibrary.activity._record._compose.VideoAdapter;
import com.lorromex.shortvideolibrary.utils.ToastHelper;
import com.lorromex.shortvideolibrary.utils.VideoConfig;
import com.lorromex.shortvideolibrary.utils.VideoSettings;
import com.lorromex.shortvideolibrary.view.CustomProgressDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.helper.picture.PictureSelectorHelper;
import com.wrq.library.helper.picture.adapter.EditPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoComposeActivity extends BaseActivity {

    private RecyclerView videoListView;
    private VideoAdapter videoAdapter;

    private CustomProgressDialog progressDialog;
    private PLShortVideoComposer composer;  //视频拼接处理类

    /**
     * Selected videos: set from the intent in initData, then cleared and refilled in place by
     * picker results, and read by composeVideo to build the path list.
     */
    private List<LocalMedia> videoList;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * The list must really be an ArrayList, because it is cast to one before it goes under the
     * "VideoList" extra; any other List type throws ClassCastException here.
     */
    public static void launch(Context context, List<LocalMedia> list) {
        Intent comp = new Intent(context, VideoComposeActivity.class);
        comp.putParcelableArrayListExtra("VideoList", (ArrayList<? extends Parcelable>) list);
        context.startActivity(comp);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        needPermission = true;
        initRecyclerView();

        composer = new PLShortVideoComposer(this);
        progressDialog = new CustomProgressDialog(this);
        // Cancelling the progress dialog stops a compose job that is running.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                composer.cancelComposeVideos();
            }
        });

        setTitleText("视频拼接");
        tvRight.setText("合成");
    }

    @Override
    public void createPresenter() {

    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                composeVideo();
                break;
        }
    }

    private void initRecyclerView() {
        videoListView = findViewById(R.id.VideoListView);
        // Three columns, the same count given to the spacing decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        videoListView.setLayoutManager(layoutManager);
        videoListView.addItemDecoration(new EditPhotoAdapter.GridSpacingItemDecoration(3));

        videoAdapter = new VideoAdapter(videoList, 9);
        videoListView.setAdapter(videoAdapter);
    }

    @Override
    public void initData() {
        videoList = getIntent().getParcelableArrayListExtra("VideoList");
        // A missing extra gives null; an empty list instead keeps the later size check, clear and
        // addAll from throwing.
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        // Hands the intent list to the adapter and redraws the grid.
        videoAdapter.setNewData(videoList);
        videoAdapter.notifyDataSetChanged();
    }

    public void composeVideo() {
        // Joining needs at least two clips; with 0 or 1 the user only gets a toast and nothing
        // starts.
        if (videoList.size() < 2) {
            ToastHelper.showToast(this, "请先添加至少 2 个视频");
            return;
        }

        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        // Takes the last entry of each VideoSettings array for both the size level and the
        // bitrate.
        videoEncodeSetting.setEncodingSizeLevel(VideoSettings.ENCODING_SIZE_LEVELS[VideoSettings.ENCODING_SIZE_LEVELS.length - 1]);
        videoEncodeSetting.setEncodingBitrate(VideoSettings.ENCODING_BITRATES[VideoSettings.ENCODING_BITRATES.length - 1]);

        //获得视频路径
        List<String> videoPaths = new ArrayList<>();
        // Paths are collected in list order.
        for (LocalMedia res : videoList) {
            videoPaths.add(res.getPath());
        }

        // composeVideos returns false when the job cannot start, so the dialog opens only on true.
        // The outcome arrives later through saveListener, with output written to
        // VideoConfig.COMPOSE_FILE_PATH.
        if (composer.composeVideos(videoPaths,
                VideoConfig.COMPOSE_FILE_PATH,
                videoEncodeSetting,
                saveListener)) {
            progressDialog.show();
        } else {
            ToastHelper.showToast(this, "开始拼接失败！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. A null or empty selection keeps the current
        // list, and any other selection replaces its contents in place.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list == null || list.size() == 0) {
                return;
            }
            videoList.clear();
            videoList.addAll(list);
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPermissionResult(boolean isAllGranted, List deniedPermissionList) {
        super.onPermissionResult(isAllGranted, deniedPermissionList);
        // The picker opens only when every permission is granted, with a limit of 9 videos, and
        // the current list is passed along.
        if (isAllGranted) {
            PictureSelectorHelper.selectVideos(this, 9, videoList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_compose;

    }

    /**
     * Receives the compose job's result and progress, and closes the dialog in each of the three
     * end cases.
     */
    private PLVideoSaveListener saveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(String path) {
            progressDialog.dismiss();
            VideoTrimActivity.launch(VideoComposeActivity.this, path);
        }

        @Override
        public void onSaveVideoFailed(final int errorCode) {
            // Failure and progress callbacks post to the UI thread before they touch the dialog or
            // show a toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    ToastHelper.showErrorToast(VideoComposeActivity.this, errorCode);
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {
            progressDialog.dismiss();
        }

        @Override
        public void onProgressUpdate(final float percentage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Scales the fraction to a whole percent: 0.456 becomes 45.6, which the cast
                    // truncates to 45.
                    progressDialog.setProgress((int) (100 * percentage));
                }
            });
        }
    };
}
