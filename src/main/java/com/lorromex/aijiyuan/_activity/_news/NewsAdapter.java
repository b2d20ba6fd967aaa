/*
 * Renders a mixed news feed in which each NewsBean's item type picks one of several layouts, and
 * bindNews fills the views that layout carries. Text, cover, photo-grid and video rows also get an
 * action bar through setActions, while the user row hosts a nested horizontal list of recommended
 * users. In edit mode getItemViewType swaps two types for others before inflation, so both the
 * layout and the bind branch come from the swapped type. Child clicks from the rows and from the
 * nested user list reach the listener that getOnItemChildClickListener returns.
 */
package com.lorromex.aijiyuan._activity._news;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._focus.FocusUser;
import com.wrq.library.helper.ImageLoader;
import com.wrq.library.helper.picture.adapter.PhotoAdapter;

import java.util.List;

public class NewsAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {
    /**
     * Fixed at construction, this flag hides the more button in setActions and turns on the type
     * remapping in getItemViewType.
     */
    private boolean editMode;
    /**
     * setActions compares this value with each row's adapter position to decide which row shows
     * ll_menu, and the starting -1 matches no row.
     */
    private int menuPosition = -1;

    public NewsAdapter(List<NewsBean> data, boolean editMode) {
        super(data);
        this.editMode = editMode;
        // Types 991 and 994 share the cover layout and 998 and 999 share the topic layout, so
        // those pairs differ only in how bindNews fills them.
        addItemType(990, R.layout.item_news_text);
        addItemType(991, R.layout.item_news_cover);
        addItemType(993, R.layout.item_news_photos);
        addItemType(994, R.layout.item_news_cover);
        addItemType(995, R.layout.item_news_users);
        addItemType(997, R.layout.item_news_video);
        addItemType(998, R.layout.item_news_topic);
        addItemType(999, R.layout.item_news_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        bindNews(helper, item);
    }

    protected void bindNews(BaseViewHolder helper, NewsBean item) {
        // The switch reads the holder's view type, which is the value returned by getItemViewType
        // and so can differ from the bean's own type in edit mode.
        switch (helper.getItemViewType()) {
            case 990:
                helper.setText(R.id.tv_title, item.getArticleTitle());
                helper.setText(R.id.tv_publish, item.getPublishName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                // setGone shows the view when its flag is true, so the top badge appears only when
                // getIsTop() is 1.
                helper.setGone(R.id.tv_top, item.getIsTop() == 1);
                setActions(helper, true);
                break;
            case 991:
                helper.setText(R.id.tv_title, item.getArticleTitle());
                helper.setText(R.id.tv_publish, item.getPublishName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setGone(R.id.tv_top, item.getIsTop() == 1);
                ImageView iv = helper.getView(R.id.iv_cover);
                List<String> covers = item.getCovers();
                // Only the first cover is shown, getCovers() must not return null, and an empty
                // list skips the load.
                if (item.getCovers().size() != 0) {
                    ImageLoader.loadImage(covers.get(0), iv);
                }
                setActions(helper, true);
                break;
            case 993:
                helper.setText(R.id.tv_title, item.getArticleTitle());
                helper.setText(R.id.tv_publish, item.getPublishName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setGone(R.id.tv_top, item.getIsTop() == 1);
                RecyclerView rv = helper.getView(R.id.rv_photo);
                setupPhotos(rv, item.getCovers(), helper);
                setActions(helper, true);
                break;
            case 994:
                helper.setText(R.id.tv_title, item.getArticleTitle());
                helper.setText(R.id.tv_publish, item.getPublishName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setGone(R.id.tv_top, item.getIsTop() == 1);
                ImageView iv2 = helper.getView(R.id.iv_cover);
                List<String> covers2 = item.getCovers();
                if (item.getCovers().size() != 0) {
                    ImageLoader.loadImage(covers2.get(0), iv2);
                }
                // Passing false hides tv_lister_news for this row, while the text, cover and photo
                // rows pass true to show it.
                setActions(helper, false);
                break;
            case 997:
                helper.setText(R.id.tv_title, item.getArticleTitle());
                helper.setText(R.id.tv_name, item.getPublishName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                ImageView iv3 = helper.getView(R.id.iv_cover);
                List<String> covers3 = item.getCovers();
                if (item.getCovers().size() != 0) {
                    ImageLoader.loadImage(covers3.get(0), iv3);
                }
                setActions(helper, false);
                break;
            // Topic rows set only the title and the first cover and never call setActions, so they
            // get no action bindings.
            case 998:
            case 999:
                helper.setText(R.id.tv_title, item.getArticleTitle());
                ImageView iv4 = helper.getView(R.id.iv_cover);
                List<String> covers4 = item.getCovers();
                if (item.getCovers().size() != 0) {
                    ImageLoader.loadImage(covers4.get(0), iv4);
                }
                break;
            case 995:
                RecyclerView userRv = helper.getView(R.id.rv_users);
                // A new RecommendUserAdapter is built each time this row is bound.
                setupUsers(userRv, item.getRecommendList());
                helper.addOnClickListener(R.id.tv_look_more_user);
                break;
        }
    }

    private void setupUsers(RecyclerView rv, List<FocusUser> list) {
        RecommendUserAdapter adapter = new RecommendUserAdapter(true);
        adapter.setNewData(list);
        // The nested list reports child clicks to the listener this adapter holds at bind time, so
        // a listener set later reaches only rows bound after it.
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPhotos(RecyclerView rv, List<String> list, BaseViewHolder helper) {
        // With no photos the method returns before any adapter is set, and a null list would throw
        // here.
        if (list.size() == 0) {
            return;
        }
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.setNewData(list);
        // The column count follows the photo count: 1 or 2 photos give that many columns, 4 photos
        // give a 2 by 2 grid, and 3 or 5 or more photos give 3 columns.
        int spanCount = 3;
        if (list.size() != 3) {
            if (list.size() < 3) {
                spanCount = list.size();
            } else if (list.size() == 4) {
                spanCount = 2;
            }
        }
        adapter.setupRecyclerView(rv.getContext(), rv, spanCount);
        // Clearing the item listener after setup means a tap on a photo fires no per-photo item
        // click.
        adapter.setOnItemClickListener(null);
        // Forward taps on the photo grid to the whole item
        rv.setOnTouchListener((v, event) -> {
            // Acting only on ACTION_UP fires one item click per touch sequence instead of one per
            // touch event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            // Returning false leaves the event unconsumed, so the grid still handles the touch
            // itself.
            return false;
        });
    }

    @Override
    public int getItemViewType(int position) {
        // In edit mode type 993 becomes 991 and 994 becomes 997; for example, a 994 bean is
        // inflated with the video layout and bound by the 997 branch. All other types pass through
        // unchanged.
        if (editMode) {
            int defType = getDefItemViewType(position);
            if (defType == 993) {
                return 991;
            }
            if (defType == 994) {
                return 997;
            }
        }
        return super.getItemViewType(position);
    }

    private void setActions(BaseViewHolder helper, boolean show) {
        // menuPosition is compared with the adapter position, not the layout position.
        int adapterPosition = helper.getAdapterPosition();
        helper.setGone(R.id.iv_more, !editMode);
        helper.setGone(R.id.tv_lister_news, show);
        helper.setGone(R.id.ll_menu, menuPosition == adapterPosition);
        LinearLayout llMenu = helper.itemView.findViewById(R.id.ll_menu);
        // The cast needs ll_menu's parent to be a RelativeLayout, or it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llMenu.getLayoutParams();
        // The menu is stretched to the row's current measured height, and a row that has not yet
        // been measured reports 0.
        params.height = helper.itemView.getMeasuredHeight();
        llMenu.setLayoutParams(params);

        // These views are registered for child clicks, which are delivered through the adapter's
        // item-child click listener together with this row's position.
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.iv_fork);
        helper.addOnClickListener(R.id.tv_collect_news);
        helper.addOnClickListener(R.id.tv_lister_news);
        helper.addOnClickListener(R.id.tv_hot_comment);
    }
}
