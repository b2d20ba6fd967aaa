/*
 * Binds each short video to an item_video_play row with its player, counts and action buttons, and
 * plays only the row at currentPlayPosition. Child-click ids registered in bindVideo reach the
 * activity's listener. setCurrentPlayPosition rebinds the target row; when that bind finds its
 * layout position matching, playVideo releases every player before starting this one, so earlier
 * rows stop.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._video.ShortVideoBean;
import com.wrq.library.helper.ImageHelper;

import java.util.List;

public class VideoPlayAdapter extends BaseQuickAdapter<ShortVideoBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts playing when bound until another position is set.
     */
    private int currentPlayPosition;

    protected void bindVideo(BaseViewHolder helper, ShortVideoBean video) {

        helper.addOnClickListener(R.id.iv_back);
        helper.addOnClickListener(R.id.tv_star);
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.et_comment);
        helper.addOnClickListener(R.id.tv_collect);

        //头像
        ImageView avatarView = helper.getView(R.id.iv_avatar);
        ImageHelper.loadImage(video.getHeadPath(), avatarView);
        //用户昵称
        helper.setText(R.id.tv_name, video.getNickName());
        //视频介绍
        helper.setText(R.id.tv_detail, video.getVideoDesc());
        //视频点赞数
        helper.setText(R.id.tv_star, video.getPraiseNum() + "");
        //视频评论数
        helper.setText(R.id.tv_comment, video.getCommentNum() + "");
        //视频收藏
        helper.setChecked(R.id.tv_collect, video.getIsCollection() == 1);


        //播放控制器
        JzvdStd playerStd = helper.getView(R.id.videoPlayer);
        playerStd.setUp(video.getVideoUrl(), "", 0);
        Jzvd.setVideoImageDisplayType(0);
        ImageHelper.loadImage(video.getImgUrl(), playerStd.thumbImageView);
        // Looping restarts the clip when it ends instead of leaving it stopped.
        playerStd.jzDataSource.looping = true;
        // A row bound at, say, layout position 2 plays only when currentPlayPosition is 2.
        if (currentPlayPosition == helper.getLayoutPosition()) {
            playVideo(playerStd);
        }
    }

    public void setCurrentPlayPosition(int position) {
        currentPlayPosition = position;
        // Only the new row is rebound; the previously playing row is stopped by releaseAllVideos
        // in playVideo.
        notifyItemChanged(position);
    }

    public VideoPlayAdapter(@Nullable List<ShortVideoBean> data) {
        super(R.layout.item_video_play, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean item) {
        bindVideo(helper, item);
    }

    private void playVideo(JzvdStd playerStd) {
        // Releasing first keeps at most one video playing at a time.
        JzvdStd.releaseAllVideos();
        playerStd.startVideo();
    }
}
