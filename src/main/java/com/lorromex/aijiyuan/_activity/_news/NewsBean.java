/*
 * Serializable feed item that the multi-type list adapter sorts by getItemType. Every field is
 * read-only here, and the two lists start empty rather than null.
 */
package com.lorromex.aijiyuan._activity._news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorromex.aijiyuan._activity._focus.FocusUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻；itemType由服务器给出：990 文字, 991 封面, 993 多图, 994 大图, 995 推荐用户, 997 视频, 998/999 专题
 */
public class NewsBean implements MultiItemEntity, Serializable {
    private int itemType;
    private String articleId;
    private String articleTitle;
    private String publishName;
    private String createTime;
    /**
     * isTop is kept as an int flag, not a boolean.
     */
    private int isTop;
    private String moduleId;
    private String content;
    /**
     * Both lists default to empty, so an item built without covers or recommended users returns an
     * empty list instead of null.
     */
    private List<String> covers = new ArrayList<>();
    private List<FocusUser> recommendList = new ArrayList<>();

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getPublishName() {
        return publishName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getContent() {
        return content;
    }

    public List<String> getCovers() {
        return covers;
    }

    public List<FocusUser> getRecommendList() {
        return recommendList;
    }
}
