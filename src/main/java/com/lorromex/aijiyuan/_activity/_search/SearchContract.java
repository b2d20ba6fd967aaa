/*
 * Search results come back either as a list of NewsBean or as an error code and message.
 */
package com.lorromex.aijiyuan._activity._search;

import com.lorromex.aijiyuan._activity._news.NewsBean;

import java.util.List;

public interface SearchContract {

    interface SearchView {
        void showResults(List<NewsBean> beans);

        void showError(int errorCode, String errorInfo);
    }
}
