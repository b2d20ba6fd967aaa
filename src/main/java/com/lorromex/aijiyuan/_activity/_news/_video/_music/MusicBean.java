/*
 * Track fields from the server are read-only. Only musicPath can be written, so the local file
 * path can be recorded on the same object after download.
 */
package com.lorromex.aijiyuan._activity._news._video._music;

public class MusicBean {
    private String musicId;
    private String musicName;
    private String musicAuthor;
    private String musicCover;
    private String musicUrl;
    /** 下载到本地后的路径 */
    private String musicPath;

    public String getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public String getMusicCover() {
        return musicCover;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }
}
