/*
 * Opens with an articleId extra. Once BaseActivity calls loadData, the nested DetailsPresenter
 * posts that id to "news/detail". The returned NewsBean fills the title bar and the content text,
 * and a failure shows a toast.
 */
package com.lorromex.aijiyuan._activity._news._details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news.NewsBean;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.base.BasePresenter;

/**
 * 新闻详情：从服务器读取文章，显示标题和内容
 */
public class NewsDetailsActivity extends BaseActivity<NewsDetailsActivity.DetailsPresenter> {

    /**
     * The target class is a parameter, so callers can launch this or another activity that reads
     * the same articleId extra.
     */
    public static void start(Context context, Class<?> activityClass, String articleId) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    public static class DetailsPresenter extends BasePresenter<NewsDetailsActivity> {
        void loadArticle(String articleId) {
            post("news/detail", NewsBean.class, bean -> view.showArticle(bean.getData()),
                    (code, msg) -> view.showToast(msg), "articleId", articleId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public void createPresenter() {
        presenter = new DetailsPresenter();
    }

    /**
     * Nothing is bound here; the views are filled only when showArticle runs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        // If the extra is missing, getStringExtra returns null and that null is posted as the
        // articleId.
        presenter.loadArticle(getIntent().getStringExtra("articleId"));
    }

    void showArticle(NewsBean news) {
        setTitleText(news.getArticleTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(news.getContent());
    }
}
