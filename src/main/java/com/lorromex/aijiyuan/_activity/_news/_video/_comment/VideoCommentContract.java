/*
 * View callbacks for comment work: a loaded list of VideoComment or a list failure, and a posted
 * comment with the list position it was made for, or a post failure.
 */
package com.lorromex.aijiyuan._activity._news._video._comment;

import com.lorromex.aijiyuan._activity._news._video._player.VideoComment;
import com.wrq.library.net.bean.BaseBean;

import java.util.List;

public interface VideoCommentContract {

    interface VideoCommentView {
        void getCommentListSuccess(List<VideoComment> data);

        void getCommentListFail(int errCode, String message);

        void commentSuccess(BaseBean data, int position);

        void commentFail(int errCode, String message);
    }
}
