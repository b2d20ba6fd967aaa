/*
 * Sends a page number and keyword to "news/search" through postList, and passes the returned
 * NewsBean list or the error to SearchView.
 */
package com.lorromex.aijiyuan._activity._search;

import com.lorromex.aijiyuan._activity._news.NewsBean;
import com.wrq.library.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchContract.SearchView> {

    public void search(int page, String keyword) {
        postList("news/search", NewsBean.class, bean -> view.showResults(bean.getData()),
                (code, msg) -> view.showError(code, msg), "page", page, "keyword", keyword);
    }
}
