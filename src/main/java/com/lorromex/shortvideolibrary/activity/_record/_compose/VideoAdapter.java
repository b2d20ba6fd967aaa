/*
 * Grid of picked videos; each cell shows a frame loaded from the local file.
 */
package com.lorromex.shortvideolibrary.activity._record._compose;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorromex.shortvideolibrary.R;
import com.wrq.library.helper.ImageHelper;

import java.util.List;

/**
 * 视频网格：每个视频显示它的画面，至多max个
 */
public class VideoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private final int max;

    public VideoAdapter(List<LocalMedia> data, int max) {
        super(R.layout.item_compose_video, data);
        this.max = max;
    }

    @Override
    public int getItemCount() {
        // Caps the shown count without touching the data. With 12 items and max 9, nine are shown;
        // items past max stay in the list but are never bound.
        return Math.min(super.getItemCount(), max);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageHelper.loadLocal(item.getPath(), helper.getView(R.id.iv_video));
    }
}
