/*
 * Shows the replies under one video comment. The parent comment arrives as an Intent extra and is
 * drawn as a list header. Its child comments load page by page through VideoCommentPresenter,
 * which reports back through getCommentListSuccess or getCommentListFail. A reply typed into
 * CommentDialog is posted through the same presenter, and commentSuccess refreshes the list. The
 * scrolledToBottom flag is the only state shared between clicks: it makes the comment icon
 * alternate between jumping to the top and to the bottom.
 */
package com.lorromex.aijiyuan._activity._news._video._comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._details.CommentDialog;
import com.lorromex.aijiyuan._activity._news._video._player.VideoComment;
import com.wrq.library.base.BaseRefreshActivity;
import com.wrq.library.helper.ImageHelper;
import com.wrq.library.net.bean.BaseBean;

import java.util.List;

public class VideoComChiActivity extends BaseRefreshActivity<VideoComment, VideoCommentPresenter>
        implements VideoCommentContract.VideoCommentView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView rvComment;
    VideoComChiAdapter adapter;
    /**
     * Both values are filled from the launching Intent in initData. loadData, the reply post and
     * the header all read comment, so it must not be null.
     */
    private String videoId;
    private VideoComment comment;

    /**
     * The keys "videoId" and "videoCommentBean" must match the ones initData reads back. The
     * comment is sent as a Serializable extra and cast back to VideoComment on arrival.
     */
    public static void start(Context context, String videoId, VideoComment videoCommentBean) {
        Intent intent = new Intent(context, VideoComChiActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoCommentBean", videoCommentBean);
        context.startActivity(intent);
    }

    /**
     * Records which end the last comment-icon tap jumped to. It starts false, so the first tap
     * goes to the bottom.
     */
    private boolean scrolledToBottom = false;

    @Override
    public void createPresenter() {
        presenter = new VideoCommentPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        customStyle = true;
        ivBack.setImageResource(R.drawable.fork);
        setTitleText("热门评论");
        initRefreshLayout(R.id.refreshLayout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvComment.setLayoutManager(mLayoutManager);
        adapter = new VideoComChiAdapter();
        rvComment.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_videocom_child;
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        videoId = getIntent().getStringExtra("videoId");
        comment = (VideoComment) intent.getSerializableExtra("videoCommentBean");
    }

    @Override
    protected void loadData() {
        // Requests one page of replies to the parent commentId within videoId. pageIndex and
        // pageSize are inherited from the base refresh activity.
        presenter.getChildComments(videoId, pageIndex, pageSize, comment.getCommentId());
    }

    @OnClick({R.id.iv_back1, R.id.tv_comment, R.id.iv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back1:
                onBackPressed();
                break;
            case R.id.iv_comment:
                toggleScrollPosition();
                break;
            case R.id.tv_comment:
                CommentDialog dialog = new CommentDialog("说说你的想法...", new CommentDialog.CommentListener() {
                    @Override
                    public void onSubmit(String content) {
                        // Empty text is rejected with a toast and nothing is posted. Non-empty
                        // text is sent as a reply to the parent commentId.
                        if (content.length() == 0) {
                            showToast("评论不能为空！");
                        } else {
                            showLoading();
                            hideSoftInput();
                            presenter.postComment(2, content, videoId, comment.getCommentId(), -1);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "comment");

                break;
        }
    }

    @Override
    public void getCommentListFail(int errCode, String message) {
        hideLoading();
        showError(adapter, errCode, message);
    }

    @Override
    public void getCommentListSuccess(List<VideoComment> data) {
        hideLoading();
        hideSoftInput();
        // On the first page the header is removed and then added again, so a refresh does not
        // stack a second parent-comment header above the list.
        if (pageIndex == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createHeaderView());
        }

        showData(adapter, data);
    }

    @Override
    public void commentFail(int errCode, String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void commentSuccess(BaseBean data, int position) {
        // Reloads the list after a reply is posted. The position argument is not used here.
        refreshLayout.autoRefresh();
    }

    // 在列表顶部与底部之间切换
    private void toggleScrollPosition() {
        // The flag is flipped before scrolling. The bottom target is the last adapter position;
        // for example, 11 items gives position 10.
        if (scrolledToBottom) {
            scrolledToBottom = false;
            rvComment.scrollToPosition(0);
        } else {
            scrolledToBottom = true;
            rvComment.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private View createHeaderView() {
        // The header is inflated without a parent and filled from the parent comment taken from
        // the Intent. It is built only when the first page arrives.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment_header, null, false);
        TextView tvName = headerView.findViewById(R.id.tv_username);
        ImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        TextView tvComment = headerView.findViewById(R.id.tv_content);
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        tvName.setText(comment.getNickName());
        ImageHelper.load(comment.getHeadPath(), ivAvatar);
        tvComment.setText(comment.getComment());
        tvTime.setText(comment.getCreateTime());
        return headerView;
    }
}
