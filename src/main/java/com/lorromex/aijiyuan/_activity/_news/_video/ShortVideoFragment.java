/*
 * Shows a refreshable, paged two-column grid of short videos filtered by a type chosen from a side
 * list. loadData asks the presenter for the videos of currentTypeId and, while that id is still
 * the initial "0", for the type list as well. The presenter answers through the VideoCallback
 * methods, which pass the results to the base class's list handling. Picking a type moves it to
 * the top of the type list and starts a refresh, and an EventBus message can also force a refresh.
 */
package com.lorromex.aijiyuan._activity._news._video;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorromex.aijiyuan.R;
import com.lorromex.aijiyuan._activity._news._video._player.VideoPlayActivity;
import com.wrq.library.base.BaseRefreshFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoFragment extends BaseRefreshFragment<ShortVideoBean, VideoPresenter> implements BaseQuickAdapter.OnItemClickListener, VideoContract.VideoCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShortVideoAdapter videoAdapter;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    TypeAdapter typeAdapter;

    /**
     * loadData treats "0" as having no type chosen yet, and onTypesLoaded replaces it with the
     * first type's id.
     */
    private String currentTypeId = "0";

    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    public static ShortVideoFragment newInstance() {
        return new ShortVideoFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here lets receiveMessage receive events posted from now on.
        EventBus.getDefault().register(this);
        initRefreshLayout(R.id.refreshLayout);
        initVideoList();
        initTypeList();
    }

    private void initTypeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvType.setLayoutManager(layoutManager);
        typeAdapter = new TypeAdapter();
        rvType.setAdapter(typeAdapter);
        // The fragment handles item clicks from both lists, and onItemClick tells them apart by
        // adapter class.
        typeAdapter.setOnItemClickListener(this);
    }

    private void initVideoList() {
        // Two spans match SpaceItemDecoration, which offsets even and odd positions as the left
        // and right columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new ShortVideoAdapter();
        recyclerView.addItemDecoration(new ShortVideoAdapter.SpaceItemDecoration());
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenter() {
        presenter = new VideoPresenter();
    }

    @Override
    public void onTypesLoaded(List<VideoType> list) {
        // A null or empty result keeps the old types and the "0" id, so the next load asks for
        // types again.
        if (list != null && list.size() != 0) {
            typeAdapter.setNewData(list);
            currentTypeId = list.get(0).getTypeId();
        }
    }

    @Override
    public void onVideosLoaded(List<ShortVideoBean> list) {
        onListLoaded(videoAdapter, list);
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        onListFailed(videoAdapter, code, msg);
    }

    @Override
    protected void loadData() {
        presenter.loadVideos(pageIndex, currentTypeId);
        // Types are requested only while no type is chosen, so the first video page is requested
        // with "0" at the same time as the type list.
        if (currentTypeId.equals("0")) {
            presenter.loadTypes();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ShortVideoAdapter) {
            // The whole loaded list and the tapped index are passed so the player can start at the
            // tapped video.
            VideoPlayActivity.start(getActivity(), videoAdapter.getData(), position);
        } else if (adapter instanceof TypeAdapter) {
            // Position 0 is already the current type, so tapping it does nothing.
            if (position == 0) {
                return;
            }
            // Move the selected type to the top and reload
            VideoType item = typeAdapter.getItem(position);
            // For example, with types [A, B, C], tapping C gives [C, A, B] and C's id becomes
            // current. A full notify is needed because TypeAdapter styles every row by its
            // position.
            typeAdapter.getData().remove(position);
            typeAdapter.getData().add(0, item);
            typeAdapter.notifyDataSetChanged();
            currentTypeId = item.getTypeId();
            // Triggers the refresh layout so the video list is reloaded for the new type.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {
        // Any posted object arrives here, but only the exact string "FRESHFRESH" acts, and only
        // while the fragment is visible to the user.
        if (event.equals("FRESHFRESH")) {
            if (getUserVisibleHint()) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @OnClick({R.id.iv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // Toggles the type list between shown and gone.
                rvType.setVisibility(rvType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
