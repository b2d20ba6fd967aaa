/*
 * View callbacks for the TV detail screen: the loaded detail, an error, and a star or unstar
 * result for one list position.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

public interface PoliticsTvDetailContract {

    interface DetailView {
        void showDetail(TvDetailBean detailBean);

        void showError(int errorCode, String errorInfo);

        /** specialIsStar: 1 赞同, 2 不赞同 */
        void updateStarCount(int specialIsStar, int position);
    }
}
