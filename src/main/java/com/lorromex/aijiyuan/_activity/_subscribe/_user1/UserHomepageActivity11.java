/*
 * Shows one user's homepage as a list of their articles, topped by a header with their profile,
 * counts and a follow button. The user id comes from the "userID" intent extra. loadData sends it
 * with the current pageIndex to UserPresenter, which answers through onUserHomeSuccess or
 * onUserHomeFailed. Tapping the follow button calls subscribeUser, and onSubscribeSuccess flips
 * the stored follow state and redraws the button. That callback therefore relies on userInfo and
 * focusView having been set by a first-page load.
 */
package com.lorromex.aijiyuan._activity._subscribe._user1;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news.NewsAdapter;
import com.lorromex.aijiyuan._activity._news.NewsBean;
import com.lorromex.aijiyuan._activity._subscribe._user.UserContract;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomeData;
import com.lorromex.aijiyuan._activity._subscribe._user.UserPresenter;
import com.wrq.library.base.BaseRefreshActivity;
import com.wrq.library.helper.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserHomepageActivity11 extends BaseRefreshActivity<NewsBean, UserPresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, UserContract.UserView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * ButterKnife does not bind this view; createHeaderView assigns it, so it stays null until a
     * first page has loaded.
     */
    CheckedTextView focusView;

    private NewsAdapter adapter;
    /**
     * Backing list passed to NewsAdapter when the adapter is created.
     */
    private List<NewsBean> list = new ArrayList<>();

    /**
     * Replaced on every successful load; onSubscribeSuccess toggles its follow flag in place.
     */
    private UserHomeData.UserInfo userInfo;//用户的信息
    private String userId;//用户id-传参过来的id

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_homepage1;
    }

    @Override
    public void createPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        // Turns on pull-to-refresh and load-more in the base class before initRefreshLayout runs.
        refreshEnabled = true;
        loadMoreEnabled = true;
        // If the extra is absent this is null, and it is passed as it is to both presenter calls.
        userId = getIntent().getStringExtra("userID");
        initRecyclerView();
        initRefreshLayout(R.id.refreshLayout);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new NewsAdapter(list, false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // The base class keeps pageIndex; the value 1 marks the first page, as onUserHomeSuccess
        // checks.
        presenter.loadUserHome(userId, pageIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids belong to views inside the header, which registers this activity as their
            // click listener.
            case R.id.ctv_focus:
                presenter.subscribeUser(userId);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onUserHomeSuccess(UserHomeData data) {
        userInfo = data.getOther();
        // Only the first page rebuilds the header. The old one is removed first so a refresh does
        // not stack a second header above the list.
        if (pageIndex == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView(userInfo));
        }
        // Articles are handed to the base class on every page, the first page included.
        showData(adapter, data.getArticleList());
    }

    private View createHeaderView(UserHomeData.UserInfo otherInfo) {
        // Inflated against recyclerView with attachToRoot false, so it gets list layout params and
        // the adapter, not the parent, attaches it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_user_top, recyclerView, false);
        headerView.findViewById(R.id.iv_back).setOnClickListener(this);
        TextView publishView = headerView.findViewById(R.id.tv_publish);//发布
        TextView focusCountView = headerView.findViewById(R.id.tv_focus);//关注
        TextView fansView = headerView.findViewById(R.id.tv_fans);//粉丝
        TextView fabulousView = headerView.findViewById(R.id.tv_fabulous);//获赞
        ImageView headView = headerView.findViewById(R.id.iv_avatar);//头像
        TextView nickNameView = headerView.findViewById(R.id.tv_name);//昵称
        TextView fieldView = headerView.findViewById(R.id.tv_address);//地址
        TextView signatureView = headerView.findViewById(R.id.tv_des);//签名
        focusView = headerView.findViewById(R.id.ctv_focus);//关注状态
        focusView.setOnClickListener(this);

        setStyledCount(publishView, otherInfo.getArticleNum(), "发布");
        setStyledCount(focusCountView, otherInfo.getAttNum(), "关注");
        setStyledCount(fansView, otherInfo.getSubNum(), "粉丝");
        setStyledCount(fabulousView, otherInfo.getPraiseNum(), "获赞");
        ImageLoader.load(otherInfo.getHeadPath(), headView);//设置头像
        // Text and checked state both follow isIsSub: true shows 已关注 and checks the button, false
        // shows 关注 and unchecks it.
        focusView.setText(otherInfo.isIsSub() ? "已关注" : "关注");
        focusView.setChecked(otherInfo.isIsSub());
        nickNameView.setText(otherInfo.getNickName());//昵称
        fieldView.setText(otherInfo.getField());
        signatureView.setText("简介：" + otherInfo.getIntroduction());
        return headerView;
    }

    @SuppressLint("Range")
    private void setStyledCount(TextView textView, int contentNum, String content) {
        // The count sits on the first line and the label on the second. For 12 and 发布 the text is
        // "12\n发布". Characters 0 to 2 are enlarged 1.5 times, and the colour applies from index 3
        // to the end, so only the label is tinted.
        String title = contentNum + "\n" + content;
        SpannableString builder = new SpannableString(title);
        builder.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(contentNum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, String.valueOf(contentNum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, String.valueOf(contentNum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#D4B7B2")), String.valueOf(contentNum).length() + 1, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(builder);
    }

    @Override
    public void onUserHomeFailed(int code, String message) {
        // The error code and message go to the base class together with the list's adapter.
        showError(adapter, code, message);
    }

    @Override
    public void onSubscribeSuccess() {
        // Toggles locally without reloading, using the userInfo and focusView from the last
        // first-page header.
        userInfo.setIsSub(!userInfo.isIsSub());
        focusView.setText(userInfo.isIsSub() ? "已关注" : "关注");
        focusView.setChecked(userInfo.isIsSub());
    }


}
