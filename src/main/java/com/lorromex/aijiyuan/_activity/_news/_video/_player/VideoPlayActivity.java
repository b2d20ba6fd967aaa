/*
 * Shows a vertically paged, full-screen list of short videos passed in through the launch intent,
 * and sends liking, collecting and commenting through the presenter. A PagerSnapHelper makes each
 * scroll settle on one item. When scrolling stops, the fully visible item becomes the current
 * position and video id, and the adapter is told to play it. Child clicks from both the video rows
 * and the comment rows arrive in onItemChildClick, which starts presenter calls. The presenter
 * answers through the view callbacks here, which patch the item's counts or flags and rebind only
 * that row, while comments appear in a bottom dialog built on first use and reused afterwards.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._details.CommentDialog;
import com.lorromex.aijiyuan._activity._news._video.ShortVideoBean;
import com.lorromex.aijiyuan._activity._news._video._comment.VideoComChiActivity;
import com.wrq.library.base.BaseRefreshActivity;
import com.wrq.library.net.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class VideoPlayActivity extends BaseRefreshActivity<ShortVideoBean, VideoPlayPresenter> implements BaseQuickAdapter.OnItemChildClickListener, VideoPlayContract.VideoPlayView {
    @BindView(R.id.rv_videoplay)
    RecyclerView rvVideoplay;
    public VideoPlayAdapter videoAdapter;
    /**
     * Index of the item being played; it starts from the intent extra and is rewritten whenever a
     * scroll comes to rest.
     */
    private int currentPosition;
    /**
     * Id of the video at currentPosition; every presenter call uses it, so actions target the
     * video tracked by scrolling.
     */
    private String currentVideoId;
    List<ShortVideoBean> videoList;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;
    /**
     * Created lazily by showComments and then reused; null means the comment list has never been
     * shown.
     */
    AlertDialog commentDialog;
    RecyclerView commentRecyclerView;
    TextView commentInput;
    /**
     * Non-null only once the comment dialog exists; onCommentAdded relies on this to decide
     * whether to reload the list.
     */
    public VideoCommentAdapter commentAdapter;

    public static void start(Context context, List<ShortVideoBean> shortVideoBeanList, int position) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("position", position);
        // The cast needs the runtime list to implement Serializable, as ArrayList does; otherwise
        // it throws before the activity starts.
        intent.putExtra("shortVideoBeanList", (Serializable) shortVideoBeanList);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new VideoPlayPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        isFullScreen = true;
        isTransparentStatusBar = true;

        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent; initVideoList indexes the list with it, so the
        // list must be non-empty and the index in range.
        currentPosition = intent.getIntExtra("position", 0);
        videoList = (List<ShortVideoBean>) intent.getSerializableExtra("shortVideoBeanList");
        initVideoList();
    }

    private void initVideoList() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvVideoplay);
        videoAdapter = new VideoPlayAdapter(videoList);
        videoAdapter.setOnItemChildClickListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVideoplay.setLayoutManager(layoutManager);
        rvVideoplay.setAdapter(videoAdapter);
        videoAdapter.bindToRecyclerView(rvVideoplay);
        rvVideoplay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Gives -1 while no item is fully on screen; once the snap settles, the fully
                    // visible page is the one to play.
                    currentPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (currentPosition == -1) {
                        return;
                    }
                    videoAdapter.setCurrentPlayPosition(currentPosition);
                    currentVideoId = videoList.get(currentPosition).getVideoId();
                }
            }
        });
        // Opens at the requested item, e.g. position 3 shows the fourth video, and marking it as
        // the play position rebinds that row so the adapter starts it.
        rvVideoplay.scrollToPosition(currentPosition);
        currentVideoId = videoList.get(currentPosition).getVideoId();
        videoAdapter.setCurrentPlayPosition(currentPosition);
    }

    @Override
    public void showError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showCollectError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showCommentError(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(int code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onCommentsLoaded(List<VideoComment> commentList) {
        // Closed first so showComments can show it again with the fresh list.
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        if (commentList.size() == 0) {
            showToast("评论暂不可见");
        } else {
            showComments(commentList);
        }
    }

    /**
     * Nothing is fetched here because the videos arrive in the intent.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; only when it does not report the press as handled
        // does the activity go back.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player so playback does not continue while the activity is paused.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onPraiseSuccess(BaseBean result, int position) {
        ShortVideoBean video = videoAdapter.getItem(position);
        // The count is raised locally instead of reloading, e.g. 12 likes become 13, and only that
        // row is rebound.
        video.setPraiseNum(video.getPraiseNum() + 1);
        videoAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCommentAdded(BaseBean result, int position) {

        hideLoading();
        hideSoftInput();
        // position is the row whose comment box was used, or currentPosition when the comment came
        // from the dialog input.
        ShortVideoBean video = videoAdapter.getItem(position);
        video.setCommentNum(video.getCommentNum() + 1);
        videoAdapter.notifyItemChanged(position);

        // Reloads only if the dialog was built before, fetching the first page of 20 again so the
        // new comment shows.
        if (commentAdapter != null && commentDialog != null) {
            presenter.loadComments(currentVideoId, 1, 20, "");
        }
    }

    @Override
    public void onCollectChanged(BaseBean result, final int position) {

        ShortVideoBean video = videoAdapter.getItem(position);
        // Flips the flag between 1 and 0; any other stored value becomes 1.
        video.setIsCollection(video.getIsCollection() == 1 ? 0 : 1);
        videoAdapter.notifyItemChanged(position);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both adapters share this listener, so position indexes whichever adapter raised the
        // click: a video row for most ids, a comment row for tv_reply.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.et_comment:
                new CommentDialog("说说你的想法...", new CommentDialog.CommentListener() {
                    @Override
                    public void onSubmit(String content) {
                        // Empty text only shows a toast; otherwise the loading indicator stays
                        // until onCommentAdded hides it.
                        if (content.length() == 0) {
                            showToast("评论不能为空！");
                        } else {
                            showLoading();
                            hideSoftInput();
                            // The first argument is 1 here and 2 from the dialog input; position
                            // travels through so onCommentAdded can update this row.
                            presenter.addComment(1, content, currentVideoId, "", position);
                        }
                    }
                }).show(getSupportFragmentManager(), "comment");
                break;
            case R.id.tv_collect:
                presenter.collectVideo(currentVideoId, position);
                break;
            case R.id.tv_comment:
                // Uses the stored count of the current video, so no request is made when it is
                // zero.
                if (videoList.get(currentPosition).getCommentNum() != 0) {
                    presenter.loadComments(currentVideoId, 1, 20, "");
                } else {
                    showToast("暂无评论");
                }
                break;
            case R.id.tv_reply:
                // Opens the reply thread for the tapped comment, then closes the list dialog
                // behind it.
                VideoComChiActivity.start(
                        this,
                        currentVideoId,
                        commentAdapter.getItem(position));
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
                break;
            case R.id.tv_star:
                presenter.praiseVideo(currentVideoId, 1, position);
                break;
        }
    }

    private void showComments(List<VideoComment> commentList) {
        // Built only once, so the adapter and listeners persist and later calls just swap the data
        // and show the dialog.
        if (commentDialog == null) {
            commentDialog = new AlertDialog.Builder(this, R.style.MatchParentDialog).create();
            View contentView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_video_comment, null, false);
            commentRecyclerView = contentView.findViewById(R.id.rv_comment);
            commentInput = contentView.findViewById(R.id.et_comment);
            commentInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CommentDialog("说说你的想法...", new CommentDialog.CommentListener() {
                        @Override
                        public void onSubmit(String content) {
                            if (content.length() == 0) {
                                showToast("评论不能为空！");
                            } else {
                                showLoading();
                                hideSoftInput();
                                presenter.addComment(2, content, currentVideoId, "", currentPosition);
                            }
                        }
                    }).show(getSupportFragmentManager(), "comment");
                }
            });
            commentAdapter = new VideoCommentAdapter();
            commentAdapter.setOnItemChildClickListener(this);
            // This local layout manager shadows the field of the same name and serves only the
            // comment list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(commentDialog.getContext());
            commentRecyclerView.setLayoutManager(layoutManager);
            commentRecyclerView.setAdapter(commentAdapter);

            // Setting gravity on the window attributes anchors the dialog to the bottom of the
            // screen.
            Window dialogWindow = commentDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            commentDialog.setView(contentView);
        }
        // Replaces the previous page of comments rather than appending to it.
        commentAdapter.setNewData(commentList);
        commentDialog.show();
    }
}
