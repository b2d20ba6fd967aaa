/*
 * Renders music rows and remembers which row is playing. bindItem shows the play icon only on the
 * row whose layout position equals selectedPosition. setSelectedPosition redraws just the rows
 * whose icon changes. The use button is registered as a child click, so the activity's
 * onItemChildClick receives it.
 */
package com.lorromex.aijiyuan._activity._news._video._music;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.ImageHelper;

public class MusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        bindItem(helper, item);
    }

    public MusicAdapter() {
        super(R.layout.item_music);

    }

    protected void bindItem(BaseViewHolder helper, MusicBean item) {
        helper.setImageResource(R.id.iv_play, selectedPosition == helper.getLayoutPosition() ?
                R.drawable.music_play : R.drawable.music_stop);
        helper.setText(R.id.tv_name, item.getMusicName());
        helper.setText(R.id.tv_auth, item.getMusicAuthor());
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageHelper.load(item.getMusicCover(), ivCover);
        helper.addOnClickListener(R.id.tv_use);
    }

    /**
     * -1 means no row is playing. The activity sets a position on play and resets it to -1 on
     * pause, completion or error.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // 再次点击暂停播放
        if (selectedPosition == -1) {
            int position = this.selectedPosition;
            this.selectedPosition = -1;
            notifyItemChanged(position);
        } else {
            // Both the new row and the previous row are redrawn. For example, moving from 2 to 5
            // switches row 5 to the play icon and row 2 to the stop icon.
            int position = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
        }
    }
}
