/*
 * Shows one question-and-answer item. It is launched with an "id" extra, and its nested
 * DetailPresenter posts that id to "politics/question" during loadData. The
 * TvDetailBean.TvRecommendItem it gets back fills four text views, and a failure is shown as a
 * toast.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._politics._tv._detail.TvDetailBean;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.base.BasePresenter;

/**
 * 问政详情：部门、标题、提问和回答
 */
public class PoliticsDepartDetailActivity extends BaseActivity<PoliticsDepartDetailActivity.DetailPresenter> {

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PoliticsDepartDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static class DetailPresenter extends BasePresenter<PoliticsDepartDetailActivity> {
        void loadQuestion(String id) {
            post("politics/question", TvDetailBean.TvRecommendItem.class, bean -> view.showQuestion(bean.getData()),
                    (code, msg) -> view.showToast(msg), "id", id);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_depart_detail;
    }

    @Override
    public void createPresenter() {
        presenter = new DetailPresenter();
    }

    /**
     * Views are filled only by showQuestion, after the request returns.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        presenter.loadQuestion(getIntent().getStringExtra("id"));
    }

    /**
     * The ask and respond texts get fixed label prefixes. A field still at its "" default shows as
     * a bare label.
     */
    void showQuestion(TvDetailBean.TvRecommendItem item) {
        ((TextView) findViewById(R.id.tv_department)).setText(item.getDepartmentName());
        ((TextView) findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.tv_ask)).setText("提问：" + item.getQuestion());
        ((TextView) findViewById(R.id.tv_respond)).setText("回答：" + item.getAnswer());
    }
}
