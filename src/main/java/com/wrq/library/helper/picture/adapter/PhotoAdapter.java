/*
 * Binds image URLs or paths to grid cells and can attach itself to a RecyclerView with a grid
 * layout.
 */
package com.wrq.library.helper.picture.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wrq.library.R;
import com.wrq.library.helper.ImageLoader;

/**
 * 图片网格
 */
public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter() {
        super(R.layout.item_photo);
    }

    public void setupRecyclerView(Context context, RecyclerView recyclerView, int spanCount) {
        // spanCount is the number of columns in the default vertical grid. The layout manager is
        // set first so the list can lay out as soon as the adapter arrives.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.load(item, helper.getView(R.id.iv_photo));
    }
}
