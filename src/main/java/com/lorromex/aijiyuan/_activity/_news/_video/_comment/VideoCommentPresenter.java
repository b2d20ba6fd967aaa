/*
 * Loads pages of comments for a video, keyed by a commentId, and posts new comments. Each request
 * reports to its own success and failure pair on VideoCommentView.
 */
package com.lorromex.aijiyuan._activity._news._video._comment;

import com.lorromex.aijiyuan._activity._news._video._player.VideoComment;
import com.wrq.library.base.BasePresenter;

public class VideoCommentPresenter extends BasePresenter<VideoCommentContract.VideoCommentView> {

    public void getChildComments(String videoId, int page, int size, String commentId) {
        postList("video/comments", VideoComment.class, bean -> view.getCommentListSuccess(bean.getData()),
                (code, msg) -> view.getCommentListFail(code, msg),
                "videoId", videoId, "page", page, "size", size, "commentId", commentId);
    }

    public void postComment(int type, String content, String videoId, String commentId, int position) {
        // position is never sent to the server. The success lambda captures it and hands it back
        // with the raw result, so the view knows which row the comment belongs to.
        post("video/comment/add", Object.class, bean -> view.commentSuccess(bean, position),
                (code, msg) -> view.commentFail(code, msg),
                "type", type, "content", content, "videoId", videoId, "commentId", commentId);
    }
}
