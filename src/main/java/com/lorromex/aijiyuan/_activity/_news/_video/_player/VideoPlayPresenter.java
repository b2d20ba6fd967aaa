/*
 * Sends video comment, collect and praise requests and routes each success or failure to its own
 * view callback. Position is never sent; it is carried into the success callback so the view can
 * update that row.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import com.wrq.library.base.BasePresenter;

public class VideoPlayPresenter extends BasePresenter<VideoPlayContract.VideoPlayView> {

    /** commentId为空时是视频的评论，否则是这条评论的回复 */
    public void loadComments(String videoId, int page, int size, String commentId) {
        // page and size go to the server unchanged, so the caller decides where paging starts.
        postList("video/comments", VideoComment.class, bean -> view.onCommentsLoaded(bean.getData()),
                (code, msg) -> view.showCommentError(code, msg),
                "videoId", videoId, "page", page, "size", size, "commentId", commentId);
    }

    public void addComment(int type, String content, String videoId, String commentId, int position) {
        // A failed add goes to showMessage, not to showCommentError, which this presenter uses
        // only for loading.
        post("video/comment/add", Object.class, bean -> view.onCommentAdded(bean, position),
                (code, msg) -> view.showMessage(code, msg),
                "type", type, "content", content, "videoId", videoId, "commentId", commentId);
    }

    public void collectVideo(String videoId, int position) {
        post("video/collect", Object.class, bean -> view.onCollectChanged(bean, position),
                (code, msg) -> view.showCollectError(code, msg), "videoId", videoId);
    }

    public void praiseVideo(String videoId, int type, int position) {
        // type is sent as given; the presenter does not interpret it.
        post("video/praise", Object.class, bean -> view.onPraiseSuccess(bean, position),
                (code, msg) -> view.showError(code, msg), "videoId", videoId, "type", type);
    }
}
