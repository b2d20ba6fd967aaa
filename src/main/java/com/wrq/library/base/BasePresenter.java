/*
 * Keeps the view a screen attaches and wraps every HttpClient callback it sends, so a callback
 * only runs while a view is attached. post and postList pass both the success and the failure
 * callback through whileAttached. After detachView, a response that arrives later is dropped
 * without any call.
 */
package com.wrq.library.base;

import com.wrq.library.net.HttpClient;

import java.util.List;

/**
 * 所有Presenter的基类：持有View，请求结果只交给仍然在的View
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    protected <T> void post(String path, Class<T> dataType, HttpClient.Success<T> ok, HttpClient.Failure fail, Object... params) {
        HttpClient.post(path, dataType, whileAttached(ok), whileAttached(fail), params);
    }

    protected <T> void postList(String path, Class<T> dataType, HttpClient.Success<List<T>> ok, HttpClient.Failure fail, Object... params) {
        HttpClient.postList(path, dataType, whileAttached(ok), whileAttached(fail), params);
    }

    protected <T> HttpClient.Success<T> whileAttached(HttpClient.Success<T> ok) {
        return bean -> {
            // The check runs when the response is delivered, not when the request starts, so
            // attaching before the reply arrives is enough.
            if (view != null) {
                ok.onSuccess(bean);
            }
        };
    }

    protected HttpClient.Failure whileAttached(HttpClient.Failure fail) {
        return (code, msg) -> {
            if (view != null) {
                fail.onFailure(code, msg);
            }
        };
    }
}
