/*
 * Shows a title and loads a url, both taken from the extras set by start. It has no presenter, so
 * BaseActivity skips attaching one.
 */
package com.lorromex.aijiyuan._activity._web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorromex.aijiyuan.R;
import com.wrq.library.base.BaseActivity;

/**
 * 网页：标题和WebView
 */
public class WebActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void createPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // This runs inside initView, so the page request starts during onCreate; a missing url
        // extra gives null here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
