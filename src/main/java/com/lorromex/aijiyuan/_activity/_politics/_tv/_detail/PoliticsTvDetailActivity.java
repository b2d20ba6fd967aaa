/*
 * Shows one political TV item with its title, time, cover image and video, and lists recommended
 * entries below it. The id arrives through the start intent. initView stores the id and sets up
 * the player and the list, then loadData asks the presenter for the detail, which answers through
 * showDetail or showError. Tapping a row opens the department detail screen. The star and unstar
 * buttons in a row reach the presenter only when a token exists, and the result comes back through
 * updateStarCount, which bumps the count on that row. Playback is released on pause, and back
 * presses go to the player first.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.AjyApplication;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDepartDetailActivity;
import com.wrq.library.base.BaseActivity;
import com.wrq.library.helper.ImageLoader;

public class PoliticsTvDetailActivity extends BaseActivity<PoliticsTvDetailPresenter> implements BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener, PoliticsTvDetailContract.DetailView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.video_player)
  JzvdStd videoPlayer;
  @BindView(R.id.rv_recommend)
  RecyclerView rvRecommend;
  PoliticsTvDetailAdapter adapter;
  /**
   * Read from the "tvId" extra in initView and passed unchanged to the presenter in loadData.
   */
  private String tvId;

  /**
   * Open the screen through this method, because initView reads the id only from the "tvId" extra
   * set here.
   */
  public static void start(Context context, String tvId) {
    Intent starter = new Intent(context, PoliticsTvDetailActivity.class);
    starter.putExtra("tvId", tvId);
    context.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_tvdetail;
  }

  @Override
  public void createPresenter() {
    presenter = new PoliticsTvDetailPresenter();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    tvId = getIntent().getStringExtra("tvId");
    // Hiding these parts leaves the player without progress, time, back, fullscreen or clarity
    // controls, so it shows only the picture and its start button.
    videoPlayer.progressBar.setVisibility(View.GONE);
    videoPlayer.backButton.setVisibility(View.GONE);
    videoPlayer.bottomContainer.setVisibility(View.GONE);
    videoPlayer.currentTimeTextView.setVisibility(View.GONE);
    videoPlayer.fullscreenButton.setVisibility(View.GONE);
    videoPlayer.videoCurrentTime.setVisibility(View.GONE);
    videoPlayer.clarity.setVisibility(View.GONE);
    videoPlayer.totalTimeTextView.setVisibility(View.GONE);
    initRecommendList();
  }

  private void initRecommendList() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvRecommend.setLayoutManager(linearLayoutManager);
    adapter = new PoliticsTvDetailAdapter();
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    // bindToRecyclerView also makes this adapter the list's adapter. The click listeners are set
    // just before it, so every bound row reports its taps to this activity.
    adapter.bindToRecyclerView(rvRecommend);
  }

  @Override
  public void loadData() {
    presenter.loadDetail(tvId, 1);
  }

  @Override
  public void showDetail(TvDetailBean detailBean) {
    adapter.setNewData(detailBean.getRecommend());
    tvTitle.setText(detailBean.getTitle());
    tvTime.setText(detailBean.getCreateTime());
    ImageLoader.load(detailBean.getCoverUrl(), videoPlayer.thumbImageView);
    // The video is set up in normal, non-fullscreen mode with an empty title. The simulated tap on
    // the start button then begins playback without any user action.
    videoPlayer.setUp(detailBean.getVideoUrl(), "", Jzvd.SCREEN_NORMAL);
    videoPlayer.startButton.performClick();
  }

  @Override
  public void showError(int errorCode, String errorInfo) {
    showToast(errorInfo);
  }

  @Override
  public void updateStarCount(int specialIsStar, int position) {
    // Only flags 1 and 2 change a count; any other value leaves the item as it was but still
    // redraws the row. Example: a row with starCount 4 and flag 1 becomes 5 and is rebound by
    // notifyItemChanged.
    TvDetailBean.TvRecommendItem item = adapter.getItem(position);
    // 1: star, 2: unstar
    switch (specialIsStar) {
      case 1:
        item.setStarCount(item.getStarCount() + 1);
        break;
      case 2:
        item.setUnstarCount(item.getUnstarCount() + 1);
        break;
    }
    adapter.notifyItemChanged(position);
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    PoliticsDepartDetailActivity.start(this, adapter.getItem(position).getId());
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    // starring requires a logged-in user
    if (AjyApplication.getToken().length() == 0) {
      LoginActivity.start(this);
      return;
    }
    TvDetailBean.TvRecommendItem item = adapter.getItem(position);
    switch (view.getId()) {
      case R.id.tv_star:
        // The third argument uses the same 1/2 code that updateStarCount reads. The position
        // travels with the request so the answer can update the row that was tapped.
        presenter.star(position, item.getId(), 1, 2);
        break;
      case R.id.tv_unstar:
        presenter.star(position, item.getId(), 2, 2);
        break;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops and releases any playing video when the screen leaves the foreground.
    Jzvd.releaseAllVideos();
  }

  @Override
  public void onBackPressed() {
    // When the player consumes the back press, the activity stays open.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }
}
