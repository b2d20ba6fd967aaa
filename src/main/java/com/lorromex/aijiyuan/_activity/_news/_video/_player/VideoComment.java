/*
 * Serializable, read-only comment record: author name and avatar, text, time, praise count and
 * reply count.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import java.io.Serializable;

public class VideoComment implements Serializable {
    /**
     * This id is the kind of value VideoCommentPresenter takes as commentId when it fetches or
     * posts comments.
     */
    private String commentId;
    private String nickName;
    private String headPath;
    private String comment;
    private String createTime;
    private int praiseNum;
    /** 回复数 */
    private int count;

    public String getCommentId() {
        return commentId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCount() {
        return count;
    }
}
