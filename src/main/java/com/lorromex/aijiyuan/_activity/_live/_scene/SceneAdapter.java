/*
 * Shows scene rows in the item_scene layout, where convert hands each row to showCover to fill its
 * iv_cover image.
 */
package com.lorromex.aijiyuan._activity._live._scene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.ImageLoader;
import com.wrq.library.net.HttpClient;

public class SceneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SceneAdapter() {
        super(R.layout.item_scene);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        showCover(helper, item);
    }

    protected void showCover(BaseViewHolder helper, String item) {
        // The item string is not read, so each row loads the same image, built by joining
        // HttpClient.baseUrl with a fixed relative path.
        ImageLoader.loadImage(HttpClient.baseUrl + "2019/04/17/3dd557f0325b794664700f1bead52b2f.jpg",
                helper.getView(R.id.iv_cover));
    }
}
