/*
 * Lists video types and styles the first row as the selected one, and ShortVideoFragment moves a
 * picked type to position 0 so it gets this style.
 */
package com.lorromex.aijiyuan._activity._news._video;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;

public class TypeAdapter extends BaseQuickAdapter<VideoType, BaseViewHolder> {
    public TypeAdapter() {
        super(R.layout.item_video_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoType item) {
        bindType(helper, item);
    }

    protected void bindType(BaseViewHolder helper, VideoType item) {
        // The style depends on the layout position, so when the order changes every row must be
        // rebound for the highlight to follow.
        if (helper.getLayoutPosition() == 0) {
            ((TextView) helper.getView(R.id.tv_type)).setTextSize(16);
            helper.setBackgroundRes(R.id.tv_type, R.drawable.type_bg1);
            helper.setGone(R.id.iv_point_line, false);
        } else {
            ((TextView) helper.getView(R.id.tv_type)).setTextSize(14);
            helper.setBackgroundRes(R.id.tv_type, R.drawable.type_bg2);
            helper.setGone(R.id.iv_point_line, true);
        }
        helper.setText(R.id.tv_type, item.getTypeName());
    }
}
