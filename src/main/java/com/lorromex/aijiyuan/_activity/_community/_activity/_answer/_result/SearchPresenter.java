package com.lorromex.aijiyuan._activity._community._activity._answer._result;

/**
 * 答题结果的契约
 */
public interface SearchPresenter {

    interface SearchView {
        void showResult(TvDetailBean info);

        void showError(int code, String msg);
    }
}
