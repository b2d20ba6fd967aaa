/*
 * Builds a paged-list fragment in a fixed order inside onCreateView. It inflates getLayoutId,
 * binds ButterKnife views and calls createPresenter, then attaches this fragment. It then runs
 * initView and initData, and finally the first load. Paging follows the same pageIndex rules as
 * BaseRefreshActivity by calling its static showPage and showPageError.
 */
package com.wrq.library.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 分页列表的Fragment：布局、ButterKnife、Presenter，然后initView、initData，再刷新一次
 */
public abstract class BaseRefreshFragment<T, P extends BasePresenter> extends Fragment {
    protected P presenter;
    protected SmartRefreshLayout refreshLayout;
    protected int pageIndex = 1;
    protected int pageSize = 10;
    private View rootView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * An implementation assigns the presenter field here; if it stays null, nothing is attached or
     * detached.
     */
    public abstract void createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public void initData() {
    }

    protected void loadData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so the presenter's view type must accept this fragment or a
            // later use of view fails.
            presenter.attachView(this);
        }
        initView(savedInstanceState);
        initData();
        // initView must have called initRefreshLayout for the first load to go through autoRefresh
        // and the refresh listener; otherwise loadData runs once directly.
        if (refreshLayout == null) {
            loadData();
        } else {
            refreshLayout.autoRefresh();
        }
        return rootView;
    }

    protected void initRefreshLayout(int refreshLayoutId) {
        // rootView is only set in onCreateView, so this must be called from initView or later.
        refreshLayout = rootView.findViewById(refreshLayoutId);
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            loadData();
        });
    }

    protected void onListLoaded(BaseQuickAdapter<T, ?> adapter, List<T> list) {
        BaseRefreshActivity.showPage(refreshLayout, adapter, list, pageIndex, pageSize);
    }

    protected void onListFailed(BaseQuickAdapter<T, ?> adapter, int code, String msg) {
        pageIndex = BaseRefreshActivity.showPageError(refreshLayout, pageIndex);
        showToast(msg);
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Detaching before unbinding makes the presenter's wrapped callbacks drop any response
        // that arrives after the views are gone.
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
