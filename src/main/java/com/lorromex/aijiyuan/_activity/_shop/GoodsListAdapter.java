/*
 * Binds each goods item to an item_shoplist_goods row by loading its image into iv_goods and
 * showing its price followed by the 积分 (points) label.
 */
package com.lorromex.aijiyuan._activity._shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.ImageLoader;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsContainer.GoodsItem, BaseViewHolder> {
    public GoodsListAdapter() {
        super(R.layout.item_shoplist_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsContainer.GoodsItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GoodsContainer.GoodsItem item) {
        ImageLoader.load(item.getImgUrl(), helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_price, item.getGoodsPrice() + "积分");
    }
}
