/*
 * Callback set that VideoPresenter reports to: the video categories, a page of videos, or a
 * failure code and message.
 */
package com.lorromex.aijiyuan._activity._news._video;

import java.util.List;

public interface VideoContract {

    interface VideoCallback {
        void onTypesLoaded(List<VideoType> list);

        void onVideosLoaded(List<ShortVideoBean> list);

        void onLoadFailed(int code, String msg);
    }
}
