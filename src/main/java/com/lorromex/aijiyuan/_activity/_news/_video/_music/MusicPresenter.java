/*
 * Loads paged music lists and downloads a track into the download directory, with the file named
 * after the track id. Download results pass through whileAttached wrappers, while list results
 * call the view directly.
 */
package com.lorromex.aijiyuan._activity._news._video._music;

import com.wrq.library.base.BasePresenter;
import com.wrq.library.helper.FileHelper;
import com.wrq.library.net.HttpClient;

import java.io.File;

public class MusicPresenter extends BasePresenter<MusicContract.MusicView> {

    public void getMusicList(int page) {
        postList("music/list", MusicBean.class, bean -> view.getMusicListSuccess(bean.getData()),
                (code, msg) -> view.getMusicListFail(code, msg), "page", page);
    }

    /** 下载到 下载目录/musicId.mp3；type: 1 下载后使用, 2 下载后播放 */
    public void downloadMusic(String url, String musicId, int position, int type) {
        // For example, musicId "42" is written to the download directory as 42.mp3, so downloading
        // the same id again targets the same file.
        HttpClient.download(url, new File(FileHelper.getDownloadDir(), musicId + ".mp3"),
                whileAttached(bean -> view.downloadSuccess(position, bean.getData(), type)),
                whileAttached((code, msg) -> {
                    // The failure path hides the loading indicator itself; the success path leaves
                    // that to downloadSuccess.
                    view.hideLoading();
                    view.showToast(msg);
                }));
    }
}
