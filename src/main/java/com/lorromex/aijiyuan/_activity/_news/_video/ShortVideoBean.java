/*
 * Serializable record of one short video. Ids, texts and urls are read-only. The praise, comment
 * and collection values have setters, so the shown counts can be changed on the existing object
 * without refetching it.
 */
package com.lorromex.aijiyuan._activity._news._video;

import java.io.Serializable;

public class ShortVideoBean implements Serializable {
    private String videoId;
    private String videoTitle;
    private String videoDesc;
    private String videoUrl;
    private String imgUrl;
    private String headPath;
    private String nickName;
    /**
     * playNum has no setter, unlike the other counters.
     */
    private int playNum;
    private int praiseNum;
    private int commentNum;
    /**
     * isCollection is an int flag, and this class gives no meaning to its values.
     */
    private int isCollection;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPlayNum() {
        return playNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
