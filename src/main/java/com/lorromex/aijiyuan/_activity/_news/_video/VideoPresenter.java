/*
 * Fetches video categories and paged video lists with postList. Each result's data goes to the
 * matching VideoCallback method, and any failure goes to onLoadFailed.
 */
package com.lorromex.aijiyuan._activity._news._video;

import com.wrq.library.base.BasePresenter;

public class VideoPresenter extends BasePresenter<VideoContract.VideoCallback> {

    public void loadTypes() {
        postList("video/types", VideoType.class, bean -> view.onTypesLoaded(bean.getData()),
                (code, msg) -> view.onLoadFailed(code, msg));
    }

    /** typeId "0": 第一个分类 */
    public void loadVideos(int page, String typeId) {
        // Both requests share onLoadFailed, so the view cannot tell from that callback which of
        // the two failed.
        postList("video/list", ShortVideoBean.class, bean -> view.onVideosLoaded(bean.getData()),
                (code, msg) -> view.onLoadFailed(code, msg), "page", page, "typeId", typeId);
    }
}
