/*
 * Searches news by keyword, lists the results and opens a screen that fits the module of a tapped
 * result. Pull-to-refresh and load-more start disabled. Pressing the keyboard's search key with a
 * non-empty keyword stores the keyword, turns both on and starts a refresh. loadData sends the
 * base class's pageIndex and the stored keyword to the presenter. The presenter reports back
 * through showResults or showError, and both pass the adapter to the base class helpers.
 */
package com.lorromex.aijiyuan._activity._search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news.NewsBean;
import com.lorromex.aijiyuan._activity._news._area.SpecialAreaActivity;
import com.lorromex.aijiyuan._activity._news._details.NewsDetailsActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.wrq.library.base.BaseRefreshActivity;
import com.wrq.library.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseRefreshActivity<NewsBean, SearchPresenter>
    implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener,
    SearchContract.SearchView {

  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;
  @BindView(R.id.tv_search)
  EditText etSearch;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.rv_recommend)
  RecyclerView rvRecommend;
  private NewsAdapter newsAdapter;
  /**
   * Set only in onEditorAction, after trimming, and null until the first search key press.
   */
  String keyword;

  public static void start(Context context) {
    Intent starter = new Intent(context, SearchActivity.class);
    context.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  public void createPresenter() {
    presenter = new SearchPresenter();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Refresh and load-more start off; onEditorAction turns them on once a keyword exists.
    this.refreshEnabled = false;
    this.loadMoreEnabled = false;
    initRefreshLayout(R.id.refreshLayout);
    etSearch.setOnEditorActionListener(this);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    rvRecommend.setLayoutManager(manager);
    // The adapter starts with an empty list; showData later fills it with search results.
    newsAdapter = new NewsAdapter(new ArrayList<>(), false);
    newsAdapter.setOnItemClickListener(this);
    rvRecommend.setAdapter(newsAdapter);
  }

  @Override
  public void loadData() {
    // keyword holds whatever the last valid search stored, so paging reuses it until a new search
    // replaces it.
    presenter.search(pageIndex, keyword);
  }

  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
    }
  }

  @Override
  public void showResults(List<NewsBean> beans) {
    showData(newsAdapter, beans);
  }

  @Override
  public void showError(int errorCode, String errorInfo) {
    // This two-argument version hands the adapter to the base class's three-argument showError.
    showError(newsAdapter, errorCode, errorInfo);
  }

  @OnClick({R.id.iv_back, R.id.iv_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.iv_delete:
        etSearch.setText("");
        break;
    }
  }

  @Override//软件盘搜索键回调
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // Surrounding spaces are trimmed, so a query of only spaces counts as empty and returns
      // without searching.
      keyword = etSearch.getText().toString().trim();
      if (TextUtils.isEmpty(keyword)) {
        showToast("");
        return true;
      }
      // Turning these on and clearing the no-more-data state lets a new keyword page from the
      // start, even after an earlier search reached its end.
      refreshLayout.setEnableRefresh(true);
      refreshLayout.setEnableLoadMore(true);
      refreshLayout.setNoMoreData(false);
      Logger.log("关键字是---------------" + keyword);
      refreshLayout.autoRefresh();
      return true;
    }
    // Other editor actions return false so the framework handles them as usual.
    return false;
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    NewsBean newsBean = (NewsBean) baseQuickAdapter.getItem(position);
    // moduleId comes as text and is parsed to pick the target screen, and parsing throws
    // NumberFormatException if the text is not a number. 6 opens the special area with the whole
    // bean, 7 opens a web page from the content and title, and values other than 5, 6 and 7 open
    // the article details by article id.
    int moduleId = Integer.valueOf(newsBean.getModuleId());
    switch (moduleId) {
      case 6:
        //专题
        SpecialAreaActivity.start(this, newsBean);
        break;
      case 5:
        break;
      case 7:
        //H5
        WebActivity.start(this, newsBean.getContent(), newsBean.getArticleTitle());
        break;
      default:
        NewsDetailsActivity.start(view.getContext(), NewsDetailsActivity.class, newsBean.getArticleId());
        break;
    }
  }
}
