/*
 * Lists four fixed columns, each with a title and a cover drawable, and fills its own data from
 * the titles array when it is constructed.
 */
package com.lorromex.aijiyuan._activity._live._tv._details._columns;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.ImageLoader;

import java.util.Arrays;

public class ColumnsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * titles and coverIcons are parallel arrays indexed by row position, so both must stay at
     * least as long as the adapter's data or binding throws ArrayIndexOutOfBoundsException.
     */
    String[] titles = { "时政新闻", "济源风光", "济源新闻", "济源趣事" };
    int[] coverIcons = { R.drawable.default_photo,
            R.drawable.default_photo,
            R.drawable.default_photo,
            R.drawable.default_photo };

    public ColumnsAdapter() {
        super(R.layout.item_columns);
        setNewData(Arrays.asList(titles));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, String item) {
        // Text and image come from the arrays at the layout position rather than from item;
        // because the data is taken from titles, the two agree.
        helper.setText(R.id.tv_name, titles[helper.getLayoutPosition()]);
        ImageLoader.loadImage(coverIcons[helper.getLayoutPosition()], helper.getView(R.id.iv_cover));
    }

}
