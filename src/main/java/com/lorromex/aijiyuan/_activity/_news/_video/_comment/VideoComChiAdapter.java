/*
 * Binds each child comment to an item_user_comment_child row: avatar, like count, time, nickname
 * and comment text. convert only delegates to the protected bindComment, which a subclass can
 * override.
 */
package com.lorromex.aijiyuan._activity._news._video._comment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._video._player.VideoComment;
import com.wrq.library.helper.ImageHelper;

public class VideoComChiAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        bindComment(helper, item);
    }

    public VideoComChiAdapter() {
        super(R.layout.item_user_comment_child);

    }

    protected void bindComment(BaseViewHolder helper, VideoComment item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageHelper.load(item.getHeadPath(), ivAvatar);
        // The like count is turned into a String first, so setText shows it as text rather than
        // treating it as a string resource id.
        helper.setText(R.id.tv_like, String.valueOf(item.getPraiseNum()));
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_username, item.getNickName());
        helper.setText(R.id.tv_content, item.getComment());
    }
}
