/*
 * Binds recommended users to rows that show an avatar and a nickname, plus a focus button whose
 * visibility is fixed for the whole adapter.
 */
package com.lorromex.aijiyuan._activity._news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._focus.FocusUser;
import com.wrq.library.helper.ImageLoader;

/**
 * 推荐的用户；showFocus时显示关注按钮
 */
public class RecommendUserAdapter extends BaseQuickAdapter<FocusUser, BaseViewHolder> {
    private final boolean showFocus;

    public RecommendUserAdapter(boolean showFocus) {
        super(R.layout.item_recommend_user);
        this.showFocus = showFocus;
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusUser item) {
        ImageLoader.load(item.getHeadPath(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickName());
        // In this library the flag means visible, so showFocus true shows the button and false
        // hides it.
        helper.setGone(R.id.tv_focus, showFocus);
        // Clicks reach the adapter's child click listener. The listener is registered even when
        // the button is hidden.
        helper.addOnClickListener(R.id.tv_focus);
    }
}
