/*
 * Callbacks the video play presenter drives. Comment-loading and collect failures have their own
 * error callbacks, and each success callback carries the list position of the item acted on.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import com.wrq.library.net.bean.BaseBean;

import java.util.List;

/**
 * 视频播放的契约
 */
public interface VideoPlayContract {

    interface VideoPlayView {
        void showError(int code, String msg);

        void showCollectError(int code, String msg);

        void showCommentError(int code, String msg);

        void showMessage(int code, String msg);

        void onCommentsLoaded(List<VideoComment> commentList);

        void onPraiseSuccess(BaseBean result, int position);

        void onCommentAdded(BaseBean result, int position);

        void onCollectChanged(BaseBean result, int position);
    }
}
