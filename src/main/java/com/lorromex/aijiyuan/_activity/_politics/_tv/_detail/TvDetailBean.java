/*
 * Holds a TV programme's title, time, cover and video url plus its recommended items. All strings
 * default to "" and all lists to empty. Within each item, only the star and unstar counts can be
 * changed.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import java.util.ArrayList;
import java.util.List;

/**
 * 问政电视节目，和推荐的问政
 */
public class TvDetailBean {
    private String title = "";
    private String createTime = "";
    private String coverUrl = "";
    private String videoUrl = "";
    private List<TvRecommendItem> recommend = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<TvRecommendItem> getRecommend() {
        return recommend;
    }

    /**
     * PoliticsDepartDetailActivity also uses this class on its own as the payload of its
     * single-question request.
     */
    public static class TvRecommendItem {
        private String id = "";
        private String departmentName = "";
        private String title = "";
        private String createTime = "";
        private String question = "";
        private String answer = "";
        private String avatarUrl = "";
        private List<String> images = new ArrayList<>();
        /**
         * These two counters are the only writable fields, so counts can be adjusted locally. For
         * example, after updateStarCount reports type 1 for position 3, item 3's starCount can be
         * raised by one without reloading.
         */
        private int starCount;
        private int unstarCount;

        public String getId() {
            return id;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<String> getImages() {
            return images;
        }

        public int getStarCount() {
            return starCount;
        }

        public void setStarCount(int starCount) {
            this.starCount = starCount;
        }

        public int getUnstarCount() {
            return unstarCount;
        }

        public void setUnstarCount(int unstarCount) {
            this.unstarCount = unstarCount;
        }
    }
}
