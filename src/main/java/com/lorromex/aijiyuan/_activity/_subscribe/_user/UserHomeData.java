/*
 * Payload of a user's home page: the profile in other and the page of articles that user
 * published, each as a NewsBean. The article list starts empty. other has no default and is null
 * until set.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import com.lorromex.aijiyuan._activity._news.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户主页：用户信息和他发布的文章
 */
public class UserHomeData {
    private UserInfo other;
    private List<NewsBean> articleList = new ArrayList<>();

    public UserInfo getOther() {
        return other;
    }

    public List<NewsBean> getArticleList() {
        return articleList;
    }

    /**
     * Profile strings default to "" and counters to zero. isSub is the only writable field, so a
     * subscribe toggle can flip it on the loaded object without refetching.
     */
    public static class UserInfo {
        private String nickName = "";
        private String headPath = "";
        private String field = "";
        private String introduction = "";
        private int articleNum;
        private int attNum;
        private int subNum;
        private int praiseNum;
        private boolean isSub;

        public String getNickName() {
            return nickName;
        }

        public String getHeadPath() {
            return headPath;
        }

        public String getField() {
            return field;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getArticleNum() {
            return articleNum;
        }

        public int getAttNum() {
            return attNum;
        }

        public int getSubNum() {
            return subNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        /**
         * The getter is named isIsSub rather than isSub.
         */
        public boolean isIsSub() {
            return isSub;
        }

        public void setIsSub(boolean isSub) {
            this.isSub = isSub;
        }
    }
}
