/*
 * Adds paged list loading to BaseActivity around one shared counter, pageIndex. The refresh and
 * load-more listeners set or advance it and call loadData, and the subclass's loadData requests
 * that page. The reply goes to showData or showError, which read pageIndex to replace or append
 * the list and to step back after a failure. showPage and showPageError are static so that
 * BaseRefreshFragment reuses the same rules.
 */
package com.wrq.library.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表界面：下拉刷新从第1页loadData，上拉加载下一页
 */
public abstract class BaseRefreshActivity<T, P extends BasePresenter> extends BaseActivity<P> {
    protected SmartRefreshLayout refreshLayout;
    protected boolean refreshEnabled = true;
    protected boolean loadMoreEnabled = true;
    protected int pageIndex = 1;
    protected int pageSize = 10;

    protected void initRefreshLayout(int refreshLayoutId) {
        refreshLayout = findViewById(refreshLayoutId);
        // The enable flags are read only here, so a subclass must set them before calling
        // initRefreshLayout.
        refreshLayout.setEnableRefresh(refreshEnabled);
        refreshLayout.setEnableLoadMore(loadMoreEnabled);
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            loadData();
        });
    }

    /** 有刷新控件时第一次加载就是一次刷新 */
    @Override
    void startLoading() {
        // With a refresh layout, the first load also goes through the refresh listener, which
        // resets pageIndex to 1; without one, loadData runs on whatever pageIndex holds.
        if (refreshLayout == null) {
            loadData();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    protected void showData(BaseQuickAdapter<T, ?> adapter, List<T> list) {
        showPage(refreshLayout, adapter, list, pageIndex, pageSize);
    }

    protected void showError(BaseQuickAdapter<T, ?> adapter, int code, String msg) {
        pageIndex = showPageError(refreshLayout, pageIndex);
        showToast(msg);
    }

    /** 第1页替换列表，之后的页接在后面；不满一页时没有更多数据 */
    static <T> void showPage(SmartRefreshLayout layout, BaseQuickAdapter<T, ?> adapter, List<T> list, int pageIndex, int pageSize) {
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        if (layout != null) {
            layout.finishRefresh(true);
            layout.finishLoadMore(true);
            // Example: with pageSize 10, a page of 7 items turns load-more off; exactly 10 items
            // leaves it on, so the next pull-up may return an empty page.
            layout.setNoMoreData(list.size() < pageSize);
        }
    }

    /** 加载失败：结束刷新，页码退回；返回新的页码 */
    static int showPageError(SmartRefreshLayout layout, int pageIndex) {
        if (layout != null) {
            layout.finishRefresh(false);
            layout.finishLoadMore(false);
        }
        // Example: a failed page 3 returns 2, so the next pull-up asks for page 3 again; a failed
        // page 1 stays 1.
        return pageIndex > 1 ? pageIndex - 1 : 1;
    }
}
