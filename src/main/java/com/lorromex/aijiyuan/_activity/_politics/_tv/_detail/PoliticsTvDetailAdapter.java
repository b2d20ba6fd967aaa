/*
 * Binds one recommended entry to an item_politics_text row: counts, department, title, time,
 * question, answer, avatar and up to three photos. convert hands each row to bindItem. The star
 * and unstar views are registered as child-click targets, so the activity's onItemChildClick
 * receives those taps.
 */
package com.lorromex.aijiyuan._activity._politics._tv._detail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.wrq.library.helper.ImageLoader;

public class PoliticsTvDetailAdapter extends BaseQuickAdapter<TvDetailBean.TvRecommendItem,BaseViewHolder>{

  /**
   * Package-private, so only code in this package can create the adapter.
   */
  PoliticsTvDetailAdapter(){
    super(R.layout.item_politics_text);
  }

  @Override
  protected void convert(BaseViewHolder helper, TvDetailBean.TvRecommendItem item) {
    bindItem(helper, item);
  }

  protected void bindItem(BaseViewHolder viewHolder,  TvDetailBean.TvRecommendItem item) {
    viewHolder.addOnClickListener(R.id.tv_star);
    viewHolder.addOnClickListener(R.id.tv_unstar);
    // Joining the count to an empty string turns it into text, so it is not read as a string
    // resource id.
    viewHolder.setText(R.id.tv_star, "" + item.getStarCount());
    viewHolder.setText(R.id.tv_unstar, "" + item.getUnstarCount());
    viewHolder.setText(R.id.tv_department, item.getDepartmentName());
    viewHolder.setText(R.id.tv_title, item.getTitle());
    viewHolder.setText(R.id.tv_time, item.getCreateTime());
    // The question and answer texts each get a fixed label prefix before them.
    viewHolder.setText(R.id.tv_ask, "提问：" + item.getQuestion());
    viewHolder.setText(R.id.tv_respond, "回答：" + item.getAnswer());
    ImageLoader.load(item.getAvatarUrl(), viewHolder.getView(R.id.iv_avatar));
    ImageView ivPhoto1 = viewHolder.getView(R.id.iv_photo1);
    ImageView ivPhoto2 = viewHolder.getView(R.id.iv_photo2);
    ImageView ivPhoto3 = viewHolder.getView(R.id.iv_photo3);
    // recycled holders may still have photos hidden from a previous item
    ivPhoto1.setVisibility(View.VISIBLE);
    ivPhoto2.setVisibility(View.VISIBLE);
    ivPhoto3.setVisibility(View.VISIBLE);
    // Photos follow the image count: 0 hides all three, 1 or 2 fill that many slots and hide the
    // rest, and 3 or more show only the first three. Example: five images load images 0, 1 and 2
    // and ignore the last two.
    switch (item.getImages().size()) {
      case 0:
        ivPhoto1.setVisibility(View.GONE);
        ivPhoto2.setVisibility(View.GONE);
        ivPhoto3.setVisibility(View.GONE);
        break;
      case 1:
        ImageLoader.load(item.getImages().get(0), ivPhoto1);
        ivPhoto2.setVisibility(View.GONE);
        ivPhoto3.setVisibility(View.GONE);
        break;
      case 2:
        ImageLoader.load(item.getImages().get(0), ivPhoto1);
        ImageLoader.load(item.getImages().get(1), ivPhoto2);
        ivPhoto3.setVisibility(View.GONE);
        break;
      default:
        ImageLoader.load(item.getImages().get(0), ivPhoto1);
        ImageLoader.load(item.getImages().get(1), ivPhoto2);
        ImageLoader.load(item.getImages().get(2), ivPhoto3);
        break;
    }
  }
}
