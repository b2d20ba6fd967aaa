/*
 * Opens a topic screen for a news item passed through the intent and shows its title and first
 * cover.
 */
package com.lorromex.aijiyuan._activity._news._area;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news.NewsBean;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.helper.ImageLoader;

/**
 * 专题：标题和封面
 */
public class SpecialAreaActivity extends BaseActivity {

    public static void start(Context context, NewsBean news) {
        Intent intent = new Intent(context, SpecialAreaActivity.class);
        // NewsBean must be Serializable for this extra, and initView reads it back under the same
        // "news" key.
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_area;
    }

    /**
     * Left empty because the screen makes no requests.
     */
    @Override
    public void createPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        NewsBean news = (NewsBean) getIntent().getSerializableExtra("news");
        setTitleText(news.getArticleTitle());
        // Only the first cover is shown; an empty list leaves the cover view as laid out.
        if (news.getCovers().size() != 0) {
            ImageLoader.load(news.getCovers().get(0), findViewById(R.id.iv_cover));
        }
    }
}
