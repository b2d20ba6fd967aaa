/*
 * View callbacks that MusicPresenter drives: a music list or its failure, and a finished download
 * with its row, path and type. It also covers the toast and loading control used for download
 * errors.
 */
package com.lorromex.aijiyuan._activity._news._video._music;

import java.util.List;

public interface MusicContract {

    interface MusicView {
        void getMusicListSuccess(List<MusicBean> data);

        void getMusicListFail(int errCode, String message);

        void downloadSuccess(int position, String path, int type);

        void showToast(String msg);

        void hideLoading();
    }
}
