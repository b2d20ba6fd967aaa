/*
 * Lists music tracks page by page and lets the user preview one or pick one. Tapping a row toggles
 * playback of a cached copy in the download directory, or downloads the track first. Tapping a
 * row's use button closes the screen and posts the chosen MusicBean on the default EventBus. Both
 * download paths go through MusicPresenter and meet in downloadSuccess, where the type argument
 * tells them apart. The adapter's selectedPosition marks the playing row and is reset to -1
 * whenever playback stops.
 */
package com.lorromex.aijiyuan._activity._news._video._music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.R;
import com.wrq.library.base.BaseRefreshActivity;
import com.wrq.library.helper.FileHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ChooseMusicActivity extends BaseRefreshActivity<MusicBean, MusicPresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MusicContract.MusicView {

    @BindView(R.id.tv_right)
    TextView tvUnuse;
    @BindView(R.id.recyclerView)
    RecyclerView rvMusic;
    MusicAdapter adapter;
    /**
     * The player is created in initView, released and set to null in onStop, and recreated lazily
     * by playMusic, so each use checks it for null first.
     */
    MediaPlayer mediaPlayer;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseMusicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new MusicPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("选择音乐");
        tvUnuse.setText("不使用");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
        mediaPlayer = new MediaPlayer();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMusic.setLayoutManager(mLayoutManager);
        adapter = new MusicAdapter();
        rvMusic.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        // The tv_right button works as the "don't use music" choice: it leaves the screen without
        // posting any track.
        if (view.getId() == R.id.tv_right)
            onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_music;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

        presenter.getMusicList(pageIndex);
    }

    @Override
    public void getMusicListSuccess(List<MusicBean> data) {
        showData(adapter, data);
    }

    @Override
    public void getMusicListFail(int errCode, String message) {
        showError(adapter, errCode, message);
    }

    @Override
    public void downloadSuccess(final int position, final String path, final int type) {
        // Moves the work onto the UI thread, whichever thread reports the download, because it
        // touches the adapter and the player.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                showToast("下载成功");
                MusicBean musicBean = adapter.getItem(position);
                musicBean.setMusicPath(path);
                // Type 2 comes from a row tap, so the track is selected and previewed. Type 1
                // comes from the use button, so the screen closes and the bean is posted with
                // musicPath already set to the downloaded file.
                if (type == 2) {
                    adapter.setSelectedPosition(position);
                    playMusic(path);
                } else if (type == 1) {
                    onBackPressed();
                    EventBus.getDefault().post(musicBean);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MusicBean musicBean = ChooseMusicActivity.this.adapter.getItem(position);
        // Cached files are named by music id; for example, id 42 maps to the download dir plus
        // "/42.mp3". Whether that file exists decides between playing now and downloading.
        File file = new File(FileHelper.getDownloadDir() + "/" + musicBean.getMusicId() + ".mp3");
        if (file.exists()) {
            musicBean.setMusicPath(file.getPath());
            // Tapping the row that is already selected pauses playback and clears the selection.
            // Any other row becomes selected and its track starts from the beginning.
            if (position == ChooseMusicActivity.this.adapter.getSelectedPosition()) {
                ChooseMusicActivity.this.adapter.setSelectedPosition(-1);
                if (mediaPlayer != null)
                    mediaPlayer.pause();
            } else {
                ChooseMusicActivity.this.adapter.setSelectedPosition(position);
                playMusic(file.getPath());
            }

        } else {
            showLoading();
            // Pausing before the download clears the old row's play icon while the new track
            // loads.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                ChooseMusicActivity.this.adapter.setSelectedPosition(-1);
                mediaPlayer.pause();
            }
            presenter.downloadMusic(musicBean.getMusicUrl(), musicBean.getMusicId(),
                    position, 2);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;//置空，下次播放时重新创建
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground also clears the row highlight, so the icons stay in step with the
        // paused player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            adapter.setSelectedPosition(-1);
            mediaPlayer.pause();
        }
    }

    private void playMusic(String path) {
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // reset returns the player to its idle state, so a new data source can be set even if
            // another track was loaded. prepare then blocks until the file is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // When a track finishes, the selection is cleared and its row shows the stopped icon
            // again.
            mediaPlayer.setOnCompletionListener(mp -> adapter.setSelectedPosition(-1));
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be read or prepared, the selection the caller just set is undone.
            adapter.setSelectedPosition(-1);
            showToast("音乐无法播放");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MusicBean musicBean = ChooseMusicActivity.this.adapter.getItem(position);
        File file = new File(FileHelper.getDownloadDir() + "/" + musicBean.getMusicId() + ".mp3");
        if (file.exists()) {
            musicBean.setMusicPath(file.getPath());
            onBackPressed();
            EventBus.getDefault().post(musicBean);
        } else {
            showLoading();
            presenter.downloadMusic(musicBean.getMusicUrl(), musicBean.getMusicId(),
                    position, 1);
        }
    }
}
