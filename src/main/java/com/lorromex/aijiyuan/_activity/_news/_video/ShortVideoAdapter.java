/*
 * Binds short-video entries into cards for a two-column grid and supplies a decoration that spaces
 * those cards.
 */
package com.lorromex.aijiyuan._activity._news._video;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.DensityUtil;
import com.wrq.library.helper.ImageLoader;

public class ShortVideoAdapter extends BaseQuickAdapter<ShortVideoBean, BaseViewHolder> {
    public ShortVideoAdapter() {
        super(R.layout.item_short_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean item) {
        bindVideo(helper, item);
    }

    protected void bindVideo(BaseViewHolder helper, ShortVideoBean item) {
        // The play count gets a ▶ prefix and the praise count gets a 赞 suffix, and both are joined
        // as strings.
        ImageLoader.loadImage(item.getImgUrl(), helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getVideoTitle());
        helper.setText(R.id.tv_play_count, "▶" + item.getPlayNum());
        helper.setText(R.id.tv_like_count, item.getPraiseNum() + "赞");
    }

    /**
     * The decoration assumes a 2-span grid with one item per span, where even positions sit in the
     * left column and odd positions in the right.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildLayoutPosition(view);
            outRect.bottom = DensityUtil.dp2px(4);
            // Each side of the column gap gets 2dp, so neighbouring cards sit 4dp apart; for
            // position 3, which is odd, only the left offset is set. Every item also gets 4dp
            // below it.
            if (pos % 2 == 0) {
                outRect.right = DensityUtil.dp2px(2);
            } else {
                outRect.left = DensityUtil.dp2px(2);
            }
        }
    }
}
