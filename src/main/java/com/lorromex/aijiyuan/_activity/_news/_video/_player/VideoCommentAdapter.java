/*
 * Binds one video comment per row of item_video_comment: nickname, body, creation time and like
 * count go into text views, the avatar loads from the head path, and the reply label shows the
 * reply count followed by a fixed suffix. The reply label is registered as a child click, so taps
 * reach whatever item-child listener the owner sets.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.ImageHelper;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {
    protected void bindComment(BaseViewHolder helper, VideoComment comment) {
        helper.setText(R.id.tv_username, comment.getNickName());
        helper.setText(R.id.tv_content, comment.getComment());
        helper.setText(R.id.tv_time, comment.getCreateTime());
        // Appending an empty string turns the number into text, so setText takes the string
        // overload instead of reading the count as a resource id.
        helper.setText(R.id.tv_like, comment.getPraiseNum() + "");
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageHelper.loadImage(comment.getHeadPath(), ivAvatar);
        helper.setText(R.id.tv_reply, comment.getCount() + "回复");
        helper.addOnClickListener(R.id.tv_reply);
    }

    public VideoCommentAdapter() {
        super(R.layout.item_video_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        bindComment(helper, item);
    }
}
