/*
 * Holds a grid item decoration that spaces RecyclerView cells 4 dp apart.
 */
package com.wrq.library.helper.picture.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wrq.library.helper.DensityUtil;

public class EditPhotoAdapter {

    /** 网格的间距：每列左右均分，行间留白 */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing = DensityUtil.dp2px(4);

        public GridSpacingItemDecoration(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is position modulo spanCount, which assumes every item spans one column.
            // Example with spanCount 3 and spacing 12 px: columns get left/right 0/8, 4/4 and 8/0,
            // so inner gaps are 12 px and the outer edges get none.
            int column = parent.getChildAdapterPosition(view) % spanCount;
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - spacing * (column + 1) / spanCount;
            outRect.bottom = spacing;
        }
    }
}
